/*
 * Shows one group row with an optional title and up to two circles side by side, each with an
 * icon, a name and today's post count. bindView fills the BindViews arrays by index, and the two
 * click handlers open the link of item 0 or item 1 through UrlScheme, using the data last bound.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleGroupItem;

public class CircleGroupDataView extends DataView<CircleGroupItem> {
    @BindView(R.id.text)
    TextView title;
    @BindView(net.duohuo.magapp.R.id.item_right)
    View itemRight;
    @BindView(net.duohuo.magapp.R.id.item_left)
    View itemLeft;
    /**
     * Index 0 of each array is filled from item 0 and pairs with onClickLeft; index 1 is filled
     * from item 1 and pairs with OnclickRight.
     */
    @BindViews({net.duohuo.magapp.R.id.number,net.duohuo.magapp.R.id.numbers})
    TextView[] number;
    @BindViews({R.id.icon,net.duohuo.magapp.R.id.icons})
    FrescoImageView[] icon;
    @BindViews({net.duohuo.magapp.R.id.name,net.duohuo.magapp.R.id.names})
    TextView[] name;

    public CircleGroupDataView(Context context) {
        super(context);
        setView(View.inflate(context, net.duohuo.magapp.R.layout.circle_group_item, null));
    }
    @Override
    public void bindView(CircleGroupItem data) {
        // Null data or a null item list returns at once and leaves the views as they were last
        // bound.
        if(data == null || data.getItem() == null)return;
        if(TextUtils.isEmpty(data.getTitle())){
            title.setVisibility(View.GONE);
        }else{
            title.setVisibility(View.VISIBLE);
            title.setText(data.getTitle());
        }
        // at most two items are shown, left and right
        int size = data.getItem().size()>2?2:data.getItem().size();
        // With one item the right slot goes INVISIBLE rather than GONE, so it is hidden but still
        // holds its space. Five items give a size of 2 and fill both slots.
        if(size==1){
            itemRight.setVisibility(View.INVISIBLE);
        }else{
            itemRight.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < size; i++) {
            number[i].setText(""+data.getItem().get(i).getPost_today());
            icon[i].loadView(data.getItem().get(i).getIconUrl(), net.duohuo.magapp.R.color.image_def);
            name[i].setText(data.getItem().get(i).getName());
            // A count of 0 hides the number view instead of showing "0".
            number[i].setVisibility(data.getItem().get(i).getPost_today()==0? View.INVISIBLE:View.VISIBLE);
        }
    }

    @OnClick(net.duohuo.magapp.R.id.item_left)
    public  void onClickLeft(View view){
        // The item chosen by index must exist in the data bound last.
        UrlScheme.toUrl(getContext(),getData().getItem().get(0).getLink());
    }
    @OnClick(net.duohuo.magapp.R.id.item_right)
    public void OnclickRight(View v){
        UrlScheme.toUrl(getContext(),getData().getItem().get(1).getLink());

    }
}
