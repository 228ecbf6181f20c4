package net.duohuo.magappx.common.util;

/**
 * Last page layout (index_fragment) ConfigService received.
 */
public class MonitorCenter {

    public static String loadConfig;
}
