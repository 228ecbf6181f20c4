/*
 * Shows the details of one group chat and opens its related screens; it is reachable through the
 * "groupchatdetail" scheme. onCreate first reads the local group id from the intent in initView
 * and binds the notify and pin toggles to the local conversation. initData then posts a cached
 * request whose reply fills the role flags, announcement, member count, server-side group id,
 * audit flag and QR code address. The click handlers pass group_id or maggroupId to other screens,
 * and several return early while maggroupId is still empty, that is, before the reply arrives. An
 * "announcementSend" event-bus listener returns the new announcement to the caller and closes the
 * screen; it is removed in onDestroy.
 */
package net.duohuo.magappx.openimui.group;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.activity.group.GroupManageAcitivity;
import net.duohuo.magappx.chat.activity.group.JoinGroupApplysActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.main.login.model.UserPreference;

@SchemeName("groupchatdetail")
public class GroupDetailActivity extends MagBaseActivity {
    @BindView(R.id.group_notify_tb)
    ToggleButton groupNotifyTb;
    @BindView(R.id.group_announcement)
    TextView groupAnnouncement;
    @BindView(R.id.group_members)
    TextView groupMembers;
    @BindView(R.id.group_member_layout)
    RelativeLayout groupMemberLayout;
    /**
     * Id taken from the "chatterid" extra; it is used for the local conversation and for most
     * requests.
     */
    String group_id;
    @BindView(R.id.group_announcement_layout)
    LinearLayout groupAnnouncementLayout;
    @BindView(R.id.add_group_number)
    TextView addGroupNumber;
    @BindView(R.id.apply_text)
    TextView applyText;
    /**
     * Copied verbatim from the info reply and forwarded to the group-manage screen.
     */
    String need_audit;
    @BindView(R.id.dissolution_group)
    TextView dissolutionGroup;
    @BindView(R.id.group_manage)
    LinearLayout groupManageView;
    /**
     * Both role flags stay false until the info request succeeds, so every role-dependent branch
     * treats the user as a plain member until then.
     */
    boolean isManager;
    boolean is_master;
    AppPreference appPreference;
    String qrcodeUrl;
    @BindView(R.id.group_top_chat)
    ToggleButton topChat;

