package net.duohuo.magappx.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.CommunityAssistantActivity;
import net.duohuo.magappx.main.IndexTabActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatScreensTest extends AppTest {

    /**
     * Set by openAs; tests that open further links after the first one use it as the starting
     * screen.
     */
    IndexTabActivity home;

    <T extends Activity> T openAs(String phone, String password, String link) {
        home = launch();
        login(home, phone, password);
        UrlScheme.toUrl(home, link);
        Harness.settle();
        return (T) Harness.follow(home);
    }

    /**
     * Clicks the positive button of the most recently created alert dialog; the caller must have
     * just opened one, or the cast fails.
     */
    static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * String.valueOf lets extras of any type be compared as text: an int 4 becomes "4", and a
     * missing key becomes "null". If the intent has no extras at all, getExtras returns null and
     * this throws.
     */
    static String extra(Intent intent, String key) {
        return String.valueOf(intent.getExtras().get(key));
    }

    @Test
    public void applicationsPageOnAndATapOpensThatApplicant() {
        Activity apply = openAs("13800000005", "lily888", "ycjt://chatApply");
        ListView list = apply.findViewById(R.id.listSlideView);
        // The first load is expected to show 21 rows. Moving the selection to the last row loads
        // the next page, which brings the count to 22. Position 21, the last row, is the applicant
        // with userId 4.
        assertTrue(Harness.waitFor(() -> list.getAdapter().getCount() == 21));
        list.setSelection(list.getAdapter().getCount() - 1);
        assertTrue(Harness.waitFor(() -> list.getAdapter().getCount() == 22));
        list.performItemClick(null, 21, 0);
        Intent home = shadowOf(apply).getNextStartedActivity();
        assertEquals("4", extra(home, "userId"));
    }

    @Test
    public void agreeingToAnApplicationMakesFriends() {
        Activity apply = openAs("13800000001", "123456", "ycjt://chatApply");
        assertTrue(Harness.waitFor(() -> screen(apply).contains("老王") && screen(apply).contains("你好，交个朋友")));
        // The first agree button is clicked; with a single application the list then switches to
        // its empty text.
        apply.findViewById(R.id.rows_action).performClick();
        assertTrue(Harness.waitFor(() -> screen(apply).contains("暂无聊天申请")));

        UrlScheme.toUrl(home, "ycjt://followlist");
        Activity follows = Harness.follow(home);
        assertTrue(Harness.waitFor(() -> screen(follows).contains("老王")));
        // The effect is checked from both sides: user1's follow list gains the applicant, and user
        // 3's fans list shows user1 with "(1)" at the end of its title.
        UrlScheme.toUrl(home, "ycjt://fanslist?user_id=3");
        Activity fans = Harness.follow(home);
        assertTrue(Harness.waitFor(() -> screen(fans).contains("小明") && screen(fans).contains("爱生活，爱分享")));
        assertTrue(screen(fans), fans.getTitle().toString().endsWith("(1)"));
    }

    @Test
    public void sentLetterShowsAtTheEndOfTheThread() {
        Activity letters = openAs("13800000001", "123456", "ycjt://letterChat?uid=2&name=小红");
        assertTrue(Harness.waitFor(() -> screen(letters).contains("在吗？") && screen(letters).contains("在的，什么事？")));
        ((EditText) letters.findViewById(R.id.mail_chat_et)).setText("周末一起喝咖啡");
        letters.findViewById(R.id.chat_bottom_send).performClick();
        Harness.settle();
        // Idling one second advances the main looper clock, so delayed posts such as the scroll to
        // the new row run before the position is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView list = letters.findViewById(R.id.mail_chat_lv);
        assertTrue(Harness.waitFor(() -> screen(letters).contains("周末一起喝咖啡")));
        // The last visible position must be the last adapter item, which means the thread scrolled
        // to the end after sending.
        assertEquals(list.getAdapter().getCount() - 1, list.getLastVisiblePosition());
    }

    @Test
    public void contactIndexListsOfficialAccountsAndFollowedUsers() {
        Activity index = openAs("13800000001", "123456", "ycjt://contactIndex");
        assertEquals("找人", ((TextView) index.findViewById(R.id.navi_title)).getText().toString());
        // The index headers must appear in this order. The first row after the headers is the
        // official account, and its body opens CommunityAssistantActivity with that account's
        // name.
        assertTrue(Harness.waitFor(() -> screen(index).contains("官方账号|社区小助手|我关注的人（好友")));
        assertTrue(screen(index), screen(index).contains("小红|咖啡店店主"));
        ListView list = index.findViewById(R.id.friend_listView);
        View official = list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.rows_body);
        official.performClick();
        Intent assistant = shadowOf(index).getNextStartedActivity();
        assertEquals(CommunityAssistantActivity.class.getName(), assistant.getComponent().getClassName());
        assertEquals("社区小助手", extra(assistant, "name"));
    }

    @Test
    public void contactIndexLoadsTheFollowedUsersOfTheNextPage() {
        // One hundred follow rows for user 5 are added directly to the server table so the contact
        // index needs more than one page. The finally block removes only the rows from index
        // seeded onward, leaving the seeded table as it was for other tests.
        com.alibaba.fastjson.JSONArray follows = Harness.server().rows("follows");
        int seeded = follows.size();
        for (int i = 0; i < 100; i++) {
            follows.add(new com.alibaba.fastjson.JSONObject().fluentPut("user_id", 5).fluentPut("follow_id", 2));
        }
        try {
            Activity index = openAs("13800000005", "lily888", "ycjt://contactIndex");
            ListView list = index.findViewById(R.id.friend_listView);
            assertTrue(Harness.waitFor(() -> screen(index).contains("小明")));
            Harness.settle();
            int firstPage = list.getAdapter().getCount();
            // Selecting the last data row, above any footers, triggers the next-page load; the
            // check expects exactly one more adapter item afterwards.
            list.setSelection(firstPage - 1 - list.getFooterViewsCount());
            assertTrue(Harness.waitFor(() -> list.getAdapter().getCount() == firstPage + 1));
        } finally {
            follows.subList(seeded, follows.size()).clear();
        }
    }

    @Test
    public void serviceChatSendsTextBesideTheServiceAnswers() {
        Activity service = openAs("13800000001", "123456", "ycjt://serviceChat?name=客服");
        assertTrue(Harness.waitFor(() -> screen(service).contains("您好，有什么可以帮您？")));
        // The service's greeting must be the first shown left-side text; the user's sent text is
        // then looked for on the right side.
        assertEquals(screen(service), "您好，有什么可以帮您？", visibleText(service, R.id.rows_left_text));
        ((EditText) service.findViewById(R.id.mail_chat_et)).setText("怎么修改头像");
        service.findViewById(R.id.chat_bottom_send).performClick();
        Harness.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Harness.waitFor(() -> "怎么修改头像".equals(visibleText(service, R.id.rows_right_text))));
    }

    @Test
    public void assistantChatLoadsItsMessagesAndSendsOneThatIsReadAgain() {
        Activity chat = openAs("13800000001", "123456", "ycjt://assistant?id=1&name=社区小助手");
        assertTrue(Harness.waitFor(() -> screen(chat).contains("欢迎来到社区|") && screen(chat).contains("周末市集报名开始了")));
        ((EditText) chat.findViewById(R.id.mail_chat_et)).setText("怎么报名");
        chat.findViewById(R.id.chat_bottom_send).performClick();
        assertTrue(Harness.waitFor(() -> screen(chat).contains("怎么报名")));
        // Opening the same assistant link again must show the seeded messages together with the
        // one just sent, so the sent message is stored and read back.
        Activity again = open("ycjt://assistant?id=1&name=社区小助手");
        assertTrue(Harness.waitFor(() -> screen(again).contains("周末市集报名开始了") && screen(again).contains("怎么报名")));
    }

    @Test
    public void assistantCardAndSentApplyConfirmation() {
        // Opened without logging in. The "go" button finishes the card screen.
        Activity info = open("ycjt://communityInfo?assistantId=1");
        assertTrue(Harness.waitFor(() -> screen(info).contains("社区小助手|社区官方助手，发布活动与通知")));
        TextView go = info.findViewById(R.id.go);
        assertEquals("进入社区小助手", go.getText().toString());
        go.performClick();
        assertTrue(info.isFinishing());

        Activity sent = open("ycjt://sendApply?title=x&content=入群申请已发送&des=等待群主审核");
        assertTrue(screen(sent) + sent.getTitle(), screen(sent).contains("申请已发送") && screen(sent).contains("入群申请已发送|等待群主审核"));
        final boolean[] fired = {false};
        // The flag records that the finish button posted the apply_add_group event; the test waits
        // for both that event and the screen closing.
        Ioc.get(EventBus.class).registerListener("apply_add_group", "t2", new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                fired[0] = true;
                return false;
            }
        });
        sent.findViewById(R.id.finish).performClick();
        assertTrue(Harness.waitFor(() -> fired[0]) && sent.isFinishing());
    }

    @Test
    public void assistantCardOpensItsPastMessagesNewestFirst() {
        Activity info = open("ycjt://communityInfo?assistantId=1");
        info.findViewById(R.id.history).performClick();
        Activity history = Harness.follow(info);
        assertTrue(Harness.waitFor(() -> screen(history).contains("周末市集报名开始了")));
        // Newest first means the later notice must appear above the welcome text in the screen
        // text.
        assertTrue(screen(history), screen(history).indexOf("周末市集报名开始了") < screen(history).indexOf("欢迎来到社区"));
        ListView list = history.findViewById(R.id.listview);
        list.getChildAt(list.getHeaderViewsCount()).performClick();
        Harness.settle();
        // The first row after the headers is expected to open the item with id 74.
        assertEquals("74", extra(shadowOf(history).getNextStartedActivity(), "id"));
    }

    @Test
    public void chatPanelUnblocksAndBlocksThePeer() {
        // user5 starts out blacklisted: removing needs no confirmation, while adding asks through
        // an alert dialog first. Each state is checked against the server through blacks().
        Activity chat = openAs("13800000001", "123456", "ycjt://chat?type=1&chatterid=user5");
        chat.findViewById(R.id.navi_action_second).performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        panel.findViewById(R.id.panel_removeBlack).performClick();
        assertTrue(toast() + screen(chat), Harness.waitFor(() -> "移除成功".equals(toast())));
        assertFalse(panel.isShowing());
        assertFalse(blacks().contains("Lily"));

        chat.findViewById(R.id.navi_action_second).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.panel_addBlack).performClick();
        confirm();
        assertTrue(Harness.waitFor(() -> "加入黑名单成功".equals(toast())));
        assertTrue(blacks().contains("Lily"));
    }

    @Test
    public void settingClearsAllChatRecords() {
        Activity setting = openAs("13800000001", "123456", "ycjt://setting");
        // A conversation is created first, so clearing has something to remove and the empty check
        // below is meaningful.
        MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist("user4", 1);
        setting.findViewById(R.id.chat_record_item).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing() && "将清空所有的聊天记录".equals(shadowOf(dialog).getMessage().toString()));
        confirm();
        assertTrue(Harness.waitFor(() -> "聊天记录已清空".equals(toast())));
        assertTrue(MagappChatCore.getInstance().getConversationService().getAllConversations().isEmpty());
    }

    /**
     * Reads the blacklist through the app's Net client and returns the list as JSON text, so
     * callers can test for names with contains. Fails the calling test if no result arrives before
     * waitFor gives up.
     */
    static String blacks() {
        final String[] names = {null};
        Net.url("https://app.magclient.example/mag/user/v1/User/blacks").get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                names[0] = result.getList().toJSONString();
            }
        });
        assertTrue(Harness.waitFor(() -> names[0] != null));
        return names[0];
    }

    /**
     * Only rows attached to the list are checked, and only a view that is actually shown counts.
     * The text of the first match from the top is returned, or null if none matches, so callers
     * usually poll it.
     */
    static String visibleText(Activity activity, int id) {
        ListView list = findList(activity.getWindow().getDecorView());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null && text.isShown()) {
                return text.getText().toString();
            }
        }
        return null;
    }

    /**
     * Depth-first search in child order that includes the view itself; it returns the first
     * ListView found, or null when the tree has none.
     */
    static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
