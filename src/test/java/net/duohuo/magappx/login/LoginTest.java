/*
 * Walks the account flows end to end against the Harness stub server: password login with captcha,
 * phone registration, SMS login with a chosen country, phone binding after login and after a QQ
 * sign-in, password change and reset, one-tap device login, child accounts and cancelled bind
 * screens. Each step types into fields, taps, and waits for the exact toast with tap, then the
 * test checks UserPreference, the chat connection or the server's user rows. Codes come from the
 * stub over plain HTTP: sendCode triggers the SMS, and lastCode reads back the code the server
 * recorded. Screens are reached with Harness.follow from the activity that started them, and tests
 * that start a code countdown end with countDown to bring its label back.
 */
package net.duohuo.magappx.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.ChangePasswordActivity;
import net.duohuo.magappx.main.login.CountryChoiceActivity;
import net.duohuo.magappx.main.login.LoginActivity;
import net.duohuo.magappx.main.login.LoginAndBindActivity;
import net.duohuo.magappx.main.login.PhoneBindActivity;
import net.duohuo.magappx.main.login.PhoneLoginActivity;
import net.duohuo.magappx.main.login.RegisterPhoneActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.AccountSecurityActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    @Test
    public void loginScreenLogsInAndOpensTheGatedLink() throws IOException {
        // Opening the gated link while logged out leads to LoginActivity; after login, following
        // home again yields AccountSecurityActivity.
        IndexTabActivity home = launch();
        UrlScheme.toUrl(home, "ycjt://accountSecurity?needlogin=1");
        LoginActivity login = (LoginActivity) Harness.follow(home);
        // Checks run in order: empty name, then empty password, then a wrong password, which also
        // reveals the captcha field.
        tap(login, R.id.login, "请输入用户名");
        type(login, R.id.name, "小红");
        tap(login, R.id.login, "请输入密码");
        type(login, R.id.password, "654321");
        tap(login, R.id.login, "密码错误");
        assertEquals(View.VISIBLE, login.findViewById(R.id.codelayout).getVisibility());
        type(login, R.id.password, "123456");
        tap(login, R.id.login, "请输入图片验证码");
        // Requesting a captcha makes the stub record its code under the key "captcha"; the "x"
        // prefix makes the first try wrong.
        http("/captcha?time=1");
        type(login, R.id.code, "x" + lastCode("captcha"));
        tap(login, R.id.login, "图片验证码错误");
        type(login, R.id.code, lastCode("captcha"));
        login.findViewById(R.id.login).performClick();
        assertTrue(Harness.waitFor(UserApi::checkLogin));
        assertTrue(login.isFinishing());
        assertEquals("小红", Ioc.get(UserPreference.class).getName());
        // Login must also connect the chat core as "user2".
        assertTrue(Harness.waitFor(() -> MagappChatCore.getInstance().isConnected() && "user2".equals(MagappChatCore.getInstance().getUserid())));
        Activity security = Harness.follow(home);
        assertTrue(security instanceof AccountSecurityActivity);
        // Masking keeps the first three and last four digits: 13800000002 gives 138****0002.
        assertEquals("138****0002", text(security, R.id.phone));

        assertEquals(2, new UserPreference(home).getUserId());
        // Logout clears the stored id to 0 and disconnects chat.
        new UserApi(security).logout();
        assertFalse(UserApi.checkLogin());
        assertEquals(0, new UserPreference(home).getUserId());
        assertTrue(Harness.waitFor(() -> !MagappChatCore.getInstance().isConnected()));
    }

    @Test
    public void registerByPhoneCreatesTheUserAndLogsIn() throws IOException {
        LoginActivity login = open("ycjt://login");
        login.findViewById(R.id.navi_action_text).performClick();
        RegisterPhoneActivity register = (RegisterPhoneActivity) Harness.follow(login);
        assertTrue(screen(register).contains("手机号注册"));
        // A registered number is rejected only on submit, after a code was sent for it.
        tap(register, R.id.code_get, "请输入手机号");
        type(register, R.id.phone, "13800000001");
        sendCode(register);
        type(register, R.id.code, lastCode("13800000001"));
        tap(register, R.id.login, "该手机号已注册");
        type(register, R.id.phone, "13900061001");
        // sendCode's wait only checks the label's suffix, which a countdown still running would
        // meet at once, so the label is reset first to make the next click send a code for the new
        // number.
        countDown(register);
        sendCode(register);
        type(register, R.id.code, "000000");
        tap(register, R.id.login, "验证码错误");
        type(register, R.id.code, lastCode("13900061001"));
        register.findViewById(R.id.login).performClick();
        assertTrue(Harness.waitFor(UserApi::checkLogin));
        UserPreference me = Ioc.get(UserPreference.class);
        assertEquals("13900061001", me.getPhone());
        // The stored name must match the new server user's name.
        assertEquals(me.getName(), Harness.server().user(String.valueOf(me.getUserId())).getString("name"));
        assertTrue(register.isFinishing() && login.isFinishing());
        countDown(register);
    }

    @Test
    public void phoneLoginWithTheSmsCodeAndAPickedCountry() throws IOException {
        LoginActivity login = open("ycjt://login");
        login.findViewById(R.id.phone_login).performClick();
        PhoneLoginActivity phoneLogin = (PhoneLoginActivity) Harness.follow(login);
        assertEquals("+86", text(phoneLogin, R.id.region));
        phoneLogin.findViewById(R.id.choice_country).performClick();
        Activity choice = Harness.follow(phoneLogin);
        assertTrue(choice instanceof CountryChoiceActivity);
        ListView list = choice.findViewById(R.id.scheme_target_list);
        // Clicks list position 1 with a view built by the adapter for that position.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        ShadowActivity picked = shadowOf(choice);
        // The shadow does not deliver the picker's result, so it is passed on by hand. The request
        // Intent is rebuilt with the same component so receiveResult can match it to the started
        // one.
        shadowOf(phoneLogin).receiveResult(new Intent(phoneLogin, CountryChoiceActivity.class), picked.getResultCode(), picked.getResultIntent());
        assertEquals("中国香港+852", text(phoneLogin, R.id.country) + text(phoneLogin, R.id.region));
        type(phoneLogin, R.id.phone, "13800000004");
        sendCode(phoneLogin);
        type(phoneLogin, R.id.code, "000000");
        tap(phoneLogin, R.id.login, "验证码错误");
        type(phoneLogin, R.id.code, lastCode("13800000004"));
        phoneLogin.findViewById(R.id.login).performClick();
        assertTrue(Harness.waitFor(UserApi::checkLogin));
        // Phone 13800000004 belongs to user 4.
        assertEquals(4, Ioc.get(UserPreference.class).getUserId());
        assertTrue(phoneLogin.isFinishing() && login.isFinishing());
    }

    @Test
    public void loginWithoutPhoneGoesOnToBindOne() throws IOException {
        IndexTabActivity home = launch();
        UrlScheme.toUrl(home, "ycjt://accountSecurity?needlogin=1");
        LoginActivity login = (LoginActivity) Harness.follow(home);
        // This account has no phone, so login stops with a toast and opens PhoneBindActivity; no
        // user is logged in until the bind succeeds.
        type(login, R.id.name, "阿敏");
        type(login, R.id.password, "t6pass");
        tap(login, R.id.login, "请先绑定手机号");
        PhoneBindActivity bind = (PhoneBindActivity) Harness.follow(login);
        tap(bind, R.id.code_get, "请输入手机号");
        type(bind, R.id.phone, "13800000001");
        sendCode(bind);
        type(bind, R.id.code, lastCode("13800000001"));
        tap(bind, R.id.login, "手机号已绑定其他账号");
        assertFalse(UserApi.checkLogin());
        type(bind, R.id.phone, "13900061002");
        countDown(bind);
        sendCode(bind);
        type(bind, R.id.code, "000000");
        tap(bind, R.id.login, "验证码错误");
        type(bind, R.id.code, lastCode("13900061002"));
        bind.findViewById(R.id.login).performClick();
        assertTrue(Harness.waitFor(UserApi::checkLogin));
        assertTrue(bind.isFinishing() && login.isFinishing());
        assertTrue(Harness.follow(home) instanceof AccountSecurityActivity);
        assertEquals("阿敏", Ioc.get(UserPreference.class).getName());
        assertEquals("13900061002", Ioc.get(UserPreference.class).getPhone());
        // Binding stores the new phone on server user 62 as well as locally.
        assertEquals("13900061002", Harness.server().user("62").getString("phone"));
        countDown(bind);
    }

    @Test
    public void signInOfUnknownQqBindsAnAccountAndItsNewPhone() throws IOException {
        // The bind variant of the register screen, carrying a QQ openid and token, leads through
        // to_apply to a login-and-bind screen.
        RegisterPhoneActivity register = open("ycjt://registerPhone?type=bind&qqWx=qq&openid=qq-61&accessToken=tok-61");
        assertTrue(screen(register), screen(register).contains("绑定手机号"));
        register.findViewById(R.id.to_apply).performClick();
        LoginAndBindActivity bind = (LoginAndBindActivity) Harness.follow(register);
        type(bind, R.id.name, "阿成");
        type(bind, R.id.password, "t6pass");
        // The named account has no phone, so the login_bind section appears and the phone and code
        // are sent with the login.
        tap(bind, R.id.login, "当前用户不存在手机号请先绑定手机号");
        assertEquals(View.VISIBLE, bind.findViewById(R.id.login_bind).getVisibility());
        type(bind, R.id.phone, "13900061003");
        sendCode(bind);
        type(bind, R.id.code, "000000");
        tap(bind, R.id.login_bind, "登录失败");
        type(bind, R.id.code, lastCode("13900061003"));
        bind.findViewById(R.id.login_bind).performClick();
        assertTrue(Harness.waitFor(bind::isFinishing));
        UserPreference me = Ioc.get(UserPreference.class);
        assertEquals(61, me.getUserId());
        assertEquals("13900061003", me.getPhone());
        // After binding, user 61 holds both the new phone and the QQ openid.
        JSONObject user = Harness.server().user("61");
        assertEquals("13900061003", user.getString("phone"));
        assertEquals("qq-61", user.getString("qq_openid"));
        countDown(bind);
    }

    @Test
    public void changePasswordFromAccountSecurity() throws IOException {
        // Creates a user through the stub's register endpoints with password old111, then logs in
        // with it.
        JSONObject user = newUser("13900061004");
        IndexTabActivity home = launch();
        login(home, "13900061004", "old111");
        UrlScheme.toUrl(home, "ycjt://accountSecurity");
        AccountSecurityActivity security = (AccountSecurityActivity) Harness.follow(home);
        assertEquals("139****1004", text(security, R.id.phone));
        security.findViewById(R.id.change_password_layout).performClick();
        ChangePasswordActivity change = (ChangePasswordActivity) Harness.follow(security);
        assertTrue(screen(change).contains("修改密码"));
        assertEquals("13900061004", ((EditText) change.findViewById(R.id.phone)).getText().toString());
        // Toast order shows the checks: missing code first, then the passwords that differ, then a
        // wrong code on the server.
        tap(change, R.id.change_password, "请输入验证码");
        sendCode(change);
        type(change, R.id.code, "000000");
        type(change, R.id.password, "new222");
        type(change, R.id.new_password, "new223");
        tap(change, R.id.change_password, "两次输入的密码不一致");
        type(change, R.id.new_password, "new222");
        tap(change, R.id.change_password, "验证码错误");
        type(change, R.id.code, lastCode("13900061004"));
        tap(change, R.id.change_password, "密码修改成功");
        // A successful change closes both the change screen and the account screen.
        assertTrue(change.isFinishing() && security.isFinishing());
        assertEquals("new222", user.getString("password"));
        countDown(change);
    }

    @Test
    public void forgottenPasswordIsResetWithoutClosingAccountScreens() throws IOException {
        JSONObject user = newUser("13900061005");
        // Counts change_pwd events under listener key "t6"; a reset from the login screen must
        // fire none.
        final int[] fired = {0};
        Ioc.get(EventBus.class).registerListener("change_pwd", "t6", new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                fired[0]++;
                return super.doInUI(event);
            }
        });
        LoginActivity login = open("ycjt://login");
        login.findViewById(R.id.forget).performClick();
        ChangePasswordActivity reset = (ChangePasswordActivity) Harness.follow(login);
        assertTrue(screen(reset).contains("忘记密码"));
        // Unlike registration, the reset screen rejects an unknown number when the code is
        // requested.
        type(reset, R.id.phone, "13900069999");
        tap(reset, R.id.code_get, "该手机号未注册");
        type(reset, R.id.phone, "13900061005");
        sendCode(reset);
        type(reset, R.id.code, lastCode("13900061005"));
        type(reset, R.id.password, "new333");
        type(reset, R.id.new_password, "new333");
        tap(reset, R.id.change_password, "密码修改成功");
        assertTrue(reset.isFinishing());
        assertEquals("new333", user.getString("password"));
        assertEquals(0, fired[0]);
        countDown(reset);
    }

    @Test
    public void fastLoginRegistersTheDeviceOnceAndLogsItInAgain() {
        LoginActivity login = open("ycjt://login");
        TextView tips = login.findViewById(R.id.fast_tips);
        // The fast login button appears only after a wait, with the first-time tip.
        assertTrue(Harness.waitFor(() -> login.findViewById(R.id.fast_login).getVisibility() == View.VISIBLE));
        assertEquals("本机首次登录将自动注册账号", tips.getText().toString());
        login.findViewById(R.id.fast_login).performClick();
        assertTrue(Harness.waitFor(UserApi::checkLogin));
        int userId = Ioc.get(UserPreference.class).getUserId();
        String name = Ioc.get(UserPreference.class).getName();
        // After logout the tip must name this device's account, and fast login must return the
        // same user id.
        new UserApi(login).logout();
        LoginActivity again = open("ycjt://login");
        TextView againTips = again.findViewById(R.id.fast_tips);
        assertTrue(Harness.waitFor(() -> ("本机账号：" + name).equals(againTips.getText().toString())));
        again.findViewById(R.id.fast_login).performClick();
        assertTrue(Harness.waitFor(UserApi::checkLogin));
        assertEquals(userId, Ioc.get(UserPreference.class).getUserId());
    }

    @Test
    public void addChildAccountShowsTheRefusalAndTriesAgain() {
        IndexTabActivity home = launch();
        // Logs in as 阿杰 by name; adding Lily as a child account must end with RESULT_OK and user 5
        // in server user 4's children.
        login(home, "阿杰", "abc123");
        UrlScheme.toUrl(home, "ycjt://addAccountLogin");
        Activity add = Harness.follow(home);
        type(add, R.id.name, "Lily");
        type(add, R.id.password, "wrong");
        tap(add, R.id.login, "账号或密码错误");
        type(add, R.id.password, "lily888");
        add.findViewById(R.id.login).performClick();
        assertTrue(Harness.waitFor(add::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertTrue(Harness.server().user("4").getJSONArray("children").contains(5));
    }

    @Test
    public void cancelledSignInEndsTheBindScreens() {
        // The QQ and WeChat bind screens finish on their own when sign-in is cancelled, and the
        // security screen shows both as unbound.
        Activity qq = open("ycjt://qqBind");
        assertTrue(Harness.waitFor(qq::isFinishing));
        Activity wx = open("ycjt://wxBind");
        assertTrue(Harness.waitFor(wx::isFinishing));
        Activity security = open("ycjt://accountSecurity");
        tap(security, R.id.bindwxlayout, "取消");
        assertEquals("未绑定未绑定", text(security, R.id.qqstatue) + text(security, R.id.wxstatue));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly without key events, replacing what was typed before.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Waits until the current toast equals the expected text; on failure the message gives
     * expected and actual.
     */
    private static void tap(Activity activity, int id, String toast) {
        activity.findViewById(id).performClick();
        assertTrue(toast + " / " + toast(), Harness.waitFor(() -> toast.equals(toast())));
    }

    /**
     * The countdown suffix on the label shows that the code request was accepted.
     */
    private static void sendCode(Activity activity) {
        TextView label = activity.findViewById(R.id.code_get);
        label.performClick();
        assertTrue(Harness.waitFor(() -> label.getText().toString().endsWith("s后重新获取")));
    }

    /** Lets the 60 s countdown pass by waking its worker from each second's sleep. */
    private static void countDown(Activity activity) {
        // On each poll every live thread's stack is scanned, and any thread inside doInBackground
        // of a class named with the activity's class name or its superclass's name as prefix is
        // interrupted; the prefix also covers inner classes such as Foo$1. The wait ends once the
        // label is back to its idle text.
        TextView label = activity.findViewById(R.id.code_get);
        assertTrue(Harness.waitFor(() -> {
            for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
                for (StackTraceElement f : e.getValue()) {
                    if ((f.getClassName().startsWith(activity.getClass().getName()) || f.getClassName().startsWith(activity.getClass().getSuperclass().getName()))
                            && f.getMethodName().equals("doInBackground")) {
                        e.getKey().interrupt();
                    }
                }
            }
            return "获取验证码".equals(label.getText().toString());
        }));
    }

    /**
     * The stub must first send a code to the phone, and register then uses that code read back
     * with lastCode.
     */
    private static JSONObject newUser(String phone) throws IOException {
        http("/mag/user/v1/user/registerPhoneCode?phone=" + phone);
        http("/mag/user/v1/user/register?password=old111&phone=" + phone + "&code=" + lastCode(phone));
        return Harness.server().find("users", "phone", phone);
    }

    /**
     * The key is a phone number, or "captcha" for the image code.
     */
    private static String lastCode(String phone) throws IOException {
        return http("/stub/lastCode?phone=" + phone);
    }

    /**
     * Reads the whole body as UTF-8 from the stub on the loopback address at its port, closing the
     * stream after.
     */
    private static String http(String path) throws IOException {
        try (InputStream in = new URL("http://127.0.0.1:" + Harness.server().port() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