    /**
     * Group id returned by the server, distinct from group_id. It stays null until the info reply,
     * which is what the TextUtils.isEmpty guards test.
     */
    String maggroupId;
    boolean isTopChat = false;
    private EventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        appPreference = Ioc.get(AppPreference.class);
        // On failure a "bad parameters" toast is shown and finish() is called. finish() only
        // schedules closing, so initData and the bus registration below still run in this call.
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
            showToast("参数有误");
            finish();
        }
        initData();
        bus = Ioc.get(EventBus.class);
        bus.clearEvents("announcementSend");
        // The listener is keyed by this class's name; onDestroy unregisters with the same key.
        bus.registerListener("announcementSend", getClass().getName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // The activity's own launching intent is reused as the result, carrying the
                // event's first parameter as the "announcement" extra with RESULT_OK.
                Intent intent = getIntent();
                intent.putExtra("announcement", event.getParams()[0].toString());
                setResult(RESULT_OK, intent);
                finish();
                return false;
            }
        });
    }

    private void initData() {
        // The request is cached and shows no progress dialog; it is keyed by the local group_id.
        Net request = Net.url("https://app.host.example/mag/easemob/ChatGroups/getChatGroupInfo");
        request.param("groupid", group_id);
        request.cache();
        request.showProgress(false);
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure nothing on screen is updated and all fields keep their defaults.
                if (!result.success()) {
                    return;
                }
                JSONObject object = result.getData();
                is_master = object.getBoolean("is_master");
                isManager = object.getBoolean("is_manager");
                // An empty or missing announcement shows a placeholder meaning "no announcement
                // yet".
                if (TextUtils.isEmpty(object.getString("announcement"))) {
                    groupAnnouncement.setText("暂无公告");
                } else {
                    groupAnnouncement.setText(object.getString("announcement"));
                }
                groupMembers.setText(object.getString("members_number"));
                maggroupId = object.getString("group_id");
                need_audit = object.getString("need_audit");
                qrcodeUrl = object.getString("qrcode_url");
                // The group owner sees "dissolve group"; everyone else sees "leave group chat".
                // Only the owner sees the manage entry.
                dissolutionGroup.setText(is_master ? "解散该群" : "退出群聊");
                groupManageView.setVisibility(is_master ? View.VISIBLE : View.GONE);
                // 只有群主和管理员才能处理入群申请
                if (!is_master && !isManager) {
                    findViewById(R.id.group_dispose).setVisibility(View.GONE);
                } else {
                    applyText.setText("入群申请");
                    // The pending-request badge is hidden when apply_count is zero or less. For
                    // example, a count of 3 shows the badge with "3", while 0 hides it although
                    // its text is still set to "0".
                    if (object.getInteger("apply_count") <= 0) {
                        addGroupNumber.setVisibility(View.GONE);
                    } else {
                        addGroupNumber.setVisibility(View.VISIBLE);
                    }
                    addGroupNumber.setText(object.getInteger("apply_count") + "");
                }
            }
        });
    }

    /**
     * Role flags and maggroupId are read at click time, so a tap before the info reply passes
     * false and null.
     */
    @OnClick(R.id.group_member_layout)
    void onclick() {
        Intent intent = new Intent();
        intent.setClass(this, GroupListInfoActivity.class);
        intent.putExtra("groupId", group_id);
        intent.putExtra("isManager", isManager);
        intent.putExtra("is_master", is_master);
        intent.putExtra("id", maggroupId);
        startActivity(intent);

    }

    @OnClick(R.id.group_announcement_layout)
    void click() {
        UrlSchemeProxy.groupAnnouncement(this)
                .group_id(group_id)
                .go();
    }

    /**
     * 群二维码
     */
    @OnClick(R.id.group_shortcut_layout)
    public void groupQRcodeClick() {
        UrlSchemeProxy.groupQRcode(getActivity())
                .groupid(group_id)
                .qrcode_url(qrcodeUrl)
                .go();

    }

    /**
     * 入群申请
     */
    @OnClick(R.id.group_dispose)
    public void groupRisposeClick() {
        // The badge is hidden on every tap, even when the method then returns early.
        addGroupNumber.setVisibility(View.GONE);
        if (TextUtils.isEmpty(maggroupId)) {
            return;
        }
        // Only the owner or a manager opens the request list; for others this entry was already
        // hidden in initData.
        if (is_master || isManager) {
            Intent intent = new Intent(this, JoinGroupApplysActivity.class);
            intent.putExtra("groupId", maggroupId);
            startActivity(intent);
        }

    }


    /**
     * 举报
     */
    @OnClick(2131231416)
    public void groupReportClick() {
        // Builds a report payload with type 10 and maggroupId as the reported id, then opens a
        // generic edit screen titled "group chat report". That screen submits the typed text under
        // the "des" key to the report endpoint along with this JSON.
        JSONObject object = new JSONObject();
        object.put("type_value", "{\"id\":10}");
        object.put("toUserId", maggroupId);
        object.put("type", 10);
        UrlSchemeProxy.simple_edit(this)
                .contentKey("des")
                .title("群聊举报")
                .url("https://app.host.example/mag/user/v1/User/userReport")
                .commonJsonStr(object.toString())
                .go();

    }

    /**
     * 群管理
     */
    @OnClick(R.id.group_manage)
    public void groupManageClick() {
        // Does nothing until maggroupId has arrived. Otherwise it passes both ids and the audit
        // flag to the manage screen.
        if (TextUtils.isEmpty(maggroupId)) {
            return;
        }
        Intent intent = new Intent(this, GroupManageAcitivity.class);
        intent.putExtra("groupId", maggroupId);
        intent.putExtra("need_audit", need_audit);
        intent.putExtra("longGroupId", group_id);
        startActivity(intent);

    }

    /**
     * 解散或退出群聊
     */
    @OnClick(R.id.dissolution_group)
    public void dissolutionGroupClick() {
        // Both branches ask for confirmation, send maggroupId as "id" to their endpoint, fire
        // "dissolveGroup" and close the screen on success. They show a failure toast otherwise.
        // Only the leave branch checks for an empty maggroupId first.
        if (is_master) {
            //解散
            Ioc.get(IDialog.class).showDialog(this, "提示", "确定解散该群？", new DialogCallBack() {
                @Override
                public void onClick(int witchButton) {
                    // Any button other than the positive one simply dismisses the dialog.
                    if (witchButton == DialogInterface.BUTTON_POSITIVE) {
                        Net request = Net.url(API.Chat.dismissGroups);
                        request.param("id", maggroupId);
                        request.get(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    showToast("解散成功");
                                    // Broadcasts "dissolveGroup" on the shared bus so other
                                    // listeners can react to the group being gone.
                                    Ioc.get(EventBus.class).fireEvent("dissolveGroup");
                                    finish();
                                } else {
                                    showToast("解散失败");
                                }
                            }
                        });
                    }
                }
            });

        } else {
            if (TextUtils.isEmpty(maggroupId)) {
                return;
            }
            Ioc.get(IDialog.class).showDialog(this, "提示", "确定退出该群？", new DialogCallBack() {
                @Override
                public void onClick(int witchButton) {
                    if (witchButton == DialogInterface.BUTTON_POSITIVE) {
                        Net net = Net.url(API.Chat.quitGroups);
                        net.param("id", maggroupId);
                        net.get(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    showToast("退出成功");
                                    Ioc.get(EventBus.class).fireEvent("dissolveGroup");
                                    finish();
                                } else {
                                    showToast("退出失败");
                                }
                            }
                        });
                    }
                }
            });
        }

    }


    private void initView() {
        group_id = getIntent().getStringExtra("chatterid");
        getNavigator().setTitle("群聊详情");
        // Gets or creates the local conversation for group_id with the second argument 2; both
        // listeners below capture it.
        final MagappChatConversation conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(group_id, 2);
        // The checked state is set before the listener is attached, so showing the stored state
        // does not send a request.
        groupNotifyTb.setChecked(conversation.isNotice());
        groupNotifyTb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                Net request = Net.url(API.Chat.noDisturbGroup);
                request.param("user_id", Ioc.get(UserPreference.class).userId);
                request.param("group_id", group_id);
                // Sends 1 to switch the setting on and -1 to switch it off. The local notice flag
                // changes only after the server reports success.
                request.param("open", isChecked ? 1 : -1);
                request.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            if (isChecked) {
                                MagappChatCore.getInstance().getConversationService().setNotice(conversation);
                            } else {
                                MagappChatCore.getInstance().getConversationService().clearNotice(conversation);
                            }
                        }
                    }
                });
            }
        });

        // This listener is attached before the initial setChecked below. A conversation that is
        // already pinned therefore triggers addTop once during setup, because the toggle changes
        // from unchecked to checked.
        topChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    MagappChatCore.getInstance().getConversationService().addTop(conversation);
                } else {
                    MagappChatCore.getInstance().getConversationService().removeTop(conversation);
                }
            }
        });
        topChat.setChecked(conversation.isTop());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same event name and class-name key as the registration in onCreate.
        bus.unregisterListener("announcementSend", getClass().getName());
    }
}
