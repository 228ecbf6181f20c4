/*
 * Shows a block with a top spacer, a title row and a left and a right item, each with an icon, a
 * title and a description; tapping either side opens that item's link. The constructor inflates
 * the layout and hands the spacer and the title row to TopBlankDataView and TitleMoreDataView,
 * which bindView then feeds from the same data. The click handlers read getData(), so they act on
 * the last bound item.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.IconTextItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

/**
 * 图标 标题 文本 ，
 * 左  右
 */

public class IconTextDataView extends DataView<IconTextItem> {
    /**
     * Index 0 of each array is the left side and index 1 the right, matching items 0 and 1.
     */
    @BindViews({R.id.icon_left, R.id.icon_right})
    FrescoImageView[] icons;
    @BindViews({R.id.content_left, R.id.content_right})
    TextView[] contents;
    @BindViews({R.id.des_left, R.id.des_right})
    TextView[] dess;
    @BindView(R.id.box)
    View boxV;
    private TopBlankDataView topBlankDataView;
    TitleMoreDataView titleMoreDataView;
    /**
     * Icon edge in pixels (36dp); each icon is set to width by width on bind.
     */
    int width;

    public IconTextDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.icon_text_item, null);
        setView(view);
        view.setVisibility(View.VISIBLE);
        width = IUtil.dip2px(context, 36);
        radius = IUtil.dip2px(context, 5);

        // 顶部占位条
        topBlankDataView = new TopBlankDataView(context, getRootView().findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, getRootView().findViewById(R.id.title_more_box));
    }

    int radius;

    @Override
    public void bindView(IconTextItem data) {
        // The box visibility follows isShow even when the data counts as empty and the rest of the
        // bind is skipped.
        boxV.setVisibility(data.isShow() ? View.VISIBLE : View.GONE);

        if (isEmpty(data)) {
            return;
        }

        topBlankDataView.setData(data.getTop_blank());
        titleMoreDataView.setData(new TitleMoreItem(data.getTitle(), data.getMore_link(), data.isMore_show(), data.isTitle_show(), false));

        // num is the smaller of 2 and the item count: five items bind 2, one item binds only the
        // left side, and an empty list binds nothing.
        int num = 2;

        if (data.getItems().size() <= 2) {
            num = data.getItems().size();
        }


        for (int i = 0; i < num; i++) {
            IconTextItem.ItemsBean bean = data.getItems().get(i);
            // A null entry leaves that side's views as they were.
            if (bean != null) {
                icons[i].setWidthAndHeight(width, width);
                icons[i].loadView(bean.getPic(), R.color.image_def);
                contents[i].setText(bean.getTitle());
                dess[i].setText(bean.getDes());
            }
        }

    }


    @OnClick({R.id.left_box})
    public void leftBoxClick(View view) {
        // Uses the same empty rule as bindView, and also needs the clicked item to exist. The left box
        // opens item 0's link and the right box opens item 1's.
        if (isEmpty(getData()) || getData().getItems().isEmpty()) {
            return;
        }
        IconTextItem.ItemsBean bean = getData().getItems().get(0);
        String link = bean == null ? null : bean.getLink();
        UrlScheme.toUrl(context, link);
    }

    @OnClick({R.id.right_box})
    public void rightBoxClick(View view) {
        if (isEmpty(getData()) || getData().getItems().size() < 2) {
            return;
        }
        IconTextItem.ItemsBean bean = getData().getItems().get(1);
        String link = bean == null ? null : bean.getLink();
        UrlScheme.toUrl(context, link);
    }

    /**
     * Only a null model or a null item list counts as empty; an empty list passes, so the click
     * handlers also check the list size.
     */
    public boolean isEmpty(IconTextItem model) {
        return model == null || model.getItems() == null;
    }
}
