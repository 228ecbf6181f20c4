/*
 * Opens the circle search scheme target with a fixed title; the class adds nothing beyond that
 * constructor.
 */
package net.duohuo.magappx.circle.circle;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.SchemeTargetActivity;

@SchemeName("circleSearch")
public class SearchActivity extends SchemeTargetActivity {
    public SearchActivity() {
        super("搜索圈子");
    }
}
