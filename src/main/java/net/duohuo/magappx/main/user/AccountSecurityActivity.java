/*
 * Shows the signed-in user's name, a masked phone number, and whether QQ and WeChat accounts are
 * linked, reading all of it from the UserPreference instance held by Ioc. The screen is refilled
 * on each onResume, so changes saved while another screen was on top appear when the user returns.
 * Tapping a row either opens the password or phone screen through UrlSchemeProxy, or runs a UMeng
 * OAuth flow and sends the granted openid and token to UserApi. A successful bind updates the
 * label and commits the flag to UserPreference. A change_pwd event on the EventBus closes the
 * screen; its listener is registered in onCreate and removed in onDestroy under the same key.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

@SchemeName("accountSecurity")
public class AccountSecurityActivity extends MagBaseActivity {

    @Inject
    EventBus bus;

    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.phone)
    TextView phoneV;
    @BindView(R.id.change_password_layout)
    @ClickAlpha
    View changePwdLayoutV;
    @BindView(R.id.qqstatue)
    TextView qqStatueV;
    @BindView(R.id.wxstatue)
    TextView wxstatueV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        // setDataBody runs here and again in onResume, which follows onCreate, so the first
        // display fills the views twice.
        setDataNavi();
        setDataBody();

        // The pair of event name and simple class name is the key, and onDestroy passes the same
        // pair to unregister. Any change_pwd event received while registered closes this screen.
        bus.registerListener("change_pwd", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                finish();
                return super.doInUI(event);
            }
        });

    }

    private void setDataBody() {
        UserPreference userPreference = Ioc.get(UserPreference.class);
        nameV.setText(userPreference.getName());

        String phone = Ioc.get(UserPreference.class).getPhone();
        if (phone == null || TextUtils.isEmpty(phone)) {
            phoneV.setText("未知");
        } else {
            // 号码中间部分以星号遮挡
            String beginStr = "";
            String endStr = "";
            String starStr = "";
            int phoneLength = phone.length();
            // An 11-character number keeps characters 0 to 2 and 7 to 10 and replaces the four in
            // between, so 12345678901 becomes 123****8901.
            if (phoneLength == 11) {
                // 中国手机号,保留前3位和后4位
                beginStr = phone.substring(0, 3);
                starStr = "****";
                endStr = phone.substring(7, 11);
            } else {//其他长度,中间约一半长度以星号替代,其余首尾保留
                // For other lengths, about half the characters, rounded up, become stars. The head
                // keeps half of the rest, rounded down, and the tail keeps what remains. For
                // length 8: starLength 4, beginLength 2, endLength 6, giving 2 kept, 4 stars, 2
                // kept. For length 7: 4 stars, begin 1, end from index 5, giving 1 + 4 + 2.
                int starLength = (phone.length() + 1) / 2;
                int beginLength = (phone.length() - starLength) / 2;
                int endLength = (phone.length() - starLength) / 2 + starLength;
                // For a one-character number, endLength is 1, equal to the length, so this test
                // fails and the shown text is empty. Any longer number passes.
                if (beginLength < phone.length() && endLength < phone.length()) {
                    beginStr = phone.substring(0, beginLength);

                    endStr = phone.substring(endLength, phone.length());
                    for (int i = 0; i < starLength; i++) {
                        starStr += "*";
                    }
                }
            }
            phoneV.setText(beginStr + starStr + endStr);
        }
        // A linked account shows its stored name, or a generic linked label if that name is empty.
        // An unlinked one shows a not-linked label.
        qqStatueV.setText(userPreference.hasBindQQ ? ((TextUtils.isEmpty(userPreference.qqname)) ? "已绑定" : userPreference.qqname) : "未绑定");
        wxstatueV.setText(userPreference.hasBindWX ? ((TextUtils.isEmpty(userPreference.wxname)) ? "已绑定" : userPreference.wxname) : "未绑定");
    }

    private void setDataNavi() {
        setTitle("账号安全");
    }

    @OnClick(R.id.change_password_layout)
    public void changPwdLayoutClick(View v) {
        UrlSchemeProxy.change_pwd(this).fromWhere("change").go();
    }

    @OnClick(R.id.change_phone_layout)
    void changePhoneClick() {
        UrlSchemeProxy.phoneToBind(this).go();
    }

    @OnClick(R.id.bindqqLayout)
    public void bindQQ() {
        UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.QQ, new UMAuthListener() {


            @Override
            public void onComplete(SHARE_MEDIA media, int action,
                                   Map<String, String> data) {
                // QQ success is judged by a non-empty uid, while the WeChat flow below checks
                // openid instead.
                if (data == null || TextUtils.isEmpty(data.get("uid"))) {
                    showToast("QQ授权失败,请重新授权");
                } else {
                    String access_token = data.get("access_token");
                    String openid = data.get("openid");

                    UserApi api = new UserApi(getActivity());
                    // The openid comes before the token in this call. A failed result leaves the
                    // label and preference unchanged and shows nothing.
                    api.bindQQ(openid, access_token, new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (result.success()) {
                                qqStatueV.setText("已绑定");
                                UserPreference userPreference = Ioc.get(UserPreference.class);
                                // The flag is set on the shared preference object and committed,
                                // so setDataBody, run again on resume, keeps showing the linked
                                // state.
                                userPreference.hasBindQQ = true;
                                userPreference.commit();
                            }
                        }
                    });
                }
            }

            // Cancelling QQ authorization is silent, unlike the WeChat flow below, which shows a
            // toast.
            @Override
            public void onCancel(SHARE_MEDIA media, int action) {

            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable throwable) {
                showToast("QQ授权失败,请重新授权");
            }

            @Override
            public void onStart(SHARE_MEDIA media) {

            }

        });
    }

    @OnClick(R.id.bindwxlayout)
    public void bindWx() {
        UMShareAPI.get(getActivity()).doOauthVerify(getActivity(),
                SHARE_MEDIA.WEIXIN, new UMAuthListener() {

                    @Override
                    public void onStart(SHARE_MEDIA media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA media, int action, Throwable throwable) {
                        showToast("微信授权失败,请重新授权");

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA media, int action,
                                           Map<String, String> data) {
                        // Unlike WxBindActivity, which requires a uid, this flow only needs an
                        // openid.
                        if (data == null || TextUtils.isEmpty(data.get("openid"))) {
                            showToast("微信授权失败,请重新授权");
                        } else {
                            String access_token = data.get("access_token");
                            String openid = data.get("openid");
                            UserApi userApi = new UserApi(getActivity());
                            userApi.bindWx(openid, access_token, new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    if (result.success()) {
                                        wxstatueV.setText("已绑定");
                                        UserPreference userPreference = Ioc.get(UserPreference.class);
                                        // Only the flag is saved; the stored account name is not
                                        // set here. After a later refill, setDataBody shows the
                                        // generic linked label unless a name was already stored.
                                        userPreference.hasBindWX = true;
                                        userPreference.commit();
                                    }
                                }
                            });

                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media, int action) {
                        showToast("取消");
                    }

                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        setDataBody();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering with the same name and key as onCreate removes the listener, so a later
        // change_pwd event cannot call finish on a destroyed activity.
        if (bus != null) {
            bus.unregisterListener("change_pwd", getClass().getSimpleName());
        }
    }
}
