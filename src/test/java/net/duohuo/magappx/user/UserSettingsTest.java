/*
 * Covers the settings screen, privacy, blacklist, notification switches, account switching, phone
 * change and the simple edit screen. confirm, call, settings and toggle are package-visible and
 * are also used by UserPagesTest. call posts through the app's own Net client, so every request
 * carries the session of whoever is logged in at that moment. That is how logout and account
 * switching are checked from the server side. Tests that change shared users' records put the
 * values back in finally blocks.
 */
package net.duohuo.magappx.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.net.URL;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.main.login.AddAccountLoginActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.BlackListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static net.duohuo.magappx.user.UserListsTest.click;
import static net.duohuo.magappx.user.UserListsTest.list;
import static net.duohuo.magappx.user.UserListsTest.rows;
import static net.duohuo.magappx.user.UserListsTest.see;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserSettingsTest extends AppTest {

    /**
     * Presses the positive button of the most recent AlertDialog, so it must directly follow the
     * action that opened the dialog; settle lets the confirmed request complete.
     */
    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.settle();
    }

    /**
     * params alternate key and value: call(url, "black_id", 3) posts black_id=3. An odd count
     * fails at params[i + 1], and a non-String key fails the cast. The one-slot array lets the
     * anonymous Task hand its result back, because a local variable it captures cannot be
     * reassigned. The test fails if onResult does not run before waitFor gives up.
     */
    static Result call(String url, Object... params) {
        Result[] out = {null};
        Net net = Net.url(url);
        for (int i = 0; i < params.length; i += 2) {
            net.param((String) params[i], params[i + 1]);
        }
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                out[0] = result;
            }
        });
        assertTrue(Harness.waitFor(() -> out[0] != null));
        return out[0];
    }

    /**
     * Returns the settings object of the user's server record; tests read it and also put into it
     * to restore values.
     */
    static JSONObject settings(String userId) {
        return Harness.server().user(userId).getJSONObject("settings");
    }

    /**
     * Settles after the click so the save request has reached the server before settings() is
     * read.
     */
    static void toggle(Activity a, int id) {
        a.findViewById(id).performClick();
        Harness.settle();
    }

    @Test
    public void settingClearsLocationCacheAndChatThenLogsOut() {
        login(launch(), "13800000001", "123456");
        Activity setting = open("ycjt://setting");
        see(setting, "设置");
        click(setting, R.id.clean_exit);
        assertEquals("位置信息已清除", toast());
        // Clearing location removes the lat key from the user's server record entirely.
        assertFalse(Harness.server().user("1").containsKey("lat"));
        click(setting, R.id.clear_cache);
        confirm();
        see(setting, "0.0M");
        assertEquals("清除成功!", toast());
        // A conversation is created first so that clearing chat records has something to remove.
        MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist("2", 1);
        click(setting, R.id.chat_record_item);
        confirm();
        assertEquals("聊天记录已清空", toast());
        assertTrue(MagappChatCore.getInstance().getConversationService().getAllConversations().isEmpty());
        click(setting, R.id.logout);
        confirm();
        assertTrue(setting.isFinishing());
        assertFalse(UserApi.checkLogin());
        // After logout the same request is refused with code 401, showing that the old session no
        // longer works on the server.
        assertEquals("401", call("https://app.customer.example/mag/user/v1/user/myCenter").json().getString("code"));
    }

    @Test
    public void loggedOutSettingHidesTheAccountRows() {
        Activity setting = open("ycjt://setting");
        // Both account rows are hidden when nobody is logged in, while the privacy entry still
        // opens its screen.
        assertEquals(android.view.View.GONE, setting.findViewById(R.id.logout).getVisibility());
        assertEquals(android.view.View.GONE, setting.findViewById(R.id.clean_exit).getVisibility());
        click(setting, R.id.privacy_settinglayout);
        assertEquals("net.duohuo.magappx.main.user.PrivacySettingActivity",
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacySettingsAreSavedShownAgainAndGuardTheHomePage() {
        login(launch(), "13800000005", "lily888");
        try {
            Activity privacy = open("ycjt://privacySetting");
            click(privacy, R.id.eachother_see_layout);
            click(privacy, R.id.monthLayout);
            toggle(privacy, R.id.chat_apply);
            // Each choice is saved as a number: the each-other option gives home_visible 3, the
            // month option gives activity_role 2, and unchecking chat_apply gives privacy_chat 0.
            assertEquals(3, settings("5").getIntValue("home_visible"));
            assertEquals(2, settings("5").getIntValue("activity_role"));
            assertEquals(0, settings("5").getIntValue("privacy_chat"));
            Activity again = open("ycjt://privacySetting");
            // The reopened screen loads its state asynchronously, so the first icon is awaited
            // before the others are checked.
            assertTrue(Harness.waitFor(() -> again.findViewById(R.id.eachother_see_icon).isShown()));
            assertFalse(again.findViewById(R.id.all_see_icon).isShown());
            assertTrue(again.findViewById(R.id.monthIcon).isShown());
            assertFalse(((ToggleButton) again.findViewById(R.id.chat_apply)).isChecked());
            // Switching to user 1 tests the guard from a visitor's side: user 5's home is refused
            // with a toast.
            login(again, "13800000001", "123456");
            open("ycjt://userHome?userId=5");
            assertEquals("该用户设置了主页权限，你暂时无法查看", toast());
        } finally {
            // Resets the two home-visibility values so later tests can still open user 5's home.
            settings("5").put("home_visible", 0);
            settings("5").put("activity_role", 0);
        }
    }

    @Test
    public void blacklistListsBlockedUsersAndUnblocksAfterConfirm() {
        login(launch(), "13800000004", "abc123");
        // User 4 blocks user 3 through the API so the list has exactly one row to work with.
        assertTrue(call("https://app.example/mag/user/v1/User/blackAdd", "black_id", 3).success());
        Activity privacy = open("ycjt://privacySetting");
        click(privacy, R.id.blacklist_layout);
        BlackListActivity blacks = (BlackListActivity) Harness.follow(privacy);
        see(blacks, "老王");
        ListView l = list(blacks);
        // The first data row sits right after the header rows; the view argument is null because
        // only the position matters to the listener.
        l.performItemClick(null, l.getHeaderViewsCount(), 0);
        assertEquals("3", shadowOf(blacks).getNextStartedActivity().getStringExtra("userId"));
        // The long-click listener is called directly with the same position; confirming its dialog
        // removes the block.
        l.getOnItemLongClickListener().onItemLongClick(l, null, l.getHeaderViewsCount(), 0);
        confirm();
        assertEquals("移除成功", toast());
        assertTrue(Harness.waitFor(() -> rows(l) == 0));
        see(blacks, "暂无拉黑用户");
        // The server list must be empty too, not just the screen.
        assertTrue(call("https://app.example/mag/user/v1/User/blacks").getList().isEmpty());
    }

    @Test
    public void notificationSwitchesLoadAndSaveEachByItsName() {
        login(launch(), "13800000002", "123456");
        Activity notify = open("ycjt://infoNotification");
        ToggleButton comment = notify.findViewById(R.id.comment_notify);
        // The switch turns on only after the saved settings arrive, so its checked state marks the
        // end of the load.
        assertTrue(Harness.waitFor(comment::isChecked));
        toggle(notify, R.id.comment_notify);
        toggle(notify, R.id.privacy_chat);
        toggle(notify, R.id.info_push);
        assertEquals(0, settings("2").getIntValue("comment_notify"));
        assertEquals(0, settings("2").getIntValue("privacy_chat"));
        assertEquals(0, settings("2").getIntValue("info_push"));
        // group_notify was not touched and stays 1, showing that each switch saves under its own
        // key only.
        assertEquals(1, settings("2").getIntValue("group_notify"));
        Activity again = open("ycjt://infoNotification");
        assertTrue(Harness.waitFor(() -> ((ToggleButton) again.findViewById(R.id.group_notify)).isChecked()));
        assertFalse(((ToggleButton) again.findViewById(R.id.comment_notify)).isChecked());
    }

    @Test
    public void accountManageAddsAChildAccountAndSwitchesToIt() {
        login(launch(), "13800000004", "abc123");
        Activity setting = open("ycjt://setting");
        click(setting, R.id.avatar_layout);
        Activity manage = Harness.follow(setting);
        see(manage, "阿杰");
        click(manage, R.id.navi_action_text);
        Activity add = Harness.follow(manage);
        ((EditText) add.findViewById(R.id.name)).setText("Lily");
        ((EditText) add.findViewById(R.id.password)).setText("lily888");
        click(add, R.id.login);
        assertTrue(Harness.waitFor(add::isFinishing));
        // The add screen's result code is handed to the manage screen by hand through
        // receiveResult so it refreshes its list.
        shadowOf(manage).receiveResult(new Intent(manage, AddAccountLoginActivity.class), shadowOf(add).getResultCode(), null);
        see(manage, "Lily");
        ListView l = list(manage);
        // Header count + 1 is the second account row, which is the new account Lily.
        l.performItemClick(null, l.getHeaderViewsCount() + 1, 1);
        assertTrue(Harness.waitFor(manage::isFinishing));
        assertEquals("Lily", Ioc.get(UserPreference.class).getName());
        assertEquals("Lily", call("https://app.customer.example/mag/user/v1/user/myCenter").getData().getString("name"));
        // Switching also reconnects chat under the new account, whose chat id is user5.
        assertTrue(Harness.waitFor(() -> MagappChatCore.getInstance().isConnected() && "user5".equals(MagappChatCore.getInstance().getUserid())));
    }

    @Test
    public void changePhoneBindsTheNewPhoneByItsCode() throws IOException {
        login(launch(), "13800000002", "123456");
        try {
            Activity security = open("ycjt://accountSecurity");
            click(security, R.id.change_phone_layout);
            Activity change = Harness.follow(security);
            ((EditText) change.findViewById(R.id.phone)).setText("13900019001");
            click(change, R.id.code_get);
            ((EditText) change.findViewById(R.id.code)).setText("000000");
            click(change, R.id.login);
            // A wrong code is refused with a toast and the screen stays open for another try.
            assertEquals("验证码错误", toast());
            // The real code is read back from the test server on its local port for the same phone
            // number.
            String code = new String(new URL("http://127.0.0.1:" + Harness.server().port() + "/stub/lastCode?phone=13900019001").openStream().readAllBytes(), "UTF-8");
            ((EditText) change.findViewById(R.id.code)).setText(code);
            click(change, R.id.login);
            assertTrue(Harness.waitFor(change::isFinishing));
            assertEquals("13900019001", Harness.server().user("2").getString("phone"));
            // The security page shows the bound phone masked, keeping the first three and last
            // four digits.
            see(open("ycjt://accountSecurity"), "139****9001");
        } finally {
            // Puts user 2's original phone back so later logins with it still work.
            Harness.server().user("2").put("phone", "13800000002");
        }
    }

    @Test
    public void simpleEditPostsTheNewValueWithTheCommonParams() {
        login(launch(), "13800000001", "123456");
        // url is where the edit is posted, contentKey names the parameter that carries the text,
        // content is the starting value, and commonJsonStr holds extra parameters sent with it
        // (here fieldid 2).
        String link = "ycjt://simple_edit?url=https://app.site.example/mag/user/v1/User/userProfileUpdate&contentKey=value"
                + "&title=修改城市&content=北京&commonJsonStr={\"fieldid\":\"2\"}";
        Activity edit = open(link);
        EditText content = edit.findViewById(R.id.content);
        content.setText("");
        click(edit, R.id.navi_action_text);
        // An empty value is refused before any request is made.
        assertEquals("输入内容不可为空", toast());
        content.setText("北京");
        click(edit, R.id.navi_action_text);
        // A value equal to the starting content is refused as unchanged.
        assertEquals("没有修改哈!", toast());
        content.setText("上海");
        click(edit, R.id.navi_action_text);
        assertTrue(Harness.waitFor(edit::isFinishing));
        // The success toast is the title with its leading 修改 turned into 已修改.
        assertEquals("已修改城市", toast());
        assertEquals("上海", Harness.server().user("1").getJSONObject("profile").getString("2"));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // Only the quoted "2" inside commonJsonStr matches, so this asks for field 9, which does
        // not exist on the server.
        Activity wrong = open(link.replace("\"2\"", "\"9\""));
        ((EditText) wrong.findViewById(R.id.content)).setText("广州");
        click(wrong, R.id.navi_action_text);
        assertEquals("资料项不存在", toast());
        // On a server error the toast shows the server's message and the screen stays open.
        assertFalse(wrong.isFinishing());
    }

    @Test
    public void simpleEditWithoutUrlReturnsTheText() {
        // Without url nothing is posted: the text goes back in the result extra content and no
        // toast is shown.
        Activity edit = open("ycjt://simple_edit?title=签名");
        ((EditText) edit.findViewById(R.id.content)).setText("你好");
        click(edit, R.id.navi_action_text);
        assertTrue(edit.isFinishing());
        assertEquals("你好", shadowOf(edit).getResultIntent().getStringExtra("content"));
        assertNull(toast());
    }
}
