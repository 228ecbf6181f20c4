/*
 * Shows one feed item from a user's posts: the title, forum name, time, read and comment counts,
 * applaud state, and up to three thumbnails. It also handles taps on the item, the applaud box and
 * the pin (digest) control. The constructor inflates the layout and sizes the picture views once,
 * and the @BindView fields must already be bound when it uses them right after setView. bindView
 * fills the views from a FriendDynamicBean on every bind. The applaud and pin actions pick an
 * endpoint from the bean's type. On success, applaud updates the bean and calls notifyChange,
 * while pin refreshes the adapter and fires "refresh_dynamic_userhome".
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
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
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

public class UserForumDataView extends DataView<FriendDynamicBean>{
  @BindView(R.id.applaudicon)
  ImageView applaudiconV;
  @BindView(R.id.applaudbox)
  View applaudboxV;
  @BindView(R.id.theme)
  TextView themeV;
  @BindView(net.duohuo.core.R.id.time)
  TextView timeV;
  @BindView(net.duohuo.core.R.id.title)
  TextView titleV;
  @BindView(R.id.comment_count)
  TextView commentCountV;
  @BindView(R.id.applauds_count)
  TextView applaudsCountV;
  @BindView(R.id.friend_dynamic_box)
  @ClickAlpha
  View friendDynamicBoxV;
  @BindView(R.id.digest)
  View digestV;
  @BindView(R.id.picboxs)
  LinearLayout picBoxs;
  @BindView(R.id.pic)
  FrescoImageView picV;
  @BindView(R.id.video_play)
  View videoPlayV;

  public UserForumDataView(Context context) {
    super(context);
    setView(LayoutInflater.from(context).inflate(R.layout.user_forum_item, null));
    // Each thumbnail is a third of the display width after 30dp of margins. For example, on a
    // 1080px screen at density 3, 30dp is 90px, giving (1080 − 90) / 3 = 330.
    int displayWidth = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30f))/3;
    // The single picture's layout height is 7/10 of its width: 330 / 10 × 7 = 231, so its layout
    // params become 330×231.
    layoutPic(picV, displayWidth, (int)((float)displayWidth/10*7));
    picV.setWidthAndHeight(displayWidth, displayWidth);
    picV.setControllerListener(new GifsControllerListener(picV, context));
    // Every child of picBoxs is cast to FrescoImageView and made square, so the layout must hold
    // only such children.
    for (int j = 0; j < picBoxs.getChildCount(); j++) {
      FrescoImageView picView = (FrescoImageView) picBoxs.getChildAt(j);
      picView.setWidthAndHeight(displayWidth, displayWidth);
      picView.setControllerListener(new GifsControllerListener(picView, context));
      layoutPic(picView, displayWidth, displayWidth);
    }
  }

  /**
   * This needs layout params that already exist, which inflation supplies. The width and height
   * are raw pixels, not dp.
   */
  public void layoutPic(FrescoImageView view, int widthPixels, int heightPixels) {
    ViewGroup.LayoutParams layoutParams = view
            .getLayoutParams();
    layoutParams.width = widthPixels;
    layoutParams.height = heightPixels;
    view.setLayoutParams(layoutParams);
  }

  @Override
  public void bindView(FriendDynamicBean data) {
    if (data == null) {
      return;
    }
    // The digest control is shown only when the adapter extra "isShowDigest" is present and true;
    // the second get repeats the lookup and unboxes it.
    Object isShowDigest = get("isShowDigest");
    if (isShowDigest != null) {
      if ((boolean) get("isShowDigest")) {
        digestV.setVisibility(View.VISIBLE);
      }
    }
    titleV.setMaxLines(2);
    // With three or more pictures, the row shows the first three and any extra pictures are
    // ignored; picBoxs needs at least three children.
    if (data.pics.size() >= 3) {
      viewController(View.VISIBLE, View.GONE, View.GONE);
      for (int i=0; i<3; i++) {
        FrescoImageView imageView = (FrescoImageView) picBoxs.getChildAt(i);
        imageView.loadView(API.fixUrl(data.pics.get(i).getUrlSmall()), R.color.image_def);
      }
    }else if (data.pics.size() > 0) {
      viewController(View.GONE, View.VISIBLE, View.GONE);
      picV.loadView(API.fixUrl(data.pics.get(0).getUrlSmall()), R.color.image_def);
      videoPlayV.setVisibility(TextUtils.isEmpty(data.getVideoUrl()) ? View.GONE : View.VISIBLE);
    }else {
      // With no pictures, the row, the single image and the play icon are all hidden.
      viewController(View.GONE, View.GONE, View.GONE);
    }
    String name = data.getForumName();
    themeV.setText(name);
    // An empty click text falls back to "0阅读", and a null comment count is shown as 0. For
    // example, "12阅读" with 5 comments gives "12阅读·5评论".
    String hitText = TextUtils.isEmpty(data.getClick()) ? "0阅读" : data.getClick();
    commentCountV
            .setText(hitText + "·" + (data.getCommentCount() == null ? 0 : data.getCommentCount())
                    + "评论");
    // A count of zero shows the label "赞" instead of the number.
    applaudsCountV.setText(data.getApplaudCount() == 0 ? "赞" : data.getApplaudCount() + "");
    titleV.setText(TextFaceUtil.parseTopicAndTopLink(data.getTitle(), data.isTop() ? 1 : -1, -1));
    // The text is set before this check, but an empty title hides the view.
    titleV.setVisibility(TextUtils.isEmpty(data.getTitle()) ? View.GONE : View.VISIBLE );
    timeV.setText(data.getCreateTimeStr());
    String videoUrl = data.getVideoUrl();
    // Every picture on a video post gets the video URL set as its thumbnail source; this changes
    // the bean's Pic objects on every bind.
    if (!TextUtils.isEmpty(videoUrl)) {
      List<Pic> pics = data.pics;
      if (pics != null && pics.size() > 0) {
        for (int i = 0; i < pics.size(); i++) {
          pics.get(i).setVideoThumbnail(videoUrl);
        }
      }
    }
    // The count's colour and the icon both follow is_applaud, so they change together after
    // addApplaud calls notifyChange.
    applaudsCountV.setTextColor(context.getResources()
            .getColor(data.is_applaud() ? R.color.link : R.color.grey_light));
    applaudiconV
            .setImageResource(
                    data.is_applaud() ? R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);
  }

  /**
   * The arguments are visibilities for, in order, the three-picture row, the single picture and
   * the play icon.
   */
  public void viewController(int box, int img, int play) {
    picBoxs.setVisibility(box);
    picV.setVisibility(img);
    videoPlayV.setVisibility(play);
  }

  /**
   * Does nothing if there is no bean or no link. Otherwise it records the visit with its title
   * before opening the link through UrlScheme.
   */
  @OnClick(R.id.friend_dynamic_box)
  public void friendDynamicBoxClick(){
    FriendDynamicBean bean = getData();
    if(bean==null){
      return;
    }
    String link = bean.getLink();
    if(TextUtils.isEmpty(link)){
      return;
    }
    BrowseRecords.browseRecords(bean.getTitle(),link);
    UrlScheme.toUrl(context, link);
  }

  /**
   * The current is_applaud chooses cancel or add, and the type chooses the path. Types other than
   * punchCard, forum and show send no request.
   */
  @OnClick(R.id.applaudbox)
  public void onApplaud() {
    if (getData().is_applaud()) {
      if ("punchCard".equals(getData().getType())) {
        addApplaud("https://app.community.example/mag/circle/v1/PunchCard/contentCancelApplaud");
      } else if ("forum".equals(getData().getType())) {
        addApplaud("https://app.community.example/mag/circle/v1/Forum/contentCancelApplaud");
      } else if ("show".equals(getData().getType())) {
        addApplaud("https://app.community.example/mag/circle/v1/show/contentCancelApplaud");
      }
    } else {
      if ("punchCard".equals(getData().getType())) {
        addApplaud("https://app.community.example/mag/circle/v1/PunchCard/contentAddApplaud");
      } else if ("forum".equals(getData().getType())) {
        addApplaud("https://app.community.example/mag/circle/v1/Forum/contentAddApplaud");
      } else if ("show".equals(getData().getType())) {
        addApplaud("https://app.community.example/mag/circle/v1/show/contentAddApplaud");
      }
    }
  }

  @OnClick(R.id.digest)
  public void onDigest(){
    // Builds a one-item sheet whose label follows the current pin state. Picking the item opens a
    // confirm dialog, and only the positive button sends the request.
    ActionSheet actionSheet = new ActionSheet(getContext());
    String title = getData().isTop() ? "取消置顶" : "置顶";
    actionSheet.setItems(title,true);
    actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
      @Override
      public void onAction(Integer integer) {
        Ioc.get(IDialog.class).showDialog(getContext(), "提示", (getData().isTop()? "是否取消该条内容的置顶" : "是否置顶该条内容") ,
                new DialogCallBack() {
                  @Override
                  public void onClick(int i) {
                    if(i == DialogInterface.BUTTON_POSITIVE){
                      // isTop is read again when the dialog is confirmed, so the request matches
                      // the state at that moment.
                      Net net = Net.url(getData().isTop()
                              ? "https://app.community.example/mag/user/v2/User/cancelUserTopRecord"
                              : "https://app.community.example/mag/user/v2/User/userTopRecord");
                      net.param("type", getData().getType());
                      // Forum items are identified by tid and all other types by id; addApplaud
                      // uses the same rule.
                      net.param("type_value","forum".equals(getData().getType())?getData().getTid():getData().getId());
                      net.get(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                          // The whole adapter reloads instead of the local bean being edited, and
                          // the event tells the user home page to refresh too.
                          if(result.success()){
                            getAdapter().refresh();
                            Ioc.get(EventBus.class).fireEvent("refresh_dynamic_userhome");
                          }
                        }
                      });
                    }
                  }
                });
      }
    });
    // The context must be an Activity, or this cast throws.
    actionSheet.show((Activity) getContext());
  }

  /**
   * Posts the content id. Only on success does it flip is_applaud and move the count by one
   * locally, then rebind through notifyChange. For example, 4 applauds, not yet applauded, becomes
   * applauded with 5. A failed request leaves the bean unchanged.
   */
  private void addApplaud(String url) {
    Net net = Net.url(url);
    net.param("content_id", "forum".equals(getData().getType())?getData().getTid():getData().getId());
    net.post(new Task<Result>() {
      @Override
      public void onResult(Result result) {
        if (result.success()) {
          getData().setIs_applaud(!getData().is_applaud());
          if (getData().is_applaud()) {
            getData().setApplaudCount(getData().getApplaudCount() + 1);
          } else {
            getData().setApplaudCount(getData().getApplaudCount() - 1);
          }
          notifyChange();
        }
      }
    });
  }

}
