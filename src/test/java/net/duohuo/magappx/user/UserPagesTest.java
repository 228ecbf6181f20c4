/*
 * Drives the user-facing pages end to end through deep links: my page, another user's home and the
 * user's own home, a single forum row, profile fields, collected links, dating cards and the
 * greeting payment sheet. Each test logs in through the AppTest helpers, opens a page, waits on
 * Harness for the asynchronous loads, then checks both the views and the records returned by
 * Harness.server(). The click, see, call and confirm helpers come from UserListsTest and
 * UserSettingsTest, and sheet is package-visible for the same kind of reuse. Several tests change
 * server state (follows, coins, pins, collections) and check that change from the server side with
 * call or Harness.server().
 */
package net.duohuo.magappx.user;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.API;
import net.duohuo.magappx.main.user.dataview.UserCollectDataView;
import net.duohuo.magappx.main.user.dataview.UserForumDataView;
import net.duohuo.magappx.main.user.dataview.UserInfoDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;
import net.duohuo.magappx.main.user.model.UserProfileItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;

import static net.duohuo.magappx.user.UserListsTest.click;
import static net.duohuo.magappx.user.UserListsTest.see;
import static net.duohuo.magappx.user.UserSettingsTest.call;
import static net.duohuo.magappx.user.UserSettingsTest.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserPagesTest extends AppTest {

    /**
     * Checked through call() after each follow toggle, so the follow state is confirmed by what
     * the server lists and not only by the button text.
     */
    private static final String FOLLOWS = "https://app.example/mag/user/v1/UserNotify/MyFollowsList";

    /**
     * Reads whichever popup window was shown last, so it must be called right after the click that
     * opens the sheet. The item text is also the assertion message, so a missing entry names
     * itself. settle lets the request started by the click finish before the caller checks toasts
     * or server records.
     */
    static void sheet(String item) {
        View root = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View found = find(root, item);
        assertTrue(item, found != null);
        found.performClick();
        Harness.settle();
    }

    /**
     * Rows built straight from an adapter are put inside this layout so they are part of the
     * activity's window while their inner views are clicked.
     */
    private static FrameLayout attached(Activity a) {
        FrameLayout parent = new FrameLayout(a);
        a.addContentView(parent, new ViewGroup.LayoutParams(-1, -1));
        return parent;
    }

    /**
     * Expects the id to exist under root and to be a TextView; otherwise the cast or getText fails
     * and the test errors out.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The post list is taken as the first child of content_frame. The loop skips header and footer
     * rows: with 1 header, 5 posts and 1 footer, getCount() is 7 and indexes 1..5 are read. Every
     * item in that range is cast to FriendDynamicBean.
     */
    private static List<String> titles(Activity home) {
        ListView l = (ListView) ((ViewGroup) home.findViewById(R.id.content_frame)).getChildAt(0);
        List<String> out = new ArrayList<>();
        for (int i = l.getHeaderViewsCount(); i < l.getAdapter().getCount() - l.getFooterViewsCount(); i++) {
            out.add(((FriendDynamicBean) l.getAdapter().getItem(i)).getTitle());
        }
        return out;
    }

    /**
     * Starts the first page load and fails unless at least one row arrives before waitFor gives
     * up.
     */
    private static DataPageAdapter rows(Activity a, String url, Class<?> bean, Class view) {
        DataPageAdapter adapter = new DataPageAdapter(a, url, bean, view);
        adapter.next();
        assertTrue(Harness.waitFor(() -> adapter.getCount() > 0));
        return adapter;
    }

    @Test
    public void myPageShowsTheServersHeadAndComponentsAndOpensTheCoinPage() {
        login(launch(), "13800000001", "123456");
        Activity mine = open("ycjt://userInfo");
        see(mine, "小明");
        see(mine, "120|金币");
        see(mine, "Lv3");
        see(mine, "爱生活，爱分享");
        see(mine, "我的服务");
        // The coin entry starts a page whose url carries the logged-in user's id, which is 1 for
        // this login.
        click(mine, R.id.coin_layout);
        assertTrue(shadowOf(mine).getNextStartedActivity().getStringExtra("url").contains("scoreview?user_id=1"));
    }

    @Test
    public void userHomeFollowsAndGivesGiftsPaidWithCoins() {
        login(launch(), "13800000001", "123456");
        Activity home = open("ycjt://userHome?userId=2");
        see(home, "小红");
        see(home, "已关注");
        // The list loads asynchronously, so presence is awaited first; only then does the absence
        // check below mean anything.
        assertTrue(Harness.waitFor(() -> titles(home).contains("今天的拿铁拉花")));
        assertFalse(titles(home).contains("周末去爬山"));
        click(home, R.id.attention);
        see(home, "关注");
        // The first click unfollowed, so the server's follow list must no longer name 小红; the
        // second click restores the follow.
        assertFalse(call(FOLLOWS).getList().toJSONString().contains("小红"));
        click(home, R.id.attention);
        see(home, "已关注");
        assertTrue(call(FOLLOWS).getList().toJSONString().contains("小红"));
        // The balance is read just before gifting, so the check below measures the deduction and
        // not an absolute amount.
        int coins = Harness.server().user("1").getIntValue("score");
        click(home, R.id.gift_layout);
        sheet("鲜花");
        assertEquals("赠送成功", toast());
        // 鲜花 costs 10 coins: a balance of 120 must drop to 110.
        assertEquals(coins - 10, Harness.server().user("1").getIntValue("score"));
        click(home, R.id.gift_layout);
        sheet("跑车");
        // The second gift is refused with 金币不足 for this balance.
        assertEquals("金币不足", toast());
    }

    @Test
    public void ownHomeOffersEditAndListsMyPosts() {
        login(launch(), "13800000001", "123456");
        // Without userId the home page belongs to the logged-in user, which is why edit is shown
        // and follow and chat are hidden.
        Activity home = open("ycjt://userHome");
        assertTrue(Harness.waitFor(() -> titles(home).contains("周末去爬山")));
        assertEquals(View.VISIBLE, home.findViewById(R.id.edit_layout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.attention_chat_layout).getVisibility());
        ListView l = (ListView) ((ViewGroup) home.findViewById(R.id.content_frame)).getChildAt(0);
        // Adapter position is the header count plus the post's index in titles(): with 2 headers
        // and the post at index 3 this gives 5.
        int at = l.getHeaderViewsCount() + titles(home).indexOf("周末去哪玩");
        // ListView only keeps views for visible rows, so the list is scrolled to the post and
        // settled before its view is looked up.
        l.setSelection(at);
        Harness.settle();
        // Children cover only the visible window: position 5 with first visible position 4 is
        // child 1.
        View thread = l.getChildAt(at - l.getFirstVisiblePosition());
        // In this row layout the user_name view holds the read count and theme holds the forum
        // name.
        assertEquals("周末去哪玩|本地论坛|8阅读", text(thread, net.duohuo.core.R.id.title) + "|" + text(thread, R.id.theme) + "|" + text(thread, R.id.user_name));
        // Only the shape of the time is checked (MM-dd HH:mm), since its digits depend on the
        // clock.
        assertTrue(text(thread, net.duohuo.core.R.id.time).matches("\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        thread.findViewById(R.id.user_home_layout).performClick();
        Harness.settle();
        assertEquals("1", shadowOf(home).getNextStartedActivity().getStringExtra("tid"));
        at = l.getHeaderViewsCount() + titles(home).indexOf("两张照片");
        l.setSelection(at);
        Harness.settle();
        assertEquals("摄影分享", text(l.getChildAt(at - l.getFirstVisiblePosition()), R.id.theme));
    }

    @Test
    public void forumRowLikesAndPinsTheEntryFirst() {
        login(launch(), "13800000001", "123456");
        Activity home = open("ycjt://userHome");
        DataPageAdapter adapter = new DataPageAdapter(home, API.User.userContentList, FriendDynamicBean.class, UserForumDataView.class);
        adapter.param("user_id", 1);
        adapter.next();
        assertTrue(Harness.waitFor(() -> adapter.getCount() > 3));
        int forum = 0;
        // Relies on at least one row of type forum among the loaded rows; the index only moves
        // forward.
        while (!"forum".equals(((FriendDynamicBean) adapter.getItem(forum)).getType())) {
            forum++;
        }
        int likes = ((FriendDynamicBean) adapter.getItem(forum)).getApplaudCount();
        FrameLayout parent = attached(home);
        View row = adapter.getView(forum, null, parent);
        parent.addView(row);
        // The like is handled inside the row: the bean flag and the counter text both change
        // without a reload.
        row.findViewById(R.id.applaudbox).performClick();
        Harness.settle();
        assertTrue(((FriendDynamicBean) adapter.getItem(forum)).is_applaud());
        assertEquals(String.valueOf(likes + 1), ((TextView) row.findViewById(R.id.applauds_count)).getText().toString());
        row.findViewById(R.id.digest).performClick();
        sheet("置顶");
        confirm();
        // Pinning reloads the adapter, so the test waits until row 0 is a pinned entry and then
        // checks that it is the forum one.
        assertTrue(Harness.waitFor(() -> adapter.getCount() > 0 && ((FriendDynamicBean) adapter.getItem(0)).isTop()));
        assertEquals("forum", ((FriendDynamicBean) adapter.getItem(0)).getType());
        // The old row view was bound before the reorder, so a fresh view is made for position 0
        // before unpinning.
        parent.removeAllViews();
        parent.addView(adapter.getView(0, null, parent));
        parent.getChildAt(0).findViewById(R.id.digest).performClick();
        sheet("取消置顶");
        confirm();
        assertTrue(Harness.waitFor(() -> !((FriendDynamicBean) adapter.getItem(0)).isTop()));
    }

    @Test
    public void profileFieldsOpenOneEditorForAnEmptyRealnameAndSaveAChoice() {
        login(launch(), "13800000001", "123456");
        Activity home = launch();
        DataPageAdapter adapter = rows(home, API.User.userProfileList, UserProfileItem.class, UserInfoDataView.class);
        // Group 0 is titled 基本资料 with items 真实姓名 and 城市, and the city item holds 北京 before the
        // change.
        assertEquals("基本资料|真实姓名|城市|北京", group(adapter, 0) + "|" + ((UserProfileItem) adapter.getItem(0)).getItems().get(1).getValue());
        assertEquals("更多资料|职业", group(adapter, 1));
        LinearLayout items = adapter.getView(0, null, new FrameLayout(home)).findViewById(R.id.items);
        items.getChildAt(0).findViewById(R.id.career_type).performClick();
        // An empty real name goes straight to an editor screen titled for that field.
        assertEquals("修改真实姓名", shadowOf(home).getNextStartedActivity().getStringExtra("title"));
        // The queue must now be empty, so the single click started exactly one activity.
        assertNull(shadowOf(home).getNextStartedActivity());
        items.getChildAt(1).findViewById(R.id.career_type).performClick();
        sheet("上海");
        assertEquals("修改成功", toast());
        // The city choice is stored on the server under profile field id 1.
        assertEquals("上海", Harness.server().user("1").getJSONObject("profile").getString("1"));
    }

    /**
     * Joins a group's title and its item titles with "|": a group 更多资料 holding one item 职业 yields
     * 更多资料|职业.
     */
    private static String group(DataPageAdapter adapter, int i) {
        UserProfileItem group = (UserProfileItem) adapter.getItem(i);
        StringBuilder out = new StringBuilder(group.getTitle());
        for (UserProfileItem.Item item : group.getItems()) {
            out.append("|").append(item.getTitle());
        }
        return out.toString();
    }

    @Test
    public void collectedRowsOpenTheirLinkAndAreRemovedOnLongPress() {
        login(launch(), "13800000004", "abc123");
        // Adds the collected link through the API as user 4; user_id 2 ties the entry to 小红's
        // account.
        assertTrue(call("https://app.example/mag/user/v1/User/userCollectAdd", "title", "晨跑路线", "link",
                "ycjt://userHome?userId=2", "pic", "", "user_id", 2, "value", "跑步").success());
        Activity home = launch();
        DataPageAdapter adapter = rows(home, API.User.userCollect, JSONObject.class, UserCollectDataView.class);
        FrameLayout parent = attached(home);
        View row = adapter.getView(0, null, parent);
        parent.addView(row);
        assertEquals("晨跑路线", ((TextView) row.findViewById(R.id.title2)).getText().toString());
        assertEquals("小红", ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        row.findViewById(R.id.collect_box).performClick();
        Harness.settle();
        // The collected link points at user 2's home, so clicking the row opens it with userId 2.
        assertEquals("2", shadowOf(home).getNextStartedActivity().getStringExtra("userId"));
        row.findViewById(R.id.collect_box).performLongClick();
        confirm();
        assertTrue(Harness.waitFor(() -> adapter.getCount() == 0));
        // The server list must be empty as well, which also requires that user 4 had no other
        // collection before this test.
        assertTrue(call(API.User.userCollect).getList().isEmpty());
    }

    @Test
    public void datingLikeOfAnAdmirerShowsThePairThenPassEmptiesTheCards() {
        login(launch(), "13800000001", "123456");
        Activity dating = open("ycjt://datingIndex");
        assertEquals("心动交友", ((TextView) dating.findViewById(R.id.navi_title)).getText().toString());
        RecyclerView cards = dating.findViewById(R.id.recycler);
        // At least two cards are needed so that at least one card is left after the like, for the
        // loop below.
        assertTrue(Harness.waitFor(() -> cards.getAdapter().getItemCount() >= 2));
        assertEquals(View.VISIBLE, dating.findViewById(R.id.perfect_info).getVisibility());
        click(dating, R.id.like);
        see(dating, "你和小红互相喜欢了对方");
        click(dating, R.id.continue_chat);
        assertEquals(View.GONE, dating.findViewById(R.id.pair_success).getVisibility());
        // Starts from the count left after the like and passes one card at a time; each pass must
        // lower the count by exactly one.
        for (int left = cards.getAdapter().getItemCount(); left > 0; left--) {
            click(dating, R.id.dislike);
            assertEquals(left - 1, cards.getAdapter().getItemCount());
        }
        assertEquals(View.VISIBLE, dating.findViewById(R.id.default_page).getVisibility());
        click(dating, R.id.look_again);
        // Looking again does not bring back any card for this user.
        assertEquals(0, cards.getAdapter().getItemCount());
    }

    @Test
    public void greetingOpensThePaySheetWhoseWalletOrderStaysUnpaid() {
        login(launch(), "13800000004", "abc123");
        Activity dating = open("ycjt://datingIndex");
        RecyclerView cards = dating.findViewById(R.id.recycler);
        assertTrue(Harness.waitFor(() -> cards.getAdapter().getItemCount() > 0));
        click(dating, R.id.hi);
        // The hi click starts an activity whose userId extra is the greeted user, used below to
        // find the order on the server.
        String to = Harness.follow(dating).getIntent().getStringExtra("userId");
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("打招呼", ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        sheet.findViewById(R.id.to_pay).performClick();
        ViewFlipper flipper = sheet.findViewById(R.id.viewFlipper);
        // The flipper moves to child 1 once the wallet payment ends; here it stays unpaid.
        assertTrue(Harness.waitFor(() -> flipper.getDisplayedChild() == 1));
        assertEquals("支付未完成", ((TextView) flipper.getChildAt(1)).getText().toString());
        JSONObject order = Harness.server().find("orders", "type_value", to);
        assertEquals("wallet", order.getString("pay_type"));
        assertEquals(0, order.getIntValue("paid"));
    }
}
