/*
 * Shows one waterfall row of two post cards, each with a cover, picture count, author avatar and
 * badge, text and an applaud toggle. The constructor inflates the layout and sizes both covers.
 * bindView fills card 0 and card 1 from the first two entries of the item's list, and hides the
 * second card when there is only one entry. Click handlers pass a slot number to shared helpers:
 * itemToDetail records a browse entry and then opens the image-text or video page, headToHome
 * opens the author's page, and addApplaud posts an add or cancel request and, on success, flips
 * the stored item and its icon.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

/**
 * 瀑布流视频布局
 */

public class ShowWaterfallDataView extends DataView<ShowItem> {


    @Inject
    UserPreference preference;

    /**
     * Container of the second card; it is hidden for single-entry rows and is also the click
     * target that opens the second post.
     */
    @BindView(R.id.big_pic_list_two)
    View bigPicListTwoV;
    /**
     * Each view array holds the first card's view at index 0 and the second card's at index 1,
     * following the order of ids in the annotation. bindView and the click helpers index them by
     * that same slot number.
     */
    @BindViews({R.id.covermap,R.id.covermap_two})
    FrescoImageView[] picVs;
    @BindViews({R.id.pic_number,R.id.pic_number_two})
    TextView[] picNumberVs;
    @BindViews({R.id.head,R.id.head_two})
    FrescoImageView[] headVs;
    @BindViews({R.id.user_name,R.id.user_name_two})
    TextView[] userNameVs;
    @BindViews({R.id.applaudicon, R.id.applaudicon_two})
    ImageView[] applaudiconVs;
    @BindViews({R.id.applauds_count, R.id.applauds_count_two})
    TextView[] applaudsCountVs;
    @BindViews({R.id.des, R.id.des2})
    TextView[] des;
    @BindViews({R.id.head_tag, R.id.head_tag_two})//头像标签
    FrescoImageView[] headTag;

    @BindViews({R.id.icon_play1, R.id.icon_play2})//视频播放图标
    ImageView[] iconPlays;

