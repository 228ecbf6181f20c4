/*
 * Shows one circle row with an icon, a name, a short description, a new-message dot and a join or
 * leave button. bindView uses the item's joined flag to show exactly one of the add and exit
 * buttons. Tapping the row opens the circle's link and clears its new-message mark. Tapping either
 * button, after login, posts a join or leave request and flips the flag. Both handlers call
 * notifyChange after changing the bound item.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.main.login.UserApi;

public class JoinCircleDataView extends DataView<CircleItem> {
  @BindView(R.id.icon) FrescoImageView iconV;
  @BindView(net.duohuo.magapp.R.id.msg_dot) View msgDotV;
  @BindView(net.duohuo.magapp.R.id.name) TextView nameV;
  @BindView(net.duohuo.magapp.R.id.des) TextView desV;
  @BindView(R.id.add) ImageView addV;
  @BindView(net.duohuo.magapp.R.id.exit) ImageView exitV;
  @BindView(net.duohuo.magapp.R.id.item_view) @ClickAlpha View itemV;
  public JoinCircleDataView(Context context) {
    super(context);
    setView((ViewGroup) LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.circle_list_item,null));
  }

  @Override
  public void bindView(CircleItem obj) {
    if (obj == null)
      return;
    iconV.loadView(obj.getIconSmall(), net.duohuo.magapp.R.color.image_def);
    // Rounds the icon corners by 5dp, converted to pixels for the screen density.
    iconV.asCircle(IUtil.dip2px(context, 5.0F));
    nameV.setText(obj.getName());
    desV.setText(obj.getSimpledes());
    addV.setVisibility(obj.isjoined() ? View.GONE : View.VISIBLE);
    exitV.setVisibility(obj.isjoined() ? View.VISIBLE : View.GONE);

    msgDotV.setVisibility(obj.isHasNewMsg() ? View.VISIBLE : View.GONE);
  }

  @OnClick(net.duohuo.magapp.R.id.item_view)
  public void onClick() {
    // A row with no link does nothing, and its new-message dot stays as it is.
    if (TextUtils.isEmpty(getData().getLink()))
      return;
    UrlScheme.toUrl(context, getData().getLink());
    getData().setHasNewMsg(false);
    notifyChange();
  }

  @OnClick({R.id.add, net.duohuo.magapp.R.id.exit})
  public void addClick() {
    // The add and exit buttons share this handler, and it runs only once the user is logged in.
    // The current joined flag decides which request is sent.
    UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
      @Override
      public void onLogin() {
        Net net = Net.url(getData().joined
                ? "https://api.circle-app.example/mag/circle/v1/show/circleCancleAttention"
                : "https://api.circle-app.example/mag/circle/v1/show/circleAttention");
        net.param("circle_id", getData().getId());
        net.post(new Task<Result>() {
          @Override
          public void onResult(Result result) {
            // Other screens hear about the change only once the server has answered.
            Ioc.get(EventBus.class).fireEvent("circle_join_change");
          }
        });
        // The flag flips as soon as the request is posted, not in onResult, so the buttons swap at
        // once. For example, a row with joined false sends the attention request, becomes joined,
        // hides add and shows exit.
        getData().joined = !getData().joined;
        notifyChange();
      }
    });
  }
}
