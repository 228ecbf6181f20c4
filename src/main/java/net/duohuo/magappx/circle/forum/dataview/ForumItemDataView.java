/*
 * Renders one forum post as a list row and turns taps on it into navigation, image viewing,
 * sharing, deleting and liking. The constructor inflates the layout, fixes the three thumbnail
 * tiles to one square size and gives each image view a listener that marks animated images.
 * bindView copies a ForumDataItem into the views and keeps it in threadContent, which click, share
 * and thumbsUp read later. A share tap first fills the share and collect fields and then calls
 * share(), which hands them to a popup. Deleting and liking post to the server and change the
 * adapter or the item only when the result reports success.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.comp.share.Collect;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 *
 *帖子列表项视图
 *
 */
public class ForumItemDataView extends DataView<ForumDataItem> {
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

    //单张大图
    @BindView(R.id.pic_layout_single_pic)
    FrescoImageView bigPicV;

    @BindView(R.id.pic_layout_picboxs)
    LinearLayout picBoxV;
    @BindView(R.id.video_play)
    ImageView imageViewV;
    @BindView(R.id.pic_layout_single_play_1)
    ImageView imageView1V;
    @BindView(R.id.pic_layout_single_play_2)
    ImageView imageView2V;
    @BindView(R.id.pic_layout_single_play_3)
    ImageView imageView3V;

    @BindView(R.id.pic1)
    FrescoImageView pic1V;
    @BindView(R.id.pic2)
    FrescoImageView pic2V;
    @BindView(R.id.pic3)
    FrescoImageView pic3V;

    @BindView(R.id.click_number)
    TextView clickNumberV;
    @BindView(R.id.applauds_count)
    TextView applaudsCountV;
    @BindView(R.id.pic_zan)
    TextView zanV;

    /**
     * The item passed to the last bindView call; every click branch reads it, so taps depend on
     * bindView having run first.
     */
    ForumDataItem threadContent;

    /**
     * A new popup is created on every share() call and kept here.
     */
    SharePopWindow window;

    /**
     * Side length in pixels of each of the three thumbnails, computed once in the constructor;
     * height always equals width.
     */
    int width;
    int height;

    Activity activity;

