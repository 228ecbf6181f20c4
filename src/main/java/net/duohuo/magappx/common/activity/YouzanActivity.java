package net.duohuo.magappx.common.activity;

import net.duohuo.magappx.common.web.CommonWebActivity;

/**
 * The in-app browser for Youzan shop links, used when the page config turns the Youzan shop on.
 */
public class YouzanActivity extends CommonWebActivity {
}
