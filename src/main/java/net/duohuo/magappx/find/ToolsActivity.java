package net.duohuo.magappx.find;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("toollist")
public class ToolsActivity extends SchemeTargetActivity {
    public ToolsActivity() {
        super("工具");
    }
}
