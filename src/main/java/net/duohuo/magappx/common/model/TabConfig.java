/*
 * Each getInstance call reads the index_fragment page from ConfigService and parses it. The
 * getters then read keys from that parsed object and fall back to fixed values.
 */
package net.duohuo.magappx.common.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.common.service.ConfigService;

/**
 * Bottom-tab style from the page config "index_fragment"
 * ({tab_text_color_f, tab_text_color_n, tab_style}), with defaults until it has loaded.
 */
public class TabConfig {

    private final JSONObject config;

    private TabConfig(JSONObject config) {
        this.config = config;
    }

    /**
     * This is not a cached singleton: every call builds a new object from the current config, so a
     * later call sees updated page config.
     */
    public static TabConfig getInstance() {
        return new TabConfig(SafeJsonUtil.parseJSONObject(Ioc.get(ConfigService.class).loadPage("index_fragment")));
    }

    public String getTab_text_color_f() {
        String color = config.getString("tab_text_color_f");
        // A missing key and an empty string both fall back; for example, {} gives #0F8AE5.
        return TextUtils.isEmpty(color) ? "#0F8AE5" : color;
    }

    public String getTab_text_color_n() {
        String color = config.getString("tab_text_color_n");
        return TextUtils.isEmpty(color) ? "#999999" : color;
    }

    public int getTab_style() {
        Integer style = config.getInteger("tab_style");
        // getInteger returns null for a missing key, and that maps to style 1.
        return style == null ? 1 : style;
    }
}
