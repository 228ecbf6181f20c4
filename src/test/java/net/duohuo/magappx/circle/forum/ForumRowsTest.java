/*
 * Exercises forum thread rows on a DataPageAdapter and on the friends-style thread list: picture
 * layouts, the like toggle, the picture viewer, and the share sheet's collect and delete actions.
 * threads() builds an adapter for forum 31 with a chosen row view class, loads the first page and
 * waits for two rows. The test then inflates rows with getView and attaches them to an activity
 * before clicking them. sheet() returns the latest popup's content, where share-sheet options are
 * looked up by text. ButterKnife's click-debounce flag is turned back on before each test.
 */
package net.duohuo.magappx.circle.forum;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.forum.dataview.ForumItemDataView;
import net.duohuo.magappx.circle.forum.dataview.FroumDataViewStyleNormal;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.main.IndexTabActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForumRowsTest extends AppTest {

    /**
     * Reads the latest popup Robolectric recorded for the application, so it must be called only
     * after a tap that shows the share sheet; with no popup shown, getContentView is called on
     * null and fails.
     */
    private static View sheet() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * The row view class is passed raw and decides how each item is drawn. next() fetches a page
     * asynchronously, and the wait requires exactly the two threads this forum is expected to
     * hold.
     */
    private static DataPageAdapter threads(IndexTabActivity home, Class view) {
        DataPageAdapter adapter = new DataPageAdapter(home, API.Forum.thread_list, ForumDataItem.class, view);
        adapter.param("fid", 31);
        adapter.next();
        assertTrue(Harness.waitFor(() -> adapter.getCount() == 2));
        return adapter;
    }

    @org.junit.Before
    public void clicksEnabled() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @Test
    public void threadRowsShowTheirPicturesLikeCollectAndDeleteOwnPosts() {
        IndexTabActivity home = launch();
        login(home, "13800000001", "123456");
        ListView list = new ListView(home);

        // Row 0 has three pictures, so its grid shows up to pic3. Row 1 shows a single large
        // picture with the grid hidden, and no video badge because its first picture is not a
        // video.
        DataPageAdapter normal = threads(home, FroumDataViewStyleNormal.class);
        View three = attach(home, normal.getView(0, null, list));
        View two = attach(home, normal.getView(1, null, list));
        assertEquals(View.VISIBLE, three.findViewById(R.id.pic_box).getVisibility());
        assertEquals(View.VISIBLE, three.findViewById(R.id.pic3).getVisibility());
        assertEquals(View.VISIBLE, two.findViewById(R.id.pic).getVisibility());
        assertEquals(View.GONE, two.findViewById(R.id.pic_box).getVisibility());
        assertEquals("the first picture has no video", View.GONE, two.findViewById(R.id.video_play).getVisibility());
        two.findViewById(R.id.content).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity() != null);

        android.app.Activity weibo = open("ycjt://forumThreadList?fid=31&style_type=friends");
        ListView shown = weibo.findViewById(R.id.listview);
        // The list wraps its adapter in a HeaderViewListAdapter, so footer views are subtracted
        // before comparing against the two threads, and the wrapped adapter is unwrapped to reach
        // the rows.
        assertTrue(Harness.waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getCount() - shown.getFooterViewsCount() == 2));
        DataPageAdapter adapter = (DataPageAdapter) ((android.widget.HeaderViewListAdapter) shown.getAdapter()).getWrappedAdapter();
        assertTrue(adapter.getView(0, null, shown).getTag() instanceof ForumItemDataView);
        View own = attach(weibo, adapter.getView(1, null, shown));
        TextView count = own.findViewById(R.id.applauds_count);
        assertEquals("1", count.getText().toString());
        // Liking raises the count from 1 to 2 and stores user id 1 in the thread's applauds. After
        // settle, a second tap toggles the like off, and the count drops back to 1.
        own.findViewById(R.id.thumbs_up).performClick();
        assertTrue(Harness.waitFor(() -> "2".equals(count.getText().toString())));
        JSONArray applauds = Harness.server().find("threads", "tid", 31).getJSONArray("applauds");
        assertTrue(applauds.contains(1));
        Harness.settle();
        own.findViewById(R.id.thumbs_up).performClick();
        assertTrue(Harness.waitFor(() -> "1".equals(count.getText().toString())));

        // Tapping the single picture opens the viewer with every picture URL of the thread, in
        // order, under "pics".
        own.findViewById(R.id.pic_layout_single_pic).performClick();
        assertArrayEquals(new String[]{"http://img.example/a.jpg", "http://img.example/b.jpg"},
                shadowOf(weibo).getNextStartedActivity().getStringArrayExtra("pics"));
        Harness.settle();

        // Row 0 belongs to another user, so its share sheet must offer no delete entry.
        attach(weibo, adapter.getView(0, null, shown)).findViewById(R.id.share).performClick();
        assertNull("only the author may delete", find(sheet(), "删除"));
        Harness.settle();
        own.findViewById(R.id.share).performClick();
        // The first collect stores the thread link, its title and its first picture. Repeating it
        // only reports that the item is already collected.
        find(sheet(), "收藏").performClick();
        assertTrue(Harness.waitFor(() -> "收藏成功".equals(toast())));
        JSONObject collect = Harness.server().find("collects", "link", "magapp://threadInfo?tid=31");
        assertEquals("两张照片", collect.getString("title"));
        assertEquals("http://img.example/a.jpg", collect.getString("pic"));
        Harness.settle();
        own.findViewById(R.id.share).performClick();
        find(sheet(), "收藏").performClick();
        assertTrue(Harness.waitFor(() -> "已收藏".equals(toast())));
        Harness.settle();
        own.findViewById(R.id.share).performClick();
        // Deleting requires confirming through the alert's positive button. The row then leaves
        // the adapter, and the thread is removed from the server.
        find(sheet(), "删除").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Harness.waitFor(() -> adapter.getCount() == 1));
        assertEquals("删除成功", toast());
        assertNull(Harness.server().find("threads", "tid", 31));
    }
}
