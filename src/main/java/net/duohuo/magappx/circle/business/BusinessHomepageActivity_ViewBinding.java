/*
 * Binds the views of an inflated business homepage layout onto a BusinessHomepageActivity and
 * forwards their clicks to its methods. The constructor looks up each view in source, stores it in
 * a field of target, and for clickable views attaches a debouncing listener that calls the
 * matching target method. It also keeps each clickable view in a private field of its own. Later,
 * unbind() can then detach those listeners, clear target's view fields and drop its own reference
 * to target. It must run at most once.
 */
package net.duohuo.magappx.circle.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.FlowLayout;

public class BusinessHomepageActivity_ViewBinding<T extends BusinessHomepageActivity> implements Unbinder {
  /**
   * Holds the bound object from construction until unbind(); null afterwards, which is what the
   * double-unbind guard checks.
   */
  protected T target;

  /**
   * Each of these private fields keeps a clickable view only so unbind() can remove its listener.
   * Views bound only for a method, such as like_view, have no target field, so this is the only
   * reference to them.
   */
  private View picClickView;

  private View shopCircleClickView;

  private View likeClickView;

  private View youhuiTextClickView;

  private View photoLayoutClickView;

  private View phoneLayoutClickView;

  private View addressLayoutClickView;

  private View guanzhuLayoutClickView;

  private View consultationClickView;

  @UiThread
  public BusinessHomepageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class. The quoted string is used only to name the member in that error message.
    target.layoutV = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutV'", ViewGroup.class);
    // This id and the title id further down come from R classes of other packages than the rest.
    // They still have to match ids present in the layout that source was inflated from.
    target.bottomWebView = Utils.findRequiredViewAsType(source, com.umeng.R.id.webView, "field 'bottomWebView'", WebView.class);
    // pic is both a field and a click target, so it is first fetched as a plain View, then cast
    // into the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.pic, "field 'picV' and method 'clickPic'");
    target.picV = Utils.castView(view, R.id.pic, "field 'picV'", FrescoImageView.class);
    picClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the picture calls
    // clickPic() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPic();
      }
    });
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.leavPic = Utils.findRequiredViewAsType(source, R.id.leav, "field 'leavPic'", FrescoImageView.class);
    target.likePic = Utils.findRequiredViewAsType(source, R.id.like_pic, "field 'likePic'", ImageView.class);
    target.clickCount = Utils.findRequiredViewAsType(source, R.id.click_count, "field 'clickCount'", TextView.class);
    target.shopTime = Utils.findRequiredViewAsType(source, R.id.shop_time, "field 'shopTime'", TextView.class);
    target.youhuiView = Utils.findRequiredViewAsType(source, R.id.youhui_layout, "field 'youhuiView'", LinearLayout.class);
    target.youhuiCardView = Utils.findRequiredViewAsType(source, R.id.youhui_card, "field 'youhuiCardView'", LinearLayout.class);
    target.pivView = Utils.findRequiredViewAsType(source, R.id.pic_view, "field 'pivView'", LinearLayout.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneTextView'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleText'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", TextView.class);
    target.shopCount = Utils.findRequiredViewAsType(source, R.id.shop_count, "field 'shopCount'", TextView.class);
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    // shopCircle is stored as a plain View with no cast. It shares target.onClick(v) with
    // photo_layout, phone_layout, address_layout, guanzhu_layout and consultation, each passing in
    // the view that was clicked.
    view = Utils.findRequiredView(source, R.id.shop_circle, "field 'shopCircle' and method 'onClick'");
    target.shopCircle = view;
    shopCircleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.attentionTextV = Utils.findRequiredViewAsType(source, R.id.attention_text, "field 'attentionTextV'", TextView.class);
    target.attentionImg = Utils.findRequiredViewAsType(source, R.id.attention_img, "field 'attentionImg'", ImageView.class);
    target.topicFlowLayoutV = Utils.findRequiredViewAsType(source, R.id.topic_flow_layout, "field 'topicFlowLayoutV'", FlowLayout.class);
    // like_view is looked up only to wire lickClick(). The method name in the description string
    // appears only in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.like_view, "method 'lickClick'");
    likeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lickClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.youhui_text, "method 'YouhuiClick'");
    youhuiTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.YouhuiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_layout, "method 'onClick'");
    photoLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_layout, "method 'onClick'");
    phoneLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_layout, "method 'onClick'");
    addressLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanzhu_layout, "method 'onClick'");
    guanzhuLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.consultation, "method 'onClick'");
    consultationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses overriding unbind() must call this version, since only it clears the bindings
   * declared here.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutV = null;
    target.bottomWebView = null;
    target.picV = null;
    target.storeName = null;
    target.leavPic = null;
    target.likePic = null;
    target.clickCount = null;
    target.shopTime = null;
    target.youhuiView = null;
    target.youhuiCardView = null;
    target.pivView = null;
    target.phoneTextView = null;
    target.titleText = null;
    target.contentV = null;
    target.shopCount = null;
    target.bottomView = null;
    target.shopCircle = null;
    target.attentionTextV = null;
    target.attentionImg = null;
    target.topicFlowLayoutV = null;

    // Removing the listeners drops the anonymous classes that captured target, so the views no
    // longer keep the activity reachable.
    picClickView.setOnClickListener(null);
    picClickView = null;
    shopCircleClickView.setOnClickListener(null);
    shopCircleClickView = null;
    likeClickView.setOnClickListener(null);
    likeClickView = null;
    youhuiTextClickView.setOnClickListener(null);
    youhuiTextClickView = null;
    photoLayoutClickView.setOnClickListener(null);
    photoLayoutClickView = null;
    phoneLayoutClickView.setOnClickListener(null);
    phoneLayoutClickView = null;
    addressLayoutClickView.setOnClickListener(null);
    addressLayoutClickView = null;
    guanzhuLayoutClickView.setOnClickListener(null);
    guanzhuLayoutClickView = null;
    consultationClickView.setOnClickListener(null);
    consultationClickView = null;

    // Cleared last, so the guard above only trips once every field and listener has been released.
    this.target = null;
  }
}
