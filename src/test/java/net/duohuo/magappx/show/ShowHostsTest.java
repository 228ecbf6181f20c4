/*
 * Drives the show and circle screens against the harness's stub server and reads results from
 * rendered rows and server records. openAs logs in before routing the link and list waits until
 * the list holds an exact number of data rows. header and row scroll a position into view before
 * fetching its child, tap clicks and settles, and started asserts the class of the next started
 * activity. Headers are indexed from 0 across the ListView's header views, while rows are counted
 * after the headers.
 */
package net.duohuo.magappx.show;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSONArray;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.business.BusinessInfoActivity;
import net.duohuo.magappx.circle.show.ShowDetailActivity;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.circle.show.ShowTopicContentListActivity;
import net.duohuo.magappx.common.activity.CommentActivity;
import net.duohuo.magappx.hosts.HostsTest;
import net.duohuo.magappx.main.FragmentDisplayActivity;
import net.duohuo.magappx.main.user.UserHomeActivity;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShowHostsTest extends AppTest {

    @Test
    public void participantsRankByApplauseUnderTheInitiatorAndFollow() {
        Activity a = openAs("13800000001", "123456", "ycjt://animateList?topicId=1");
        // Three participants, ranked by likes received; the first row shows rank 1 and a follow
        // button.
        ListView list = list(a, 3);
        View first = row(list, 0).getRootView();
        assertEquals("1|Lily|收到2个赞 · 0条回复|关注", text(first, R.id.ranking) + "|" + text(first, R.id.user_name) + "|"
                + text(first, R.id.des) + "|" + text(first, R.id.attention));
        assertEquals("小红|收到0个赞 · 2条回复", text(row(list, 1).getRootView(), R.id.user_name) + "|" + text(row(list, 1).getRootView(), R.id.des));
        // The third participant's row shows no follow button.
        assertEquals(View.GONE, row(list, 2).getRootView().findViewById(R.id.attention).getVisibility());

        // The first tap follows: the label turns 已关注 and the server stores a follow of user 5 by
        // user 1. Once followed, the same button opens that user's home instead.
        tap(row(list, 0).getRootView(), R.id.attention);
        assertTrue(Harness.waitFor(() -> text(row(list, 0).getRootView(), R.id.attention).equals("已关注")));
        assertEquals(1, Harness.server().find("follows", "follow_id", 5).getIntValue("user_id"));
        tap(row(list, 0).getRootView(), R.id.attention);
        assertEquals("5", started(a, UserHomeActivity.class).getStringExtra("userId"));
        tap(row(list, 1).getRootView(), R.id.item_view);
        assertEquals("2", started(a, UserHomeActivity.class).getStringExtra("userId"));

        // Header 0 holds the initiator, already followed, whose button opens their home.
        View head = header(list, 0);
        assertEquals("小红|已关注", text(head, R.id.user_name) + "|" + text(head, R.id.attention));
        tap(head, R.id.attention);
        assertEquals("2", started(a, UserHomeActivity.class).getStringExtra("userId"));
    }

    @Test
    public void latestContentListsNewestPostsUnderItsSharePanel() {
        Activity a = open("ycjt://latestcontentlist?title=最新内容&des=看看&linkurl=http://x.example/new");
        ListView list = list(a, 11);
        View first = row(list, 0).getRootView();
        assertEquals("读书会招募|1评论|1赞", text(first, R.id.title) + "|" + text(first, R.id.commentCount) + "|" + text(first, R.id.applauds_count));
        tap(first, R.id.user_home_layout);
        assertEquals("81", started(a, ShowDetailActivity.class).getStringExtra("id"));

        // After the share tap the progress dialog it showed has been dismissed.
        tap(header(list, 0), R.id.wx_friend);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
    }

    @Test
    public void recommendedAndAllTopicsOfACircleOpenTheirTopic() {
        Activity a = open("ycjt://topicrecommendlist?circleId=7");
        ListView list = list(a, 2);
        View first = row(list, 0).getRootView();
        assertEquals("城市风景|3|5", text(first, R.id.name) + "|" + text(first, R.id.participation_count) + "|" + text(first, R.id.pic_count));
        assertEquals(View.VISIBLE, first.findViewById(R.id.openParticipation).getVisibility());
        // The second topic's second icon is kept invisible.
        assertEquals(View.INVISIBLE, row(list, 1).getRootView().findViewById(R.id.icon_topic2).getVisibility());
        tap(first, R.id.item_view);
        assertEquals("1", started(a, ShowTopicContentListActivity.class).getStringExtra("topicId"));

        Activity all = open("ycjt://topiclist?circleId=7&isAllTopic=1");
        ListView topics = list(all, 2);
        View run = row(topics, 1).getRootView();
        assertEquals("城市风景|拍下身边的风景", text(row(topics, 0).getRootView(), R.id.name) + "|" + text(row(topics, 0).getRootView(), R.id.info));
        assertEquals("一起跑步|每天五公里", text(run, R.id.name) + "|" + text(run, R.id.info));
        // Only the first topic shows openParticipation; 一起跑步 hides it.
        assertEquals(View.GONE, run.findViewById(R.id.openParticipation).getVisibility());
        tap(run, R.id.item_view);
        assertEquals("2", started(all, ShowTopicContentListActivity.class).getStringExtra("topicId"));
    }

    @Test
    public void topicShowsItsWinnersAndPostPairsThatLikeAndOpen() {
        Activity a = openAs("13800000001", "123456", "ycjt://topicContentList?topicId=1");
        ListView list = list(a, 2);
        View pair = row(list, 0).getRootView();
        assertEquals("湖边日落|新开的书店|3图|赞|2", text(pair, R.id.des) + "|" + text(pair, R.id.des2) + "|" + text(pair, R.id.pic_number)
                + "|" + text(pair, R.id.applauds_count) + "|" + text(pair, R.id.applauds_count_two));
        assertEquals(View.INVISIBLE, row(list, 1).getRootView().findViewById(R.id.big_pic_list_two).getVisibility());
        tap(pair, R.id.big_pic_list_two);
        assertEquals("73", started(a, ShowDetailActivity.class).getStringExtra("id"));
        tap(pair, R.id.head_two);
        assertEquals("5", started(a, UserHomeActivity.class).getStringExtra("userId"));

        tap(pair, R.id.applaudbox);
        assertTrue(Harness.waitFor(() -> text(pair, R.id.applauds_count).equals("1")));
        assertEquals("[1]", Harness.server().find("shows", "id", 71).getString("applauds"));
        tap(pair, R.id.applaudbox);
        assertTrue(Harness.waitFor(() -> text(pair, R.id.applauds_count).equals("赞")));
        assertEquals("[]", Harness.server().find("shows", "id", 71).getString("applauds"));

        View winner = header(list, 0);
        assertEquals("Lily|最佳摄影", text(winner, R.id.name) + "|" + text(winner, R.id.remark));
        tap(winner, R.id.box);
        assertEquals("5", started(a, UserHomeActivity.class).getStringExtra("userId"));
    }

    @Test
    public void searchTopicPicksAFoundOrANewTopic() {
        Activity a = open("ycjt://search_topic?circle_id=7");
        ListView list = list(a, 2);
        View head = header(list, 1);
        assertEquals("圈子热门话题", text(head, R.id.title));
        assertEquals(View.GONE, head.findViewById(R.id.item_view).getVisibility());

        // Header 0 is the search field itself. The search action reloads the list to four entries
        // and turns header 1 into an offer to create the typed topic.
        EditText keyword = (EditText) header(list, 0);
        keyword.setText("跑");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Harness.waitFor(() -> list.getAdapter().getCount() == 4));
        assertEquals("相关话题|跑|点击创建新话题", text(head, R.id.title) + "|" + text(head, R.id.name) + "|" + text(head, R.id.info));
        tap(header(list, 1), R.id.item_view);
        // Choosing the new-topic header returns the typed keyword as the result name. Choosing a
        // found row returns that topic's name and finishes the screen.
        assertEquals("跑", shadowOf(a).getResultIntent().getStringExtra("name"));
        tap(row(list, 0).getRootView(), R.id.item_view);
        assertEquals("一起跑步", shadowOf(a).getResultIntent().getStringExtra("name"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void postDetailShowsHeadCircleShareAndCommentsInEitherOrder() {
        Activity a = openAs("13800000005", "lily888", "ycjt://showView?id=1");
        ListView list = list(a, 1);
        View head = header(list, 0);
        assertEquals("同城生活|今天的拿铁拉花|+关注|评论 1", text(head, R.id.circle_name) + "|" + text(head, R.id.content) + "|"
                + text(head, R.id.attention) + "|" + text(head, R.id.comment));
        assertEquals("好看！", text(row(list, 0).getRootView(), R.id.content));
        // Following the circle from the post head persists on the server, which is why the post
        // opened again below already shows 已关注.
        tap(header(list, 0), R.id.attention);
        assertTrue(Harness.waitFor(() -> text(header(list, 0), R.id.attention).equals("已关注")));
        // The head's item opens the circle in the display screen, with circleId=1 in its url.
        tap(header(list, 0), R.id.item);
        assertTrue(started(a, FragmentDisplayActivity.class).getStringExtra("url").contains("circleId=1"));
        Activity again = open("ycjt://showView?id=1");
        assertEquals("已关注", text(header(list(again, 1), 0), R.id.attention));
        assertEquals(View.VISIBLE, header(list, 1).findViewById(R.id.share_item).getVisibility());

        Activity b = open("ycjt://showView?id=71");
        ListView comments = list(b, 2);
        assertEquals("城市随拍", text(header(comments, 0), R.id.circle_name));
        assertEquals("真美", text(row(comments, 0).getRootView(), R.id.content));
        // orderlayout switches the comments to newest first, and 在哪 moves to the top.
        tap(header(comments, 2), R.id.orderlayout);
        assertTrue(Harness.waitFor(() -> text(row(comments, 0).getRootView(), R.id.content).equals("在哪")));
        assertEquals("最新", text(header(comments, 2), R.id.order));
    }

    @Test
    public void postCommentsFilterToThePosterAndHotAndACommentOpensItsReplies() {
        Activity a = open("ycjt://showView?id=71");
        ListView comments = list(a, 2);
        // hotlayout sorts by heat. The poster filter toggles between the poster's comments, none
        // here, and all of them.
        tap(header(comments, 2), R.id.hotlayout);
        assertTrue(Harness.waitFor(() -> text(row(comments, 0).getRootView(), R.id.content).equals("在哪")));
        tap(header(comments, 2), R.id.poster);
        list(a, 0);
        tap(header(comments, 2), R.id.poster);
        list(a, 2);

        // A comment_id opens that comment's replies, with the reply count shown in header 2.
        Activity replies = open("ycjt://showView?id=71&comment_id=72");
        ListView list = list(replies, 1);
        assertEquals("I 全部回复", text(header(list, 2), R.id.comment_hint));
        assertEquals("西湖边", text(row(list, 0).getRootView(), R.id.content));
    }

    @Test
    public void circlePostListOpensFromItsLinkWithSearchDetailsAndPost() {
        Activity a = openAs("13800000001", "123456", "ycjt://showList?circleId=1");
        list(a, 3);
        assertEquals("同城生活", text(a.getWindow().getDecorView(), R.id.navi_title));
        tap(a.getWindow().getDecorView(), R.id.floatButton);
        assertEquals("1", started(a, ShowPostActivity.class).getStringExtra("circle_id"));
        tap(a.getWindow().getDecorView(), R.id.navi_action_third);
        assertEquals("1", started(a, BusinessInfoActivity.class).getStringExtra("circle_id"));
    }

    @Test
    public void aCommentsLikeAndDeleteShowWhenTheCommentsAreReadAgain() {
        Activity a = openAs("13800000001", "123456", "ycjt://showView?id=2");
        View row = row(list(a, 1), 0).getRootView();
        assertEquals("带上水和干粮|回复", text(row, R.id.content) + "|" + text(row, R.id.click_number));
        // Times are shown as MM-dd HH:mm.
        assertTrue(text(row, net.duohuo.core.R.id.time).matches("\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        tap(row, R.id.applauds_icon);
        // The like is read back from the server's comment record before the post is reopened.
        assertTrue(Harness.waitFor(() -> comments(2).getJSONObject(0).getJSONArray("applauds").contains(1)));
        View again = row(list(open("ycjt://showView?id=2"), 1), 0).getRootView();
        assertEquals("1", text(again, R.id.applauds_count));

        tap(again, R.id.more);
        // Picks 删除 from the action sheet and then confirms it, after which the server's comment
        // list empties.
        HostsTest.sheet("删除");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Harness.waitFor(() -> comments(2).isEmpty()));
        list(open("ycjt://showView?id=2"), 0);
    }

    @Test
    public void aReplyToAReplyShowsWithItsQuoteAndIsLikedAndDeleted() {
        Activity a = openAs("13800000001", "123456", "ycjt://showView?id=71&comment_id=72");
        tap(row(list(a, 1), 0).getRootView(), R.id.content);
        // Replying starts CommentActivity for a result. The test builds it from that intent,
        // submits it, and passes the result code back so the reply list reloads with two rows.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        Activity comment = Robolectric.buildActivity(CommentActivity.class, started.intent).setup().get();
        ((EditText) comment.findViewById(R.id.content)).setText("谢谢告知");
        comment.findViewById(R.id.navi_action_text).performClick();
        assertTrue(Harness.waitFor(() -> "评论成功".equals(toast())));
        shadowOf(a).receiveResult(started.intent, shadowOf(comment).getResultCode(), null);
        View reply = row(list(a, 2), 1).getRootView();
        assertEquals("谢谢告知|回复 小红|西湖边", text(reply, R.id.content) + "|" + text(reply, R.id.reply_info) + "|" + text(reply, R.id.reply_content));

        // Liking the new reply shows 1 at once and again after the thread is reopened; deleting it
        // leaves one reply.
        tap(reply, R.id.applauds_icon);
        assertTrue(Harness.waitFor(() -> text(reply, R.id.applauds_count).equals("1")));
        Activity b = open("ycjt://showView?id=71&comment_id=72");
        View again = row(list(b, 2), 1).getRootView();
        assertEquals("1", text(again, R.id.applauds_count));
        tap(again, R.id.more);
        HostsTest.sheet("删除");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        list(b, 1);
        list(open("ycjt://showView?id=71&comment_id=72"), 1);
    }

    /**
     * Returns the comments stored on the server for the given show id.
     */
    private static JSONArray comments(int show) {
        return Harness.server().find("shows", "id", show).getJSONArray("comments");
    }

    @Test
    public void circleMembersAndVideosOpenTheirPages() {
        Activity a = open("ycjt://showMember?circle_id=1");
        ListView list = list(a, 2);
        assertEquals("小明|小红", text(row(list, 0).getRootView(), R.id.user_name) + "|" + text(row(list, 1).getRootView(), R.id.user_name));
        tap(row(list, 1).getRootView(), R.id.item_member);
        assertEquals("2", started(a, UserHomeActivity.class).getStringExtra("userId"));

        Activity v = openAs("13800000001", "123456", "ycjt://showStaggeredVideolist?circleId=7");
        ListView videos = list(v, 1);
        View card = row(videos, 0).getRootView();
        assertEquals("阿杰|夜跑打卡|1", text(card, R.id.user_name) + "|" + text(card, R.id.des) + "|" + text(card, R.id.applauds_count));
        tap(card, R.id.covermap);
        // The cover opens the player with the post's id as contentId.
        assertEquals("72", started(v, VideoPlayActivity.class).getStringExtra("contentId"));
        tap(card, R.id.headView);
        assertEquals("4", started(v, UserHomeActivity.class).getStringExtra("userId"));
        tap(card, R.id.applaudbox);
        assertTrue(Harness.waitFor(() -> text(row(videos, 0).getRootView(), R.id.applauds_count).equals("2")));
        // The like appends user 1 after the existing liker.
        assertEquals("[2,1]", Harness.server().find("shows", "id", 72).getString("applauds"));
    }

    @Test
    public void videoCardPlaysThePostsVideo() throws IOException {
        Activity v = openAs("13800000001", "123456", "ycjt://showStaggeredVideolist?circleId=7");
        tap(row(list(v, 1), 0).getRootView(), R.id.covermap);
        Activity play = Harness.follow(v);
        VideoView video = play.findViewById(R.id.video_pic_view);
        // The video is served by the stub server on localhost.
        String url = "http://127.0.0.1:" + Harness.server().port() + "/stub/file/night.mp4";
        assertTrue(Harness.waitFor(() -> url.equals(shadowOf(video).getVideoURIString())));
        try (InputStream in = new URL(url).openStream()) {
            // An MP4 file carries the ASCII box type "ftyp" in bytes 4 to 7.
            assertEquals("ftyp", new String(in.readAllBytes(), 4, 4, StandardCharsets.US_ASCII));
        }
    }

    /**
     * Logs in from a fresh home screen, routes the link, and returns the activity it started.
     */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T openAs(String phone, String password, String link) {
        Activity home = launch();
        login(home, phone, password);
        UrlScheme.toUrl(home, link);
        Harness.settle();
        return (T) Harness.follow(home);
    }

    /**
     * Waits until the adapter holds exactly the given number of rows, not counting header and
     * footer views.
     */
    private static ListView list(Activity a, int rows) {
        ListView list = a.findViewById(R.id.listview);
        assertTrue(Harness.waitFor(() -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == rows));
        return list;
    }

    /**
     * Scrolls the header into view first, because getChildAt indexes only laid-out children; the
     * index is offset by the first visible position.
     */
    private static View header(ListView list, int index) {
        list.setSelection(index);
        Harness.settle();
        return list.getChildAt(index - list.getFirstVisiblePosition());
    }

    /**
     * Shifts the position past the headers and returns the DataView stored as the row view's tag.
     */
    private static DataView row(ListView list, int position) {
        int at = position + list.getHeaderViewsCount();
        list.setSelection(at);
        Harness.settle();
        return (DataView) list.getChildAt(at - list.getFirstVisiblePosition()).getTag();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Settles after the click so the work it starts has run before the caller asserts.
     */
    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        Harness.settle();
    }

    /**
     * Fails if nothing was started or if the started class differs, and returns the intent for
     * checking its extras.
     */
    private static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
