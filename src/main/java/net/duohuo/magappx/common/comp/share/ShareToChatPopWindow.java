/*
 * Previews a piece of shared content inside a popup and sends it into one chat conversation. The
 * constructor inflates and binds the layout, sizes the image card, reads the current user from
 * UserPreference and sets the note field's hint from the conversation's contact. show() picks one
 * of three preview cards by share.shareType and fills it, rendering titles from HTML through
 * getTitleSpannable. sendClick sends an optional typed note and then the share message, reporting
 * each outcome to onSendCallback. It also notifies others through the event bus and
 * sendShareCallback.
 */
package net.duohuo.magappx.common.comp.share;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.message.model.MagappShareMessage;
import net.duohuo.magapp.chat.message.model.MagappTextMessage;
import net.duohuo.magappx.common.base.IconImageGet;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ShareToChatPopWindow extends PopupWindow {

    private SpannableString contentSpannable;
    public SendShareCallback sendShareCallback;

    /**
     * Lets the opener react once a share has been handed to the conversation.
     */
    public interface SendShareCallback {
        void sendSucess();
    }

    public void setmSendShareCallback(SendShareCallback sendShareCallback) {
        this.sendShareCallback = sendShareCallback;
    }

    Context mContext;
    Activity activity;
    MagappChatConversation magappChatConversation;
    Share share;

    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.sex)
    SimpleDraweeView sexV;

    @BindView(R.id.title)
    TextView titleV;

    String head;
    String myname;
    String myId;
    String certPicUrl;

    @BindView(R.id.des)
    EditText desV;

    boolean isGroup = false;

    @BindView(R.id.icon)
    FrescoImageView iconV;

    @BindView(R.id.title1)
    TextView title1V;

    @BindView(R.id.des2)
    TextView des2v;

    @BindView(R.id.title2)
    TextView title2V;

    @BindView(R.id.pic)
    FrescoImageView picV;

    @BindView(R.id.view1)
    LinearLayout view1;
    @BindView(R.id.view2)
    LinearLayout view2;
    @BindView(R.id.view3)
    LinearLayout view3;

    long tribId;
    String toUserId;

    public ShareToChatPopWindow(Context context, Share share, MagappChatConversation magappChatConversation) {
        super(LayoutInflater.from(context).inflate(R.layout.share_pop_items, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getContentView());
        this.mContext = context;
        this.share = share;
        // Focusable lets the note field take keyboard input. A background drawable is set with
        // setOutsideTouchable because PopupWindow relies on one to dismiss on outside touches on
        // older Android versions.
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable();
        setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);
        // All three cards start hidden; show() reveals the one matching shareType.
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        // The image card spans the display width less 70dp, at a 2:1 ratio. For example, on a
        // 1080px screen where 70dp is 210px, w = 870 and the height is 435.
        int w = IUtil.getDisplayWidth() - IUtil.dip2px(mContext, 70);
        ViewGroup.LayoutParams params = picV.getLayoutParams();
        params.width = w;
        params.height = w / 2;
        picV.setLayoutParams(params);
        picV.setWidthAndHeight(w, w / 2);
        // This cast means the context must be an Activity, or construction fails.
        activity = (Activity) mContext;
        myname = Ioc.get(UserPreference.class).getName();
        head = Ioc.get(UserPreference.class).getHead();
        this.magappChatConversation = magappChatConversation;
        myId = "" + Ioc.get(UserPreference.class).getUserId();
        // Conversation type 2 is looked up as contact type 2, and every other type as 1. When no
        // contact is found, the hint falls back to the raw conversation id.
        Contact contact = MagappChatCore.getInstance().getContactManager().getContact(magappChatConversation.getConversation().conversationId, magappChatConversation.getConversationType() == 2 ? 2 : 1);
        desV.setTextColor(ContextCompat.getColor(mContext, R.color.grey_light));
        desV.setHint("发送给" + (contact == null ? magappChatConversation.getConversation().conversationId : contact.showName) + "...");

    }

    @OnClick(R.id.des)
    public void onClick() {
        desV.setTextColor(ContextCompat.getColor(mContext, R.color.grey_dark));
        desV.setText("");
    }

    /**
     * Converts HTML to a styled span, with IconImageGet as image getter. A new span is built on
     * every call, and the field keeps only the latest one.
     */
    public SpannableString getTitleSpannable(String str) {
        contentSpannable = null;
        if (contentSpannable == null) {
            Spanned result = StrUtil.htmlToSpan(str, IconImageGet.instance(), null);
            contentSpannable = new SpannableString(result);
        }
        return contentSpannable;
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(getContentView().findViewById(R.id.layout), "alpha", 0f, 1);
        alpha.setDuration(200);
        alpha.start();
        // shareType 2 fills the card with head image, name, cover and description (view1), 1 fills
        // view2 and 3 fills the large-image card view3. Any other value leaves all three as they
        // were, hidden after construction.
        if (share.shareType == 2) {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            if (share != null) {
                nameV.setText(getTitleSpannable(share.title));
                headV.loadView(share.pic, R.drawable.icon_default_link);
                titleV.setText(getTitleSpannable(share.description));

                FrescoResizeUtil.loadPic(sexV, share.coverPicUrl);
                // The badge over the head image is shown only when certPicUrl is non-empty.
                if (TextUtils.isEmpty(certPicUrl)) {
                    headTag.setVisibility(View.GONE);
                } else {
                    headTag.setVisibility(View.VISIBLE);
                    headTag.loadView(certPicUrl, R.color.image_def);
                }
            }
        }

        if (share.shareType == 1) {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.GONE);
            if (share != null) {
                title1V.setText(getTitleSpannable(share.title));
                des2v.setText(share.description);
                iconV.loadView(share.pic, R.drawable.icon_default_link);
            }
        }

        if (share.shareType == 3) {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.VISIBLE);
            if (share != null) {
                picV.loadView(share.pic, R.drawable.icon_default_link);
                title2V.setText(getTitleSpannable(share.title));
            }
        }
    }

    @OnClick(R.id.cancel)
    public void cancleClick(View view) {
        dismiss();
    }

    @OnClick(R.id.confirm)
    public void sendClick(View view) {
        if (share != null) {

            // A typed note goes out as its own text message before the share message. With a note,
            // onSendCallback therefore runs twice and may show two toasts.
            if (!TextUtils.isEmpty(desV.getText().toString())) {
                MagappTextMessage textMessage = magappChatConversation.getMessageCreater().createTextMessage(desV.getText().toString());
                magappChatConversation.sendMessage(textMessage, onSendCallback);
            }

            // shareType is passed as a string, along with the share's title, description, pic,
            // cover, typeText and toChatUrl.
            MagappShareMessage linkMessage = magappChatConversation.getMessageCreater().createShareMessage(share.shareType + "", share.title, share.description, share.pic,  share.coverPicUrl, share.typeText, share.toChatUrl);
            magappChatConversation.sendMessage(linkMessage, onSendCallback);

            // The shareChat event and sendShareCallback fire as soon as the sendMessage calls
            // return, without waiting for onSendCallback, and the popup is then dismissed.
            Ioc.get(EventBus.class).fireEvent("shareChat");

            if (sendShareCallback != null) {
                sendShareCallback.sendSucess();
            }

            dismiss();
        }
    }

    /**
     * Both outcomes show a short toast and dismiss; the popup may already be dismissed by
     * sendClick.
     */
    MagappChatConversation.OnSendCallback onSendCallback = new MagappChatConversation.OnSendCallback() {
        @Override
        public void onSucess() {
            showToast("分享成功");
            dismiss();
        }

        @Override
        public void onFail() {
            showToast("分享失败");
            dismiss();
        }
    };

    public void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(mContext, msg);
    }

}
