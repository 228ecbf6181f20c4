/*
 * Target for the threadInfo scheme; it takes no extras and relies on SchemeTargetActivity with a
 * fixed label.
 */
package net.duohuo.magappx.circle.forum;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("threadInfo")
public class ThreadInfoActivity extends SchemeTargetActivity {
    public ThreadInfoActivity() {
        super("版块详情");
    }
}
