/*
 * Logs in as user 5 and checks that the user page fills user_component_box with seven modules from
 * the server. It also checks that their texts appear in order, and that taps open the right
 * screens or follow a user. tap() idles the main looper around each click. started() reduces the
 * next started intent to its class name plus extras so assertions can match either part. list()
 * lays out a module's RecyclerView at a fixed size so that its rows exist as children.
 */
package net.duohuo.magappx.common;

import android.os.Looper;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.main.user.UserInfoActivity;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PageModulesTest extends AppTest {
    /**
     * Idling before the click flushes pending work. Idling after it lets the click's posted
     * handlers run before the caller checks what started.
     */
    private static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }


    /**
     * The regex drops everything up to the last dot, leaving the simple class name. Callers wrap
     * the result in String.valueOf, so a missing start becomes "null" and fails their checks
     * instead of throwing.
     */
    private static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "") + i.getExtras();
    }

    /**
     * An unattached RecyclerView creates no child rows until it is measured and laid out. The
     * width is exactly 1080 and the height at most 600, so only rows that fit in 600 px become
     * children.
     */
    private static RecyclerView list(ViewGroup module) {
        RecyclerView rv = module.findViewById(R.id.recyclerview);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    private static String row(RecyclerView rv, int i, int id) {
        return ((TextView) rv.getChildAt(i).findViewById(id)).getText().toString();
    }

    @Test
    public void myPageBuildsTheServerModulesAndTheyAct() {
        // The nearby-users module needs the location permission and reads its coordinates from
        // these system properties.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("magapp.location.lat", "39.95");
        System.setProperty("magapp.location.lng", "116.5");
        login(launch(), "13800000005", "lily888");
        UserInfoActivity a = open("ycjt://userInfo");
        final ViewGroup box = a.findViewById(R.id.user_component_box);
        assertTrue(Harness.waitFor(() -> box.getChildCount() == 7));
        String texts = screen(a);
        for (String s : new String[]{"我的服务", "卡包", "会员卡与优惠券", "精选", "拿铁拉花", "2图", "推荐阅读", "周末去哪玩",
                "本地论坛", "夏日活动", "广告", "#晨跑#", "推荐用户"}) {
            assertTrue(s + " in " + texts, texts.contains(s));
        }
        // Ordered substrings with '|' between them check that module texts follow one another in
        // this order, not merely that they appear.
        assertTrue(texts, texts.contains("|Lv2|我的服务|卡包|") && texts.contains("|广告|热门话题|更多 >|#晨跑#|") && texts.contains("|更多话题|推荐用户|老王|"));

        // Children 0, 1, 3 and 4 are the services, picks, ad and topic modules in the order
        // checked above. Each tap must open the matching screen or carry the expected id.
        tap(box.getChildAt(0).findViewById(R.id.left_box));
        assertTrue(String.valueOf(started(a)).startsWith("CardPackageActivity"));
        tap(box.getChildAt(0).findViewById(R.id.right_box));
        assertTrue(String.valueOf(started(a)).startsWith("SettingActivity"));
        tap(box.getChildAt(1).findViewById(R.id.item1));
        assertTrue(String.valueOf(started(a)).contains("userId=2"));
        tap(box.getChildAt(3).findViewById(R.id.pic_ad_layout));
        assertTrue(String.valueOf(started(a)).contains("circleId=2"));
        tap(box.getChildAt(4).findViewById(R.id.topic1));
        assertTrue(String.valueOf(started(a)).contains("userId=4"));

        final RecyclerView nearby = list((ViewGroup) box.getChildAt(6));
        // Nearby users load asynchronously, so each poll lays out the list again until three rows
        // exist; row 1 opens user 2's page.
        assertTrue(Harness.waitFor(() -> list((ViewGroup) box.getChildAt(6)).getChildCount() == 3));
        assertEquals("阿杰", row(nearby, 0, R.id.username));
        assertEquals("小红", row(nearby, 1, R.id.username));
        tap(nearby.getChildAt(1));
        assertTrue(String.valueOf(started(a)).contains("userId=2"));

        RecyclerView users = list((ViewGroup) box.getChildAt(5));
        // A user with an empty signature shows the placeholder text.
        assertEquals("暂无签名", row(users, 0, R.id.sign));
        assertEquals("跑步达人", row(users, 1, R.id.sign));
        // The first tap follows user 3 and stores a follows row owned by user 5. Tapping the same
        // button again opens that user's page instead of unfollowing.
        tap(users.getChildAt(0).findViewById(R.id.attention));
        assertTrue(Harness.waitFor(() -> "已关注".equals(row(list((ViewGroup) box.getChildAt(5)), 0, R.id.attention))));
        assertEquals(5, Harness.server().find("follows", "follow_id", 3).getIntValue("user_id"));
        tap(list((ViewGroup) box.getChildAt(5)).getChildAt(0).findViewById(R.id.attention));
        assertTrue(String.valueOf(started(a)).contains("userId=3"));
    }
}
