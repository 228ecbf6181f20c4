/*
 * When openBusinessHome is "true", it forwards userId to the business home and finishes before any
 * other setup. Otherwise an empty userId falls back to the logged-in user, and comparing the two
 * ids decides whether the edit bar or the follow-and-chat bar shows. The post list from
 * userContentList is built in code inside content_frame and reloads on "refresh_dynamic_userhome",
 * which onDestroy unregisters. A myHome request sets the title, username and followed, and
 * followed chooses fansAdd or fansRemove on the next follow tap. Follow, chat and gift taps act
 * only inside UserApi.afterLogin.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.UserHomeItemDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's home: name, follow and chat (or edit, on my own home), gifts, and the user's posts.
 * A user with a business home opens that instead.
 */
@SchemeName("userHome")
public class UserHomeActivity extends MagBaseActivity {

    @BindView(R.id.attention_chat_layout)
    View attentionChatLayoutV;
    @BindView(R.id.attention_text)
    TextView attentionTextV;
    @BindView(R.id.attention_img)
    ImageView attentionImg;
    @BindView(R.id.edit_layout)
    View editlayoutV;
    @BindView(R.id.content_frame)
    FrameLayout framelayoutV;
    @BindColor(R.color.grey_bg)
    int grey_bg;

    @Extra
    String userId;
    @Extra
    String username;
    @Extra
    String openBusinessHome;

    @Inject
    EventBus bus;

    @Inject
    UserPreference preference;

    /**
     * Set only through setFollowed, so the flag, label and icon change together. attentionClick
     * reads it to pick the endpoint.
     */
    boolean followed;

    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home);
        // Compared against the literal, so only the exact text "true" redirects; null or any other
        // text continues to the normal home.
        if ("true".equals(openBusinessHome)) {
            UrlSchemeProxy.userBussinessHome(this).userId(userId).go();
            // Returning right after finish() skips the rest of onCreate, so this instance builds
            // no list, registers no listener and sends no request.
            finish();
            return;
        }
        // With no userId extra, the screen becomes the logged-in user's own home, e.g. a stored id
        // 25 becomes "25", and a logged-out user gives "0".
        if (TextUtils.isEmpty(userId)) {
            userId = String.valueOf(preference.getUserId());
        }
        // Starts from the username extra or a generic label; myHome later replaces it with the
        // server's name.
        setTitle(TextUtils.isEmpty(username) ? "个人主页" : username);
        // self is worked out once and picks which bar shows; it is not rechecked if the session
        // changes while the screen is open.
        boolean self = userId.equals(String.valueOf(preference.getUserId()));
        editlayoutV.setVisibility(self ? View.VISIBLE : View.GONE);
        attentionChatLayoutV.setVisibility(self ? View.GONE : View.VISIBLE);
        // The list is made in code and placed in content_frame rather than taken from the layout.
        MagListView listView = new MagListView(this);
        listView.setBackgroundColor(grey_bg);
        listView.setAutoLoad();
        framelayoutV.addView(listView);
        adapter = new DataPageAdapter(this, API.User.userContentList, FriendDynamicBean.class, UserHomeItemDataView.class);
        adapter.param("user_id", userId);
        listView.setAdapter(adapter);
        adapter.next();
        // Keyed by this class's simple name; onDestroy removes the listener with the same key.
        bus.registerListener("refresh_dynamic_userhome", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
        Net net = Net.url(API.User.myHome);
        net.param("user_id", userId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    showToast(result.msg());
                    return;
                }
                JSONObject data = result.getData();
                // Stored in username as well as the title, so a later chat tap opens with the
                // server's name instead of the extra.
                username = data.getString("name");
                setTitle(username);
                // Until this answers, followed stays false, so a follow tap made earlier posts to
                // fansAdd.
                setFollowed(data.getBooleanValue("is_followed"));
            }
        });
    }

    private void setFollowed(boolean followed) {
        this.followed = followed;
        attentionTextV.setText(followed ? "已关注" : "关注");
        // The icon shows only in the not-followed state, next to the 关注 label.
        attentionImg.setVisibility(followed ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.edit_layout)
    public void onEdit() {
        UrlSchemeProxy.useredit(this).go();
    }

    @OnClick(R.id.attention)
    public void attentionClick(View view) {
        // The request is built inside onLogin, so followed is read only after the login step
        // completes.
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // followed true unfollows through fansRemove, and false follows through fansAdd;
                // the same user_id is sent either way.
                Net net = Net.url(followed ? API.User.fansRemove : API.User.fansAdd);
                net.param("user_id", userId);
                net.param("remove_his", followed ? 0 : null);
                net.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // Flips from the current flag only on success, so a refused request
                            // leaves the flag, label and icon as they were.
                            setFollowed(!followed);
                        } else {
                            showToast(result.msg());
                        }
                    }
                });
            }
        });
    }

    @OnClick(R.id.chat_layout)
    public void chatLayoutClick(View view) {
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // username is whichever was set last: the extra, or the name from myHome.
                UrlSchemeProxy.letterChat(UserHomeActivity.this).uid(userId).name(username).go();
            }
        });
    }

    /**
     * Lists the gifts on offer and gives the chosen one to this user.
     */
    @OnClick(R.id.gift_layout)
    public void giftLayoutClick() {
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net.url(API.Common.giftAllAvailableList).get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // The list is read before the success check, so the guard below covers a
                        // failed request, a null list and an empty one.
                        final JSONArray gifts = result.getList();
                        if (!result.success() || gifts == null || gifts.isEmpty()) {
                            // A successful request with no gifts shows 暂无礼物; a failure shows the
                            // server's message.
                            showToast(result.success() ? "暂无礼物" : result.msg());
                            return;
                        }
                        List<String> names = new ArrayList<>();
                        for (int i = 0; i < gifts.size(); i++) {
                            // names holds one entry per gift, in list order, so a position in the
                            // sheet is also that gift's index in gifts.
                            names.add(gifts.getJSONObject(i).getString("name"));
                        }
                        ActionSheet actionSheet = new ActionSheet(getActivity());
                        actionSheet.setItems(names);
                        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                            @Override
                            public void onAction(Integer position) {
                                // position indexes gifts directly, e.g. choosing the third name
                                // sends gifts.getJSONObject(2)'s id.
                                giveGift(gifts.getJSONObject(position).getString("id"));
                            }
                        });
                        actionSheet.show(getActivity());
                    }
                });
            }
        });
    }

    /**
     * Sends the chosen gift id and this page's userId; the outcome is reported only as a toast.
     */
    private void giveGift(String giftId) {
        Net net = Net.url(API.Common.userGivingGift);
        net.param("gift_id", giftId);
        net.param("user_id", userId);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                showToast(result.success() ? "赠送成功" : result.msg());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bus != null) {
            // Uses the same event name and key that onCreate registered with.
            bus.unregisterListener("refresh_dynamic_userhome", getClass().getSimpleName());
        }
    }
}
