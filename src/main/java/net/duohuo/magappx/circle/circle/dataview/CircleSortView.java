/*
 * Shows one circle category as an icon, a name and a description, and opens that category's link
 * through UrlScheme when the row is tapped. The constructor inflates the layout that the bound
 * fields refer to. bindView fills those fields from the item, and onClick reads the same item back
 * through getData().
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleSortItem;

public class CircleSortView extends DataView<CircleSortItem> {

    @BindView(R.id.icon)
    FrescoImageView iconV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.item_view) @ClickAlpha
    View itemV;
    public CircleSortView(Context context) {
        super(context);
        setView((ViewGroup) LayoutInflater.from(context).inflate(R.layout.circle_sort_item,null));
    }

    @Override
    public void bindView(CircleSortItem obj) {
        iconV.loadView(obj.getIcon(), R.color.image_def);
        nameV.setText(obj.getName());
        desV.setText(obj.getDes());
    }

    @OnClick(R.id.item_view)
    public void onClick() {
        // Ignores taps that arrive before any item has been bound.
        if(getData() == null)
            return;

        UrlScheme.toUrl(context,getData().getLink());
    }

}
