/*
 * Opens the circle category scheme target; it only hands a fixed title to SchemeTargetActivity.
 */
package net.duohuo.magappx.circle.circle;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("groupCateIndex")
public class ClassifyAdditionActivity extends SchemeTargetActivity {
    public ClassifyAdditionActivity() {
        super("圈子分类");
    }
}
