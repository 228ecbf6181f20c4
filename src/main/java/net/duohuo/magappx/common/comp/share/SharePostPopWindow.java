/*
 * Shows a full-width popup of share buttons for one post and hands the chosen platform to the
 * Umeng ShareAction API. The constructor inflates the layout and binds clicks through ButterKnife.
 * Each platform button funnels into share(), which builds a web link card from the ShareConfig's
 * share data. umShareListener shows a progress indicator on the host activity while the share
 * runs, and show() places the popup centred with a short fade-in.
 */
package net.duohuo.magappx.common.comp.share;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class SharePostPopWindow extends PopupWindow {

    Context mContext;
    private ShareConfig shareConfig;

    public SharePostPopWindow(Context context, ShareConfig shareConfig) {
        super(LayoutInflater.from(context).inflate(R.layout.share_post_popwindow, null),
                IUtil.getDisplayWidth(), LinearLayout.LayoutParams.MATCH_PARENT);
        // Binding comes after super so that getContentView() already returns the inflated layout.
        ButterKnife.bind(this, getContentView());
        mContext = context;
        this.shareConfig = shareConfig;
        // With no config or no share data, the view with id box is hidden. share() dereferences
        // shareConfig.getShare() directly, so any call to it needs non-null share data.
        if (shareConfig == null || shareConfig.getShare() == null) {
            View view = getContentView().findViewById(R.id.box);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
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
    public void shareSina() { share(SHARE_MEDIA.SINA); }

    /**
     * Builds a UMWeb from the share's url. It uses the app icon as thumbnail when pic is empty and
     * a fixed default description when description is empty. mContext must be an Activity, since
     * ShareAction is built from that cast.
     */
    public void share(SHARE_MEDIA shareType) {
        UMWeb web = new UMWeb(shareConfig.getShare().url);
        web.setThumb(TextUtils.isEmpty(shareConfig.getShare().pic) ? new UMImage(mContext, R.drawable.icon_256x256) : new UMImage(mContext, shareConfig.getShare().pic));
        web.setDescription(TextUtils.isEmpty(shareConfig.getShare().description) ? "点击查看详情" : shareConfig.getShare().description);
        web.setTitle(shareConfig.getShare().title);//标题
        new ShareAction((Activity) mContext).withMedia(web)
                .setPlatform(shareType)
                .setCallback(umShareListener).share();
    }

    /**
     * Progress is shown on start and hidden on result, error or cancel, but only when mContext is
     * a MagBaseActivity. Any exception from those calls is swallowed so it does not propagate out
     * of the share callback.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            try {
                if (mContext instanceof MagBaseActivity) {
                    ((MagBaseActivity) mContext).showProgress("分享中");
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtil.i("xsx", "成功");
            try {
                if (mContext instanceof MagBaseActivity) {
                    ((MagBaseActivity) mContext).hideProgress();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            try {
                if (mContext instanceof MagBaseActivity) {
                    ((MagBaseActivity) mContext).hideProgress();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            try {
                if (mContext instanceof MagBaseActivity) {
                    ((MagBaseActivity) mContext).hideProgress();
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * The popup is anchored at the centre of the activity's decor view, then the view with id
     * layout fades from transparent to opaque over 200 ms.
     */
    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(getContentView().findViewById(R.id.layout), "alpha", 0f, 1);
        alpha.setDuration(200);
        alpha.start();
    }

    /**
     * Both the background layout and the close icon dismiss the popup.
     */
    @OnClick({R.id.layout, R.id.iv_close})
    public void sharePostBgClick() {
        dismiss();
    }
}
