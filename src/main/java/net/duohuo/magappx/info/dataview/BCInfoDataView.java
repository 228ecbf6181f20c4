/*
 * Renders one InfoItem as a list row. The constructor inflates the row layout and hands its
 * picture area to a BCInfoPicDataView. bindView then shows or hides the picture strip, label image
 * and title depending on whether the item has them, and writes the publish time and source text. A
 * null item collapses the whole row. Tapping the row box opens the link of the item last bound
 * through UrlScheme.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.BCInfoPicDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.info.model.InfoItem;

public class BCInfoDataView extends DataView<InfoItem> {
    @BindView(R.id.box)
    LinearLayout boxV;
    @BindView(R.id.tag)
    FrescoImageView tagV;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.from)
    TextView fromV;
    @BindView(R.id.click)
    TextView clickV;
    @BindView(R.id.bancheng_pic_box)
    View picBoxV;

    /**
     * Helper that fills the picture area; it is built on the same bancheng_pic_box view that
     * picBoxV refers to, so bindView's visibility switch and the helper act on one view.
     */
    BCInfoPicDataView picBoxDataView;

    public BCInfoDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.bancheng_info_list_item, null);
        setView(view);
        // Looks the picture box up on the freshly inflated view, so the helper holds the same view
        // that picBoxV is bound to.
        picBoxDataView = new BCInfoPicDataView(context, view.findViewById(R.id.bancheng_pic_box));
    }

    @Override
    public void bindView(InfoItem data) {
        // A null item hides the row and returns before any field is read.
        if (data == null) {
            boxV.setVisibility(View.GONE);
            return;
        }
        // Visibility is restored on every non-null bind, so a row hidden by an earlier null bind
        // shows again.
        boxV.setVisibility(View.VISIBLE);
        //处理图片
        List<Pic> picList = data.getPicList();
        // A null list and an empty list both count as having no pictures. In that case the helper
        // is not given new data and the box is only hidden.
        boolean havePic = picList != null && picList.size() > 0;
        picBoxV.setVisibility(havePic ? View.VISIBLE : View.GONE);
        if (havePic) {
            picBoxDataView.setPicType(data.getPicType());
            picBoxDataView.setData(picList);
        }

        //处理标签
        boolean haveTag = dealString(data.getLabel());
        tagV.setVisibility(haveTag ? View.VISIBLE : View.GONE);
        if (haveTag) {
            // The label is an image address; fixUrl adjusts it before the image is loaded into the
            // tag view.
            FrescoResizeUtil.loadPic(tagV, API.fixUrl(data.getLabel()));
        }
        //处理标题
        boolean haveTitle = dealString(data.getTitle());
        titleV.setVisibility(haveTitle ? View.VISIBLE : View.GONE);
        if (haveTitle) {
            titleV.setText(data.getTitle());
        }
        //时间或者时间
        if (dealString(data.getPublishTime())) {
            clickV.setText(data.getPublishTime());
        } else {
            clickV.setText("");
        }
        //来源
        if (dealString(data.getFrom())) {
            fromV.setText(data.getFrom());
        } else {
            fromV.setText("");
        }
    }

    /**
     * Returns true for any non-null, non-empty string; a string of only spaces counts as present.
     */
    public boolean dealString(String string) {
        return !TextUtils.isEmpty(string);
    }

    @OnClick(R.id.box)
    public void infoItemClick(View view) {
        // Reads getData() at click time, so the link is always that of the most recently bound
        // item.
        UrlScheme.toUrl(context, getData().getLink());
    }
}
