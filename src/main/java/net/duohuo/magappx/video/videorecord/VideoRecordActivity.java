/*
 * Registers the scheme name videoRecord for a SchemeTargetActivity built with the title 录制视频.
 */
package net.duohuo.magappx.video.videorecord;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("videoRecord")
public class VideoRecordActivity extends SchemeTargetActivity {
    public VideoRecordActivity() {
        super("录制视频");
    }
}
