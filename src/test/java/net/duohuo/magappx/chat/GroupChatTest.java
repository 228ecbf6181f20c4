/*
 * Tests group chat flows under Robolectric. The group master sets notice and pinning, mutes and
 * unmutes a member, searches members and dissolves the group. A member quits and the group leaves
 * their list, and the group name shows in the chat and the message tab. openAs logs in, opens a
 * link and follows into the started activity, keeping home for later links. row and panel are
 * static so ChatGapsTest can also find a member row by name and the member action dialog.
 */
package net.duohuo.magappx.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;

import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.IndexTabActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GroupChatTest extends AppTest {

    IndexTabActivity home;

    /**
     * Same flow as in ChatScreensTest but without the generic cast, returning a plain Activity.
     */
    Activity openAs(String phone, String password, String link) {
        home = launch();
        login(home, phone, password);
        UrlScheme.toUrl(home, link);
        Harness.settle();
        return Harness.follow(home);
    }

    static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void masterManagesMembersAndDissolvesTheGroup() {
        Activity detail = openAs("13800000001", "123456", "ycjt://groupchatdetail?chatterid=80001");
        assertTrue(Harness.waitFor(() -> screen(detail).contains("周六早上七点集合")));
        assertTrue(screen(detail), screen(detail).contains("解散该群") && screen(detail).contains("入群申请"));

        // Notification starts off. Turning it on updates the stored conversation later, hence the
        // wait, while pinning is checked straight away.
        assertFalse(((CompoundButton) detail.findViewById(R.id.group_notify_tb)).isChecked());
        ((CompoundButton) detail.findViewById(R.id.group_notify_tb)).setChecked(true);
        // Returns the existing conversation for group 80001 of type 2, or creates it, so the test
        // can read the flags the switches set.
        MagappChatConversation conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist("80001", 2);
        assertTrue(Harness.waitFor(conversation::isNotice));
        ((CompoundButton) detail.findViewById(R.id.group_top_chat)).setChecked(true);
        assertTrue(conversation.isTop());

        detail.findViewById(R.id.group_member_layout).performClick();
        Activity members = Harness.follow(detail);
        assertTrue(Harness.waitFor(() -> screen(members).contains("成员(3)")));
        ListView list = members.findViewById(R.id.listview);
        assertTrue(Harness.waitFor(() -> row(list, "阿杰") != null));
        row(list, "阿杰").performClick();
        // A member row opens the action panel. Its add and remove buttons serve here as mute and
        // unmute, and only the one that fits the member's current state is visible.
        Dialog panel = panel();
        assertTrue(Harness.waitFor(() -> panel.findViewById(R.id.panel_addBlack).getVisibility() == View.VISIBLE
                && panel.findViewById(R.id.panel_removeBlack).getVisibility() == View.GONE));
        panel.findViewById(R.id.panel_addBlack).performClick();
        confirm();
        assertTrue(Harness.waitFor(() -> "禁言成功".equals(toast())));
        // Lets the muted state reach the list before the row is tapped again.
        Harness.settle();
        row(list, "阿杰").performClick();
        Dialog again = panel();
        assertTrue(Harness.waitFor(() -> again.findViewById(R.id.panel_removeBlack).getVisibility() == View.VISIBLE
                && again.findViewById(R.id.panel_addBlack).getVisibility() == View.GONE));
        again.findViewById(R.id.panel_removeBlack).performClick();
        confirm();
        assertTrue(Harness.waitFor(() -> "取消禁言成功".equals(toast())));

        EditText search = members.findViewById(R.id.short_search_edit);
        search.setText("阿");
        // Filtering happens only on the IME search action, not on typing. The member count header
        // follows the filtered result, "(1)" for "阿".
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Harness.waitFor(() -> screen(members).contains("成员(1)") && screen(members).contains("阿杰")));
        search.setText("无此人");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Harness.waitFor(() -> screen(members).contains("没有找到相关成员")));

        // For the master this button dissolves the group; the next test uses the same button as a
        // member to quit.
        detail.findViewById(R.id.dissolution_group).performClick();
        confirm();
        assertTrue(Harness.waitFor(() -> "解散成功".equals(toast())));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void memberQuitsAndJoinedGroupsOfferSharing() throws Exception {
        // shareInfo is passed as URL-encoded JSON inside the link, so the list opens in sharing
        // mode with a member count beside each group.
        String share = URLEncoder.encode(JSON.toJSONString(java.util.Collections.singletonMap("title", "周末徒步")), "UTF-8");
        Activity groups = openAs("13800000005", "lily888", "ycjt://grouplistActivity?shareInfo=" + share);
        assertTrue(Harness.waitFor(() -> screen(groups).contains("摄影交流|3人")));

        UrlScheme.toUrl(home, "ycjt://groupchatdetail?chatterid=80002");
        Activity detail = Harness.follow(home);
        assertTrue(Harness.waitFor(() -> screen(detail).contains("退出群聊") && screen(detail).contains("暂无公告")));
        detail.findViewById(R.id.dissolution_group).performClick();
        confirm();
        assertTrue(Harness.waitFor(() -> "退出成功".equals(toast())));
        assertTrue(detail.isFinishing());

        UrlScheme.toUrl(home, "ycjt://grouplistActivity");
        Activity after = Harness.follow(home);
        assertTrue(Harness.waitFor(() -> screen(after).contains("报名活动后可加入群聊哦")));
        // After quitting, the group must be gone from the list and the empty hint shown in its
        // place.
        assertEquals(-1, screen(after).indexOf("摄影交流"));
    }

    @Test
    public void groupChatAndItsMessageTabRowShowTheGroupName() {
        Activity chat = openAs("13800000001", "123456", "ycjt://chat?type=2&chatterid=80002");
        assertTrue(Harness.waitFor(() -> "摄影交流".equals(chat.getTitle().toString())));
        ((EditText) chat.findViewById(R.id.chat_input_frame)).setText("七点见");
        chat.findViewById(R.id.chat_bottom_send).performClick();
        ((android.view.ViewGroup) home.findViewById(R.id.tab_box)).getChildAt(1).performClick();
        assertTrue(Harness.waitFor(() -> screen(home).contains("摄影交流\n七点见")));
    }

    /**
     * Scans only attached children, matching user_name exactly. It returns null when no visible
     * row matches, which is why callers wrap it in waitFor.
     */
    static View row(ListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView nameV = list.getChildAt(i).findViewById(R.id.user_name);
            if (nameV != null && name.equals(nameV.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Scans from the newest shown dialog backwards and returns the first one that holds the block
     * buttons; fails with an AssertionError when none does.
     */
    static Dialog panel() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(R.id.panel_addBlack) != null) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no panel");
    }
}
