/*
 * Shows one picture ad with an optional main title, an optional shown title and a tag image. The
 * whole block is hidden when the item has no pictures, and a tap anywhere on it opens the item's
 * link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.PicAdItem;

public class PicAdDataView extends DataView<PicAdItem> {
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    @BindView(R.id.tag)
    FrescoImageView tagV;

    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.mainTitle)
    TextView mainTitleV;

    @ClickAlpha
    @BindView(R.id.pic_ad_layout)
    View picAdLayoutV;

    @Override
    public void bindView(PicAdItem picAdItem) {
        // isNull ends up true only when there is at least one picture. When it is false, the block
        // is hidden and the method returns before any field is read, so a null item is tolerated.
        boolean isNull = false;
        if(picAdItem != null && picAdItem.getPicArr() != null && picAdItem.getPicArr().size() > 0){
            isNull = true;
        }
        picAdLayoutV.setVisibility(isNull ? View.VISIBLE : View.GONE);
        if(!isNull) return;

        mainTitleV.setVisibility(TextUtils.isEmpty(picAdItem.getTitle()) ? View.GONE : View.VISIBLE);
        if(!TextUtils.isEmpty(picAdItem.getTitle())){
            mainTitleV.setText(picAdItem.getTitle());
        }

        // The text is set even when empty, since the view is then hidden.
        titleV.setVisibility(TextUtils.isEmpty(picAdItem.getShowTitle()) ? View.GONE : View.VISIBLE);
        titleV.setText(picAdItem.getShowTitle());

        tagV.loadView(API.fixUrl(picAdItem.getTag()), R.color.white);

        List<PicAdItem.PicArrBean> picArr = picAdItem.getPicArr();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picV.getLayoutParams();
        // The picture spans the display width minus 20 dp and takes its height from the first
        // picture's ratio. On a 1080 px display at density 3 the width is 1020, and a 600×300
        // picture gives 1020*300/600 = 510. A stored width of zero or less falls back to
        // WRAP_CONTENT, which avoids dividing by zero.
        params.width = IUtil.getDisplayWidth() - IUtil.dip2px(context, 20);
        params.height = picArr.get(0).getWidth() > 0 ? params.width * picArr.get(0).getHeight() / picArr.get(0).getWidth() : LinearLayout.LayoutParams.WRAP_CONTENT;
        picV.setLayoutParams(params);
        picV.loadThumbnailView(picArr.get(0).getUrl(), picArr.get(0).getWidth(), picArr.get(0).getHeight(), R.color.image_def);
    }

    @OnClick(R.id.pic_ad_layout)
    public void picAdLayoutV(View view) {
        // getData() returns the item last bound, and its link is passed on as-is.
        UrlScheme.toUrl(context, getData().getLink());
    }

    public PicAdDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.pic_ad_item, null));
    }

}
