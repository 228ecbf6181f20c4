/*
 * Bottom sheet for a group chat member, offering their home page, muting or unmuting them in the
 * group, and removing them from the group through the remove_group view. On creation it fetches
 * the group's muted list and shows either the mute button or the unmute button for this member.
 * Each group action first asks for confirmation through the IDialog service. It then sends one
 * request with the group id and the member's numeric id, and on success shows a toast and closes
 * the sheet. On failure the sheet stays open with no message. The mute row is visible only when
 * isManager is true.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.adapter.ChatMessageAdapter;
import net.duohuo.magappx.chat.bean.GroupBlackBean;

public class BottomGroupPanelDialog extends Dialog {
    private Activity context;
    /**
     * Member's chat id, which starts with MagappChatCore.user_prefix. Every request and the
     * home-page link strip that prefix with substring; for a two-character prefix, an id "ab42"
     * yields "42".
     */
    private String userName;
    private ChatMessageAdapter adapter;
    @BindView(R.id.panel_cancel)
    TextView panelCancel;
    @BindView(R.id.panel_removeBlack)
    TextView panelRemoveBlack;
    @BindView(R.id.panel_addBlack)
    TextView panelAddBlack;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    @BindView(R.id.panel_homepage)
    TextView panelHomepage;
    @BindView(R.id.group_add_black)
    RelativeLayout groupAddBlack;
    /**
     * Overwritten on each entry scanned in getAllBlackLists, so after the loop it holds the match
     * or the last entry.
     */
    private int blackId;
    private String blackName;
    private boolean isManager;
    /**
     * groupId is sent as "groupid" for the muted list and for muting changes. group_id is sent as
     * "id" when removing the member.
     */
    private String groupId;
    private String name;
    String group_id;

    /**
     * Sets the adapter but leaves name and group_id null; removeGroupClick reads both of them.
     */
    public BottomGroupPanelDialog(Activity context,String hxChatId,String GroupId,ChatMessageAdapter adapter,boolean isManager) {
        super(context);
        this.context = context;
        this.userName = hxChatId;
        this.adapter = adapter;
        this.isManager = isManager;
        this.groupId=GroupId;
    }
    /**
     * The only constructor that sets name and group_id, both of which removeGroupClick uses.
     */
    public BottomGroupPanelDialog(Activity context,String hxChatId,String GroupId,String group_id,String name,boolean isManager) {
        super(context);
        this.context = context;
        this.userName = hxChatId;
        this.name=name;
        this.isManager = isManager;
        this.groupId=GroupId;
        this.group_id=group_id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // requestFeature must run before setContentView or Android throws. ButterKnife.bind must
        // follow setContentView so the annotated fields find their views.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bottom_panel);
        ButterKnife.bind(BottomGroupPanelDialog.this, window.getDecorView());
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.windowAnimations = R.style.AnimBottom;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full-width, content-height window pinned to the bottom with the AnimBottom style. These
        // attributes take effect only at the setAttributes call below.
        layoutParams.gravity = Gravity.BOTTOM;

        if (isManager){
            groupAddBlack.setVisibility(View.VISIBLE);
        }else{
            groupAddBlack.setVisibility(View.GONE);
        }

        window.setAttributes(layoutParams);
        // Runs after binding because its callback toggles panelAddBlack and panelRemoveBlack.
        getAllBlackLists();

    }

    @OnClick(R.id.remove_group)
    public void removeGroupClick(){
        // Confirming sends a GET with the group's id and the stripped user id. Only success is
        // handled, with a toast and closing the sheet.
        Ioc.get(IDialog.class).showDialog(context, "提示", "确认将用户\""+name+"\"移出群聊么？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Net net = Net.url(API.Chat.removeGroupsUser);
                    net.param("id", group_id);
                    net.param("user_id", userName.substring(MagappChatCore.user_prefix.length()));

                    net.get(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if(result.success()){
                                showToast("移出群聊成功");
                                BottomGroupPanelDialog.this.dismiss();
                            }

                        }
                    });
                }

            }
        });
    }
    @OnClick({R.id.panel_homepage, R.id.panel_addBlack, R.id.panel_cancel, R.id.panel_removeBlack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.panel_homepage:
                IUtil.touchAlpha(view);
                // Opens the member's home page with the stripped numeric id and closes the sheet.
                // Mute and unmute leave the sheet open until their request succeeds.
                UrlSchemeProxy.userHome(context).userId(userName.substring(MagappChatCore.user_prefix.length())).go();
                dismiss();
                break;
            case R.id.panel_addBlack:
                IUtil.touchAlpha(view);
                addBlackList();
                break;
            case R.id.panel_removeBlack:
                IUtil.touchAlpha(view);
                removeBlack();
                break;
            case R.id.panel_cancel:
                IUtil.touchAlpha(view);
                dismiss();
                break;
        }
    }

    //获取群禁言用户列表，并切换禁言/取消禁言按钮
    private void getAllBlackLists() {
        Net net = Net.url("https://app.service.example/mag/easemob/ChatGroups/listChatGroupBlocksUserv2");
        net.param("groupid", groupId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // Resets to the not-muted state, then scans the list for this member. The first
                // match flips the buttons and stops the loop. Example: for user_ids 7 and 42 and
                // member "ab42" with a two-character prefix, 7 does not match and 42 does, so only
                // the unmute button shows. Integer.valueOf throws if the stripped id is not
                // numeric.
                List<GroupBlackBean> groupBlackBeans = JSON.parseArray(result.getList().toString(), GroupBlackBean.class);
                panelRemoveBlack.setVisibility(View.GONE);
                panelAddBlack.setVisibility(View.VISIBLE);
                for (int i = 0; i < groupBlackBeans.size(); i++) {
                    blackId = groupBlackBeans.get(i).getUser_id();
                    blackName = groupBlackBeans.get(i).getName();
                    if(blackId == Integer.valueOf(userName.substring(MagappChatCore.user_prefix.length()))){
                        panelAddBlack.setVisibility(View.GONE);
                        panelRemoveBlack.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        });
    }

    private void addBlackList() {
        Ioc.get(IDialog.class).showDialog(context, "提示", "确定要禁言此用户吗？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // After confirmation, POSTs the group id and the stripped user id. Only a
                    // successful result closes the sheet.
                    Net net = Net.url("https://app.service.example/mag/easemob/ChatGroups/addBlocksUser");
                    net.param("groupid", groupId);
                    net.param("user_id", userName.substring(MagappChatCore.user_prefix.length()));
                    net.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if(result.success()){
                                showToast("禁言成功");
                                BottomGroupPanelDialog.this.dismiss();
                            }
                        }

                    });
                }

            }
        });
    }

    private void removeBlack() {
        Ioc.get(IDialog.class).showDialog(context, "提示", "确定要取消此用户禁言吗？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Net net = Net.url("https://app.service.example/mag/easemob/ChatGroups/deleteBlocksUser");
                    net.param("groupid", groupId);
                    net.param("user_id", userName.substring(MagappChatCore.user_prefix.length()));
                    net.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if(result.success()){
                                showToast("取消禁言成功");
                                // The buttons are flipped back before dismissing, so this instance
                                // offers muting if it is shown again.
                                panelRemoveBlack.setVisibility(View.GONE);
                                panelAddBlack.setVisibility(View.VISIBLE);
                                BottomGroupPanelDialog.this.dismiss();
                            }
                        }

                    });
                }

            }
        });
    }

    private void showToast(String s) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }

}
