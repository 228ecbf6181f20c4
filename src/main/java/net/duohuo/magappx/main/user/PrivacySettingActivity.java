/*
 * Marks a choice by visibility: in the home-visibility group and in the activity-range group, the
 * icon at the chosen index is VISIBLE and the others are INVISIBLE. onCreate marks index 0 in both
 * groups at once. When notifySettingGet succeeds with data, the server's values replace those
 * marks. A tap on a choice posts its index to setHomeVisible or activityRoleSetting, and the mark
 * moves only after the server accepts. The chat-apply toggle posts as soon as it is tapped and
 * flips back if refused.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Privacy: who may apply to chat, the blacklist, who sees the home page (0 all, 1 fans,
 * 2 followed, 3 mutual, 4 only me) and how far back others see my activity (0 all, 1 ten days,
 * 2 a month, 3 a year).
 */
@SchemeName("privacySetting")
public class PrivacySettingActivity extends MagBaseActivity {

    @BindView(R.id.chat_apply)
    ToggleButton chatApplyV;
    @BindView(R.id.blacklist_layout)
    LinearLayout blacklistLayout;
    @BindView(R.id.self_see_icon)
    ImageView selfSeeIcon;
    @BindView(R.id.all_see_icon)
    ImageView allSeeIcon;
    @BindView(R.id.fans_see_icon)
    ImageView fansSeeIcon;
    @BindView(R.id.attention_see_icon)
    ImageView attentionSeeIcon;
    @BindView(R.id.eachother_see_icon)
    ImageView eachotherSeeIcon;
    @BindViews({R.id.allIcon, R.id.tenDayIcon, R.id.monthIcon, R.id.yearIcon})
    View[] timeIconVs;
    @BindViews({R.id.allLayout, R.id.tendDayLayout, R.id.monthLayout, R.id.yearLayout})
    View[] timeLayoutVs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_setting);
        setTitle("隐私设置");
        // Both groups show index 0 before the server answers, so one mark per group is visible
        // even if the request fails.
        showSee(0);
        showActivityRole(0);
        Net.url(API.User.notifySettingGet).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                JSONObject data = result.getData();
                // A failed request or missing data keeps the defaults and shows no message.
                if (!result.success() || data == null) {
                    return;
                }
                chatApplyV.setChecked(data.getIntValue("privacy_chat") == 1);
                showSee(data.getIntValue("home_visible"));
                showActivityRole(data.getIntValue("activity_role"));
            }
        });
    }

    /**
     * The list is in server-value order: all, fans, followed, mutual, self. That differs from the
     * order the fields are declared, so this list, not the fields, defines the mapping.
     */
    private List<ImageView> seeIcons() {
        return Arrays.asList(allSeeIcon, fansSeeIcon, attentionSeeIcon, eachotherSeeIcon, selfSeeIcon);
    }

    /**
     * Exactly one icon shows for a value from 0 to 4; a value outside that range hides them all,
     * since no index matches.
     */
    private void showSee(int value) {
        List<ImageView> icons = seeIcons();
        for (int i = 0; i < icons.size(); i++) {
            icons.get(i).setVisibility(i == value ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void showActivityRole(int value) {
        // timeIconVs is bound as all, ten days, month, year, so index i shows the mark for
        // activity_role i.
        for (int i = 0; i < timeIconVs.length; i++) {
            timeIconVs[i].setVisibility(i == value ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @OnClick(R.id.chat_apply)
    public void chatApplyClick() {
        Net net = Net.url(API.User.setApplyChat);
        net.param("value", chatApplyV.isChecked() ? 1 : 0);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    // The toggle already changed when it was tapped, so a refusal flips it back
                    // and shows the server's reason.
                    chatApplyV.setChecked(!chatApplyV.isChecked());
                    showToast(result.msg());
                }
            }
        });
    }

    @OnClick(R.id.blacklist_layout)
    public void blackClick() {
        startActivity(new Intent(this, BlackListActivity.class));
    }

    @OnClick({R.id.self_see_layout, R.id.all_see_layout, R.id.fans_see_layout, R.id.attention_see_layout, R.id.eachother_see_layout})
    public void setSeeClick(View view) {
        // This order matches seeIcons(), so the index found here is both the value sent and the
        // icon that showSee marks.
        List<Integer> ids = Arrays.asList(R.id.all_see_layout, R.id.fans_see_layout, R.id.attention_see_layout,
                R.id.eachother_see_layout, R.id.self_see_layout);
        // The tapped layout's position in ids is the server value, e.g. self_see_layout gives 4
        // and all_see_layout gives 0.
        final int value = ids.indexOf(view.getId());
        Net net = Net.url(API.User.setHomeVisible);
        net.param("value", value);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The mark moves only once the server accepts; value is final so the callback
                    // can still use it.
                    showSee(value);
                } else {
                    showToast(result.msg());
                }
            }
        });
    }

    @OnClick({R.id.allLayout, R.id.tendDayLayout, R.id.monthLayout, R.id.yearLayout})
    public void setActivityRoleClick(View view) {
        // The tapped view's position in timeLayoutVs is the value, e.g. monthLayout gives 2. View
        // doesn't override equals, so indexOf matches the exact bound view.
        final int value = Arrays.asList(timeLayoutVs).indexOf(view);
        Net net = Net.url(API.User.activityRoleSetting);
        net.param("value", value);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    showActivityRole(value);
                } else {
                    showToast(result.msg());
                }
            }
        });
    }
}
