/*
 * Drives the group detail pages end to end through the app's URL scheme. Each test launches home,
 * logs in with a given account, opens a link and follows the started activity. It then checks the
 * screen texts and the fake server's group record. The shared home field keeps the first activity,
 * so later links can still be opened from it after the pages above it have finished.
 */
package net.duohuo.magappx.chat;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.IndexTabActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The group detail's announcement, QR and join-request pages. */
public class GroupPagesTest extends AppTest {

    /**
     * Set by openAs and reused by tests that open a second link from home. It is null until openAs
     * runs.
     */
    IndexTabActivity home;

    /**
     * Order matters here. Login needs the launched home, and the link is opened from home only
     * after login. Settle runs before follow so the started activity is up when follow returns it.
     */
    Activity openAs(String phone, String password, String link) {
        home = launch();
        login(home, phone, password);
        UrlScheme.toUrl(home, link);
        Harness.settle();
        return Harness.follow(home);
    }

    @Test
    public void managerPublishesAnAnnouncementThatShowsInTheChatBarAndTheDetail() {
        // Opens the group chat as a manager account. The chat bar shows the announcement already
        // seeded on the server.
        Activity chat = openAs("13800000002", "123456", "ycjt://chat?type=2&chatterid=80001");
        assertTrue(Harness.waitFor(() -> screen(chat).contains("周六早上七点集合")));
        // The second navigation action opens the group detail, and the join-request text shows
        // once it has loaded.
        chat.findViewById(R.id.navi_action_second).performClick();
        Activity detail = Harness.follow(chat);
        assertTrue(Harness.waitFor(() -> screen(detail).contains("入群申请")));
        detail.findViewById(R.id.group_announcement_layout).performClick();
        Activity announcement = Harness.follow(detail);
        // The expected text pairs the edit action with the current announcement as neighbouring
        // texts in screen's output.
        assertTrue(Harness.waitFor(() -> screen(announcement).contains("编辑|周六早上七点集合")));
        announcement.findViewById(R.id.navi_action_text).performClick();
        Activity edit = Harness.follow(announcement);
        EditText content = edit.findViewById(R.id.content);
        // The edit page starts prefilled with the current announcement.
        assertEquals("周六早上七点集合", content.getText().toString());
        content.setText("周日改为八点集合");
        edit.findViewById(R.id.navi_action_text).performClick();
        // Publishing finishes both the edit page and the detail page beneath it, and the server
        // record then holds the new text.
        assertTrue(Harness.waitFor(() -> edit.isFinishing() && detail.isFinishing()));
        assertEquals("周日改为八点集合", Harness.server().find("groups", "groupid", "80001").getString("announcement"));

        // Robolectric does not pass the detail's result back to the chat by itself, so it is
        // handed over by hand before the chat bar is checked.
        shadowOf(chat).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertTrue(screen(chat), screen(chat).contains("周日改为八点集合"));
        // Reopening the detail from home shows the new text comes from a fresh load as well, not
        // only from the passed result.
        UrlScheme.toUrl(home, "ycjt://groupchatdetail?chatterid=80001");
        Activity again = Harness.follow(home);
        assertTrue(Harness.waitFor(() -> screen(again).contains("周日改为八点集合")));
    }

