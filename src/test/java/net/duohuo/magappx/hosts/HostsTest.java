package net.duohuo.magappx.hosts;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.API;
import net.duohuo.magappx.main.FragmentDisplayActivity;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HostsTest extends AppTest {

    /**
     * Depth-first search that skips any subtree that is not VISIBLE, even if it holds the text. A
     * TextView matches only on its whole text, so "1喜欢" does not match a TextView reading "11喜欢".
     */
    static boolean has(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (has(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the rows the ListView currently has attached are scanned, not adapter items off screen,
     * and the first matching row view is returned, or null.
     */
    static View find(Activity a, String text) {
        ListView l = a.findViewById(R.id.listview);
        for (int i = 0; i < l.getChildCount(); i++) {
            if (has(l.getChildAt(i), text)) {
                return l.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * waitFor gives back only a boolean, so the row is looked up again; the failure message
     * carries a dump of the screen.
     */
    static View row(Activity a, String text) {
        assertTrue(text + " in " + screen(a), Harness.waitFor(() -> find(a, text) != null));
        return find(a, text);
    }

    /**
     * Returns null when the click started nothing. The shadow hands out each started Intent once,
     * so a second call will not see it again.
     */
    static Intent tap(Activity a, View row, int id) {
        row.findViewById(id).performClick();
        Harness.settle();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Builds FragmentDisplayActivity with the link in its "url" extra, for screens shown as
     * fragments, and settles so the first load completes.
     */
    static Activity fragment(String link) {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class).putExtra("url", link);
        Activity a = Robolectric.buildActivity(FragmentDisplayActivity.class, it).setup().get();
        Harness.settle();
        return a;
    }

    public static void sheet(String item) {
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        find(sheet, item).performClick();
        Harness.settle();
    }

    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.settle();
    }

    /**
     * create_time is in seconds and Date takes milliseconds, so it is multiplied by 1000. It is
     * formatted in the default time zone like the app's labels; in UTC, 86400 would give "01-02
     * 00:00".
     */
    static String time(JSONObject row) {
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(row.getLongValue("create_time") * 1000));
    }

    /**
     * Lets the tests check what the stub server stored. The removal check expects null once no row
     * matches.
     */
    static JSONObject server(String table, String key, Object value) {
        return Harness.server().find(table, key, value);
    }

    @Test
    public void merchantPraiseAndMemberRowsOpenTheHomeOfTheirUser() {
        // Circle 2's merchant list; the merchantLayout tap must pass user 5 and the business-home
        // flag, both as strings.
        Activity shops = open("ycjt://allBusiness?circleId=2");
        View lily = row(shops, "Lily");
        assertTrue(has(lily, "手工咖啡") && has(lily, "人民路8号") && has(lily, "1喜欢") && has(lily, "咖啡"));
        Intent home = tap(shops, lily, R.id.merchantLayout);
        assertEquals("5", home.getStringExtra("userId"));
        assertEquals("true", home.getStringExtra("openBusinessHome"));

        // Praise members of circle 1: all three must appear, and tapping 小红's item_member passes
        // userId 2.
        Activity praise = open("ycjt://praiseMember?circle_id=1");
        row(praise, "小明");
        row(praise, "Lily");
        assertEquals("2", tap(praise, row(praise, "小红"), R.id.item_member).getStringExtra("userId"));

        // Members of forum 2 include 小红 and 小明 but not Lily.
        Activity members = open("ycjt://threadMember?fid=2");
        row(members, "小红");
        assertFalse(screen(members).contains("Lily"));
        assertEquals("1", tap(members, row(members, "小明"), R.id.item_member).getStringExtra("userId"));
    }

    @Test
    public void forumThreadsShowAsRowsAndAsTwoCardRowsThatLikeAndOpen() {
        // In the default list style a two-photo thread shows one pic view and a three-photo thread
        // shows the pic_box; tapping the latter opens tid 32.
        Activity threads = open("ycjt://forumThreadList?fid=31");
        View two = row(threads, "两张照片");
        assertTrue(has(two, "湖边") && has(two, "小明 12阅读"));
        assertEquals(View.VISIBLE, two.findViewById(R.id.pic).getVisibility());
        View three = row(threads, "三张照片");
        assertEquals(View.VISIBLE, three.findViewById(R.id.pic_box).getVisibility());
        assertEquals("32", tap(threads, three, R.id.thread_item_layout).getStringExtra("tid"));

        // Liking needs a logged-in user, here user 4. In grid style one row holds two cards, so
        // the row found by one title also holds the other.
        login(launch(), "13800000004", "abc123");
        Activity cards = open("ycjt://forumThreadList?fid=31&style_type=grid");
        View pair = row(cards, "两张照片");
        assertTrue(has(pair, "三张照片") && has(pair, "小红") && has(pair, "1") && has(pair, "赞"));
        // findViewById returns the first applaudbox in the row's tree; the server check shows that
        // this tap liked thread 32 as user 4, after which the card's 赞 label must go.
        tap(cards, pair, R.id.applaudbox);
        assertTrue(Harness.waitFor(() -> server("threads", "tid", 32).getJSONArray("applauds").contains(4)));
        assertTrue(Harness.waitFor(() -> !has(find(cards, "三张照片"), "赞")));
        // Each card's views open their own target: the head opens user 2, and the two-card picture
        // area opens thread 31.
        assertEquals("2", tap(cards, find(cards, "三张照片"), R.id.headView).getStringExtra("userId"));
        assertEquals("31", tap(cards, find(cards, "两张照片"), R.id.big_pic_list_two).getStringExtra("tid"));
    }

    @Test
    public void circleSortAndAllCirclesRowsOpenTheirCircle() {
        // The title passed in the link must be shown, and the item_view tap passes a url naming
        // circle 2.
        Activity sort = open("ycjt://grouplist?title=圈子分类");
        assertTrue(screen(sort).contains("圈子分类"));
        View food = row(sort, "美食商家");
        assertTrue(has(food, "本地好店推荐"));
        assertTrue(tap(sort, food, R.id.item_view).getStringExtra("url").contains("circleId=2"));

        // The circles of user 1 come in pairs per row; the numbers view is INVISIBLE, which keeps
        // its space, and the right-hand item opens circle 3.
        Activity all = open("ycjt://showAllCircle?user_id=1");
        View pair = row(all, "同城生活");
        assertTrue(has(pair, "每日跑步打卡") && has(pair, "3"));
        assertEquals(View.INVISIBLE, pair.findViewById(R.id.numbers).getVisibility());
        assertFalse(screen(all).contains("美食商家"));
        assertTrue(tap(all, pair, R.id.item_right).getStringExtra("url").contains("circleId=3"));
    }

    @Test
    public void circleTreeJoinsACircleIntoMyCirclesAndPicksTheCircleToPostIn() {
        login(launch(), "13800000005", "lily888");
        // The circle tree is hosted in FragmentDisplayActivity; user 5 must be logged in to join.
        Activity tree = fragment("ycjt://groupTree");
        row(tree, "我的圈子");
        View food = row(tree, "美食商家");
        // Joining adds 5 to circle 2's members on the server. The list then shows the joined
        // circle as its second attached child, now with an exit button.
        tap(tree, food, R.id.add);
        assertTrue(Harness.waitFor(() -> server("circles", "id", 2).getJSONArray("members").contains(5)));
        ListView l = tree.findViewById(R.id.listview);
        assertTrue(Harness.waitFor(() -> has(l.getChildAt(1), "美食商家")));
        assertEquals(View.VISIBLE, l.getChildAt(1).findViewById(R.id.exit).getVisibility());

        // With type=1 the tree acts as a picker: the add buttons are hidden, and tapping a circle
        // returns its id and title as extras.
        Activity choose = open("ycjt://groupTree?type=1");
        View city = row(choose, "同城生活");
        assertEquals(View.GONE, city.findViewById(R.id.add).getVisibility());
        Intent post = tap(choose, city, R.id.item_view);
        assertEquals("1", post.getStringExtra("circle_id"));
        assertEquals("同城生活", post.getStringExtra("circleTitle"));
    }

    @Test
    public void collectedItemsOpenTheirLinkAndALongPressRemovesOne() {
        login(launch(), "13800000001", "123456");
        ListView none = open("ycjt://userCollection").findViewById(R.id.listview);
        // The ListView has header or footer views, so its adapter is a HeaderViewListAdapter
        // around the DataPageAdapter.
        DataPageAdapter nothing = (DataPageAdapter) ((HeaderViewListAdapter) none.getAdapter()).getWrappedAdapter();
        boolean[] empty = {false};
        // The flag is set only when a load succeeds with zero items, so an empty list is told
        // apart from a failed or unfinished load. One-element arrays give the lambdas a value they
        // can change.
        nothing.addOnLoadSuccessCallBack((task, page) -> empty[0] = task.getResult() != null && task.getResult().success() && nothing.getCount() == 0);
        nothing.refresh();
        assertTrue(Harness.waitFor(() -> empty[0]));
        boolean[] added = {false};
        // The item is added through the app's own Net client rather than the UI, and the test
        // waits for a successful result before reopening the screen.
        Net net = Net.url(API.Common.collect);
        net.param("title", "晨跑路线");
        net.param("link", "ycjt://threadInfo?tid=1");
        net.param("user_id", 2);
        net.param("value", "运动");
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                added[0] = result.success();
            }
        });
        assertTrue(Harness.waitFor(() -> added[0]));
        Activity collects = open("ycjt://userCollection");
        View run = row(collects, "晨跑路线");
        assertTrue(has(run, "小红") && has(run, "运动"));
        // Two time labels: the time shows when the item was collected, and sparetimetwo shows when
        // thread 1 was created, both as formatted by time.
        assertEquals(time(server("collects", "title", "晨跑路线")), ((TextView) run.findViewById(R.id.time)).getText().toString());
        assertEquals(time(server("threads", "tid", 1)), ((TextView) run.findViewById(R.id.sparetimetwo)).getText().toString());
        assertEquals("1", tap(collects, run, R.id.collect_box).getStringExtra("tid"));
        // A long press opens a dialog, and confirming it must remove the row from the screen and
        // from the server.
        run.findViewById(R.id.collect_box).performLongClick();
        confirm();
        assertTrue(Harness.waitFor(() -> find(collects, "晨跑路线") == null));
        assertNull(server("collects", "title", "晨跑路线"));
    }

    @Test
    public void myForumPostsLoadAfterLoginAndLikePinAndPost() {
        // Without a user the screen shows the login prompt, and its more button starts Login.
        Activity posts = open("ycjt://userForumPost");
        assertTrue(screen(posts).contains("登录后查看更多"));
        posts.findViewById(R.id.more).performClick();
        assertTrue(shadowOf(posts).getNextStartedActivity().getComponent().getClassName().contains("Login"));
        login(posts, "13800000001", "123456");
        // Logging in through the harness is followed by firing loginSuccess on the shared
        // EventBus; the prompt going away shows that the list reloaded.
        Ioc.get(EventBus.class).fireEvent("loginSuccess");
        View weekend = row(posts, "周末去哪玩");
        assertFalse(screen(posts).contains("登录后查看更多"));
        assertTrue(has(weekend, "本地论坛") && has(row(posts, "两张照片"), "1"));
        // Likes thread 1 as user 1, then pins it through the digest button's sheet and dialog.
        tap(posts, weekend, R.id.applaudbox);
        assertTrue(Harness.waitFor(() -> server("threads", "tid", 1).getJSONArray("applauds").contains(1)));
        tap(posts, find(posts, "周末去哪玩"), R.id.digest);
        sheet("置顶");
        confirm();
        assertTrue(Harness.waitFor(() -> Harness.server().user("1").getJSONObject("top") != null));
        assertEquals("1", Harness.server().user("1").getJSONObject("top").getString("type_value"));
        ListView l = posts.findViewById(R.id.listview);
        // The pinned thread must become the first item after the header views.
        assertTrue(Harness.waitFor(() -> "周末去哪玩".equals(((FriendDynamicBean) l.getItemAtPosition(l.getHeaderViewsCount())).getTitle())));
        // The post entry opens the circle picker, the groupTree link with type=1.
        posts.findViewById(R.id.user_post_box).performClick();
        Harness.settle();
        assertTrue(shadowOf(posts).getNextStartedActivity().getStringExtra("url").contains("groupTree?type=1"));
    }

    @Test
    public void avatarPickedFromTheAlbumIsZoomedUploadedAndAnswered() throws Exception {
        // Avatar flow: the head opens a sheet, the album item starts a picker, and the picked file
        // goes on to a zoom step before upload.
        login(launch(), "13800000004", "abc123");
        Activity edit = open("ycjt://useredit");
        edit.findViewById(R.id.user_information_head).performClick();
        sheet("从相册选择");
        Intent album = shadowOf(edit).getNextStartedActivity();
        // A real 40x40 PNG is written because the file is passed on as an image to be cropped and
        // uploaded.
        File photo = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album result gives the picked path as a JSON array string in its "result" extra.
        shadowOf(edit).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("result", "[\"" + photo + "\"]"));
        Intent zoom = shadowOf(edit).getNextStartedActivity();
        // The zoom step's output is simulated by copying the photo to the path given in the topath
        // extra, before an OK result is returned.
        Files.copy(photo.toPath(), new File(zoom.getStringExtra("topath")).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(edit).receiveResult(zoom, Activity.RESULT_OK, new Intent());
        // Success means user 4 has a non-empty head on the server and the edit screen has set
        // RESULT_OK.
        assertTrue(Harness.waitFor(() -> !Harness.server().user("4").getString("head").isEmpty()));
        assertTrue(Harness.waitFor(() -> shadowOf(edit).getResultCode() == Activity.RESULT_OK));
    }
}
