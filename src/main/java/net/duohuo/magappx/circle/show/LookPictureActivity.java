/*
 * Binds the lookPicture scheme to a SchemeTargetActivity, passing 查看图片 to its constructor and
 * adding nothing else.
 */
package net.duohuo.magappx.circle.show;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("lookPicture")
public class LookPictureActivity extends SchemeTargetActivity {
    public LookPictureActivity() {
        super("查看图片");
    }
}
