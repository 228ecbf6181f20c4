/*
 * Tests the circle and forum detail pages and a merchant home. Each checks the page's texts, then
 * its join or like toggle against the fake server's records. A Before step forces Butter Knife's
 * static debouncing flag back on before each test. That way a click is not ignored while an
 * earlier click's re-enable is still pending.
 */
package net.duohuo.magappx.circle.business;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.main.IndexTabActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BusinessTest extends AppTest {

    /**
     * Reads circle circleId's members array from the fake server each time it is called.
     */
    private static JSONArray members(int circleId) {
        return Harness.server().find("circles", "id", circleId).getJSONArray("members");
    }

    @org.junit.Before
    public void clicksEnabled() throws ReflectiveOperationException {
        // The field is static, so set takes null as its target.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @Test
    public void circleDetailFromTheBuilderJoinsAndLeavesAfterConfirming() {
        IndexTabActivity home = launch();
        login(home, "13800000004", "abc123");
        // The detail is opened through the builder, with the circle id set as extra data, rather
        // than through a link.
        UrlSchemeProxy.BusinessInfo link = UrlSchemeProxy.businessInfo(home).typeShare(1);
        link.data("circle_id", "2");
        link.go();
        Activity info = Harness.follow(home);
        TextView join = info.findViewById(R.id.join);
        assertTrue(Harness.waitFor(() -> screen(info).contains("美食商家|本地好店推荐")));
        // The account is not a member yet, so the button offers to join. One click joins at once
        // and adds id 4 to members.
        assertEquals("加入圈子", join.getText().toString());

        join.performClick();
        assertTrue(Harness.waitFor(() -> "已加入".equals(join.getText().toString())));
        assertTrue(members(2).contains(4));

        // Leaving asks for confirmation. The negative button keeps the membership and the positive
        // button removes it.
        join.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Harness.settle();
        assertTrue(members(2).contains(4));
        join.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Harness.waitFor(() -> "加入圈子".equals(join.getText().toString())));
        assertFalse(members(2).contains(4));
    }

    @Test
    public void forumDetailShowsTheBoardItsSubBoardsAndForumWording() {
        IndexTabActivity home = launch();
        login(home, "13800000001", "123456");
        // Given a fid, the page shows the board, its sub-boards and, for a board already followed,
        // the forum wording.
        Activity info = open("ycjt://businessInfo?circle_id=1&fid=1");
        assertTrue(Harness.waitFor(() -> screen(info).contains("本地论坛|聊聊本地事")));
        String texts = screen(info);
        assertTrue(texts, texts.contains("二手交易|闲置转让"));
        assertEquals("已关注", ((TextView) info.findViewById(R.id.join)).getText().toString());
    }

    @Test
    public void merchantHomeShowsTheShopAndTogglesTheLike() {
        IndexTabActivity home = launch();
        login(home, "13800000001", "123456");
        Activity shop = open("ycjt://userBussinessHome?userId=5");
        assertTrue(Harness.waitFor(() -> screen(shop).contains("人民路8号")));
        TextView count = shop.findViewById(R.id.click_count);
        assertTrue(screen(shop), screen(shop).contains("Lily") && screen(shop).contains("09:00-21:00"));
        assertEquals("1", count.getText().toString());
        assertTrue(screen(shop), screen(shop).contains("Lily咖啡外卖|4.5|起送 ¥20|配送 ¥5") && screen(shop).contains("满50减10  周末可用"));
        // The shop's picture view holds two children.
        assertEquals(2, ((android.view.ViewGroup) shop.findViewById(R.id.pic_view)).getChildCount());
        shop.findViewById(R.id.order).performClick();
        Harness.settle();
        // The order button starts a page for the same merchant's user id.
        assertEquals("5", org.robolectric.Shadows.shadowOf(shop).getNextStartedActivity().getStringExtra("userId"));

        // Liking raises the count from 1 to 2 and records viewer 1 in the merchant's likes. A
        // second click brings the count back to 1.
        shop.findViewById(R.id.like_view).performClick();
        assertTrue(Harness.waitFor(() -> "2".equals(count.getText().toString())));
        assertTrue(Harness.server().find("merchants", "user_id", 5).getJSONArray("likes").contains(1));
        shop.findViewById(R.id.like_view).performClick();
        assertTrue(Harness.waitFor(() -> "1".equals(count.getText().toString())));

        // A user with no merchant record gets a toast.
        open("ycjt://userBussinessHome?userId=3");
        assertTrue(Harness.waitFor(() -> "商家不存在".equals(toast())));
    }
}
