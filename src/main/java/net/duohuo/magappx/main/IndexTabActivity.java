/*
 * Reads the saved page config "index_fragment" and turns each tab entry whose link names a
 * TabFragment scheme into a TabView in tab_box, then selects the first. onTabClick swaps content
 * in tab_content: it hides the current tab's fragment, shows or adds the chosen one, and records
 * the choice in current. Tab fragments restored by the system are removed before the bar is built.
 * An index_fragment event builds the bar only if no tab exists yet, which covers a config that was
 * empty in onCreate. A toUrl extra is then opened on top.
 */
package net.duohuo.magappx.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.indextab.TabView;

/**
 * The main screen: one bottom tab per entry of the page config "index_fragment"; each tab's
 * fragment is created on first use and shown on a tap.
 */
@SchemeName("mainIndex")
public class IndexTabActivity extends MagBaseActivity implements TabView.OnTabClickListener {

    /**
     * Optional link opened right after the tabs are built.
     */
    @Extra
    String toUrl;

    /**
     * Tabs in bar order; each tab's position is its index here, taken from tabs.size() when it was
     * created.
     */
    List<TabView> tabs = new ArrayList<>();

    /**
     * The selected tab, null until the first selection. It is used to hide the old fragment and to
     * ignore taps on the selected tab.
     */
    TabView current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasNavigatorBar(false);
        setContentView(R.layout.activity_index_tab);
        EventBus bus = Ioc.get(EventBus.class);
        bus.registerListener("index_fragment", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // Only an empty bar is built, so later events never add a second set of tabs.
                if (tabs.isEmpty()) {
                    buildTabs();
                }
                return super.doInUI(event);
            }
        });
        // After recreation the fragment manager restores old tab fragments into tab_content. They
        // are removed so they do not stay visible beside the fragments the new tabs add.
        if (savedInstanceState != null) {
            List<Fragment> restored = getSupportFragmentManager().getFragments();
            if (restored != null) {
                android.support.v4.app.FragmentTransaction clear = getSupportFragmentManager().beginTransaction();
                for (Fragment f : restored) {
                    if (f != null && f.getId() == R.id.tab_content) {
                        clear.remove(f);
                    }
                }
                clear.commitAllowingStateLoss();
            }
        }
        buildTabs();
        if (!TextUtils.isEmpty(toUrl)) {
            UrlScheme.toUrl(this, toUrl);
        }
    }

    void buildTabs() {
        JSONObject config = SafeJsonUtil.parseJSONObject(Ioc.get(ConfigService.class).loadPage("index_fragment"));
        JSONArray items = SafeJsonUtil.parseJSONArray(SafeJsonUtil.getString(config, "tabs"));
        ViewGroup box = (ViewGroup) findViewById(R.id.tab_box);
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            String key = schemeKey(SafeJsonUtil.getString(item, "link"));
            Class<? extends Fragment> clazz = UrlSchemeProxy.urlToFragment(key);
            // Entries whose link has no fragment, or a fragment that is not a TabFragment, get no
            // tab, and positions stay dense: if entries 0 and 2 are valid and entry 1 is skipped,
            // the tabs get positions 0 and 1.
            if (clazz == null || !TabFragment.class.isAssignableFrom(clazz)) {
                continue;
            }
            View view = LayoutInflater.from(this).inflate(R.layout.index_tab_item, box, false);
            box.addView(view);
            // The cast follows the isAssignableFrom check above.
            TabView tab = new TabView(view, (Class<? extends TabFragment>) clazz, TabConfig.getInstance(), tabs.size());
            tab.needLogin = SafeJsonUtil.getBoolean(item, "need_login");
            tab.setIconAndText(R.drawable.tab_icon_n, R.drawable.tab_icon_f, SafeJsonUtil.getString(item, "name"));
            tab.setUnReadCount(0);
            tab.setOnTabClickListener(this);
            tabs.add(tab);
        }
        if (!tabs.isEmpty()) {
            // The first selection goes through onTabClick, so a need_login first tab with no user
            // logged in starts login instead of showing content.
            onTabClick(tabs.get(0));
        }
    }

    private static String schemeKey(String link) {
        String key = link.substring(link.indexOf("://") + 3);
        return key.contains("?") ? key.substring(0, key.indexOf('?')) : key;
    }

    @Override
    public void onTabClick(final TabView tab) {
        if (tab == current) {
            return;
        }
        // A login-gated tab waits for login and then calls this method again, which checks again
        // before switching.
        if (tab.needLogin && !UserApi.checkLogin()) {
            UserApi.afterLogin(this, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    onTabClick(tab);
                }
            });
            return;
        }
        TabFragment fragment = tab.getFragment(tab.position);
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            current.setChecked(false);
            transaction.hide(current.getFragment(current.position));
        }
        // An already added fragment is only shown, keeping its view and state; on first use it is
        // added to tab_content.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.tab_content, fragment);
        }
        // commitAllowingStateLoss lets a switch that runs after onSaveInstanceState, such as one
        // from a login callback, go through instead of throwing.
        transaction.commitAllowingStateLoss();
        tab.setChecked(true);
        current = tab;
    }

    @Override
    protected void onDestroy() {
        // Same key as at registration: the simple class name.
        Ioc.get(EventBus.class).unregisterListener("index_fragment", getClass().getSimpleName());
        super.onDestroy();
    }
}
