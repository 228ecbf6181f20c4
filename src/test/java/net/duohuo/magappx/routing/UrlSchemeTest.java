/*
 * Tests how UrlScheme.toUrl routes links. App links become screens with their query as extras, and
 * needlogin or post links pass through the login first. Web, relative, tel and wap links go to
 * their web or native screens, and fragment keys open in a display screen. The tests also cover
 * API.fixUrl and API.getUserAgent. The go helper routes a link and returns the next started
 * intent, and loginOnScreen fills in and submits the login form.
 */
package net.duohuo.magappx.routing;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.cache.CacheManager;
import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.FansActivity;
import net.duohuo.magappx.circle.forum.ThreadPostActivity;
import net.duohuo.magappx.circle.forum.ThreadSortActivity;
import net.duohuo.magappx.circle.show.ShowMultipleFragment;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.common.activity.YouzanActivity;
import net.duohuo.magappx.common.web.CommonWebActivity;
import net.duohuo.magappx.common.web.MallWebActivity;
import net.duohuo.magappx.main.FragmentDisplayActivity;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UrlSchemeTest extends AppTest {

    /**
     * Returns null when the link started nothing.
     */
    static Intent go(Activity from, String link) {
        UrlScheme.toUrl(from, link);
        return shadowOf(from).getNextStartedActivity();
    }

    static void assertStarts(Class<?> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    /** Logs in on the login screen the given activity started, as a user types it. */
    static void loginOnScreen(Activity from, String account, String password) {
        // Follows the login screen that the earlier call started.
        Activity login = Harness.follow(from);
        assertTrue(login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.name)).setText(account);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        // The failure message includes the toast and the screen text, to show why the login did
        // not finish.
        assertTrue("login: " + toast() + " " + screen(login), Harness.waitFor(login::isFinishing));
    }

    @Test
    public void appLinkOpensItsScreenWithTheQueryAsExtras() {
        Activity fans = open("magapp://fanslist?user_id=2&action_name=&fans_count");
        assertTrue(fans instanceof FansActivity);
        assertEquals("2", fans.getIntent().getStringExtra("user_id"));
        // Parameters with an empty value or with no value at all are not turned into extras.
        assertFalse(fans.getIntent().hasExtra("action_name") || fans.getIntent().hasExtra("fans_count"));
        assertTrue(Harness.waitFor(() -> screen(fans).contains("粉丝(")));
        assertTrue(screen(fans), screen(fans).contains("小明"));
    }

    @Test
    public void needLoginLinkOpensAfterTheLogin() {
        IndexTabActivity home = launch();
        // The link is held until the login finishes, and is then opened from home.
        UrlScheme.toUrl(home, "ycjt://fanslist?needlogin=1");
        loginOnScreen(home, "13800000002", "123456");
        Harness.settle();
        Activity fans = Harness.follow(home);
        assertTrue(fans instanceof FansActivity);
        assertTrue(screen(fans), Harness.waitFor(() -> screen(fans).contains("老王")));
    }

    @Test
    public void postLinksNeedALoginAndPickTheirScreenByFid() {
        IndexTabActivity home = launch();
        // Without a login the post link opens the login screen. After the login it opens
        // ShowPostActivity with jumpTo "true" and its circle_id.
        assertStarts(LoginActivity.class, go(home, "ycjt://showPost?circle_id=1"));
        login(home, "13800000001", "123456");
        Intent show = go(home, "ycjt://showPost?circle_id=1");
        assertStarts(ShowPostActivity.class, show);
        assertEquals("true", show.getStringExtra("jumpTo"));
        assertEquals("1", show.getStringExtra("circle_id"));
        assertStarts(ThreadPostActivity.class, go(home, "ycjt://threadPost?fid=1"));
        // isSort=1 switches the same fid from ThreadPostActivity to ThreadSortActivity.
        assertStarts(ThreadSortActivity.class, go(home, "ycjt://threadPost?fid=1&isSort=1"));
    }

    @Test
    public void webLinksOpenTheirWebScreens() {
        IndexTabActivity home = launch();
        Intent web = go(home, "https://news.example/a?id=1");
        assertStarts(CommonWebActivity.class, web);
        assertEquals("https://news.example/a?id=1", web.getStringExtra("url"));
        // A lone % is passed through in the url unchanged.
        assertEquals("https://news.example/a?off=50%", go(home, "https://news.example/a?off=50%").getStringExtra("url"));
        // A path that starts with a slash is prefixed with API.basePre.
        assertEquals(API.basePre + "/mag/x?y=1", go(home, "/mag/x?y=1").getStringExtra("url"));
        assertStarts(MallWebActivity.class, go(home, "https://mall.shop.example/goods?id=1"));
        // A youzan host opens the common web screen until the cache holds youzan_config "1".
        assertStarts(CommonWebActivity.class, go(home, "https://h5.youzan.com/v2/goods"));
        Ioc.get(CacheManager.class).create("youzan_config", null, "1");
        assertStarts(YouzanActivity.class, go(home, "https://h5.youzan.com/v2/goods"));
        // A tel: link becomes an ACTION_VIEW intent with the same data string.
        Intent call = go(home, "tel:10086");
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:10086", call.getDataString());
        // An empty link starts nothing, and neither does a null activity.
        assertNull(go(home, ""));
        UrlScheme.toUrl(null, "ycjt://history");
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void fragmentKeysShowInTheDisplayScreenAndUnknownKeysInTheDefaultPage() {
        IndexTabActivity home = launch();
        Intent display = go(home, "ycjt://showMultiplelist?circle_id=1");
        assertStarts(FragmentDisplayActivity.class, display);
        // Restarting the captured intent from home lets Harness.follow build the display screen
        // from it.
        FragmentActivity shown = (FragmentActivity) Harness.follow(withIntent(home, display));
        Fragment fragment = shown.getSupportFragmentManager().findFragmentById(R.id.mag_fragment_box);
        assertTrue(fragment instanceof ShowMultipleFragment);
        assertEquals("1", fragment.getArguments().getString("circle_id"));
        assertEquals("1", shown.getIntent().getStringExtra("circle_id"));
        Intent unknown = go(home, "ycjt://noSuchPage?a=1");
        assertStarts(CommonWebActivity.class, unknown);
        // An unknown ycjt page falls back to the defaultWap web page.
        assertTrue(unknown.getStringExtra("url").endsWith("/mag/index/v1/index/defaultWap"));
    }

    @Test
    public void wapPagesBecomeNativeScreens() {
        IndexTabActivity home = launch();
        // The fansWap page becomes the native fans screen, with uid mapped to user_id.
        // threadWapPage is rewritten to threadViewPage in the url.
        Intent fans = go(home, "https://app.portal.example/mag/user/v1/user/fansWap?uid=2&from=");
        assertStarts(FansActivity.class, fans);
        assertEquals("2", fans.getStringExtra("user_id"));
        assertEquals("https://app.portal.example/mag/forum/threadViewPage?tid=3",
                go(home, "https://app.portal.example/mag/forum/threadWapPage?tid=3").getStringExtra("url"));
    }

    @Test
    public void fixUrlAndUserAgent() {
        assertEquals("", API.fixUrl(null));
        assertEquals("mag/x", API.fixUrl("mag/x"));
        // Fields are separated by pipes. The agent has seven fields, and passing a url appends it
        // as an eighth; fields 5 and 6 differ, and field 5 is the same in both calls.
        String[] plain = API.getUserAgent("null").split("\\|");
        String[] withUrl = API.getUserAgent("https://a.example/p").split("\\|");
        assertEquals(7, plain.length);
        assertEquals(8, withUrl.length);
        assertEquals("MAGAPPX", plain[0]);
        assertTrue(plain[1].endsWith("-1.3.1-22"));
        assertEquals("ycjt", plain[3]);
        assertEquals("https://a.example/p", withUrl[7]);
        assertEquals(plain[5], withUrl[5]);
        assertFalse(plain[5].equals(plain[6]));
    }

    /** The given activity, so that Harness.follow starts the intent it was handed. */
    private static Activity withIntent(Activity from, Intent intent) {
        from.startActivity(intent);
        return from;
    }
}
