/*
 * Shows one row with an icon, a name and a line of text. On tap it either reports the row to an
 * item listener or opens the row's link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.IconName;

/**
 * 一行一个的，图标，标题，文本
 */
public class IconNameItemLineDataView extends DataView<IconName> {
    @BindView(R.id.icon)
    FrescoImageView iconV;
    @BindView(net.duohuo.magapp.R.id.name)
    TextView nameV;
    @BindView(R.id.info)
    TextView infoV;


    public IconNameItemLineDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.data_view_icon_name_item, null));
    }

    @Override
    public void bindView(IconName data) {
        iconV.loadView(data.getIconPath(), net.duohuo.magapp.R.color.image_def);
        nameV.setText(data.getName());
        // The description wins over info when it is non-empty; otherwise info is shown, even if it
        // is empty too.
        if (TextUtils.isEmpty(data.getDes())) {
            infoV.setText(data.getInfo());
        } else {
            infoV.setText(data.getDes());
        }
    }


    @OnClick(net.duohuo.magapp.R.id.item_view)
    public void onClick() {
        // A set listener takes over the tap completely, so the link opens only when no listener is
        // set.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(getData(), getPosition());
        } else {
            UrlScheme.toUrl(context, getData().getLink());
        }
    }

}
