/*
 * Renders one row of two side-by-side cards from the flow items of a TopicApplaudItem; items past
 * the second are ignored. The constructor sizes both cover images once, and bindView fills each
 * card from the item at the same index. Every view array is indexed in parallel with the flow item
 * list: slot 0 is the first card and slot 1 the second. Click handlers read the bound data back
 * through getData() and pass the card index to shared helpers. These helpers open the content
 * detail, open the author's home, or toggle the applaud through a network call after login.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.TopicApplaudItem;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;

public class TopicApplaudDataView extends DataView<TopicApplaudItem> {

    /**
     * Each array holds two views, and the array index selects the card.
     */
    @BindViews({
            R.id.covermap, R.id.covermap_two
    })
    FrescoImageView[] picVs;
    @BindViews({
            R.id.pic_number, R.id.pic_number_two
    })
    TextView[] picNumberVs;
    @BindViews({
            R.id.head, R.id.head_two
    })
    FrescoImageView[] headVs;
    @BindViews({
            R.id.user_name, R.id.user_name_two
    })
    TextView[] userNameVs;
    @BindViews({
            R.id.applaudicon, R.id.applaudicon_two
    })
    ImageView[] applaudiconVs;
    @BindViews({
            R.id.applauds_count, R.id.applauds_count_two
    })
    TextView[] applaudsCountVs;
    @BindViews({
            R.id.head_tag, R.id.head_tag_two
    })
    FrescoImageView[] headTag;


    @BindViews({
            R.id.icon_play1, R.id.icon_play2
    })
    ImageView[] iconPlays;
    @BindViews({
            R.id.des, R.id.des2
    })
    TextView[] des;
    @BindView(R.id.big_pic_list_two)
    View bigPicListTwoV;
    /**
     * Pixel width of one card's cover image, computed once in the constructor.
     */
    private final int width;

    public TopicApplaudDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_waterfall_style, null));
        // Half of the screen width after 15dp is taken off. For example, a 1080px display at
        // density 3 gives (1080 - 45) / 2 = 517px.
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 15)) / 2;
        for (FrescoImageView pic : picVs) {

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pic.getLayoutParams();
            layoutParams.width = width;
            // The cover keeps a 308:414 width-to-height ratio using integer math. With the 517px
            // width this gives 517 * 414 / 308 = 694px, because the fraction is truncated.
            layoutParams.height = width * 414 / 308;
            pic.setWidthAndHeight(width, layoutParams.height);
            pic.setLayoutParams(layoutParams);
            // The listener is attached once per image view here, not on every bind.
            pic.setControllerListener(new GifsControllerListener(pic, context));
        }
    }

    @Override
    public void bindView(TopicApplaudItem data) {
        // With null data or no flow items, the method returns without touching any view, so the
        // cards keep what they showed before.
        if (data == null) {
            return;
        }
        if (data.getFlowItem() == null || data.getFlowItem().size() == 0) {
            return;
        }
        List<TopicApplaudItem.FlowItemBean> flowItemBeans = data.getFlowItem();
        // INVISIBLE, not GONE, keeps the second card's space in the layout, so a single card still
        // takes only half the row.
        if (flowItemBeans.size() == 1) {
            bigPicListTwoV.setVisibility(View.INVISIBLE);
        } else {
            bigPicListTwoV.setVisibility(View.VISIBLE);
        }


        // Only two card slots exist, so the loop runs over at most two items. For example, five
        // items bind only items 0 and 1.
        int size = flowItemBeans.size() > 2 ? 2 : flowItemBeans.size();
        for (int i = 0; i < size; i++) {

            TopicApplaudItem.FlowItemBean item = flowItemBeans.get(i);

            // A null item is skipped, and its card keeps its previous content.
            if (item == null) {
                continue;
            }

            // Only the first picture's thumbnail is shown. If the item has no pictures, the cover
            // is not reloaded.
            if (item.getPicsArr() != null && item.getPicsArr().size() > 0) {
                picVs[i].loadView(item.getPicsArr().get(0).getTburl(), R.color.image_def);
            }

            if (TextUtils.isEmpty(item.getVideoUrl())) {
                iconPlays[i].setVisibility(View.GONE);
            } else {
                iconPlays[i].setVisibility(View.VISIBLE);
            }
            // A count of 3 shows "3图". A count of 0 or 1 hides the label.
            int count = item.getPicsCount();
            if (count > 1) {
                picNumberVs[i].setVisibility(View.VISIBLE);
                picNumberVs[i].setText(count + "图");
            } else {
                picNumberVs[i].setVisibility(View.GONE);
            }

            // The item's user must be non-null, because the head, badge and name all read from it.
            headVs[i].loadView(item.getUser().getHead(), R.drawable.default_avatar, true);
            if (TextUtils.isEmpty(item.getUser().getCertPicUrl())) {
                headTag[i].setVisibility(View.GONE);
            } else {
                headTag[i].setVisibility(View.VISIBLE);
                headTag[i].loadView(item.getUser().getCertPicUrl(), R.color.image_def);
            }
            des[i].setText(TextFaceUtil.chatParseFaceLink(item.getContent()));

            userNameVs[i].setText(item.getUser().getName());
            applaudiconVs[i].setImageResource(item.isIsApplaud() ? R.drawable.btn_praise_w_f : R.drawable.btn_praise_w_n);

            // A zero count shows the label "赞" in place of the number.
            applaudsCountVs[i].setText(item.getApplaudCount() == 0 ? "赞" : item.getApplaudCount() + "");
        }
    }

    @OnClick(R.id.applaudbox)
    public void applaudboxClick() {
        applaudForNet(0);
    }

    @OnClick(R.id.applaudbox_two)
    public void applaudboxTwoClick() {
        applaudForNet(1);
    }

    /**
     * Toggles the applaud on the card at index, which must be below the flow item count. On
     * success, only that card's icon and count views are updated.
     */
    public void applaudForNet(final int index) {

        if (getData() == null) {
            return;
        }
        if (getData().getFlowItem() == null || getData().getFlowItem().size() == 0) {
            return;
        }

        final TopicApplaudItem.FlowItemBean bean = getData().getFlowItem().get(index);
        // The flag is read before the login step, so the endpoint choice and the local update both
        // use the state as it was at click time.
        final boolean isApplaudOne = bean.isIsApplaud();


        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                String url = isApplaudOne ? "https://app.example/mag/circle/v1/show/contentCancelApplaud" : "https://app.example/mag/circle/v1/show/contentAddApplaud";
                Net net = Net.url(url);
                net.param("content_id", bean.getId());
                net.showProgress(false);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result data) {
                        // A failed request leaves the model and the views unchanged.
                        if (!data.success()) return;
                        // Reverses the local state. For example, an applauded item with count 5
                        // becomes not applauded with count 4.
                        bean.setApplaudCount(bean.getApplaudCount() + (isApplaudOne ? -1 : 1));
                        bean.setIsApplaud(!isApplaudOne);
                        applaudiconVs[index].setImageResource(bean.isIsApplaud() ? R.drawable.btn_praise_w_f : R.drawable.btn_praise_w_n);
                        applaudsCountVs[index].setText(bean.getApplaudCount() == 0 ? "赞" : bean.getApplaudCount() + "");
                    }
                });
            }
        });
    }

    @OnClick(R.id.big_pic_list)
    public void itemClick() {
        itemToDetail(0);
    }

    @OnClick(R.id.big_pic_list_two)
    public void itemTwoClick() {
        itemToDetail(1);
    }

    /**
     * Opens the detail view for the item's id. Unlike applaudForNet, it does not check for an
     * empty list, so the index must exist.
     */
    private void itemToDetail(int index) {
        if (getData() == null) {
            return;
        }
        TopicApplaudItem.FlowItemBean bean = getData().getFlowItem().get(index);
        UrlSchemeProxy.showView(context).id(bean.getId()).go();
    }

    @OnClick({R.id.head, R.id.user_name})
    public void headClick() {
        headToHome(0);
    }

    @OnClick({R.id.head_two, R.id.user_name_two})
    public void headTwoClick() {
        headToHome(1);
    }

    /**
     * Opens the home page of the item's user. The same index precondition applies, and the user
     * must be non-null.
     */
    private void headToHome(int index) {
        if (getData() == null) {
            return;
        }
        TopicApplaudItem.FlowItemBean bean = getData().getFlowItem().get(index);
        UrlSchemeProxy.userHome(context).userId(bean.getUser().getId()).go();
    }
}
