/*
 * Fills all eleven switches with one GET to notifySettingGet. A switch is checked only when the
 * data holds 1 under that toggle's resource entry name, so missing data or a missing key leaves it
 * off. Every tap ends in save(), which posts the new state as 1 or 0 and flips the toggle back if
 * the server refuses or the request errors. Ten of the toggles go through onChange to
 * notifySettingUpdate, with their entry name as the key. The privacy_chat toggle posts to
 * setApplyChat instead, with no key.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Notification switches. Each toggle is stored on the server under its view's id name (1 on,
 * 0 off); the chat switch is the private-chat setting.
 */
@SchemeName("infoNotification")
public class InfoNotificationActivity extends MagBaseActivity {

    @BindView(R.id.info_push)
    ToggleButton infoPushV;
    @BindView(R.id.privacy_chat)
    ToggleButton privacyChatV;
    @BindView(R.id.weather_notify)
    ToggleButton weatherNotify;
    @BindView(R.id.comment_notify)
    ToggleButton commentNotify;
    @BindView(R.id.attention_notify)
    ToggleButton attentionNotify;
    @BindView(R.id.at_notify)
    ToggleButton attNotify;
    @BindView(R.id.praice_notify)
    ToggleButton praiceNotify;
    @BindView(R.id.friend_notify)
    ToggleButton friendNotify;
    @BindView(R.id.chatapply_notify)
    ToggleButton chatapplyNotify;
    @BindView(R.id.group_notify)
    ToggleButton groupNotify;
    @BindView(R.id.money_notify)
    ToggleButton moneyNotify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_notification);
        setTitle("消息通知");
        Net.url(API.User.notifySettingGet).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure the toggles keep their layout state and only the message is shown.
                if (!result.success()) {
                    showToast(result.msg());
                    return;
                }
                JSONObject data = result.getData();
                for (ToggleButton button : new ToggleButton[]{infoPushV, privacyChatV, weatherNotify, commentNotify, attentionNotify,
                        attNotify, praiceNotify, friendNotify, chatapplyNotify, groupNotify, moneyNotify}) {
                    // getResourceEntryName gives the id's bare name, so R.id.money_notify is
                    // looked up as "money_notify". Any other value, such as 0 or 2, leaves the
                    // switch unchecked.
                    button.setChecked(data != null && data.getIntValue(getResources().getResourceEntryName(button.getId())) == 1);
                }
            }
        });
    }

    @OnClick(R.id.info_push)
    public void infoPushClick() {
        // info_push and weather_notify have their own handlers but call the same onChange, so they
        // are saved to notifySettingUpdate under their entry names, like the shared group.
        onChange(infoPushV);
    }

    @OnClick(R.id.weather_notify)
    public void weatherPushClick() {
        onChange(weatherNotify);
    }

    @OnClick(R.id.privacy_chat)
    public void privacyChatClick() {
        // The private-chat switch uses its own endpoint, so only value is sent, with no key.
        save(Net.url(API.User.setApplyChat), privacyChatV);
    }

    /**
     * This handler is shared by the remaining toggles. The key sent is the layout id's entry name,
     * so renaming an id in the layout changes the server key.
     */
    @OnClick({R.id.comment_notify, R.id.attention_notify, R.id.at_notify, R.id.praice_notify, R.id.friend_notify,
            R.id.chatapply_notify, R.id.group_notify, R.id.money_notify})
    public void onChange(View v) {
        Net net = Net.url(API.User.notifySettingUpdate);
        net.param("key", getResources().getResourceEntryName(v.getId()));
        // The cast holds because each id routed here, directly or through the two wrapper
        // handlers, is bound to a ToggleButton field.
        save(net, (ToggleButton) v);
    }

    /**
     * Sends the toggle's new state; a refused or failed request turns it back.
     */
    private void save(Net net, final ToggleButton button) {
        // A ToggleButton has already flipped before its click handler runs, so isChecked() is the
        // state the user asked for, e.g. turning a switch on sends 1.
        net.param("value", button.isChecked() ? 1 : 0);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    // Flipping again restores the state from before the tap and shows the server's
                    // reason.
                    button.setChecked(!button.isChecked());
                    showToast(result.msg());
                }
            }

            @Override
            public void onError() {
                // onError receives no Result, so no message is available; only the toggle is put
                // back.
                super.onError();
                button.setChecked(!button.isChecked());
            }
        });
    }
}
