/*
 * Heads a topic search result: with no item bound it shows only a heading for popular topics, and
 * with an item it also shows a row offering to create that topic. Clicks on the row reach the
 * inherited item listener only when one is set and data is present.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magappx.common.dataview.model.IconName;

public class SearchTopicHeadDataView extends DataView<IconName> {
    private OnItemClick onItemClick;
    /**
     * Some ids come from net.duohuo.core.R and others from net.duohuo.magapp.R; all of them must
     * exist in the inflated layout.
     */
    @BindView(R.id.icon)
    FrescoImageView iconV;
    @BindView(net.duohuo.magapp.R.id.name)
    TextView nameV;
    @BindView(R.id.info)
    TextView infoV;
    @BindView(R.id.title)
    TextView titleV;
    @BindView(net.duohuo.magapp.R.id.item_view)
    View itemV;

    public SearchTopicHeadDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.data_view_search_topic_head, null));
    }

    @Override
    public void bindView(IconName data) {

        // Without data only the title is shown
        boolean isShow = data==null;
        itemV.setVisibility(isShow? View.GONE:View.VISIBLE);
        titleV.setText(isShow?"圈子热门话题"  : "相关话题");
        if (isShow) return;

        iconV.setImageURI(Uri.parse("res://" + context.getPackageName() + "/2131166262"), net.duohuo.magapp.R.color.image_def);
        nameV.setText(data.getName());
        infoV.setText("点击创建新话题");
        infoV.setTextColor(context.getResources().getColor(net.duohuo.magapp.R.color.text_link));

    }

    @OnClick(net.duohuo.magapp.R.id.item_view)
    public void onClick() {
        if( onItemClickListener!=null&&getData()!=null){
            onItemClickListener.onItemClick(getData(),getPosition());
        }
    }

    public interface OnItemClick {
        void onItemClickListener(Object item);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
