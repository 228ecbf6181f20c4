/*
 * Renders one list row of up to two video cards from a ShowItem's waterfall item list. bindView
 * fills slot i of each paired view array from item i. A tap on a cover starts VideoPlayActivity
 * with that item's id. A tap on a head opens the author's home, and a tap on an applaud box
 * toggles the like after login. Index 0 is the left card and index 1 the right. Each handler reads
 * the item at its index from getData() when clicked, so the row must hold that many items.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

/**
 * Two video cards of a circle side by side; a cover opens the video, a head the author.
 */
public class ShowCircleVideoDataView extends DataView<ShowItem> {
    /**
     * The right card's container. It is set INVISIBLE rather than GONE for a one-item row, so its
     * space stays in the layout.
     */
    @BindView(R.id.big_pic_list_two)
    View bigPicListTwoV;
    /**
     * Each array pairs the left view (index 0) with the right view (index 1), matching the item
     * indexes used in bindView and the click handlers.
     */
    @BindViews({R.id.covermap, R.id.covermap_two})
    FrescoImageView[] picVs;
    @BindViews({R.id.pic_number, R.id.pic_number_two})
    TextView[] picNumberVs;
    @BindViews({R.id.head, R.id.head_two})
    FrescoImageView[] headVs;
    @BindViews({R.id.user_name, R.id.user_name_two})
    TextView[] userNameVs;
    @BindViews({R.id.applaudicon, R.id.applaudicon_two})
    ImageView[] applaudiconVs;
    @BindViews({R.id.applauds_count, R.id.applauds_count_two})
    TextView[] applaudsCountVs;
    @BindViews({R.id.des, R.id.des2})
    TextView[] des;
    @BindViews({R.id.head_tag, R.id.head_tag_two})
    FrescoImageView[] headTag;
    @BindViews({R.id.icon_play1, R.id.icon_play2})
    ImageView[] iconPlays;

    public ShowCircleVideoDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_waterfall_style, null));
        // Cover listeners are attached once, at construction, and look up the bound item only when
        // tapped.
        for (int i = 0; i < picVs.length; i++) {
            // Captures the slot index, so each cover opens whatever item is bound to its card at
            // click time.
            final int index = i;
            picVs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), VideoPlayActivity.class);
                    intent.putExtra("contentId", getData().getWetherFallyItems().get(index).getId());
                    getContext().startActivity(intent);
                }
            });
        }
    }

    @Override
    public void bindView(ShowItem data) {
        // A row with null data or no items leaves every view as it was.
        if (data == null || data.getWetherFallyItems() == null || data.getWetherFallyItems().isEmpty()) {
            return;
        }
        List<ShowItem.WetherFallyItem> items = data.getWetherFallyItems();
        bigPicListTwoV.setVisibility(items.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        // At most two items are drawn; any further items in the list are ignored.
        for (int i = 0; i < Math.min(2, items.size()); i++) {
            ShowItem.WetherFallyItem item = items.get(i);
            if (item.getUser() != null) {
                headVs[i].loadView(item.getUser().getHead(), R.drawable.default_avatar, true);
                userNameVs[i].setText(item.getUser().getName());
            }
            // With no certification picture the badge is hidden, but loadView still receives the
            // null or empty url.
            String cert = item.getUser() == null ? null : item.getUser().getCertPicUrl();
            headTag[i].setVisibility(TextUtils.isEmpty(cert) ? View.GONE : View.VISIBLE);
            headTag[i].loadView(cert, R.color.image_def);
            des[i].setText(TextFaceUtil.chatParseFaceLink(item.getContent()));
            // A zero count shows the word 赞 instead of a number; a count of 3 shows "3".
            applaudsCountVs[i].setText(item.getApplaudCount() == 0 ? "赞" : "" + item.getApplaudCount());
            applaudiconVs[i].setImageResource(item.isApplaud() ? R.drawable.btn_praise_w_f : R.drawable.btn_praise_w_n);
            // Video cards hide the picture count and show the play icon on every bind.
            picNumberVs[i].setVisibility(View.GONE);
            // An item without pictures loads an empty url; otherwise only the first picture is
            // used as the cover.
            picVs[i].loadView(item.getPics() == null || item.getPics().isEmpty() ? "" : item.getPics().get(0).getUrl(), R.color.image_def);
            iconPlays[i].setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.headView)
    public void headClick() {
        toUser(0);
    }

    @OnClick(R.id.headView_two)
    public void headTwoClick() {
        toUser(1);
    }

    private void toUser(int index) {
        // Items without a user do nothing when their head is tapped.
        ShowItem.WetherFallyItem item = getData().getWetherFallyItems().get(index);
        if (item.getUser() != null) {
            UrlSchemeProxy.userHome(context).userId(item.getUser().getId()).go();
        }
    }

    @OnClick(R.id.applaudbox)
    public void applaudboxClick() {
        applaud(0);
    }

    @OnClick(R.id.applaudbox_two)
    public void applaudboxTwoClick() {
        applaud(1);
    }

    private void applaud(final int index) {
        // context is cast to Activity, so this view must be created with an Activity context. The
        // request is built inside the login callback, so it reads the item's state at that moment.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                final ShowItem.WetherFallyItem item = getData().getWetherFallyItems().get(index);
                // The current flag picks the endpoint: an applauded item is cancelled, any other
                // item is added.
                Net net = Net.url(item.isApplaud() ? "https://app.example/mag/circle/v1/show/contentCancelApplaud"
                        : "https://app.example/mag/circle/v1/show/contentAddApplaud");
                net.param("content_id", item.getId());
                // The request runs without a progress indicator.
                net.showProgress(false);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // A failed request changes nothing locally.
                        if (!result.success()) {
                            return;
                        }
                        if (item.isApplaud()) {
                            item.cancelMyApplaud();
                        } else {
                            item.addMyApplaud();
                        }
                        // The count is adjusted before the flag flips, so isApplaud still holds
                        // the old state. For example, applauded with 5 becomes 4 and not
                        // applauded; not applauded with 5 becomes 6 and applauded.
                        item.setApplaudCount(item.getApplaudCount() + (item.isApplaud() ? -1 : 1));
                        item.setApplaud(!item.isApplaud());
                        // Asks the data view to refresh from the changed item, so the icon and
                        // count follow the new state.
                        notifyChange();
                    }
                });
            }
        });
    }
}