	public ForumItemDataView(Context context) {
		super(context);
        // The cast throws ClassCastException unless the view is built with an Activity, which the
        // login check and the share popup need.
        activity= (Activity) context;
		LayoutInflater inflater=LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.weibo_style_show, null);
        setView(rootView);
        // The three tiles split the display width minus 30dp of spacing; on a 1080 px display at
        // density 3 this gives (1080 - 90) / 3 = 330 px, and integer division drops any remainder.
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
        height = width;
        layoutPic(pic1V,width, height);
        layoutPic(pic2V,width, height);
        layoutPic(pic3V,width, height);
        //动态图
        GifsControllerListener gifsControllerListener=new GifsControllerListener(bigPicV,context);
        bigPicV.setControllerListener(gifsControllerListener);
        pic1V.setControllerListener(new GifsControllerListener(pic1V,context));
        pic2V.setControllerListener(new GifsControllerListener(pic2V,context));
        pic3V.setControllerListener(new GifsControllerListener(pic3V,context));

	}
    //固定图片大小
    public void layoutPic(FrescoImageView rv,int width, int height){
        ViewGroup.LayoutParams lay = rv.getLayoutParams();
        lay.width = width;
        lay.height = height;
        rv.setWidthAndHeight(width, height);
        rv.setLayoutParams(lay);
    }

    @Override
    public void bindView(ForumDataItem data) {
        threadContent=data;
        //加载头像
        headV.loadView(threadContent.getUserHead(), R.drawable.default_avatar, true);
        userNameV.setText(threadContent.getUserName());
        FrescoResizeUtil.loadPic(sexV, API.fixUrl(threadContent.getGroup_ico_src()));
        timeV.setText(threadContent.getLastpost());
        titleV.setText(threadContent.getTitleSpannable());
        //单张或者多张图片显示控制
        List<ForumDataItem.PicsData> pics = threadContent.getPics();
        // One or two pictures show only the first as a large image, and three or more show the
        // first three in the box. For example, 2 pictures give the large image and hide the box,
        // while 5 give the box with pictures 0 to 2. Null or empty hides both.
        boolean isSingle = pics != null && pics.size() > 0&&pics.size()<3;
        if(isSingle){
            bigPicV.loadView(pics.get(0).getTburl(), R.color.image_def);
            // The tag is the index later handed to the photo pager when this image is tapped.
            bigPicV.setTag(0);
        }
        // Visibility is set on every bind, not only in the shown case, so the hidden case also
        // holds when bindView runs again with a different item.
        bigPicV.setVisibility(isSingle ? View.VISIBLE : View.GONE);
        boolean picsy = pics != null && pics.size() > 2;//三张图
        if (picsy) {
            pic1V.loadView(pics.get(0).getTburl(), R.color.image_def);
            pic2V.loadView(pics.get(1).getTburl(), R.color.image_def);
            pic3V.loadView(pics.get(2).getTburl(), R.color.image_def);
            pic1V.setTag(0);
            pic2V.setTag(1);
            pic3V.setTag(2);

        }
        picBoxV.setVisibility(picsy ? View.VISIBLE : View.GONE);
        clickNumberV.setText(threadContent.getClick());
        // A count of zero shows the word "赞" instead of a number, and 12 shows "12". The colour
        // marks whether the current user has already liked the post.
        applaudsCountV.setText(threadContent.getApplaudCount() == 0 ? "赞" : threadContent.getApplaudCount() + "");
        applaudsCountV.setTextColor(context.getResources().getColor(threadContent.isApplaud() ? R.color.link : R.color.grey_light));

    }

    /***
     * 事件点击
     */
    @OnClick({R.id.top,R.id.head, R.id.pic1, R.id.pic2, R.id.pic3,R.id.pic_layout_single_pic,R.id.pic_box,R.id.layout, R.id.share, R.id.comment, R.id.thumbs_up})
    public void click(View v) {
        // Every tappable view in the row routes here, and the view id chooses the action. The
        // picture list is read once and used by both the image branch and the share branch.
        List<ForumDataItem.PicsData> pics = threadContent.getPics();
        int i = v.getId();
        //详情或评论
        if (i == R.id.top||i == R.id.layout||i == R.id.comment) {
            UrlScheme.toUrl(context, getData().getLink());
            LogUtil.i("xsx","进入详情");

        } else if (i == R.id.head) {
            //进入个人主页
            LogUtil.i("xsx","进入用户主页");
            // The user's home page opens only from the login callback, so a logged-out user must
            // log in first.
            UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    UrlSchemeProxy.userHome(context)
                            .userId(getData().getUserId()).go();
                }
            });

        } else if (i == R.id.pic_layout_single_pic||i == R.id.pic_box||i == R.id.pic1||i == R.id.pic2||i == R.id.pic3) {
            LogUtil.i("xsx","查看大图");
            try{
                //查看大图
                int index = (int) v.getTag();
                LogUtil.i("xsx","参数："+index);
                Intent intent = new Intent(context, PhotoPagerActivity.class);
                // The pager always gets every picture URL in order, not just the visible three.
                // For example, tapping the second tile of a 5-picture post opens index 1 of 5.
                String[] picUrls = new String[pics.size()];
                for (int ii = 0; ii < pics.size(); ii++) {
                    picUrls[ii] = pics.get(ii).getTburl();
                }
                intent.putExtra("pics", picUrls);
                intent.putExtra("index", index);
                context.startActivity(intent);
            }catch (Exception e){
                UrlScheme.toUrl(context, getData().getLink());

            }

        } else if (i == R.id.share) {
            LogUtil.i("xsx","分享");
            try{
                //分享
                share = new Share();
                share.platforms = "ALL";
                // The first picture becomes the share thumbnail; a post without pictures shares
                // with a null picture.
                if (pics != null && pics.size() > 0 ) {
                    share.pic = pics.get(0).getTburl();
                }else{
                    share.pic = null;
                }
                share.type = 0;
                share.url = toUrl(getData().getLink());
                share.shareType = share.shareChat;
                share.typeText = "";
                //收藏分享
                collect = new Collect();
                collect.setPic(share.pic);
                collect.setUserId(getData().getUserId());
                collect.setLink(getData().getLink());
                collect.setTitle(getData().getTitle());
                collect.setValue("");
            }catch (Exception e){
                LogUtil.i("xsx","error: "+e.getMessage());
            }

            share();

        } else if (i == R.id.thumbs_up) {
            LogUtil.i("xsx","点赞");
            UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    thumbsUp();
                }
            });

        }
    }

    /**
     * Both stay null until the first share tap fills them; share() reads them afterwards.
     */
    Share share;
    Collect collect;
    /**
     * This field is static, so every row shares it, and each toUrl call overwrites it.
     */
    private static String preLink = "";
    //分享链接
    private String toUrl(String hrefUrl) {
        preLink = hrefUrl.replace("magdemoappInfo","magapp");
        preLink = API.fixUrl(preLink);
        return preLink;
    }


    private void share() {
        // share is null only when no share tap has assigned it yet.
        if (share == null) {
            showToast("数据加载中，请稍后再试...");
            return;
        }
        LogUtil.i("xsx","shareData: "+share);
        window = new SharePopWindow(activity);
        window.setShare(share);
        window.setCollect(collect);
        ForumDataItem content = threadContent;
        // The delete option appears only when the post's user id matches the logged-in user's id;
        // the numeric id is turned into a string with +"" so the two can be compared with equals.
        if(content.getUserId().equals(Ioc.get(UserPreference.class).getUserId()+"")){
            window.addDelete(new SharePopWindow.DeleteCallBack() {

                @Override
                public void onDelte() {
                    Ioc.get(IDialog.class).showDialog(context, "提示", "确定删除？", new DialogCallBack() {

                        @Override
                        public void onClick(int whitch) {
                            // Only the confirm button sends the delete request; any other button
                            // closes the dialog without doing anything.
                            if(whitch == DialogInterface.BUTTON_POSITIVE){
                                Net net = Net.url("https://app.community.example/mag/circle/v1/Forum/contentDel");
                                net.param("content_id", threadContent.getTid());
                                net.post(new Task<Result>() {
                                    @Override
                                    public void onResult(Result result) {
                                        if (result.success()) {
                                            // The row is removed from the adapter only on success,
                                            // but the server's message is shown as a toast either
                                            // way.
                                            getAdapter().remove(getPosition());
                                        }
                                        showToast(result.msg());
                                    }
                                });
                            }

                        }

                    }).show();
                }
            });
        }
        // preference is filled through @Inject; the manage option is offered only to users it
        // marks as managers.
        if(preference.isManage){
            window.setManageCallBack(new SharePopWindow.ManageCallBack() {

                @Override
                public void onManage() {
                    ManageComp.manageShow(context, threadContent.getUserId());
                }
            });
        }
        window.show(activity);

    }


    /**
     * The liked state is captured before the request and decides both which endpoint is called and
     * how the result is applied. On success the flag flips and the count moves by one: a liked
     * post with 4 likes becomes unliked with 3. notifyChange then redraws the row. A failed
     * request leaves the item unchanged.
     */
    private void thumbsUp() {
        final boolean applauded = threadContent.isApplaud();
        Net net = Net.url(applauded ? "https://app.community.example/mag/circle/v1/Forum/contentCancelApplaud"
                : "https://app.community.example/mag/circle/v1/Forum/contentAddApplaud");
        net.param("content_id", threadContent.getTid());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    threadContent.setApplaud(!applauded);
                    threadContent.setApplaudCount(threadContent.getApplaudCount() + (applauded ? -1 : 1));
                    notifyChange();
                }
            }
        });
    }
    @Inject
    UserPreference preference;

    public void showToast(String msg){
        Ioc.get(IDialog.class).showToastShort(context, msg);
    }
    /**
     * A Fresco listener in which only onFinalImageSet acts; the other callbacks are empty.
     */
    class GifsControllerListener implements ControllerListener {
        SimpleDraweeView draweeView;
        Context context;
        public GifsControllerListener(SimpleDraweeView draweeView,Context context){
            this.draweeView=draweeView;
            this.context=context;
        }
        @Override
        public void onSubmit(String id, Object callerContext) {

        }

        @Override
        public void onFinalImageSet(String s, Object o, Animatable animatable) {
            // A non-null Animatable means the final image is animated, so a GIF badge is overlaid.
            // Otherwise the overlay is cleared, so a view that earlier showed an animation does
            // not keep the badge.
            if (animatable != null) {
                // 动图加GIF标识
                draweeView.getHierarchy().setControllerOverlay(context.getResources().getDrawable(R.drawable.gif));
            } else {
                draweeView.getHierarchy().setControllerOverlay(null);
            }
        }


        @Override
        public void onIntermediateImageSet(String id, Object imageInfo) {

        }

        @Override
        public void onIntermediateImageFailed(String id, Throwable throwable) {

        }

        @Override
        public void onFailure(String id, Throwable throwable) {

        }

        @Override
        public void onRelease(String id) {

        }
    }

}
