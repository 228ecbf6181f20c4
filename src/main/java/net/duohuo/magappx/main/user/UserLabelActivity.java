/*
 * Scheme target "tagedit", opening the shared scheme-target screen under its own title.
 */
package net.duohuo.magappx.main.user;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("tagedit")
public class UserLabelActivity extends SchemeTargetActivity {
    public UserLabelActivity() {
        super("我的标签");
    }
}
