/*
 * Shows a row of share-target buttons for a FriendDynamicBean and sends that item's link to the
 * chosen platform through the Umeng share SDK. The constructor inflates the layout and then hides
 * the buttons of any platform whose app id or secret string resource is empty. Each platform
 * button calls share with its SHARE_MEDIA constant. share builds a web card from the bound data
 * and starts a ShareAction whose listener shows and hides the host activity's progress indicator.
 * The cancel button only forwards to a CancelCallback that the caller registers.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

public class NewPostSquareDataView extends DataView<FriendDynamicBean> {


    @BindView(R.id.share_titlt_view)
    View shareTitltView;
    @BindView(R.id.share_icon_view)
    View shareIconView;
    @BindView(R.id.circle_friend)
    View circleFriendView;
    @BindView(R.id.wx_friend)
    View wxFriendView;
    @BindView(R.id.qq)
    View qqView;
    @BindView(R.id.qq_qzone)
    View qqZoneView;
    @BindView(R.id.sina)
    View sinaView;

    public NewPostSquareDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.share_post_popwindow_item, null));
        // Must come after the inflate on the previous line, because it changes the visibility of
        // view fields that belong to that layout.
        setView();
    }

    // Hide share platforms whose app credentials are not configured
    private void setView() {

        // One WeChat id/secret pair governs both the Moments and friend buttons, so either string
        // being empty hides both; the QQ pair below likewise hides both the QQ and Qzone buttons.
        if (TextUtils.isEmpty(getContext().getResources().getString(R.string.wx_appid)) || TextUtils.isEmpty(getContext().getResources().getString(R.string.wx_secret))) {
            circleFriendView.setVisibility(View.GONE);
            wxFriendView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(getContext().getResources().getString(R.string.qq_appid)) || TextUtils.isEmpty(getContext().getResources().getString(R.string.qq_secret))) {
            qqView.setVisibility(View.GONE);
            qqZoneView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(getContext().getResources().getString(R.string.sina_appid)) || TextUtils.isEmpty(getContext().getResources().getString(R.string.sina_secret))) {
            sinaView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindView(FriendDynamicBean data) {
        // Only logs the bound item; the share content is read later from getData() at click time
        // rather than pushed into views here.
        LogUtil.i("xsx", "data: " + data.toString());
    }

    @OnClick(R.id.circle_friend)
    public void shareCircleFriend() {
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @OnClick(R.id.wx_friend)
    public void shareWx() {
        share(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.qq)
    public void shareQq() {
        share(SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.qq_qzone)
    public void shareQqZone() {
        share(SHARE_MEDIA.QZONE);
    }

    @OnClick(R.id.sina)
    public void shareSina() {
        share(SHARE_MEDIA.SINA);
    }

    @OnClick(R.id.cancel)
    public void cancelClick() {
        // With no callback registered, tapping cancel does nothing.
        if (cancelCallback != null) {
            cancelCallback.cancelListener();
        }
    }

    /**
     * onStart shows a progress indicator and each of the three ending callbacks hides it, so
     * whichever outcome the SDK reports, the indicator is dismissed. Both steps happen only when
     * the context is a MagBaseActivity, and any exception they throw is dropped so a share
     * callback cannot crash the view.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtil.i("xsx", "开始");
            try {
                if (getContext() instanceof MagBaseActivity) {
                    ((MagBaseActivity) getContext()).showProgress("分享中");
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtil.i("xsx", "成功");
            try {
                if (getContext() instanceof MagBaseActivity) {
                    ((MagBaseActivity) getContext()).hideProgress();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtil.i("xsx", "失败：" + throwable.getMessage());
            try {
                if (getContext() instanceof MagBaseActivity) {
                    ((MagBaseActivity) getContext()).hideProgress();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtil.i("xsx", "取消");
            try {
                if (getContext() instanceof MagBaseActivity) {
                    ((MagBaseActivity) getContext()).hideProgress();
                }
            } catch (Exception e) {
            }
        }
    };

    public void share(SHARE_MEDIA type) {
        // Every value here comes from getData(), so data must be bound before any share button is
        // clicked.
        UMWeb web = new UMWeb(getData().getShareLinkurl());
        String sharepicurl = getData().getSharepicurl();
        // An empty or null picture URL falls back to the bundled app icon drawable as the
        // thumbnail.
        UMImage image = TextUtils.isEmpty(sharepicurl) ? new UMImage(getContext(), R.drawable.icon_256x256) : new UMImage(getContext(),  sharepicurl);
        web.setThumb(image);
        // A missing description is replaced by a fixed prompt text, so the card never carries an
        // empty description.
        web.setDescription(TextUtils.isEmpty(getData().getShareDes()) ? "点击查看详情" : getData().getShareDes());
        web.setTitle(getData().getShareTitle());
        // The context is cast to Activity because ShareAction is built from one; the listener
        // above receives the outcome.
        new ShareAction((Activity) getContext()).withMedia(web).setPlatform(type).setCallback(umShareListener).share();
    }

    /**
     * Public and may stay null; cancelClick checks for that before calling it.
     */
    public CancelCallback cancelCallback;

    public void setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public interface CancelCallback {
        void cancelListener();
    }
}
