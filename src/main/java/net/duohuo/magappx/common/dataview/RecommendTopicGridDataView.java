/*
 * Shows a recommended-topic block made of a top spacer, a title row with an optional more link,
 * and up to three topics, each with a cover image and its name wrapped in '#'. bindView fills
 * these from a RecommendTopicItem and stores each topic's link as the text view's tag. topicClick
 * later reads that tag to open the link, and topicMoreClick opens the topic list for the item's
 * circle ids. The two view arrays are filled by the binding class.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.RecommendTopicItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

public class RecommendTopicGridDataView extends DataView<RecommendTopicItem> {
  /**
   * The initial 50 is replaced in the constructor by 25dp converted to pixels. Each cover image is
   * sized square to this value.
   */
  private int width = 50;
  private TopBlankDataView topBlankDataView;
  private TitleMoreDataView titleMoreDataView;
  private BottomBlankDataView bottomBlankDataView;
  @BindViews({R.id.topic1_img, R.id.topic2_img, R.id.topic3_img})
  FrescoImageView[] topicImgVs;
  @BindViews({R.id.topic1, R.id.topic2, R.id.topic3})
  TextView[] topicVs;

  public RecommendTopicGridDataView(Context context) {
    super(context);
    View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_topic_grid, null);
    setView(view);
    topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
    titleMoreDataView = new TitleMoreDataView(context, view.findViewById(R.id.title_more_box));
    bottomBlankDataView = new BottomBlankDataView(context, view.findViewById(R.id.bottom_blank));
    width = IUtil.dip2px(context, 25);


  }

  @Override
  public void bindView(RecommendTopicItem item) {
    // With no items nothing is updated, so the spacers, title and topic slots keep whatever they
    // showed before.
    if (item.getItems() == null || item.getItems().isEmpty()) {
      return;
    }
    topBlankDataView.setData(item.getTop_blank());
    // The bottom spacer gets "2" only when the adapter exists and its wrap layout id is 0.
    // Otherwise the bottom blank is left unchanged.
    if (getAdapter() != null && getAdapter().getWrapLayoutId() == 0) {
      bottomBlankDataView.setData("2");
    }
    titleMoreDataView.setData(new TitleMoreItem(item.getTitle(), item.getMore_link(), item.isMore_show(), item.isTitle_show(), false));
    // Fills min(item count, 3) slots. For example, 5 items fill slots 0 to 2 and items 3 and 4 are
    // ignored, while 2 items leave slot 2 with its previous contents.
    for (int i = 0; i < item.getItems().size() && i < topicVs.length; i++) {
      topicImgVs[i].setWidthAndHeight(width, width);
      topicImgVs[i].loadView(item.getItems().get(i).getCover_pic_url(), R.color.white);
      topicVs[i].setText("#" + item.getItems().get(i).getName() + "#");
      topicVs[i].setTag(item.getItems().get(i).getLink());
    }
  }

  @OnClick({R.id.topic1, R.id.topic2, R.id.topic3})
  public void topicClick(View view) {
    // The tag is the link stored in bindView; a slot that was never bound still has the default
    // null tag.
    String link = (String) view.getTag();
    UrlScheme.toUrl(context, link);
  }

  @OnClick(R.id.topic_more)
  public void topicMoreClick() {
    UrlSchemeProxy.topicrecommendlist(context).circleId(getData().getCircle_ids()).go();

  }
}
