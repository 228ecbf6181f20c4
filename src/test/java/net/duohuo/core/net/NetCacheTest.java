/*
 * Checks that a list answer is kept in CacheManager under its URL and params and is shown again
 * when the server cannot be reached. Also checks how Result.get looks up keys.
 */
package net.duohuo.core.net;

import android.app.Activity;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.cache.CacheManager;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.chat.activity.FansActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NetCacheTest extends AppTest {

    /**
     * The params of a fans list's first page at 20 per page; a cache lookup only matches when they
     * equal the request's params.
     */
    static Map<String, Object> firstPage(String userId) {
        Map<String, Object> p = new HashMap<>();
        p.put("user_id", userId);
        p.put("step", 20);
        p.put("page", 1);
        return p;
    }

    @Test
    public void aCachedListShowsItsLastAnswerWhenTheNetworkFails() {
        Activity fans = open("ycjt://fanslist?user_id=2");
        assertTrue(Harness.waitFor(() -> screen(fans).contains("粉丝(")));
        String title = fans.getTitle().toString();
        open("ycjt://fanslist?user_id=999");
        CacheManager cache = Ioc.get(CacheManager.class);
        String url = "https://api.example/mag/user/v1/UserNotify/myFansList";
        // Only user 2's first page is found, so the cache entry depends on the params and not on
        // the URL alone.
        assertNotNull(cache.get(url, firstPage("2")));
        assertNull(cache.get(url, firstPage("999")));

        String server = System.getProperty("magapp.server");
        // Points the host at loopback port 1, where the test's server does not listen, so the
        // rebuilt screen's request fails; the finally block restores the old host.
        System.setProperty("magapp.server", "127.0.0.1:1");
        try {
            Activity offline = Robolectric.buildActivity(FansActivity.class, fans.getIntent()).setup().get();
            assertTrue(Harness.waitFor(() -> title.equals(offline.getTitle().toString())));
        } finally {
            System.setProperty("magapp.server", server);
        }
    }

    @Test
    public void resultGetReadsTheTopLevelThenData() {
        // get checks the top level first, so a is 1 and not 2, then looks inside data for b. When
        // data is an array, or the text does not parse, get returns null.
        Result result = new Result("{\"success\":true,\"a\":1,\"data\":{\"a\":2,\"b\":3}}");
        assertEquals(1, result.get("a"));
        assertEquals(3, result.get("b"));
        assertNull(result.get("c"));
        assertNull(new Result("{\"data\":[1]}").get("b"));
        assertNull(new Result("not json").get("b"));
    }
}
