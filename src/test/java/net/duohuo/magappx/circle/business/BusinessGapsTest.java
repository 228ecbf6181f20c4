/*
 * Covers the business circle list: the header's cover, creation time and topics, and joining from
 * the header. It also covers the bar views that start other pages or a share popup, and a post
 * made from the float button that then shows in the list. tap clicks a view, settles, and returns
 * the intent that click started.
 */
package net.duohuo.magappx.circle.business;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.circle.show.ShowPostActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BusinessGapsTest extends AppTest {

    /**
     * Returns the next started intent, or null if none was started. Settling first lets work
     * queued by the click run before the intent is read.
     */
    private static Intent tap(BusinessListActivity a, View v) {
        v.performClick();
        Harness.settle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void circleHeaderShowsItsCoverTimeAndTopicsThatOpen() {
        // Opened without logging in, and the header data still loads.
        BusinessListActivity list = open("ycjt://businessCircle?circleId=1");
        assertTrue(Harness.waitFor(() -> screen(list).contains("#周末出游#")));
        View head = list.headDataView.getRootView();
        long created = Harness.server().find("circles", "id", 1).getLongValue("create_time");
        // create_time is in seconds, so it is multiplied by 1000 before being formatted as
        // month-day hour:minute in the default time zone.
        assertEquals(new java.text.SimpleDateFormat("MM-dd HH:mm").format(created * 1000), ((android.widget.TextView) head.findViewById(R.id.create_time)).getText().toString());
        assertEquals(View.VISIBLE, head.findViewById(R.id.pic).getVisibility());
        // The click goes to the topic view's parent, and the started intent carries the topic id
        // as a string.
        assertEquals("3", tap(list, (View) head.findViewById(R.id.topic1).getParent()).getStringExtra("topicId"));
    }

    @Test
    public void businessCircleListsItsPostsUnderAHeaderThatJoinsAndItsBarOpensTheCircle() {
        login(launch(), "13800000005", "lily888");
        BusinessListActivity list = open("ycjt://businessCircle?circleId=2&fid=21");
        // Both the header texts and a post title must show before any action.
        assertTrue(Harness.waitFor(() -> screen(list).contains("美食商家  成员 1") && screen(list).contains("新品上市")));
        View add = list.headDataView.getRootView().findViewById(R.id.add);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        // Joining hides the add button and adds id 5 to circle 2's members.
        assertTrue(Harness.waitFor(() -> add.getVisibility() == View.GONE));
        assertTrue(Harness.server().find("circles", "id", 2).getJSONArray("members").contains(5));

        // Each bar view starts a page whose extras carry the circle id and the fid from the link.
        Intent info = tap(list, list.detailV);
        assertEquals("2", info.getStringExtra("circle_id"));
        assertEquals("21", info.getStringExtra("fid"));
        assertEquals("2", tap(list, list.searchV).getStringExtra("circleId"));
        Intent post = tap(list, list.floatAdV);
        assertEquals("2", post.getStringExtra("circle_id"));
        assertEquals("美食商家", post.getStringExtra("circleTitle"));
        // Sharing shows a popup instead of starting a page.
        tap(list, list.shareV);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void aPostFromTheFloatButtonShowsInTheBusinessList() {
        login(launch(), "13800000002", "123456");
        BusinessListActivity list = open("ycjt://businessCircle?circleId=2");
        assertTrue(Harness.waitFor(() -> screen(list).contains("新品上市")));
        list.floatAdV.performClick();
        Harness.settle();
        // Building the post page from the started intent lets its finish and the list's refresh be
        // checked together.
        Activity post = Robolectric.buildActivity(ShowPostActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) post.findViewById(R.id.content)).setText("周末半价");
        post.findViewById(R.id.navi_action_text).performClick();
        assertTrue(Harness.waitFor(() -> post.isFinishing() && screen(list).contains("周末半价")));
    }
}
