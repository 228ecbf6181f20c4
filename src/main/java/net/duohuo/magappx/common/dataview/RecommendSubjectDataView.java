/*
 * Fills a two-slot recommend-subject module and sends taps to links through UrlScheme. Bind shows
 * up to two items, each with its first picture, title and source. Each slot opens its own item's
 * link. The all-subjects entry opens more_link, or the app's subject list when that link is empty.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.LineRecommonderBean;

/**
 * Module with two recommended subjects (picture, title, source) and an entry to all subjects.
 */
public class RecommendSubjectDataView extends DataView<LineRecommonderBean> {
    @BindView(R.id.subject_title)
    TextView subjectTitleV;
    @BindView(R.id.all_subject)
    LinearLayout llAllSubjectV;
    @BindViews({R.id.pic1, R.id.pic2})
    FrescoImageView[] picVs;
    @BindViews({R.id.box1, R.id.box2})
    LinearLayout[] boxVs;
    @BindViews({R.id.title1, R.id.title2})
    TextView[] titleVs;
    @BindViews({R.id.time1, R.id.time2})
    TextView[] fromVs;

    public RecommendSubjectDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.recommend_subject_item, null));
    }

    @Override
    public void bindView(LineRecommonderBean data) {
        // An empty or null title falls back to the default module heading.
        subjectTitleV.setText(TextUtils.isEmpty(data.getTitle()) ? "推荐专题" : data.getTitle());
        List<LineRecommonderBean.ItemsBean> items = data.getItems();
        int size = items == null ? 0 : items.size();
        for (int i = 0; i < boxVs.length; i++) {
            // INVISIBLE rather than GONE keeps the two-column spacing. With one item the second
            // slot stays empty but still takes its half, and as an invisible view it gets no taps.
            boxVs[i].setVisibility(i < size ? View.VISIBLE : View.INVISIBLE);
            if (i >= size) {
                continue;
            }
            LineRecommonderBean.ItemsBean item = items.get(i);
            // With no pictures an empty url is loaded, so the image_def placeholder shows.
            picVs[i].loadView(item.getPics_arr() == null || item.getPics_arr().isEmpty() ? "" : item.getPics_arr().get(0).getUrl(), R.color.image_def);
            titleVs[i].setText(item.getTitle());
            fromVs[i].setText(item.getFrom());
        }
    }

    @OnClick(R.id.box1)
    public void clickBox1() {
        // Reads the item at tap time from the current data. Slot 1 can only be tapped while
        // visible, which needs at least one item.
        UrlScheme.toUrl(context, getData().getItems().get(0).getLink());
    }

    @OnClick(R.id.box2)
    public void clickBox2() {
        // Slot 2 is only visible, and so only tappable, when there are at least two items.
        UrlScheme.toUrl(context, getData().getItems().get(1).getLink());
    }

    @OnClick(R.id.all_subject)
    public void allSubjectClick() {
        // An empty more_link falls back to the subject list scheme built from the app code.
        UrlScheme.toUrl(context, TextUtils.isEmpty(getData().getMore_link()) ? UrlScheme.appcode + "://subjectlist" : getData().getMore_link());
    }
}
