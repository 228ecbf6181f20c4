/*
 * Stores texts in a private SharedPreferences file, "net_cache". apply queues the disk write,
 * while get sees the new value at once.
 */
package net.duohuo.core.net.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.TreeMap;

/**
 * Persistent text store keyed by a name (or url) plus its parameters.
 */
public class CacheManager {
    private final SharedPreferences preferences;

    public CacheManager(Context context) {
        preferences = context.getSharedPreferences("net_cache", Context.MODE_PRIVATE);
    }

    public String get(String key, Map<String, Object> params) {
        return preferences.getString(key(key, params), null);
    }

    public void create(String key, Map<String, Object> params, String value) {
        preferences.edit().putString(key(key, params), value).apply();
    }

    private static String key(String key, Map<String, Object> params) {
        // TreeMap sorts by key, so parameter order does not change the key: "u" with {b=2, a=1}
        // gives "u{a=1, b=2}".
        return params == null || params.isEmpty() ? key : key + new TreeMap<>(params);
    }
}
