/*
 * Keeps the login session in UserPreference, where a positive user id means logged in, and posts
 * the account requests. loginSuccess writes ten fields of a login answer and commits them; logout
 * resets the same ten fields and commits. Each of the two then signs the chat client in or out.
 * afterLogin holds an action until a login finishes by listening for "loginSuccess", which the
 * login screens fire after calling loginSuccess. loginAndBindPhone and loginByPhone share
 * loginTask, which reports back to a LoginCallBack.
 */
package net.duohuo.magappx.main.login;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.API;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Login state and the account calls. A login answer's data holds user_id, name, head, phone,
 * token, hasBindQQ, hasBindWX (and optionally isManage, qqname, wxname).
 */
public class UserApi {

    /**
     * The action waiting for a login started by afterLogin; the last caller wins.
     */
    private static LoginCallBack pending;

    /**
     * Used only for the failure toast in loginTask.
     */
    private final Activity activity;

    public UserApi(Activity activity) {
        this.activity = activity;
    }

    /**
     * logout sets the id to 0, so any positive id means a stored session.
     */
    public static boolean checkLogin() {
        return Ioc.get(UserPreference.class).getUserId() > 0;
    }

    /**
     * Runs the callback now when logged in. Otherwise opens the login screen and runs it on the
     * next "loginSuccess" event that finds the user logged in.
     */
    public static void afterLogin(Activity activity, LoginCallBack callBack) {
        if (checkLogin()) {
            callBack.onLogin();
            return;
        }
        pending = callBack;
        Ioc.get(EventBus.class).registerListener("loginSuccess", UserApi.class.getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // checkLogin skips an event fired without a stored session. pending is cleared
                // before the call, so a given action runs at most once.
                if (pending != null && checkLogin()) {
                    LoginCallBack callBack = pending;
                    pending = null;
                    callBack.onLogin();
                }
                return super.doInUI(event);
            }
        });
        UrlSchemeProxy.login(activity).go();
    }

    /**
     * Stores the session of a login answer and signs in to chat.
     */
    public void loginSuccess(Result result) {
        JSONObject data = result.getData();
        UserPreference preference = Ioc.get(UserPreference.class);
        // fastjson's getIntValue and getBooleanValue give 0 and false for absent keys, so the
        // optional flags default to false. getString gives null for absent names.
        preference.userId = data.getIntValue("user_id");
        preference.name = data.getString("name");
        preference.head = data.getString("head");
        preference.phone = data.getString("phone");
        preference.token = data.getString("token");
        preference.isManage = data.getBooleanValue("isManage");
        preference.hasBindQQ = data.getBooleanValue("hasBindQQ");
        preference.hasBindWX = data.getBooleanValue("hasBindWX");
        preference.qqname = data.getString("qqname");
        preference.wxname = data.getString("wxname");
        // Committed before the chat login, which then uses the stored id and token.
        preference.commit();
        // The chat user is the prefix followed by the user id; for example, user 42 becomes the
        // prefix plus "42".
        MagappChatCore.getInstance().login(MagappChatCore.user_prefix + preference.userId, preference.token, null);
    }

    public void bindQQ(String openid, String accessToken, Task task) {
        bind(API.User.bindQQ, openid, accessToken, task);
    }

    public void bindWx(String openid, String accessToken, Task task) {
        bind(API.User.bindWx, openid, accessToken, task);
    }

    /**
     * The caller's task receives the raw result. Nothing is stored locally here.
     */
    private void bind(String url, String openid, String accessToken, Task task) {
        Net net = Net.url(url);
        net.param("openid", openid);
        net.param("access_token", accessToken);
        net.post(task);
    }

    /**
     * Logs in with the account and binds the phone (checked by its SMS code) in the same call.
     */
    public void loginAndBindPhone(String account, String password, String phone, String code, String countryCode, LoginCallBack callBack) {
        Net net = Net.url(API.User.login);
        net.param("account", account);
        net.param("password", password);
        net.param("phone", phone);
        net.param("code", code);
        net.param("country_code", countryCode);
        net.post(loginTask(callBack));
    }

    public void loginByPhone(String phone, String code, String accountType, LoginCallBack callBack) {
        Net net = Net.url(API.User.phone_login);
        net.param("phone", phone);
        net.param("code", code);
        net.param("account_type", accountType);
        net.post(loginTask(callBack));
    }

    /**
     * On success the session is stored before onLogin runs, so the callback already sees
     * checkLogin() as true. A rejected login toasts the server message; a network error only calls
     * onLoginFail.
     */
    private Task<Result> loginTask(final LoginCallBack callBack) {
        return new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    loginSuccess(result);
                    callBack.onLogin();
                } else {
                    Ioc.get(IDialog.class).showToastShort(activity, result.msg());
                    callBack.onLoginFail();
                }
            }

            @Override
            public void onError() {
                super.onError();
                callBack.onLoginFail();
            }
        };
    }

    /**
     * Ends the local session and the chat connection.
     */
    public void logout() {
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 0;
        preference.name = "";
        preference.head = "";
        preference.phone = "";
        preference.token = "";
        preference.isManage = false;
        preference.hasBindQQ = false;
        preference.hasBindWX = false;
        preference.qqname = "";
        preference.wxname = "";
        preference.commit();
        MagappChatCore.getInstance().logout();
    }

    /**
     * Only onLogin must be implemented. onLoginFail does nothing unless overridden.
     */
    public abstract static class LoginCallBack {

        public abstract void onLogin();

        public void onLoginFail() {
        }
    }
}
