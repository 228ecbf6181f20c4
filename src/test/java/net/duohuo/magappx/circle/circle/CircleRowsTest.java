/*
 * Checks circle list rows. In the user's own list, a tap opens a circle and clears its update
 * badge, and a long press offers pin and leave in a popup sheet. Recommended rows join and leave
 * in place. A category row built by hand either joins or, when the adapter's catObj sets isChoose,
 * returns the picked circle as the activity result. Rows come from the list's wrapped
 * DataPageAdapter through getView and are attached to the activity before they are clicked.
 */
package net.duohuo.magappx.circle.circle;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.CircleListRightDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleUserDataView;
import net.duohuo.magappx.circle.circle.dataview.JoinCircleDataView;
import net.duohuo.magappx.circle.circle.dataview.PraiseDataView;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.circle.circle.model.CircleListRightItem;
import net.duohuo.magappx.circle.circle.model.PraiseItem;
import net.duohuo.magappx.main.IndexTabActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CircleRowsTest extends AppTest {

    private static JSONArray members(int circleId) {
        return Harness.server().find("circles", "id", circleId).getJSONArray("members");
    }

    /**
     * Scans the items by name and returns the first match's index, or -1. Every item is cast to
     * CircleItem, so the adapter must hold only those.
     */
    private static int rowOf(DataPageAdapter adapter, String name) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (name.equals(((CircleItem) adapter.getItem(i)).getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The list's adapter is a HeaderViewListAdapter, so the DataPageAdapter is taken from inside
     * it. The cast fails if the list has no wrapper.
     */
    private static DataPageAdapter shown(ListView list) {
        assertTrue(Harness.waitFor(() -> list.getAdapter() != null));
        return (DataPageAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /**
     * Clicks the view showing the given text inside the latest popup window's content.
     */
    private static void sheet(String item) {
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        find(sheet, item).performClick();
    }

    /**
     * Needed because several rows here are clicked more than once in a single test.
     */
    @org.junit.Before
    public void clicksEnabled() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @Test
    public void myCirclesOpenClearTheirBadgePinAndLeaveAndRecommendedCirclesJoin() {
        login(launch(), "13800000001", "123456");
        Activity home = open("ycjt://showAllCircle?user_id=1");
        assertEquals("我的圈子", home.getTitle().toString());
        ListView list = home.findViewById(R.id.listview);
        DataPageAdapter adapter = shown(list);
        assertTrue(Harness.waitFor(() -> rowOf(adapter, "每日跑步打卡") >= 0));
        // Position 0 holds the user's own row, a different row type from the circles.
        assertTrue(adapter.getView(0, null, list).getTag() instanceof CircleUserDataView);

        // The row is attached so its click can start an activity.
        View city = attach(home, adapter.getView(rowOf(adapter, "同城生活"), null, list));
        TextView badge = city.findViewById(R.id.updatecount);
        assertEquals(View.VISIBLE, badge.getVisibility());
        city.findViewById(R.id.item_view).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity() != null);
        // Opening the circle hides the badge on the same row view at once.
        assertEquals(View.GONE, badge.getVisibility());

        View run = attach(home, adapter.getView(rowOf(adapter, "每日跑步打卡"), null, list));
        assertTrue(run.findViewById(R.id.item_view).performLongClick());
        // A long press starts nothing and shows the sheet instead.
        assertNull("a long press opens nothing", shadowOf(home).getNextStartedActivity());
        sheet("置顶");
        // Pinning reloads the list with that circle at position 0.
        assertTrue(Harness.waitFor(() -> rowOf(adapter, "每日跑步打卡") == 0));
        // After the reload, a freshly built row for the opened circle still has no badge.
        assertEquals("opened, then reloaded", View.GONE, adapter.getView(rowOf(adapter, "同城生活"), null, list).findViewById(R.id.updatecount).getVisibility());

        attach(home, adapter.getView(0, null, list)).findViewById(R.id.item_view).performLongClick();
        // Leaving needs the dialog's positive button. The row then leaves the adapter, a toast
        // shows, and circle 3 drops member 1.
        sheet("退出圈子");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Harness.waitFor(() -> rowOf(adapter, "每日跑步打卡") < 0));
        assertEquals("已退出圈子", toast());
        assertFalse(members(3).contains(1));

        Activity recommend = open("ycjt://recommend");
        ListView circles = recommend.findViewById(R.id.listview);
        DataPageAdapter recommended = shown(circles);
        assertTrue(Harness.waitFor(() -> rowOf(recommended, "每日跑步打卡") >= 0));
        // On the recommended list the same circle is shown as a join row.
        View row = attach(recommend, recommended.getView(rowOf(recommended, "每日跑步打卡"), null, circles));
        assertTrue(row.getTag() instanceof JoinCircleDataView);
        View add = row.findViewById(R.id.add);
        View exit = row.findViewById(R.id.exit);
        add.performClick();
        assertTrue(Harness.waitFor(() -> members(3).contains(1)));
        assertEquals(View.GONE, add.getVisibility());
        assertEquals(View.VISIBLE, exit.getVisibility());
        // Settling between clicks lets each request and view update finish before the next toggle.
        Harness.settle();
        exit.performClick();
        assertTrue(Harness.waitFor(() -> !members(3).contains(1)));
        assertEquals(View.VISIBLE, add.getVisibility());
        Harness.settle();
        add.performClick();
        assertTrue(Harness.waitFor(() -> members(3).contains(1)));
    }

    @Test
    public void categoryRowJoinsOrHandsTheChosenCircleBack() {
        IndexTabActivity home = launch();
        login(home, "13800000005", "lily888");
        // The adapter only carries catObj for the row and is never set on a list.
        DataPageAdapter adapter = new DataPageAdapter(home, API.Circle.circleTree, CircleListRightItem.class, CircleListRightDataView.class);
        CircleListRightItem item = JSON.parseObject("{id:'2',catid:'5',name:'美食商家',link:'ycjt://showMultiplelist?circleId=2'}", CircleListRightItem.class);
        adapter.set("catObj", JSON.parseObject("{isChoose:false}"));
        CircleListRightDataView row = new CircleListRightDataView(home);
        attach(home, row.getRootView());
        // The row is bound to the adapter before its data is set. Later, catObj is replaced and
        // setData is called again to switch modes.
        row.setRow(adapter, 0, null);
        row.setData(item);
        row.getRootView().findViewById(R.id.add).performClick();
        assertTrue(Harness.waitFor(() -> members(2).contains(5)));
        assertEquals(View.VISIBLE, row.getRootView().findViewById(R.id.exit).getVisibility());
        Harness.settle();
        row.getRootView().findViewById(R.id.exit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Harness.waitFor(() -> !members(2).contains(5)));

        // With isChoose true, the add button hides, and a tap sets a result holding the circle's
        // id and title and then finishes home.
        adapter.set("catObj", JSON.parseObject("{isChoose:true}"));
        row.setData(item);
        assertEquals(View.GONE, row.getRootView().findViewById(R.id.add).getVisibility());
        row.getRootView().findViewById(R.id.item_view).performClick();
        Intent chosen = shadowOf(home).getResultIntent();
        assertEquals("2", chosen.getStringExtra("circleId"));
        assertEquals("美食商家", chosen.getStringExtra("title"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void praiseRowOpensTheHomeOfItsUser() {
        IndexTabActivity home = launch();
        PraiseDataView row = new PraiseDataView(home);
        attach(home, row.getRootView());
        // The member view opens the home of the item's userId, passed as the userId extra.
        row.setData(JSON.parseObject("{userId:'2',user:{name:'小红',head:''}}", PraiseItem.class));
        assertTrue(find(row.getRootView(), "小红") != null);
        row.getRootView().findViewById(R.id.item_member).performClick();
        Activity userHome = Harness.follow(home);
        assertEquals("2", userHome.getIntent().getStringExtra("userId"));
    }
}
