package net.duohuo.magappx;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.common.service.ConfigService;

/**
 * Site settings from the page config "site_config"; refreshed whenever ConfigService fires that
 * key. Served by Ioc.
 */
public class SiteConfig {

    /**
     * Largest video to post, in MiB.
     */
    public int videoSize = 50;

    /**
     * JSON array of {country, code}; null when the site has no country list.
     */
    public String countryCode;

    public String signin;

    public String jump_to_forum;

    public String jump_to_circle;

    public JSONObject tabcontent;

    public String is_open_share_task;

    public String share_task_rule_link;

    public SiteConfig() {
        fill();
        Ioc.get(EventBus.class).registerListener("site_config", SiteConfig.class.getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                fill();
                return super.doInUI(event);
            }
        });
    }

    private void fill() {
        JSONObject config = SafeJsonUtil.parseJSONObject(Ioc.get(ConfigService.class).loadPage("site_config"));
        if (config.containsKey("videoSize")) {
            videoSize = config.getIntValue("videoSize");
        }
        countryCode = config.getString("countryCode");
        signin = config.getString("signin");
        jump_to_forum = config.getString("jump_to_forum");
        jump_to_circle = config.getString("jump_to_circle");
        tabcontent = config.getJSONObject("tabcontent");
        is_open_share_task = config.getString("is_open_share_task");
        share_task_rule_link = config.getString("share_task_rule_link");
    }
}
