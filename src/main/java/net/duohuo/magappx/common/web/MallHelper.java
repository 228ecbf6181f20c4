package net.duohuo.magappx.common.web;

/**
 * Which links are mall pages, opened in MallWebActivity.
 */
public class MallHelper {

    private static final String MALL_HOST = "mall.shop.example";

    public static boolean isMallStyle(String url) {
        return url != null && url.contains(MALL_HOST);
    }

    /**
     * True while no mall page is open.
     */
    public static boolean isFirstOpen() {
        return MallWebActivity.openCount == 0;
    }
}
