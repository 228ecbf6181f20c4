package net.duohuo.magappx.video.videoplay;

import net.duohuo.core.annotation.Extra;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

public class VideoPlayActivity extends SchemeTargetActivity {
    @Extra
    String contentId;

    public VideoPlayActivity() {
        super("视频");
    }
}
