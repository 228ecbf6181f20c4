package net.duohuo.magappx.common.web;

/**
 * The in-app browser for ordinary web links.
 */
public class CommonWebActivity extends BaseWebActivity {
}
