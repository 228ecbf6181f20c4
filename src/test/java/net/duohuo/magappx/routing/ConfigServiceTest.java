/*
 * Tests ConfigService and the tool screens against the test harness. Page config is read from
 * CacheManager and refetched only when the cached fragment_key is "0". Ads are filtered by their
 * time and read back from the cache. User tools start from the cached defaults and merge when
 * those defaults change. Two helpers support the tests: count tallies EventBus events, and into
 * with await turns a Task callback into a value through a one-slot box.
 */
package net.duohuo.magappx.routing;

import com.alibaba.fastjson.JSONArray;

import android.app.Activity;
import android.widget.ListView;

import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.core.net.cache.CacheManager;
import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.find.model.ToolItem;
import net.duohuo.magappx.main.user.CardPackageActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConfigServiceTest extends AppTest {

    /**
     * Registers a listener under the tag "t1" and returns its counter array, so the caller reads
     * the live count after the events fire.
     */
    static int[] count(String event) {
        final int[] n = {0};
        Ioc.get(EventBus.class).registerListener(event, "t1", new OnEventListener() {
            @Override
            public boolean doInUI(Event e) {
                n[0]++;
                return false;
            }
        });
        return n;
    }

    /**
     * Waits for a result in the box, runs pending work, then takes the result and clears the slot
     * so the same box can serve the next call. A callback that delivers null never satisfies the
     * wait.
     */
    static <T> T await(Object[] box) {
        assertTrue(Harness.waitFor(() -> box[0] != null));
        Harness.settle();
        @SuppressWarnings("unchecked") T t = (T) box[0];
        box[0] = null;
        return t;
    }

    /**
     * A Task that only stores its result in box[0], for await to pick up.
     */
    static <T> Task<T> into(Object[] box) {
        return new Task<T>() {
            @Override
            public void onResult(T t) {
                box[0] = t;
            }
        };
    }

    @Test
    public void pageConfigIsCachedAndTheTabsKeptWhileFragmentKeyStays() {
        launch();
        CacheManager cache = Ioc.get(CacheManager.class);
        ConfigService config = Ioc.get(ConfigService.class);
        // After launch the home page config is cached and fragment_key is "1"; an unknown key
        // reads as null.
        assertTrue(config.loadPage("index_fragment").contains("首页"));
        assertEquals("1", cache.get("fragment_key", null));
        assertNull(config.loadPage("no_such_key"));
        // Overwrites the cached tabs. With fragment_key still "1", loadPage fires only
        // site_config, and the cached page is left as written.
        cache.create("index_fragment", null, "{\"tabs\":[]}");
        int[] tabs = count("index_fragment");
        int[] site = count("site_config");
        config.loadPage();
        assertTrue(Harness.waitFor(() -> site[0] == 1));
        assertEquals(0, tabs[0]);
        assertEquals("{\"tabs\":[]}", config.loadPage("index_fragment"));
        // Setting fragment_key to "0" makes the next loadPage fetch the page again: index_fragment
        // fires once, the tabs return and the key goes back to "1".
        cache.create("fragment_key", null, "0");
        config.loadPage();
        assertTrue(Harness.waitFor(() -> tabs[0] == 1));
        assertTrue(config.loadPage("index_fragment").contains("首页"));
        assertEquals("1", cache.get("fragment_key", null));
    }

    @Test
    public void adsAreFilteredToTheirTimeAndReadBackFromCache() {
        ConfigService config = Ioc.get(ConfigService.class);
        Object[] box = {null};
        config.loadAd("banner", into(box));
        // Only one of the two banner ads falls within its time. The cache keeps both entries, and
        // loadAdFromCache returns the one within its time.
        List<PicAd> ads = await(box);
        assertEquals(1, ads.size());
        assertEquals("ycjt://history", ads.get(0).getLink());
        assertEquals(2, config.listAdFromCache("banner").size());
        assertEquals("ycjt://history", config.loadAdFromCache("banner").getLink());
        // The three-argument call with false still delivers one ad, but nothing is readable from
        // the cache for "start" afterwards.
        config.loadAd("start", false, into(box));
        assertEquals(1, ((List<?>) await(box)).size());
        assertNull(config.listAdFromCache("start"));
        assertNull(config.loadAdFromCache("start"));
    }

    @Test
    public void userToolsStartFromTheDefaultsAndMergeWhenTheDefaultsChange() {
        ConfigService config = Ioc.get(ConfigService.class);
        Object[] box = {null};
        // With nothing saved, the asynchronous load returns the default tool 签到, marked as added.
        // The synchronous load returns an empty list, and an empty array counts as a change to the
        // defaults.
        config.loadUserTools(into(box));
        List<ToolItem> first = await(box);
        assertEquals(1, first.size());
        assertEquals("签到", first.get(0).name);
        assertTrue(first.get(0).isAdd);
        assertTrue(config.loadUserTools().isEmpty());
        assertTrue(config.isDefToolChange(new JSONArray()));

        int[] changed = count("user_tools_change");
        ToolItem cards = new ToolItem();
        cards.marking = "cards";
        cards.picId = "2";
        List<ToolItem> mine = new ArrayList<>(first);
        mine.add(cards);
        // Saving fires user_tools_change once. On the next load the saved item without a name
        // comes back named 卡包 and marked as added.
        config.saveUserTools(mine);
        assertEquals(1, changed[0]);
        assertEquals(2, config.loadUserTools().size());
        config.loadUserTools(into(box));
        List<ToolItem> kept = await(box);
        assertEquals("签到", kept.get(0).name);
        assertEquals("卡包", kept.get(1).name);
        assertTrue(kept.get(1).isAdd);

        // Replaces the cached defaults with a list holding only cards. The next load merges the
        // saved tools against them and leaves a single sign item, both in the callback and in the
        // synchronous load.
        Ioc.get(CacheManager.class).create("default", null, "[{\"marking\":\"cards\",\"picId\":\"2\"}]");
        config.loadUserTools(into(box));
        List<ToolItem> merged = await(box);
        assertEquals(1, merged.size());
        assertEquals("sign", merged.get(0).marking);
        assertEquals("sign", config.loadUserTools().get(0).marking);
        assertEquals(1, config.loadUserTools().size());
    }

    @Test
    public void aToolAddedFromTheToolListIsKeptAmongTheUsersTools() {
        Activity tools = open("ycjt://toollist");
        // Each row reads as "name  status", with rows separated by pipes by screen().
        assertTrue(Harness.waitFor(() -> screen(tools).contains("签到  已添加|卡包  添加")));
        ListView rows = tools.findViewById(R.id.scheme_target_list);
        // Clicking the second row adds 卡包, and its status flips to 已添加.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        Harness.settle();
        assertTrue(screen(tools), screen(tools).contains("签到  已添加|卡包  已添加"));

        Activity mine = open("ycjt://user_tools");
        assertTrue(Harness.waitFor(() -> screen(mine).contains("签到|卡包")));
        ListView mineRows = mine.findViewById(R.id.scheme_target_list);
        // The tool added from the tool list opens its card screen from the user's tools.
        mineRows.performItemClick(mineRows.getChildAt(1), 1, 1);
        assertEquals(CardPackageActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }
}
