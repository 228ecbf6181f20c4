/*
 * Tests the home screen's tab bar. They cover the unread badges, tab styling taken from the cached
 * page config, the fragment that shows after a recreate, and switching tabs, including a tab that
 * first requires a login. The tabs helper reads IndexTabActivity's private tabs list by
 * reflection. tabView returns the i-th child of R.id.tab_box, which the tests treat as the view of
 * tab i.
 */
package net.duohuo.magappx.routing;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.cache.CacheManager;
import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.indextab.TabView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class TabTest extends AppTest {

    @SuppressWarnings("unchecked")
    static List<TabView> tabs(IndexTabActivity home) throws Exception {
        // The field is read by name through reflection, so renaming tabs in IndexTabActivity
        // breaks these tests at run time.
        java.lang.reflect.Field f = IndexTabActivity.class.getDeclaredField("tabs");
        f.setAccessible(true);
        return (List<TabView>) f.get(home);
    }

    static View tabView(IndexTabActivity home, int i) {
        return ((ViewGroup) home.findViewById(R.id.tab_box)).getChildAt(i);
    }

    @Test
    public void badgesFollowTheUnreadCount() throws Exception {
        IndexTabActivity home = launch();
        TabView tab = tabs(home).get(1);
        TextView count = tabView(home, 1).findViewById(R.id.msg_count);
        View dot = tabView(home, 1).findViewById(R.id.msg_icon);
        // Badge rules as asserted. A count shows its number and hides the dot, so 120 shows "99+".
        // -10 leaves the badge visible with empty text, and -1 hides it.
        tab.setNewMsgIcon(true);
        assertEquals(View.VISIBLE, dot.getVisibility());
        tab.setUnReadCount(5);
        assertEquals("5", count.getText().toString());
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals(View.GONE, dot.getVisibility());
        tab.setUnReadCount(120);
        assertEquals("99+", count.getText().toString());
        tab.setUnReadCount(-10);
        assertEquals("", count.getText().toString());
        assertEquals(View.VISIBLE, count.getVisibility());
        tab.setUnReadCount(-1);
        assertEquals(View.GONE, count.getVisibility());
        tab.setNewMsgIcon(false);
        assertEquals(View.GONE, dot.getVisibility());
    }

    @Test
    public void aRecreatedHomeShowsOnePageOfItsTab() {
        // Built through a controller so the same activity can be recreated below.
        ActivityController<IndexTabActivity> home = Robolectric.buildActivity(IndexTabActivity.class).setup();
        assertTrue(net.duohuo.magapp.testing.Harness.waitFor(() -> tabView(home.get(), 0) != null));
        // After the recreate and an idle main looper, exactly one fragment may sit in
        // R.id.tab_content; a restored page plus a newly added one would count two.
        home.recreate();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        int pages = 0;
        for (Fragment fragment : home.get().getSupportFragmentManager().getFragments()) {
            pages += fragment.getId() == R.id.tab_content ? 1 : 0;
        }
        assertEquals(1, pages);
    }

    @Test
    public void tabStyleAndColoursComeFromThePageConfig() {
        CacheManager cache = Ioc.get(CacheManager.class);
        // The cache is filled before launch so home builds its tabs from it, and fragment_key "1"
        // keeps loadPage from refetching over it.
        cache.create("fragment_key", null, "1");
        cache.create("option_list", null, "[{}]");
        cache.create("index_fragment", null, "{\"tab_style\":3,\"tab_text_color_f\":\"#FF0000\",\"tab_text_color_n\":\"#00FF00\","
                + "\"tabs\":[{\"name\":\"首页\",\"link\":\"magapp://showMultiplelist?circle_id=1\"},{\"name\":\"圈子\",\"link\":\"magapp://groupTree\"}]}");
        IndexTabActivity home = launch();
        TextView first = tabView(home, 0).findViewById(R.id.text);
        TextView second = tabView(home, 1).findViewById(R.id.text);
        assertEquals("圈子", second.getText().toString());
        // tab_text_color_f colours the selected first tab and tab_text_color_n the unselected one.
        // With tab_style 3 the icon is gone and the selected text is bold.
        assertEquals(Color.parseColor("#FF0000"), first.getCurrentTextColor());
        assertEquals(Color.parseColor("#00FF00"), second.getCurrentTextColor());
        assertEquals(View.GONE, tabView(home, 0).findViewById(R.id.icon).getVisibility());
        assertEquals(Typeface.BOLD, first.getTypeface().getStyle());
    }

    @Test
    public void tabsSwitchFragmentsAndALoginTabWaitsForTheLogin() throws Exception {
        IndexTabActivity home = launch();
        List<TabView> tabs = tabs(home);
        Fragment homeFragment = (Fragment) tabs.get(0).getFragment(0);
        assertTrue(homeFragment.isVisible());
        // Default colours: #0F8AE5 for the selected tab and, as checked below, #999999 for an
        // unselected one.
        assertEquals(Color.parseColor("#0F8AE5"), ((TextView) tabView(home, 0).findViewById(R.id.text)).getCurrentTextColor());
        assertEquals(View.VISIBLE, tabView(home, 0).findViewById(R.id.icon).getVisibility());

        // The second tab needs a login, so no fragment is added yet. The click starts the login
        // screen, which loginOnScreen completes.
        tabView(home, 1).performClick();
        assertEquals(1, home.getSupportFragmentManager().getFragments().size());
        UrlSchemeTest.loginOnScreen(home, "13800000001", "123456");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Every index asked of getFragment on this tab returns the same instance, and it is
        // created with argument position 1, the tab's index.
        Fragment message = (Fragment) tabs.get(1).getFragment(7);
        assertSame(message, tabs.get(1).getFragment(0));
        assertEquals(1, message.getArguments().getInt("position"));
        assertTrue(message.isVisible());
        assertTrue(homeFragment.isHidden());
        assertEquals(Color.parseColor("#999999"), ((TextView) tabView(home, 0).findViewById(R.id.text)).getCurrentTextColor());

        // Switching back shows the cached home fragment again and hides the message fragment
        // rather than replacing it.
        tabView(home, 0).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(homeFragment.isVisible());
        assertTrue(message.isHidden());
    }
}
