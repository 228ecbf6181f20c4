/*
 * Drives the comment bar of CommonWebActivity by handing page config strings to its webobj.config,
 * then checks the bar's views and the JavaScript the WebView last evaluated after each tap. The
 * first test logs in, applies two configs in turn and follows the share popup's copy-link action
 * through to the clipboard. The second test, without logging in, checks that sharing before any
 * share data shows a toast on both taps and that the comment entry starts a Login activity.
 */
package net.duohuo.magappx.common;

import android.os.Looper;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magappx.common.web.CommonWebActivity;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebBarTest extends AppTest {
    /**
     * Idling the main looper before the click lets pending posts run first, and idling after it
     * lets work posted by the click land before the assertions read views.
     */
    private static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }


    /**
     * Spliced into both config strings; its linkurl is the value the copy-link action must put on
     * the clipboard.
     */
    private static final String SHARE = "shareData:{title:'拿铁',linkurl:'https://app.site.example/p/7',des:'',picurl:''}";

    /**
     * A view that is not VISIBLE reads as "", so a hidden label fails an expected number instead
     * of passing on stale text.
     */
    private static String text(CommonWebActivity a, int id) {
        View v = a.findViewById(id);
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "";
    }

    /**
     * The shadow keeps only the most recent evaluated script, so this must be read right after the
     * tap that caused it.
     */
    private static String js(CommonWebActivity a) {
        return shadowOf((WebView) a.findViewById(R.id.mag_web_view)).getLastEvaluatedJavascript();
    }

    @Test
    public void pageConfigDrivesTheBarAndItsActionsReachThePage() {
        login(launch(), "13800000001", "123456");
        CommonWebActivity a = open("https://app.site.example/p/7");
        assertEquals(View.GONE, a.findViewById(R.id.comment_bar).getVisibility());
        a.webobj.config("{userid:2," + SHARE + ",commentBar:{replyCount:3,zanNumber:4,applaud:false,showPage:true,totalPage:3,currentPage:2,showShare:false}}");
        assertEquals(View.VISIBLE, a.findViewById(R.id.comment_bar).getVisibility());
        assertEquals("3", text(a, R.id.comment_number));
        assertEquals("2/3", text(a, R.id.page));
        assertEquals("4", text(a, R.id.zan_number));
        assertEquals(View.GONE, a.findViewById(R.id.share_icon).getVisibility());

        // The count goes from 4 to 5 on screen and applaud() is sent to the page.
        tap(a.findViewById(R.id.applauds_icon));
        assertEquals("5", text(a, R.id.zan_number));
        assertEquals("applaud()", js(a));
        tap(a.findViewById(R.id.comment_view));
        assertEquals("onCommentShow()", js(a));

        // A second config replaces the first: showApplaud false hides the applaud icon, and with
        // showShare and showPage omitted the share icon shows and the page label hides.
        a.webobj.config("{userid:1," + SHARE + ",commentBar:{replyCount:0,zanNumber:0,applaud:true,showApplaud:false}}");
        assertEquals(View.GONE, a.findViewById(R.id.applauds_icon).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.share_icon).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.page).getVisibility());

        tap(a.findViewById(R.id.share_icon));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView others = pop.getContentView().findViewById(R.id.shareother_recyclerview);
        // Measuring and laying out makes the RecyclerView bind its children; without this
        // getChildAt(1) returns null.
        others.measure(0, 0);
        others.layout(0, 0, 1080, 200);
        tap(others.getChildAt(1));
        assertEquals("链接已复制", toast());
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://app.site.example/p/7", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void barWithoutShareDataAsksToWaitAndCommentNeedsLogin() {
        CommonWebActivity a = open("https://app.site.example/p/8");
        // This tap comes before any config, and the tap after the share-less config must toast as
        // well, so the count is 2.
        tap(a.findViewById(R.id.share_icon));
        a.webobj.config("{userid:2,commentBar:{replyCount:0}}");
        tap(a.findViewById(R.id.share_icon));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("数据加载中，请稍后再试...", toast());
        // The config carries a userid, but the app itself is not logged in, so the comment tap
        // goes to Login.
        tap(a.findViewById(R.id.comment_view));
        assertTrue(shadowOf(a).getNextStartedActivity().getComponent().getClassName().contains("Login"));
    }
}
