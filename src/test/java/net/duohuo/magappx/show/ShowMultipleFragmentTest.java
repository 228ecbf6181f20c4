package net.duohuo.magappx.show;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.circle.show.ShowDetailActivity;
import net.duohuo.magappx.circle.show.dataview.ShowCommentChoiceDataView;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.main.user.UserHomeActivity;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShowMultipleFragmentTest extends AppTest {

    @Test
    public void firstMainTabShowsTheCircleOfTheSiteConfig() {
        Activity home = launch();
        ListView list = home.findViewById(R.id.listview);
        // getAdapter() is checked first because adapter() casts it and would throw before the list
        // is bound.
        assertTrue(Harness.waitFor(() -> list.getAdapter() != null && adapter(list).getCount() >= 3));
        // The message is the whole screen text, so a failure shows what was actually drawn.
        assertTrue(screen(home), screen(home).contains(((ShowItem) adapter(list).getItem(0)).getContent()));
        assertEquals("今天的拿铁拉花", ((ShowItem) adapter(list).getItem(adapter(list).getCount() - 1)).getContent());
    }

    @Test
    public void feedCardsShowCountsAndOpenDetailHomePhotosAndVideo() {
        Activity a = open("ycjt://showMultiplelist?circleId=7");
        ListView list = a.findViewById(R.id.listview);
        // Circle 7 holds five posts on the stub server, and the later tests rely on their ids 71
        // to 75.
        assertTrue(Harness.waitFor(() -> adapter(list).getCount() == 5));
        // pic_zan shows the like count, or the word 赞 when there are none, as the like test below
        // confirms by toggling it.
        assertEquals("湖边日落|2|赞", tv(list, "71", R.id.title) + "|" + tv(list, "71", R.id.click_number) + "|" + tv(list, "71", R.id.pic_zan));
        assertEquals("评论|2", tv(list, "73", R.id.click_number) + "|" + tv(list, "73", R.id.pic_zan));

        // Each click is followed by assertStarted, which takes the next started intent, so clicks
        // and checks must stay paired in this order.
        row(list, "71").getRootView().findViewById(R.id.comment).performClick();
        assertStarted(a, ShowDetailActivity.class, "id", "71");
        row(list, "71").getRootView().findViewById(R.id.head).performClick();
        assertStarted(a, UserHomeActivity.class, "userId", "2");
        row(list, "71").getRootView().findViewById(R.id.pic2).performClick();
        // A null value skips the string-extra check, because index is an int extra and is checked
        // on the next line.
        Intent photos = assertStarted(a, PhotoPagerActivity.class, "index", null);
        // pic2 is the second picture of the card, so the pager opens at zero-based index 1 of the
        // 3 pictures.
        assertEquals(1, photos.getIntExtra("index", -1));
        assertEquals(3, photos.getStringArrayExtra("pics").length);
        row(list, "72").getRootView().findViewById(R.id.pic_layout_single_pic).performClick();
        // The expected video URL is built from the stub server's port, which is only known at run
        // time.
        assertStarted(a, VideoPicActivity.class, "url", "http://127.0.0.1:" + Harness.server().port() + "/stub/file/night.mp4");

        row(list, "71").getRootView().findViewById(R.id.share).performClick();
        // Settling lets the share sheet's popup be shown before it is read as the latest popup
        // window.
        Harness.settle();
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // texts() gathers visible, non-empty labels depth first, so the joined string keeps the
        // on-screen order and contains() checks adjacent targets.
        String items = String.join("|", texts(sheet, new ArrayList<>()));
        assertTrue(items, items.contains("微信好友|朋友圈|QQ|QQ空间|微博") && !items.contains("发送到群聊"));
    }

    @Test
    public void likeTogglesOnTheServerAndARejectedLikeChangesNothing() {
        Activity a = open("ycjt://showMultiplelist?circleId=7");
        ListView list = a.findViewById(R.id.listview);
        assertTrue(Harness.waitFor(() -> adapter(list).getCount() == 5));
        // This logs in as the user with server id 1 before liking, which is the id the applauds
        // arrays below hold.
        login(a, "13800000001", "123456");

        // The first tap likes post 75: the label turns from 赞 to 1 and the server's applauds array
        // becomes [1]. The second tap undoes both.
        row(list, "75").getRootView().findViewById(R.id.thumbs_up).performClick();
        assertTrue(Harness.waitFor(() -> tv(list, "75", R.id.pic_zan).equals("1")));
        assertEquals("[1]", Harness.server().find("shows", "id", 75).getString("applauds"));
        row(list, "75").getRootView().findViewById(R.id.thumbs_up).performClick();
        assertTrue(Harness.waitFor(() -> tv(list, "75", R.id.pic_zan).equals("赞")));
        assertEquals("[]", Harness.server().find("shows", "id", 75).getString("applauds"));

        // Renumbering post 74 to 740 on the server makes the like request for id 74 find no post.
        // The finally block restores the id even if the click throws, so later lookups still find
        // 74.
        Harness.server().find("shows", "id", 74).put("id", 740);
        try {
            row(list, "74").getRootView().findViewById(R.id.thumbs_up).performClick();
            Harness.settle();
        } finally {
            Harness.server().find("shows", "id", 740).put("id", 74);
        }
        // After the rejected request, both the label and the item's applaud flag must be left as
        // they were.
        assertEquals("赞", tv(list, "74", R.id.pic_zan));
        assertTrue(!((ShowItem) row(list, "74").getData()).isApplaud());
    }

    @Test
    public void plainCardLikesAndOpensCommentsAndAPictureBoxOpensItsPhotos() {
        // Circle 8 holds two posts shown in the plain card layout rather than the counted layout
        // of circle 7.
        Activity a = open("ycjt://showMultiplelist?circleId=8");
        ListView list = a.findViewById(R.id.listview);
        assertTrue(Harness.waitFor(() -> adapter(list).getCount() == 2));
        assertEquals("读书会招募|1人觉得很赞|小明：报名|1", tv(list, "81", R.id.content) + "|" + tv(list, "81", R.id.applauds_count)
                + "|" + tv(list, "81", R.id.first_comment) + "|" + tv(list, "81", R.id.comment));
        login(a, "13800000001", "123456");
        row(list, "81").getRootView().findViewById(R.id.zan).performClick();
        assertTrue(Harness.waitFor(() -> tv(list, "81", R.id.applauds_count).equals("2人觉得很赞")));
        // The new liker's id 1 goes in front of the existing 2, giving [2,1], and the label moves
        // from 1 to 2.
        assertEquals("[2,1]", Harness.server().find("shows", "id", 81).getString("applauds"));
        row(list, "81").getRootView().findViewById(R.id.comment).performClick();
        // The comment button opens the detail screen with jumpToComment set to "1".
        assertEquals("1", assertStarted(a, ShowDetailActivity.class, "id", "81").getStringExtra("jumpToComment"));

        // The tag on post 82 shows the total picture count, 4.
        assertEquals("共4张", tv(list, "82", R.id.tag));
        row(list, "82").getRootView().findViewById(R.id.image_3).performClick();
        Intent photos = assertStarted(a, PhotoPagerActivity.class, "index", null);
        // image_3 is the third box, so the pager opens at index 2 of all 4 pictures.
        assertEquals(2, photos.getIntExtra("index", -1));
        assertEquals(4, photos.getStringArrayExtra("pics").length);
    }

    @Test
    public void gridPairsPostsAcrossPagesAndARefreshKeepsTheFirstPost() {
        // Grid style with a step of 3 is passed as JSON inside multiple_params.
        Activity a = open("ycjt://showMultiplelist?circleId=7&style_type=grid&multiple_params={\"step\":3}");
        ListView list = a.findViewById(R.id.listview);
        DataPageAdapter adapter = adapter(list);
        // Each poll asks for another page, until the five posts are paired into three rows:
        // [75,74], [73,72] and [71].
        assertTrue(Harness.waitFor(() -> {
            adapter.next();
            return adapter.getCount() == 3;
        }));
        // ids() flattens each row's paired items in order, so the joined list checks both pairing
        // and order.
        assertEquals("[75, 74, 73, 72, 71]", ids(adapter).toString());
        // The fifth post is left alone in the last row.
        assertEquals(1, ((ShowItem) adapter.getItem(2)).getWetherFallyItems().size());

        list.setSelection(0);
        Harness.settle();
        // The child index is header count plus one, minus the first visible position. With one
        // header at the top this is child 2, which shows adapter row 1, the [73,72] pair.
        View pair = list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition() + 1);
        // The second half of the pair is post 72, a video, so it opens the player. The first half,
        // 73, opens the post detail.
        pair.findViewById(R.id.big_pic_list_two).performClick();
        assertStarted(a, VideoPlayActivity.class, "contentId", "72");
        pair.findViewById(R.id.big_pic_list).performClick();
        assertStarted(a, ShowDetailActivity.class, "id", "73");

        // The old first row is kept so the refresh can be detected by identity rather than by
        // content.
        Object first = adapter.getItem(0);
        // The show_post event makes the list reload. The wait ends once row 0 is a new object.
        Ioc.get(EventBus.class).fireEvent("show_post");
        assertTrue(Harness.waitFor(() -> adapter.getItem(0) != first));
        Harness.settle();
        // After the reload, the first three ids match the first load again, so post 75 still
        // leads.
        assertEquals("[75, 74, 73]", ids(adapter).subList(0, 3).toString());
    }

    @Test
    public void commentChoiceReportsHotThenOrder() {
        Activity home = launch();
        // The bar is built on its own and added to the activity's content view so that its clicks
        // run while attached to a window.
        ShowCommentChoiceDataView bar = new ShowCommentChoiceDataView(home);
        final List<String> calls = new ArrayList<>();
        bar.setCommentChoiceCallback(new ShowCommentChoiceDataView.CommentChoiceCallback() {
            @Override
            public void isPoster(boolean isPoster) {
                calls.add("poster " + isPoster);
            }

            @Override
            public void isHot(boolean isHot) {
                calls.add("hot " + isHot);
            }

            @Override
            public void order(boolean isASC) {
                calls.add("asc " + isASC);
            }
        });
        View v = bar.getRootView();
        ((android.view.ViewGroup) home.findViewById(android.R.id.content)).addView(v);
        v.findViewById(R.id.hotlayout).performClick();
        Harness.settle();
        v.findViewById(R.id.orderlayout).performClick();
        Harness.settle();
        v.findViewById(R.id.poster).performClick();
        Harness.settle();
        // Each tap reports exactly one callback, true each time, in tap order. The order tap also
        // relabels the order text to 最早.
        assertArrayEquals(new String[]{"hot true", "asc true", "poster true"}, calls.toArray());
        assertEquals("最早", ((TextView) v.findViewById(R.id.order)).getText().toString());
    }

    /**
     * The list wraps the data adapter in a HeaderViewListAdapter for its header views. The cast
     * throws a ClassCastException if the list's adapter is not wrapped.
     */
    private static DataPageAdapter adapter(ListView list) {
        return (DataPageAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static List<String> ids(DataPageAdapter adapter) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each adapter row may hold several posts (a grid pair), so every post id is listed,
            // not just one per row.
            for (ShowItem item : ((ShowItem) adapter.getItem(i)).getWetherFallyItems()) {
                ids.add(item.getId());
            }
        }
        return ids;
    }

    /**
     * This finds the adapter item with the given id and scrolls it into view, then returns the
     * child whose DataView tag holds that same item. If no laid-out child matches, it keeps
     * scanning, and it throws an AssertionError when no item matches.
     */
    private static DataView row(ListView list, String id) {
        DataPageAdapter adapter = adapter(list);
        for (int i = 0; i < adapter.getCount(); i++) {
            if (id.equals(((ShowItem) adapter.getItem(i)).getId())) {
                // setSelection takes a list position, so the header count is added to the adapter
                // index.
                list.setSelection(i + list.getHeaderViewsCount());
                Harness.settle();
                for (int c = 0; c < list.getChildCount(); c++) {
                    Object tag = list.getChildAt(c).getTag();
                    // The identity check (==) ties the view to this exact item instance, so a
                    // recycled view showing another post is never taken.
                    if (tag instanceof DataView && ((DataView) tag).getData() == adapter.getItem(i)) {
                        return (DataView) tag;
                    }
                }
            }
        }
        throw new AssertionError("no row " + id);
    }

    /**
     * The row is looked up again on each call, so text read after a rebind comes from the current
     * view.
     */
    private static String tv(ListView list, String id, int viewId) {
        return ((TextView) row(list, id).getRootView().findViewById(viewId)).getText().toString();
    }

    private static List<String> texts(View view, List<String> out) {
        // Invisible or gone subtrees are skipped whole, so hidden share targets never reach the
        // list.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static Intent assertStarted(Activity from, Class<?> type, String extra, String value) {
        // If no activity was started, this returns null and the next line fails with a
        // NullPointerException rather than an assertion message.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        if (value != null) {
            assertEquals(value, intent.getStringExtra(extra));
        }
        Harness.settle();
        return intent;
    }
}
