/*
 * Covers the group detail and chat panels: reporting through the shared editor, removing a member,
 * clearing a thread and opening profiles. Each test logs a seed account in from the launcher and
 * follows the screens the app starts. It then checks the started intents, and the records the
 * server stored as read back through Harness.server().
 */
package net.duohuo.magappx.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.group.JoinGroupApplysActivity;
import net.duohuo.magappx.main.IndexTabActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuditTest extends AppTest {

    @Test
    public void groupIsReportedThroughTheEditorAndANewAnnouncementIsHandedBack() {
        IndexTabActivity home = launch();
        login(home, "13800000002", "123456");
        // Opens the detail for chat id 80002 the way a link tap would, then waits for a text that
        // appears once the detail's answer is shown.
        UrlScheme.toUrl(home, "ycjt://groupchatdetail?chatterid=80002");
        Harness.settle();
        Activity detail = Harness.follow(home);
        assertTrue(Harness.waitFor(() -> screen(detail).contains("解散该群")));

        // The report button starts the shared editor, titled for a group report.
        detail.findViewById(R.id.group_report).performClick();
        Harness.settle();
        Activity edit = Harness.follow(detail);
        assertTrue(screen(edit), screen(edit).contains("群聊举报"));
        ((EditText) edit.findViewById(R.id.content)).setText("群里发广告");
        edit.findViewById(R.id.navi_action_text).performClick();
        assertTrue(Harness.waitFor(edit::isFinishing));
        // The stored report names the group by its id 2, not its chat id 80002, and carries
        // user_id 2.
        JSONObject report = Harness.server().find("reports", "des", "群里发广告");
        assertEquals("2", report.getString("toUserId"));
        assertEquals(2, report.getIntValue("user_id"));

        detail.findViewById(R.id.group_announcement_layout).performClick();
        // The announcement screen gets the chat id as group_id, while dispose and manage below get
        // the numeric groupId 2.
        assertEquals("80002", shadowOf(detail).getNextStartedActivity().getStringExtra("group_id"));
        // Settling between clicks runs ButterKnife's posted re-enable, so the next click is not
        // swallowed.
        Harness.settle();
        detail.findViewById(R.id.group_dispose).performClick();
        Intent applies = shadowOf(detail).getNextStartedActivity();
        assertEquals(JoinGroupApplysActivity.class.getName() + "|2", applies.getComponent().getClassName() + "|" + applies.getStringExtra("groupId"));
        Harness.settle();
        detail.findViewById(R.id.group_manage).performClick();
        assertEquals("2", shadowOf(detail).getNextStartedActivity().getStringExtra("groupId"));

        // An announcementSend event closes the detail with RESULT_OK and hands the text back in
        // the announcement extra.
        Ioc.get(EventBus.class).fireEvent("announcementSend", "明早八点出发");
        assertTrue(Harness.waitFor(detail::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("明早八点出发", shadowOf(detail).getResultIntent().getStringExtra("announcement"));
    }

    @Test
    public void masterRemovesAMemberFromThePanelAndOpensAnotherOnesHome() {
        // Adds user 3 to the group on the server before launch, which gives the member list the 老王
        // row that is removed below.
        Harness.server().find("groups", "groupid", "80002").getJSONArray("members").add(3);
        IndexTabActivity home = launch();
        login(home, "13800000002", "123456");
        UrlScheme.toUrl(home, "ycjt://groupchatdetail?chatterid=80002");
        Harness.settle();
        Activity detail = Harness.follow(home);
        assertTrue(Harness.waitFor(() -> screen(detail).contains("解散该群")));
        // Opens the member list. Its rows arrive by network, which is why the next line waits.
        detail.findViewById(R.id.group_member_layout).performClick();
        Activity members = Harness.follow(detail);
        ListView list = members.findViewById(R.id.listview);
        assertTrue(Harness.waitFor(() -> GroupChatTest.row(list, "老王") != null));
        GroupChatTest.row(list, "老王").performClick();
        Dialog panel = GroupChatTest.panel();
        panel.findViewById(R.id.remove_group).performClick();
        // After confirming, the server's member list must no longer contain 3.
        GroupChatTest.confirm();
        assertTrue(Harness.waitFor(() -> "移出群聊成功".equals(toast())));
        assertFalse(Harness.server().find("groups", "groupid", "80002").getJSONArray("members").contains(3));

        GroupChatTest.row(list, "小明").performClick();
        Harness.settle();
        GroupChatTest.panel().findViewById(R.id.panel_homepage).performClick();
        // The row for 小明 opens user 1's home from the same panel.
        assertEquals("1", shadowOf(members).getNextStartedActivity().getStringExtra("userId"));
    }

    @Test
    public void p2pPanelClearsTheThreadReportsThePeerAndOpensTheirHome() throws Exception {
        IndexTabActivity home = launch();
        login(home, "13800000001", "123456");
        UrlScheme.toUrl(home, "ycjt://chat?type=1&chatterid=user4");
        Harness.settle();
        Activity chat = Harness.follow(home);
        ((EditText) chat.findViewById(R.id.chat_input_frame)).setText("在吗");
        chat.findViewById(R.id.chat_bottom_send).performClick();
        // Returns the conversation the chat screen wrote to, so the test can watch its message
        // list.
        MagappChatConversation thread = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist("user4", 1);
        assertTrue(Harness.waitFor(() -> !thread.getMessages().isEmpty()));
        chat.findViewById(R.id.navi_action_second).performClick();
        // The panel is the latest dialog shown. Clearing needs a confirmation before the toast
        // appears and the messages empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.panel_clearMsg).performClick();
        GroupChatTest.confirm();
        assertTrue(Harness.waitFor(() -> "消息记录已被清空".equals(toast())));
        assertTrue(thread.getMessages().isEmpty());

        chat.findViewById(R.id.navi_action_second).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.panel_report).performClick();
        Activity edit = Harness.follow(chat);
        assertTrue(screen(edit), screen(edit).contains("举报用户"));
        ((EditText) edit.findViewById(R.id.content)).setText("骚扰信息");
        edit.findViewById(R.id.navi_action_text).performClick();
        assertTrue(Harness.waitFor(edit::isFinishing));
        JSONObject report = Harness.server().find("reports", "des", "骚扰信息");
        // The user report stores peer 4 as toUserId, with type 1 and user_id 1.
        assertEquals("4|1|1", report.getString("toUserId") + "|" + report.getString("type") + "|" + report.getString("user_id"));

        // Turns ButterKnife clicks back on, because the last tapped panel view may have left them
        // off and the next tap would be swallowed.
        clicksOn();
        chat.findViewById(R.id.navi_action_second).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.panel_homepage).performClick();
        assertEquals("4", shadowOf(chat).getNextStartedActivity().getStringExtra("userId"));
    }
}
