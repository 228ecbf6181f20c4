package net.duohuo.magappx.circle.clockin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.circle.show.ShowPositionActivity;
import net.duohuo.magappx.circle.show.dataview.ShowListHeadTab;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClockInTest extends AppTest {

    /**
     * The flag is private and static, so it is reached by reflection and is shared by every test
     * in the JVM; a click left pending by an earlier test could otherwise swallow this test's
     * first click.
     */
    @org.junit.Before
    public void clicksEnabled() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @Test
    public void finishBoardAndRankingShowTheCountsOfThePunchCards() {
        login(launch(), "13800000001", "123456");
        Activity board = open("ycjt://finisList?circleId=3");
        // The board loads asynchronously, so the test polls until the completion text for circle 3
        // appears before reading the whole screen.
        assertTrue(Harness.waitFor(() -> screen(board).contains("打卡完成2/30")));
        String texts = screen(board);
        // create_time is stored in seconds, so it is multiplied by 1000 before formatting; the
        // board must show that time as MM-dd HH:mm, followed by two spaces and the completion
        // text.
        long last = Harness.server().find("punch_cards", "id", 3).getLongValue("create_time");
        assertTrue(texts, texts.contains(new java.text.SimpleDateFormat("MM-dd HH:mm").format(last * 1000) + "  打卡完成2/30"));
        // The trailing '|' checks that each name stands as a whole text in the screen dump, not as
        // part of a longer string.
        assertTrue(texts, texts.contains("小明|") && texts.contains("打卡2次") && texts.contains("阿杰|"));

        RankListActivtiy rank = open("ycjt://rankList?circleId=3");
        TextView rankNum = rank.findViewById(R.id.tv_rankNum);
        assertTrue(Harness.waitFor(() -> screen(rank).contains("打卡2次，获得120")));
        // A user who has punched in must get a real rank, not the placeholder text.
        assertNotEquals("暂无排名", rankNum.getText().toString());
        // The tab strip must belong to the tabs view's own root rather than sit outside the list,
        // and it is added as the list's only header, so it scrolls with the rows.
        assertSame("tabs scroll with the rows", rank.tabs.getRootView(), rank.tabs.getTabs().getParent());
        assertEquals(1, rank.rankListview.getHeaderViewsCount());
        // The second tab container's first child is the weekly tab's label; tapping it reloads the
        // board, after which the user's own rank number is hidden but the user still appears in
        // the list.
        TextView weekly = (TextView) ((ViewGroup) ((ViewGroup) rank.tabs.getTabs()).getChildAt(1)).getChildAt(0);
        assertEquals("周榜", weekly.getText().toString());
        weekly.performClick();
        // settle lets the reload triggered by the tab click finish before visibility is read.
        Harness.settle();
        assertEquals(View.GONE, rankNum.getVisibility());
        assertTrue(screen(rank).contains("小明"));
    }

    @Test
    public void filterTabsHoldOneTabForEachOfUpToFourFilters() {
        // A single title yields exactly one tab view. With five titles, the fourth tab still
        // exists, and selecting index 3 makes its second child (the selection mark) visible.
        ShowListHeadTab one = new ShowListHeadTab(org.robolectric.RuntimeEnvironment.getApplication(), "总榜");
        assertEquals(1, ((ViewGroup) one.getTabs()).getChildCount());
        ShowListHeadTab five = new ShowListHeadTab(org.robolectric.RuntimeEnvironment.getApplication(), "1", "2", "3", "4", "5");
        five.setTab(3);
        ViewGroup fourth = (ViewGroup) ((ViewGroup) five.getTabs()).getChildAt(3);
        assertEquals(View.VISIBLE, fourth.getChildAt(1).getVisibility());
    }

    @Test
    public void recordPostsTextWithTheChosenPlace() {
        login(launch(), "13800000004", "abc123");
        Activity record = open("ycjt://recordPost?circleId=3");
        // Submitting with no text and no picture must be refused with a toast, and nothing is
        // posted.
        record.findViewById(R.id.tv_action).performClick();
        assertEquals("请添加内容或图片!", toast());
        // settle drains pending main-looper work so the next click is not merged with the first.
        Harness.settle();

        ((EditText) record.findViewById(R.id.content)).setText("晨跑3公里");
        record.findViewById(R.id.location).performClick();
        // The location tap must start the place picker. Its reply carries type 1 with address, lng
        // and lat, and is fed back through receiveResult, after which the place label shows the
        // address.
        Intent picker = shadowOf(record).getNextStartedActivity();
        assertEquals(ShowPositionActivity.class.getName(), picker.getComponent().getClassName());
        Intent place = new Intent().putExtra("type", 1).putExtra("address", "人民公园").putExtra("lng", 116.3).putExtra("lat", 39.9);
        shadowOf(record).receiveResult(picker, Activity.RESULT_OK, place);
        assertEquals("人民公园", ((TextView) record.findViewById(R.id.locplace)).getText().toString());

        Harness.settle();
        record.findViewById(R.id.tv_action).performClick();
        // The second submit succeeds. It shows the success toast, finishes the screen, and stores
        // the chosen place under the logged-in user's id 4.
        assertTrue(Harness.waitFor(() -> "打卡成功".equals(toast())));
        assertTrue(record.isFinishing());
        JSONObject added = Harness.server().find("punch_cards", "content", "晨跑3公里");
        assertEquals("人民公园", added.getString("location"));
        assertEquals(4, added.getIntValue("user_id"));
    }

    @Test
    public void recordWithThePlaceTakenBackSendsNoPlace() {
        login(launch(), "13800000004", "abc123");
        Activity record = open("ycjt://recordPost?circleId=3");
        ((EditText) record.findViewById(R.id.content)).setText("夜跑5公里");
        record.findViewById(R.id.location).performClick();
        Intent picker = shadowOf(record).getNextStartedActivity();
        shadowOf(record).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("type", 1).putExtra("address", "人民公园").putExtra("lng", 116.3).putExtra("lat", 39.9));
        // A second picker result with type 0 takes the place back. The label returns to its
        // default text, and the posted row carries neither location nor lng, so no stale
        // coordinates leak through.
        shadowOf(record).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("type", 0));
        assertEquals("所在位置", ((TextView) record.findViewById(R.id.locplace)).getText().toString());

        Harness.settle();
        record.findViewById(R.id.tv_action).performClick();
        assertTrue(Harness.waitFor(() -> "打卡成功".equals(toast())));
        JSONObject added = Harness.server().find("punch_cards", "content", "夜跑5公里");
        assertNull(added.get("location"));
        assertNull(added.get("lng"));
    }

    @Test
    public void recordOfANonMemberIsRefusedAndCanBeSentAgain() {
        // This account is not a member of circle 3, so the post is refused and the screen stays
        // open.
        login(launch(), "13800000002", "123456");
        Activity record = open("ycjt://recordPost?circleId=3");
        ((EditText) record.findViewById(R.id.content)).setText("我也跑了");
        record.findViewById(R.id.tv_action).performClick();
        assertTrue(Harness.waitFor(() -> "请先加入圈子".equals(toast())));
        assertFalse(record.isFinishing());
        // Clearing the recorded toast forces the second wait to see a fresh toast, which proves
        // the button still sends after a refusal.
        org.robolectric.shadows.ShadowToast.reset();
        record.findViewById(R.id.tv_action).performClick();
        assertTrue(Harness.waitFor(() -> "请先加入圈子".equals(toast())));
    }
}