    /**
     * The context is cast to MagBaseActivity, so passing any other kind of Context throws
     * ClassCastException.
     */
    public ShowWaterfallDataView(Context context) {
        super(context);
        contextV = context;
        activity = (MagBaseActivity) context;
        v = LayoutInflater.from(context).inflate(R.layout.item_waterfall_style, null);
        setView(v);
        // Each card gets half of the screen width after 15dp of spacing is taken off; for example,
        // a 1080px display at density 3 gives (1080 - 45) / 2 = 517px.
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 15)) / 2;
        // This loop reads picVs, so it must run after setView(v). Each cover's height is width *
        // 414 / 308 in integer math, so a 517px width gives 694px. The size goes into both the
        // layout params and the image view.
        for (FrescoImageView imageView : picVs) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width * 414 / 308;
            imageView.setWidthAndHeight(width, width * 414 / 308);
            imageView.setLayoutParams(layoutParams);
            imageView.setControllerListener(new GifsControllerListener(imageView, context));//控制gif显示
        }


    }

    /**
     * Card width in pixels, computed once in the constructor and used for both covers.
     */
    private int width;
    View v = null;
    Context contextV;
    MagBaseActivity activity;

    @Override
    public void bindView(ShowItem data) {
        // A null item or an empty list returns early and leaves every view as the previous bind
        // left it.
        if (data == null ||
                data.getWetherFallyItems() == null ||
                data.getWetherFallyItems().size() == 0) {
            return;
        }
        List<ShowItem.WetherFallyItem> fallyItems = data.getWetherFallyItems();
        // Only two card slots exist, so entries past the second are ignored; a three-entry list
        // binds indices 0 and 1.
        int fallySize = fallyItems.size() > 2 ? 2 : fallyItems.size();
        if (fallyItems.size() == 1) {
            // INVISIBLE keeps the second card's space, so the first card stays at half width.
            bigPicListTwoV.setVisibility(View.INVISIBLE);
        } else {
            bigPicListTwoV.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < fallySize; i++) {
            ShowItem.WetherFallyItem fallyItem = fallyItems.get(i);
            // Without a user, the avatar and name are left untouched and only the badge is hidden.
            if (fallyItem.getUser() != null) {
                headVs[i].loadView(fallyItems.get(i).getUser().getHead(), R.drawable.default_avatar,true);
                userNameVs[i].setText(fallyItems.get(i).getUser().getName());
                // The certification badge shows only when the user has a non-empty badge image
                // URL.
                if (TextUtils.isEmpty(fallyItem.getUser().getCertPicUrl())) {
                    headTag[i].setVisibility(View.GONE);
                } else {
                    headTag[i].setVisibility(View.VISIBLE);
                    headTag[i].loadView(fallyItem.getUser().getCertPicUrl(), R.color.image_def);
                }
            } else {
                headTag[i].setVisibility(View.GONE);
            }

            des[i].setText(TextFaceUtil.chatParseFaceLink(fallyItems.get(i).getContent()));

            // A count of zero shows the label 赞 instead of a number; any other count, such as 12,
            // is shown as its digits.
            if (fallyItem.getApplaudCount() == 0) {
                applaudsCountVs[i].setText("赞");
            } else {
                applaudsCountVs[i].setText(""+fallyItem.getApplaudCount());
            }
            // Filled icon when the current user has applauded this post, plain icon otherwise.
            if (fallyItem.isApplaud()) {
                applaudiconVs[i].setImageResource(R.drawable.btn_praise_w_f);
            } else {
                applaudiconVs[i].setImageResource(R.drawable.btn_praise_w_n);
            }
            if (fallyItem.getPics() != null) {
                // The count label appears only for two or more pictures; for example, three
                // pictures show 3图.
                if (fallyItem.getPics().size() <= 1) {
                    picNumberVs[i].setVisibility(View.GONE);
                } else {
                    picNumberVs[i].setText(fallyItem.getPics().size() + "图");
                    picNumberVs[i].setVisibility(View.VISIBLE);
                }

                // picSize is capped at 2, and both branches load only the first picture as the
                // cover. The play icon shows whenever the post has a video URL. An empty picture
                // list clears the cover and hides the play icon.
                int picSize = fallyItems.get(i).getPics().size() > 1 ? 2 : fallyItems.get(i).getPics().size();
                if (picSize > 1) {
                    picVs[i].loadView(fallyItems.get(i).getPics().get(0).getUrl(), R.color.image_def);
                    iconPlays[i].setVisibility(TextUtils.isEmpty(fallyItems.get(i).getVideoUrl())? View.GONE:View.VISIBLE);
                } else if (picSize == 1) {
                    picVs[i].loadView(fallyItems.get(i).getPics().get(0).getUrl(), R.color.image_def);
                    iconPlays[i].setVisibility(TextUtils.isEmpty(fallyItems.get(i).getVideoUrl())? View.GONE:View.VISIBLE);
                } else {
                    picVs[i].loadView("", R.color.image_def);
                    iconPlays[i].setVisibility(View.GONE);
                }
            } else {
                // A null picture list is handled like an empty one: no count label, an empty cover
                // and no play icon.
                picNumberVs[i].setVisibility(View.GONE);
                picVs[i].loadView("", R.color.image_def);
                iconPlays[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * 保存数据
     **/
    public void saveData(int index) {
        // Stores the post's text together with an app-scheme address built from the post id. The
        // index must exist in the list, or get throws IndexOutOfBoundsException.
        BrowseRecords.browseRecords("" + getData().getWetherFallyItems().get(index).getContent(),
                UrlScheme.appcode + "://showView?id=" + getData().getWetherFallyItems().get(index).getId());
    }

    /**
     * 跳转到详情
     **/
    @OnClick(R.id.big_pic_list)
    public void itemClick() {
        itemToDetail(0);
    }

    /**
     * 跳转到详情
     **/
    @OnClick(R.id.big_pic_list_two)
    public void itemTwoClick() {
        itemToDetail(1);
    }

    /**
     * Shared by both card clicks. The browse record is saved before navigating. The post's video
     * URL picks the target: an empty URL opens the image-text detail through the URL scheme proxy,
     * and a non-empty one starts VideoPlayActivity with the post id in the contentId extra.
     */
    private void itemToDetail(int index) {
        if (getData() == null) {
            return;
        }
        saveData(index);
        if (TextUtils.isEmpty(getData().getWetherFallyItems().get(index).getVideoUrl())) {
            //进入图文详情
            UrlSchemeProxy.showView(context).id(getData().getWetherFallyItems().get(index).getId()).go();
        } else {
            //进入视频详情
            Intent intent = new Intent(context, VideoPlayActivity.class);
            intent.putExtra("contentId", getData().getWetherFallyItems().get(index).getId());
            context.startActivity(intent);
        }

    }


    @OnClick(R.id.headView)
    public void headClick() {
        headToHome(0);
    }

    @OnClick(R.id.headView_two)
    public void headTwoClick() {
        headToHome(1);
    }

    private void headToHome(int index) {
        if (getData() == null) {
            return;
        }
        // Tapping the avatar of a post with no user does nothing; otherwise the author's home page
        // opens by user id.
        if (getData().getWetherFallyItems().get(index).getUser() != null) {
            UrlSchemeProxy.userHome(context).userId(getData().getWetherFallyItems().get(index).getUser().getId()).go();
        }
    }

    @OnClick(R.id.applaudbox)
    public void applaudboxClick() {
        // The tap is handled only after login. OnClickUtil.isFastDoubleClick then drops a repeated
        // tap before addApplaud runs for slot 0.
        UserApi.afterLogin((Activity) contextV, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if (OnClickUtil.isFastDoubleClick()) {
                    return;
                }
                addApplaud(0);
            }
        });
    }

    @OnClick(R.id.applaudbox_two)
    public void applaudboxTwoClick() {
        // Same login-gated flow as applaudboxClick, but for the second card.
        UserApi.afterLogin((Activity) contextV, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if (OnClickUtil.isFastDoubleClick()) {
                    return;
                }
                addApplaud(1);
            }
        });
    }


    private void addApplaud(final int index) {

        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The request is chosen from the stored state: a post not yet applauded gets the
                // add request, and an applauded post gets the cancel request. Both send the post
                // id as content_id with showProgress(false).
                Net request = Net.url(!getData().getWetherFallyItems().get(index).isApplaud() ?
                        "https://app.example/mag/circle/v1/show/contentAddApplaud"
                        : "https://app.example/mag/circle/v1/show/contentCancelApplaud");

                request.param("content_id", getData().getWetherFallyItems().get(index).getId());
                request.showProgress(false);
                request.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // A failed result leaves the model, the count and the icon unchanged.
                        if (!result.success()) return;
                        // The state is read again when the response arrives and then inverted.
                        // With isApplaud true and a count of 5, the count becomes 4, the user's
                        // applaud is removed and the icon turns plain. With false and 5, the count
                        // becomes 6 and the icon turns filled.
                        boolean isApplaud = getData().getWetherFallyItems().get(index).isApplaud();
                        int current = getData().getWetherFallyItems().get(index).getApplaudCount();
                        current += isApplaud ? -1 : 1;
                        getData().getWetherFallyItems().get(index).setApplaudCount(current);
                        if (isApplaud) {
                            getData().getWetherFallyItems().get(index).cancelMyApplaud();
                            applaudiconVs[index].setImageResource(R.drawable.btn_praise_w_n);
                            getData().getWetherFallyItems().get(index).setApplaud(false);
                        } else {
                            getData().getWetherFallyItems().get(index).addMyApplaud();
                            applaudiconVs[index].setImageResource(R.drawable.btn_praise_w_f);
                            getData().getWetherFallyItems().get(index).setApplaud(true);
                        }
                        notifyChange();
                    }
                });
            }
        });

    }


}
