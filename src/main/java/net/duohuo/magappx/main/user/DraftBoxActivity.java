/*
 * A SchemeTargetActivity whose own code only passes the title 草稿箱 to its parent.
 */
package net.duohuo.magappx.main.user;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("draftlist")
public class DraftBoxActivity extends SchemeTargetActivity {
    public DraftBoxActivity() {
        super("草稿箱");
    }
}
