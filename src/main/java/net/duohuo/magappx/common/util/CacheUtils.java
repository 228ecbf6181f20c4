package net.duohuo.magappx.common.util;

import android.content.Context;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.service.ConfigService;

/**
 * Switches delivered by the page config; "1" or "true" means on.
 */
public class CacheUtils {

    public static final String youzanConfigKey = "youzan_config";

    public static boolean getBoolean(Context context, String key) {
        String value = Ioc.get(context, ConfigService.class).loadPage(key);
        return "1".equals(value) || "true".equals(value);
    }
}
