package net.duohuo.magappx.chat.util;

public class OnClickUtil {

    private static final long MIN_INTERVAL = 500;

    private static long lastClickTime;

    /**
     * True when called again within half a second of the previous call.
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
