/*
 * Shows a topic entry with a rounded icon, a name, a description line and an optional
 * participation badge. A tap on the row goes to an item-click listener if one is set, otherwise it
 * goes to the entry's link. Some view ids are resolved through net.duohuo.core.R and others
 * through net.duohuo.magapp.R.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.util.ShapeUtil;

public class TopicItemDataView extends DataView<IconName> {

    @BindView(R.id.icon)
    FrescoImageView iconV;
    @BindView(net.duohuo.magapp.R.id.name)
    TextView nameV;
    @BindView(R.id.info)
    TextView infoV;
    @BindView(net.duohuo.magapp.R.id.openParticipation)
    TextView openPartivipationV;

    public TopicItemDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.data_view_topic_item, null));
    }

    @Override
    public void bindView(IconName data) {
        // Rounds the icon's corners with a 5dp radius, applied on every bind.
        iconV.asCircle(IUtil.dip2px(context, 5));
        iconV.loadView(data.getIconPath(), net.duohuo.magapp.R.color.image_def);
        nameV.setText(data.getName());
        // The des text takes priority, and info is used only when des is empty or null.
        if (TextUtils.isEmpty(data.getDes())){
            infoV.setText(data.getInfo());
        }else {
            infoV.setText(data.getDes());
        }
        // Only the exact string "1" shows the badge. Any other value, including null, hides it.
        openPartivipationV.setVisibility("1".equals(data.getIs_open_activity()) ? View.VISIBLE : View.GONE);
        //正在参与
        ShapeUtil.shapeRect(openPartivipationV, IUtil.dip2px(context, 2), "#FF2301");
    }

    @OnClick(net.duohuo.magapp.R.id.item_view)
    public void onClick() {
        // A listener set on the view replaces the default link navigation.
        if (null != onItemClickListener) {
            onItemClickListener.onItemClick(getData(), getPosition());
        } else {
            UrlScheme.toUrl(context, getData().getLink());
        }
    }
}
