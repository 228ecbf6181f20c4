/*
 * Shows one advert image in a focusable popup centred over an activity, sized from the screen
 * width, and opens the advert's link when the image is tapped. The constructor inflates the
 * layout, binds the views, sizes and loads the image, and stores the link in the image's tag. show
 * places the popup, and the two click handlers either read that tag or just dismiss.
 */
package net.duohuo.magappx.common.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.PicAd;

public class AdvertPopupWindow extends PopupWindow {

    @BindView(R.id.img_ad)
    FrescoImageView imgadV;
    Context mContext;

    private AdvertPopupClickListener listener;


    /**
     * Only the first advert and its first picture are used, so the list and its picture list must
     * each hold at least one entry.
     */
    public AdvertPopupWindow(Context mContext, List<PicAd> ad) {
        super(LayoutInflater.from(mContext).inflate(R.layout.advert_pop_layout, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getContentView());
        this.mContext = mContext;
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));

        ViewGroup.LayoutParams params = imgadV.getLayoutParams();
        // Width is the screen width less 100dp, and height keeps a 380:500 ratio; for a 1080px
        // screen at 3x density, width is 780 and height is 780*500/380 = 1026 after integer
        // division.
        params.width = IUtil.getDisplayWidth() - IUtil.dip2px(mContext, 100);
        params.height = params.width * 500 / 380;
        imgadV.setLayoutParams(params);

        imgadV.asCircle(IUtil.dip2px(mContext, 5));
        imgadV.setWidthAndHeight(params.width, params.height);
        imgadV.loadView(ad.get(0).getPics().get(0).getUrlSmall(), R.color.white_transparent);
        // The tag carries the link to imgadClick, which casts it back to String.
        imgadV.setTag(ad.get(0).getLink());

    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick(R.id.iv_close_ad)
    public void adCloseClick() {
        dismiss();
    }

    @OnClick(R.id.img_ad)
    public void imgadClick(View view) {
        UrlScheme.toUrl(mContext, (String) view.getTag());
        dismiss();
    }

    public void setListener(AdvertPopupClickListener listener) {
        this.listener = listener;
    }

    public interface AdvertPopupClickListener {
        void openPopAd(boolean isRemind);
    }


}