    @Test
    public void memberReadsTheAnnouncementWithoutEditingAndIsRefusedPublishing() {
        // A plain member opens the announcement page of a group that has no announcement.
        Activity announcement = openAs("13800000004", "abc123", "ycjt://groupAnnouncement?group_id=80002");
        assertTrue(Harness.waitFor(() -> screen(announcement).contains("暂无公告")));
        // A member is offered no edit action.
        assertFalse(screen(announcement), screen(announcement).contains("编辑"));
        // The edit page for another group is opened directly. Publishing is refused with a toast
        // and the page stays open.
        UrlScheme.toUrl(home, "ycjt://announcementEdit?group_id=80001");
        Activity edit = Harness.follow(home);
        ((EditText) edit.findViewById(R.id.content)).setText("我来发公告");
        edit.findViewById(R.id.navi_action_text).performClick();
        assertTrue(Harness.waitFor(() -> "只有群主和管理员可以发布公告".equals(toast())));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void groupQrCodeShowsTheGroupsPicture() {
        // Opens the detail as the account that owns this group. The waited text shows once the
        // detail has loaded.
        Activity detail = openAs("13800000001", "123456", "ycjt://groupchatdetail?chatterid=80001");
        assertTrue(Harness.waitFor(() -> screen(detail).contains("解散该群")));
        detail.findViewById(R.id.group_qr_code).performClick();
        Activity qr = Harness.follow(detail);
        assertTrue(screen(qr), screen(qr).contains("群二维码"));
        FrescoImageView pic = qr.findViewById(R.id.pic);
        // The controller's string form includes the image address, so matching it shows the
        // picture is the group's QR image.
        assertTrue(pic.getController().toString(), pic.getController().toString().contains("http://img.example/qr80001.png"));
    }

    @Test
    public void masterSwitchesJoinAuditAndMakesAManager() {
        // One-element array so the anonymous listener can record the event's first parameter. It
        // stays null if the event never fires.
        final String[] added = {null};
        // Listening for the add-manager event lets the test check which id the manage page
        // broadcasts.
        Ioc.get(EventBus.class).registerListener("add_group_manager", "test", new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                added[0] = (String) event.getParams()[0];
                return false;
            }
        });
        Activity detail = openAs("13800000002", "123456", "ycjt://groupchatdetail?chatterid=80002");
        assertTrue(Harness.waitFor(() -> screen(detail).contains("解散该群")));
        detail.findViewById(R.id.group_manage).performClick();
        Activity manage = Harness.follow(detail);
        ToggleButton audit = manage.findViewById(R.id.audit_tb);
        // Audit starts off for this group. One click flips it, and the server's need_audit becomes
        // the string 1.
        assertFalse(audit.isChecked());
        audit.performClick();
        // The record is fetched once and then polled, so the test depends on find returning the
        // stored object that later requests update.
        JSONObject group = Harness.server().find("groups", "groupid", "80002");
        assertTrue(Harness.waitFor(() -> "1".equals(group.getString("need_audit"))));
        ListView list = manage.findViewById(R.id.listview);
        // Both members' rows must be present before one of them is acted on.
        assertTrue(Harness.waitFor(() -> GroupChatTest.row(list, "Lily") != null && GroupChatTest.row(list, "小明") != null));
        TextView action = GroupChatTest.row(list, "Lily").findViewById(R.id.rows_action);
        assertEquals("设为管理员", action.getText().toString());
        action.performClick();
        assertTrue(Harness.waitFor(() -> "取消管理员".equals(action.getText().toString())));
        // Making the member a manager stores id 5 in managers and broadcasts 5 as the event's
        // first parameter. Joining the two values checks both in one assertion.
        assertEquals("[5]|5", group.getJSONArray("managers") + "|" + added[0]);
        // A second click on the same row reverses the change and leaves managers empty.
        action.performClick();
        assertTrue(Harness.waitFor(() -> "设为管理员".equals(action.getText().toString())));
        assertEquals("[]", group.getString("managers"));
    }

    @Test
    public void masterAgreesAndRefusesJoinRequestsAndTheBadgeFollows() {
        // One more applicant is added before the page loads, so the badge must show two pending
        // requests.
        JSONObject group = Harness.server().find("groups", "groupid", "80001");
        group.getJSONArray("applies").add(3);
        Activity detail = openAs("13800000001", "123456", "ycjt://groupchatdetail?chatterid=80001");
        assertTrue(Harness.waitFor(() -> screen(detail).contains("入群申请|2")));
        detail.findViewById(R.id.group_dispose).performClick();
        Activity applies = Harness.follow(detail);
        ListView list = applies.findViewById(R.id.listview);
        assertTrue(Harness.waitFor(() -> GroupChatTest.row(list, "Lily") != null && GroupChatTest.row(list, "老王") != null));
        // The first action on one row agrees and the second action on the other row refuses. Both
        // rows then leave the list.
        GroupChatTest.row(list, "Lily").findViewById(R.id.rows_action).performClick();
        GroupChatTest.row(list, "老王").findViewById(R.id.rows_action2).performClick();
        assertTrue(Harness.waitFor(() -> GroupChatTest.row(list, "Lily") == null && GroupChatTest.row(list, "老王") == null));
        // Only the agreed applicant's id 5 is added to members, and applies ends empty.
        assertEquals("[1,2,4,5]|[]", group.getJSONArray("members") + "|" + group.getJSONArray("applies"));

        UrlScheme.toUrl(home, "ycjt://groupchatdetail?chatterid=80001");
        Activity again = Harness.follow(home);
        TextView members = again.findViewById(R.id.group_members);
        // A freshly opened detail shows four members and hides add_group_number once no requests
        // are pending.
        assertTrue(Harness.waitFor(() -> "4".equals(members.getText().toString())));
        assertEquals(View.GONE, again.findViewById(R.id.add_group_number).getVisibility());
    }
}
