/*
 * Exercises posting end to end for forum threads with a chosen sort, circle posts and comments.
 * Each is written on a page, sent with the navigation action, then checked both in the fake
 * server's records and on the page that lists it. Picture posts share pickPicture, which writes a
 * real PNG, answers the picker intent with its path and waits for the upload. send resets toasts
 * before clicking, so only the toast from that click can satisfy its wait.
 */
package net.duohuo.magappx.circle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.ThreadPostActivity;
import net.duohuo.magappx.common.activity.CommentActivity;
import net.duohuo.magappx.common.view.PicUploadLine;
import net.duohuo.magappx.main.IndexTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PostTest extends AppTest {

    /** Picks one new picture through the page's picture line and waits for its upload. */
    private static String pickPicture(Activity page) throws Exception {
        // The picture is written to a real temporary file whose path goes to the page. Its file
        // name is later matched against the server record.
        File f = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PicUploadLine line = page.findViewById(R.id.picuploadlayout);
        // The tap goes to the line's last child, which the test treats as the add button, and that
        // starts the picker for a result.
        line.getChildAt(line.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        // The picker is answered with RESULT_OK and a JSON array holding one path under the result
        // extra.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("result", "[\"" + f + "\"]"));
        // Callers may send only after exactly one picture is held and its upload has finished.
        assertTrue(Harness.waitFor(() -> line.getPics().size() == 1 && line.isUploaded()));
        // Callers look for this name inside the server record's pics or comments field.
        return f.getName();
    }

    /**
     * Without the reset, an earlier identical toast could satisfy the wait before the click's own
     * result arrives.
     */
    private static void send(Activity page, String toast) {
        ShadowToast.reset();
        page.findViewById(R.id.navi_action_text).performClick();
        assertTrue(Harness.waitFor(() -> toast.equals(toast())));
    }

    private static void write(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void forumSortThenThreadWithAPictureShowsInTheForumList() throws Exception {
        login(launch(), "13800000001", "123456");
        // With the sort flag set, the thread link first shows the forum's sort list.
        Activity sorts = open("ycjt://threadPost?fid=2&circleId=1&isSort=1&name=二手交易");
        ListView list = sorts.findViewById(R.id.listview);
        assertTrue(Harness.waitFor(() -> screen(sorts).contains("出售|求购")));
        // Clicking position 1 picks the second sort. The sort list then finishes and the post page
        // opens with that sort filled in.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity post = Harness.follow(sorts);
        assertTrue(post instanceof ThreadPostActivity && sorts.isFinishing());
        assertEquals("求购", ((TextView) post.findViewById(R.id.sort)).getText().toString());
        write(post, R.id.title, "求购一辆自行车");
        write(post, R.id.content, "九成新即可");
        String pic = pickPicture(post);
        send(post, "发帖成功");
        assertTrue(post.isFinishing());
        // The stored thread's pics field must include the uploaded file's name.
        assertTrue(Harness.server().find("threads", "title", "求购一辆自行车").getString("pics").contains(pic));

        Activity forum = open("ycjt://forumThreadList?fid=2");
        assertTrue(Harness.waitFor(() -> screen(forum).contains("求购一辆自行车")));
    }

    @Test
    public void postHeadThreadNeedsTheSortOfAForumWithSortsAndRefreshesMyPosts() {
        login(launch(), "13800000001", "123456");
        // Points the post box of my posts at the forum with sorts used above, through a JSON
        // string in the site config.
        Ioc.get(SiteConfig.class).jump_to_forum = "{\"id\":\"1\",\"fid\":\"2\",\"name\":\"二手交易\"}";
        Activity mine = open("ycjt://userForumPost");
        mine.findViewById(R.id.user_post_box).performClick();
        Activity post = Harness.follow(mine);
        TextView sort = post.findViewById(R.id.sort);
        // No sort is chosen yet, so the field shows its placeholder and sending is refused with a
        // toast.
        assertTrue(Harness.waitFor(() -> "选择分类".equals(sort.getText().toString())));
        write(post, R.id.title, "出一台旧相机");
        send(post, "请选择分类");
        assertFalse(post.isFinishing());
        sort.performClick();
        // The sort choice is reached as the first child of the first child of the latest popup's
        // content.
        ViewGroup sheet = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) sheet.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("出售", sort.getText().toString());
        send(post, "发帖成功");
        // The chosen sort is stored on the thread as an id string.
        assertEquals("21", Harness.server().find("threads", "title", "出一台旧相机").getString("sortid"));
        // My posts page is still open underneath and shows the new thread without being reopened.
        assertTrue(Harness.waitFor(() -> screen(mine).contains("出一台旧相机")));
    }

    @Test
    public void circlePostWithAPictureShowsAtTheTopOfTheHomeList() throws Exception {
        IndexTabActivity home = launch();
        login(home, "13800000002", "123456");
        UrlScheme.toUrl(home, "ycjt://showPost?circle_id=1&circleTitle=同城生活");
        Harness.settle();
        Activity post = Harness.follow(home);
        // The page title comes from the link's circleTitle value.
        assertEquals("同城生活", post.getTitle().toString());
        // An empty post is refused with a toast before any text or picture is added.
        send(post, "请输入内容或添加图片");
        write(post, R.id.content, "傍晚的江边");
        String pic = pickPicture(post);
        send(post, "发布成功");
        assertTrue(Harness.server().find("shows", "content", "傍晚的江边").getString("pics").contains(pic));
        // The home page, still open, lists the new post.
        assertTrue(Harness.waitFor(() -> screen(home).contains("傍晚的江边")));
    }

    /**
     * Waits until the adapter holds exactly rows data rows, not counting headers and footers. It
     * then scrolls the position into view and returns its child view. For example, with one
     * header, position 1 and first visible position 1, the child index is 1 + 1 − 1 = 1.
     */
    private static View commentRow(ListView list, int rows, int position) {
        assertTrue(Harness.waitFor(() -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == rows));
        list.setSelection(list.getHeaderViewsCount() + position);
        Harness.settle();
        // Child indexes count from the first visible row, so the list position is shifted back by
        // getFirstVisiblePosition.
        return list.getChildAt(list.getHeaderViewsCount() + position - list.getFirstVisiblePosition());
    }

    @Test
    public void replyFromACommentRowShowsInTheCommentList() {
        Activity home = launch();
        login(home, "13800000002", "123456");
        UrlScheme.toUrl(home, "ycjt://showView?id=1");
        Harness.settle();
        Activity detail = Harness.follow(home);
        ListView list = detail.findViewById(R.id.listview);
        // Tapping the only comment's content starts the comment page for a result. The test builds
        // that activity itself from the started intent.
        commentRow(list, 1, 0).findViewById(R.id.content).performClick();
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        Activity comment = Robolectric.buildActivity(CommentActivity.class, started.intent).setup().get();
        // Replying sets the hint to name the comment's author.
        assertEquals("回复 小明", ((EditText) comment.findViewById(R.id.content)).getHint().toString());
        write(comment, R.id.content, "谢谢夸奖");
        send(comment, "评论成功");
        // The comment page's result code goes back to the detail by hand with no data. The list
        // must then grow to two rows.
        shadowOf(detail).receiveResult(started.intent, shadowOf(comment).getResultCode(), null);
        View reply = commentRow(list, 2, 1);
        // The reply text, its reply-to line and the quoted comment are joined so one assertion
        // checks all three.
        assertEquals("谢谢夸奖|回复 小明|好看！", ((TextView) reply.findViewById(R.id.content)).getText() + "|"
                + ((TextView) reply.findViewById(R.id.reply_info)).getText() + "|" + ((TextView) reply.findViewById(R.id.reply_content)).getText());
    }

    @Test
    public void firstCommentFromThePostPageShowsInItsListAndCount() {
        Activity home = launch();
        login(home, "13800000002", "123456");
        // The post starts with a comment count of zero.
        UrlScheme.toUrl(home, "ycjt://showView?id=3&jumpToComment=1");
        Harness.settle();
        Activity detail = Harness.follow(home);
        assertTrue(Harness.waitFor(() -> screen(detail).contains("评论 0")));
        // On this page the navigation action starts the comment page for a result.
        detail.findViewById(R.id.navi_action_text).performClick();
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        Activity comment = Robolectric.buildActivity(CommentActivity.class, started.intent).setup().get();
        write(comment, R.id.content, "沙发");
        send(comment, "评论成功");
        shadowOf(detail).receiveResult(started.intent, shadowOf(comment).getResultCode(), null);
        ListView list = detail.findViewById(R.id.listview);
        assertEquals("沙发", ((TextView) commentRow(list, 1, 0).findViewById(R.id.content)).getText().toString());
        // The count text follows the list up to one.
        assertTrue(Harness.waitFor(() -> screen(detail).contains("评论 1")));
    }

    @Test
    public void commentWithAPicsKeyPostsItsPictures() throws Exception {
        Activity home = launch();
        login(home, "13800000002", "123456");
        // The comment page is started through the builder with a post URL and a pics key, not a
        // link.
        UrlSchemeProxy.comment(home).postUrl(API.Show.commentAdd + "?content_id=2").picsKey("pics").go();
        Activity comment = Harness.follow(home);
        String pic = pickPicture(comment);
        send(comment, "评论成功");
        // The picture ends up in the show's comments field.
        assertTrue(Harness.server().find("shows", "id", 2).getString("comments").contains(pic));
    }
}
