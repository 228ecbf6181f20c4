/*
 * Bottom sheet for a one-to-one chat partner, offering clear history, home page, add to or remove
 * from the user blacklist, report, and cancel. Constructing it builds the window, binds the views
 * and shows the sheet at once, so callers need no separate show call. Server calls, navigation and
 * reporting use the partner's id with MagappChatCore.user_prefix stripped. Clearing history works
 * on the local conversation for the full id and then refreshes the ChatMsgAdapter that was passed
 * in.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.openimui.adaptre.ChatMsgAdapter;

public class ChatBottomDialog extends Dialog {
    private Activity context;
    /**
     * Full chat id including the prefix. clearMsg uses it unchanged; every other action strips the
     * prefix.
     */
    private String id;
    private ChatMsgAdapter madapter;

    @BindView(R.id.panel_cancel)
    TextView panelCancel;
    @BindView(R.id.panel_removeBlack)
    TextView panelRemoveBlack;
    @BindView(R.id.panel_addBlack)
    TextView panelAddBlack;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    @BindView(R.id.panel_clearMsg)
    TextView panelClearMsg;
    @BindView(R.id.panel_homepage)
    TextView panelHomepage;

    public ChatBottomDialog(Activity context, String id,ChatMsgAdapter madapter) {
        super(context);
        this.context = context;
        this.id = id;
        this.madapter=madapter;
        // init ends with show(), so the sheet is on screen as soon as the constructor returns.
        init();
    }

    private void init() {
        Window window = getWindow();
        // requestFeature has to precede setContentView, and binding has to follow it so the
        // annotated fields resolve.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.chat_bottom_dialog);
        ButterKnife.bind(ChatBottomDialog.this, window.getDecorView());
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.windowAnimations = R.style.AnimBottom;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        show();
    }

    /**
     * panel_report has no bound field but is still wired to this handler.
     */
    @OnClick({R.id.panel_clearMsg, R.id.panel_homepage, R.id.panel_addBlack, R.id.panel_cancel, R.id.panel_removeBlack,R.id.panel_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.panel_clearMsg:
                IUtil.touchAlpha(view);
                clearMsg();
                break;
            case R.id.panel_homepage:
                IUtil.touchAlpha(view);
                UrlSchemeProxy.userHome(context).userId(id.substring(MagappChatCore.user_prefix.length())).go();
                dismiss();
                break;
            case R.id.panel_addBlack:
                IUtil.touchAlpha(view);
                addBlackList();
                break;
            case R.id.panel_removeBlack:
                IUtil.touchAlpha(view);
                removeBlackList();
                break;
            case R.id.panel_cancel:
                IUtil.touchAlpha(view);
                dismiss();
                break;
            case R.id.panel_report:
                IUtil.touchAlpha(view);
                report(id.substring(MagappChatCore.user_prefix.length()));
                dismiss();
                break;
        }
    }

    private void clearMsg() {
        Ioc.get(IDialog.class).showDialog(context, "提示", "是否清空消息？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                // -1 is DialogInterface.BUTTON_POSITIVE, and any other button just closes the
                // sheet. The conversation for the full id is created if it does not exist,
                // emptied, and then the adapter is told to redraw.
                if(which == -1){
                    MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(id, 1).clearAllMessage();
                    madapter.notifyDataSetChanged();
                    showToast("消息记录已被清空");
                    ChatBottomDialog.this.dismiss();
                }else{
                    ChatBottomDialog.this.dismiss();
                }
            }
        });
    }

    private void addBlackList() {
        Ioc.get(IDialog.class).showDialog(context, "提示", "是否加入黑名单", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // After confirmation, POSTs the stripped id as black_id. Success shows a toast
                    // and closes the sheet; failure shows a toast and keeps it open.
                    Net net = Net.url("https://app.service.example/mag/user/v1/User/blackAdd");
                    net.param("black_id", id.substring(MagappChatCore.user_prefix.length()));
                    net.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if(result.success()){
                                showToast("加入黑名单成功");
                                ChatBottomDialog.this.dismiss();
                            }else{
                                showToast("加入黑名单失败");
                            }
                        }
                    });
                }

            }
        });
    }

    /**
     * Unlike adding, removal is sent immediately with no confirmation dialog.
     */
    private void removeBlackList() {
        Net net = Net.url("https://app.service.example/mag/user/v1/User/blackDelete");
        net.param("black_id", id.substring(MagappChatCore.user_prefix.length()));
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    showToast("移除成功");
                    ChatBottomDialog.this.dismiss();
                } else {
                    showToast("移除失败，请重试");
                }
            }
        });
    }

    /**
     * The parameter id is the stripped numeric id and shadows the field. The caller dismisses the
     * sheet right after starting the report.
     */
    private void report(String id) {
        ReportComp reportComp = new ReportComp(this.getContext(), id);
        reportComp.reportUser(id);
    }
    private void showToast(String s) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }
}
