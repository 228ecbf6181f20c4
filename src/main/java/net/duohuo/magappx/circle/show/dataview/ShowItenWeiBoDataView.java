/*
 * Shows one ShowItem as a card with the author, text and up to three pictures. It also shows the
 * comment count and the applaud state. The constructor inflates the layout, gives the picture
 * views a square size and keeps parallel arrays of the three thumbnails and their video badges.
 * bindView fills everything from the item and tags each picture view with a code that picClick
 * reads back to choose between the photo pager and the video player. applaudClick posts an add or
 * cancel request and changes the local item only on success. shareClick builds a Share from the
 * first share entry that bindView saved.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

/**
 * The layout is not a list adapter; the data comes in through bindView and is read back with
 * getData in the click handlers.
 */
public class ShowItenWeiBoDataView extends DataView<ShowItem> {

    @BindView(R.id.pic1)
    FrescoImageView pic1V;

    @BindView(R.id.pic2)
    FrescoImageView pic2V;

    @BindView(R.id.pic3)
    FrescoImageView pic3V;

    @BindView(R.id.applaudicon)
    ImageView zanV;

    @Inject
    UserPreference preference;

    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.user_name)
    TextView userNameV;

    @BindView(R.id.sex)
    SimpleDraweeView sexV;

    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    @BindView(R.id.pic_box)
    LinearLayout layoutPicBoxV;

    @BindView(R.id.pic_layout_single_pic)
    FrescoImageView bigPicV;

    @BindView(R.id.pic_layout_picboxs)
    LinearLayout picBoxV;

    @BindView(R.id.pic_zan)
    TextView numnberZan;

    @BindView(R.id.click_number)
    TextView clickNumberV;

    @BindView(R.id.thumbs_up)
    LinearLayout thumbsUp;

    @BindView(R.id.comment)
    LinearLayout comment;

    @BindView(R.id.share)
    LinearLayout shareV;

    @BindView(R.id.pic_layout_single_play_1)
    ImageView imageView1V;

    @BindView(R.id.pic_layout_single_play_2)
    ImageView imageView2V;

    @BindView(R.id.pic_layout_single_play_3)
    ImageView imageView3V;

    @BindView(R.id.video_play)
    ImageView imageViewV;


    /**
     * The side of each square thumbnail in pixels, computed once in setPic.
     */
    int width;
    int height;
    Context contextV;
    MagBaseActivity activity;
    /**
     * Both arrays share an index: slot i of picVs is the thumbnail and slot i of videoPlay is its
     * play badge.
     */
    FrescoImageView[] picVs;
    ImageView[] videoPlay;
    /**
     * The context must be a MagBaseActivity, or the cast below throws; the share popup later needs
     * that activity.
     */
    public ShowItenWeiBoDataView(Context context) {
        super(context);
        contextV = context;
        activity = (MagBaseActivity) contextV;
        setView(LayoutInflater.from(context).inflate(R.layout.weibo_style_show, null));
        // setPic and the two arrays read the @BindView fields, so they rely on those being set
        // once setView has run.
        setPic();
        picVs = new FrescoImageView[]{pic1V,pic2V,pic3V};
        videoPlay = new ImageView[]{imageView1V,imageView2V,imageView3V};
    }
    /**
     * Splits the screen width less 30dp into three equal squares with integer division. Example:
     * width 1080px, 30dp = 90px → (1080 − 90) / 3 = 330px per side.
     */
    public void setPic(){
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
        height = width;
        layoutPic(pic1V, width, height);
        layoutPic(pic2V,width,height);
        layoutPic(pic3V,width,height);

        // All four picture views get a GifsControllerListener, the single large one included.
        bigPicV.setControllerListener(new GifsControllerListener(bigPicV,context));
        pic1V.setControllerListener(new GifsControllerListener(pic1V,context));
        pic2V.setControllerListener(new GifsControllerListener(pic2V,context));
        pic3V.setControllerListener(new GifsControllerListener(pic3V,context));
    }
    /**
     * Writes the size both to the layout params and to the Fresco view, then reapplies the params
     * so the new size takes effect.
     */
    public void layoutPic(FrescoImageView v, int width, int height) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        v.setWidthAndHeight(width, height);
        v.setLayoutParams(layoutParams);
    }
    /**
     * Saved by bindView so that shareClick, which gets no argument, can build the share content.
     */
    List<ShowItem.ShareInfo> shareInfos;
    @Override
    public void bindView(ShowItem ShowItemFavoriteEntity) {
        shareInfos = ShowItemFavoriteEntity.getSharedata();
        headV.loadView(API.fixUrl(ShowItemFavoriteEntity.getUser().getHead()), R.drawable.default_avatar, true);
        userNameV.setText(ShowItemFavoriteEntity.getUser().getName());
        FrescoResizeUtil.loadPic(sexV, API.fixUrl(ShowItemFavoriteEntity.getUser().getLevel()));
        timeV.setText(ShowItemFavoriteEntity.getCreateTimeStr());
        // The link movement method makes spans in the text clickable, and the touch listener below
        // decides which touches reach a link.
        titleV.setMovementMethod( LinkMovementMethod.getInstance());
        titleV.setOnTouchListener(new LinkMovementMethodOverride());
        titleV.setText(ShowItemFavoriteEntity.getContentSpannable());
        // Visibility follows the plain content, not the spannable, so an item with empty content
        // hides the title even though text was set.
        titleV.setVisibility(TextUtils.isEmpty(ShowItemFavoriteEntity.getContent()) ? View.GONE : View.VISIBLE);

        List<Pic> pics = ShowItemFavoriteEntity.getPics();
        // All thumbnails and badges are hidden first so nothing from an earlier bindView call
        // stays visible. INVISIBLE keeps their space in the row.
        for (int i=0;i<3;i++){
            picVs[i].setVisibility(View.INVISIBLE);
            videoPlay[i].setVisibility(View.GONE);
        }
        if (pics == null || pics.size() == 0) {
            layoutPicBoxV.setVisibility(View.GONE);
            picBoxV.setVisibility(View.GONE);
        } else {
            layoutPicBoxV.setVisibility(View.VISIBLE);
            picBoxV.setVisibility(View.VISIBLE);
            // At most three pictures are shown. Example: 5 pics → cound = 3 and pics 4 and 5 are
            // not drawn; 2 pics → the third slot stays invisible.
            int cound = pics.size() > 3 ? 3 : pics.size();
            for (int i = 0; i < cound; i++) {
                // A single picture uses the large view instead of the row. The loop then runs only
                // once.
                if (pics.size() == 1) {
                    bigPicV.setVisibility(View.VISIBLE);
                    if(TextUtils.isEmpty(ShowItemFavoriteEntity.getVideoUrl())){
                        imageViewV.setVisibility(View.GONE);
                        // Tag 0 means open picture 0 in the pager. Tag 4 means play the item's own
                        // video, as picClick reads it.
                        bigPicV.setTag(0);
                    }else {
                        imageViewV.setVisibility(View.VISIBLE);
                        bigPicV.setTag(4);
                    }
                    bigPicV.loadView(pics.get(i).getUrl(), R.color.image_def);
                    picBoxV.setVisibility(View.GONE);
                } else {
                    bigPicV.setVisibility(View.GONE);
                    imageViewV.setVisibility(View.GONE);
                    picBoxV.setVisibility(View.VISIBLE);
                    picVs[i].setVisibility(View.VISIBLE);
                    picVs[i].loadView(pics.get(i).getUrl(), R.color.image_def);
                    if(TextUtils.isEmpty(pics.get(i).getVideoUrl())){
                        videoPlay[i].setVisibility(View.GONE);
                        picVs[i].setTag(i);
                    }else {
                        videoPlay[i].setVisibility(View.VISIBLE);
                        picVs[i].setTag(i + 4);
                    }
                }
            }
        }
        // Zero comments shows a fixed text label instead of the number 0.
        if (ShowItemFavoriteEntity.getCommentList().size() == 0) {
            clickNumberV.setText("评论");
        } else {
            clickNumberV.setText(ShowItemFavoriteEntity.getCommentList().size() + "");
        }
        // The icon and the count colour follow the current applaud state.
        if (ShowItemFavoriteEntity.isApplaud()) {
            zanV.setImageResource(R.drawable.list_weibo_icon_zan_f);
            numnberZan.setTextColor(ContextCompat.getColor(getContext(), R.color.link));
        } else {
            zanV.setImageResource(R.drawable.list_weibo_icon_zan_n);
            numnberZan.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_light));
        }
        // A count of zero shows a fixed word instead of the digit.
        if (ShowItemFavoriteEntity.getApplaudCount() == 0) {
            numnberZan.setText("赞");
        } else {
            numnberZan.setText(ShowItemFavoriteEntity.getApplaudCount() + "");
        }
    }
    /**
     * Handles a tap on the thumbs-up box. UserApi.afterLogin takes the callback, and the request
     * is built only inside it.
     */
    @OnClick(R.id.thumbs_up)
    public void applaudClick() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The endpoint depends on the state at the moment of the tap: an applauded item
                // sends a cancel, any other item sends an add.
                String url = getData().isApplaud() ? "https://app.host.example/mag/circle/v1/show/contentCancelApplaud" : "https://app.host.example/mag/circle/v1/show/contentAddApplaud";
                Net request = Net.url(url);
                request.param("content_id", getData().getId());
                request.showProgress(false);
                request.post(new Task<Result>() {
                    @Override
                    public void onResult(Result obj) {
                        // A failed result leaves the item and the icon unchanged.
                        if (!obj.success()) return;
                        // The state is read again here, and the count moves the opposite way from
                        // it. Example: applauded with count 7 → count 6, cancelMyApplaud, icon set
                        // to not applauded.
                        boolean op = getData().isApplaud();
                        getData().setApplaudCount(getData().getApplaudCount() + (op ? -1 : 1));
                        if (op) {
                            getData().cancelMyApplaud();
                            zanV.setImageResource(R.drawable.list_weibo_icon_zan_n);
                            getData().setApplaud(false);
                        } else{
                            getData().addMyApplaud();
                            zanV.setImageResource(R.drawable.list_weibo_icon_zan_f);
                            getData().setApplaud(true);
                        }
                        // bindView is not called here, so the count label shows the new number
                        // only after notifyChange or a later bind.
                        notifyChange();
                    }
                });
            }
        });
    }
    /**
     * Opens the item's detail page. It is bound to a raw numeric id and to the comment box.
     */
    @OnClick({2131232427, R.id.comment})
    public void itemClick() {
        if (getData() == null) {
            return;
        }
        String content = getData().getContent();
        // Empty text gets a marker label for the browse record: one for a video item, another for
        // a picture item, and an empty string when there are no pictures.
        if (TextUtils.isEmpty(content)) {
            content = "";
            if (getData().getPics().size() > 0) {
                if (TextUtils.isEmpty(getData().getVideoUrl())) {
                    content = "[图片]";
                }else {
                    content = "[视频]";
                }
            }
        }
        // The visit is recorded under a showView scheme link before the detail page is opened.
        BrowseRecords.browseRecords(content, UrlScheme.appcode + "://showView?id=" + getData().getId());
        UrlSchemeProxy.showView(context).id(getData().getId()).go();
    }
    /**
     * Opens the author's home page; like itemClick, it does nothing when no data is bound.
     */
    @OnClick(R.id.head)
    public void headClick() {
        if (getData() == null) {
            return;
        }
        UrlSchemeProxy.userHome(context).userId(getData().getUser().getId()).go();
    }

    /**
     * Reads the tag that bindView set on the tapped view. A value of 4 or more starts the video
     * player; any other value opens the photo pager at that index.
     */
    @OnClick({R.id.pic1, R.id.pic2, R.id.pic3,R.id.pic_layout_single_pic})
    public void picClick(View v) {
        List<Pic> pics = getData().getPics();
        int i = (Integer) v.getTag();
        if(i>=4){
            Intent intent = new Intent(context, VideoPicActivity.class);
            // For the large view the item's own video is played. For a thumbnail, tag − 4 gives
            // its slot. Example: tag 5 → pics.get(1).getVideoUrl().
            intent.putExtra("url", v == bigPicV ? getData().getVideoUrl() : pics.get(i - 4).getVideoUrl());
            // The player's cover image is always the first picture, whichever view was tapped.
            intent.putExtra("urlPic", pics.get((0)).getUrl());
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        }else{
            // The pager gets every picture URL, including those beyond the three shown, and starts
            // at the tapped index.
            String[] picurls = new String[getData().getPics().size()];
            for (int j = 0; j < getData().getPics().size(); j++) {
                picurls[j] = getData().getPics().get(j).getUrl();
            }
            Intent intent = new Intent(context, PhotoPagerActivity.class);
            intent.putExtra("pics", picurls);
            intent.putExtra("index", i);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        }
    }

    /**
     * Fires a ClickableSpan only when the touch lands on it, and otherwise passes the touch
     * through to the TextView.
     */
    public class LinkMovementMethodOverride implements View.OnTouchListener
    {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView widget = (TextView) v;
            CharSequence text = widget.getText();
            if (text instanceof Spanned) {
                Spanned buffer = (Spanned) text;
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP ||
                        action == MotionEvent.ACTION_DOWN) {
                    // Turns the touch point into layout coordinates. Padding is subtracted and
                    // scroll is added, so the point matches the text as it is drawn.
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();
                    x += widget.getScrollX();
                    y += widget.getScrollY();
                    Layout layout = widget.getLayout();
                    // Finds the line under y, then the character offset on that line nearest x. A
                    // span that covers this offset is the one touched.
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                    // Only the first span found at the offset is clicked, and only on ACTION_UP.
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);

                        }
                        // Consuming the ACTION_DOWN over a link keeps the gesture here, so the
                        // matching ACTION_UP reaches this listener.
                        return true;
                    }
                }
            }
            // Touches outside links, and any action other than down or up, fall through to the
            // view's normal handling.
            return false;
        }
    }

    SharePopWindow window;
    Share share;
    /**
     * Opens the share popup for this item. It needs the share entries saved by bindView.
     */
    @OnClick(R.id.share)
    public void shareClick(){
        // No share entries means nothing to share, so the tap is ignored.
        if(shareInfos==null || shareInfos.isEmpty()){
            return;
        }
        share = new Share();
        share.platforms = "ALL";
        // Only the first share entry is used, even when the item has several.
        share.pic=shareInfos.get(0).getPicurl();
        share.type=0;
        share.url=shareInfos.get(0).getLinkurl();
        share.description=shareInfos.get(0).getDes();
        share.title=shareInfos.get(0).getTitle();
        share.shareType=share.shareChat;
        share.typeText ="";
        // The in-app link to this item's detail page is sent with shares made to chat.
        share.toChatUrl= UrlScheme.appcode + "://showView?id=" + getData().getId();
        if (share == null) {
            showToast("数据加载中，请稍后再试...");
        }
        // The popup is created afresh on each tap and shown without the share card.
        window = new SharePopWindow(activity, true);
        window.setShare(share);
        window.hideShareCard();
        window.show(activity);
    }
    /**
     * Shows a short toast through the IDialog service taken from Ioc.
     */
    public void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(context, msg);
    }
}
