/*
 * Shows the signed-in user's centre screen, with a header filled from the user info and a column
 * of component views built from the returned list. onCreate sets the layout, creates the
 * UserInfoHeadView over userHeadBox, loads the data and registers bus listeners. onDestroy
 * unregisters those same event and key pairs. loadData runs again on the sign, avatar,
 * account-switch, add-account and login events, and also when the userinfo request comes back with
 * RESULT_OK. Logout and password-change events close the screen instead.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.UserInfoHeadView;
import net.duohuo.magappx.main.user.model.DraftBean;
import net.duohuo.magappx.main.user.model.UserInfo;

@SchemeName("userInfo")
public class UserInfoActivity extends MagBaseActivity {

    boolean isShowTiped = false;
    @Inject
    DhDB db;
    @Inject
    UserPreference preference;
    @Inject
    EventBus bus;

    @BindView(R.id.user_component_box)
    LinearLayout userComponentBoxV;

    @BindView(R.id.user_head_box)
    View userHeadBox;

    UserInfoHeadView userInfoHeadView;

    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_info);
        setTitle("我的");
        getNavigator().setNaviBackTitle("首页");

        // userInfoHeadView must exist before loadData, because the result callback calls setData
        // on it.
        userInfoHeadView = new UserInfoHeadView(this, userHeadBox);

        loadData();
        setEventBus();
    }

    private void setEventBus() {
        // Each listener is keyed by the event name plus this class's simple name. onDestroy
        // unregisters with the same pair, so renaming either side leaves a listener registered.
        bus.registerListener("change_sign", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                loadData();
                return super.doInUI(event);
            }
        });
        // This runs before the loginOut listener is registered, so whatever the bus holds under
        // loginOut is cleared before this screen starts listening for it.
        bus.clearEvents("loginOut");
        bus.registerListener("loginOut", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // Logging out closes this screen rather than reloading it, and the change_pwd
                // handler does the same.
                finish();
                return super.doInUI(event);
            }
        });
        bus.registerListener("changeUserHead", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                loadData();
                return super.doInUI(event);
            }
        });
        bus.registerListener("change_pwd", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                finish();
                return super.doInUI(event);
            }
        });
        bus.registerListener("switchAcccount", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                loadData();
                return super.doInUI(event);
            }
        });
        bus.registerListener("addAccount", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                loadData();
                return super.doInUI(event);
            }
        });
        bus.registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                loadData();
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Returns early when bus was never injected, so the unregister calls cannot throw a
        // NullPointerException.
        if (bus == null) {
            return;
        }
        bus.unregisterListener("change_sign", getClass().getSimpleName());
        bus.unregisterListener("loginOut", getClass().getSimpleName());
        bus.unregisterListener("changeUserHead", getClass().getSimpleName());
        bus.unregisterListener("change_pwd", getClass().getSimpleName());
        bus.unregisterListener("switchAcccount", getClass().getSimpleName());
        bus.unregisterListener("addAccount", getClass().getSimpleName());
        bus.unregisterListener("loginSuccess", getClass().getSimpleName());
    }


    private void loadData() {
        Net net = Net.url("https://app.customer.example/mag/user/v1/user/myCenter");
        // cache() is set before get(), so it applies to this request.
        net.cache();
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On a failed result nothing is touched, and the previously shown header and
                // components stay on screen.
                if (result.success()) {
                    UserInfo userInfo = JSON.parseObject(result.getData().toJSONString(), UserInfo.class);
                    // The header updates only when parsing yields an object, but the component
                    // list below is rebuilt either way.
                    if (userInfo != null) {
                        userInfoHeadView.setData(userInfo);
                    }

                    // The old components are removed first, because loadData runs again on many
                    // events and appending alone would stack duplicate views.
                    userComponentBoxV.removeAllViews();
                    DataViewUtil.addView(userComponentBoxV, result.getList());
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // 查询当前用户的草稿
        if (UserApi.checkLogin()) {
            DhDB db = Ioc.get(DhDB.class);
            // The user id is inserted into the query as a quoted string, so an id of 42 gives the
            // condition userid='42'.
            int user_id = preference.getUserId();
            db.queryList(DraftBean.class, "userid='" + user_id + "'").size();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Cancelled or failed results are ignored. Only code_start_userinfo returning RESULT_OK
        // triggers a reload.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == IntentUtils.code_start_userinfo) {
            loadData();
        }
    }
}
