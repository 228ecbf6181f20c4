package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.circle.circle.model.CircleUpdateCount;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;

/**
 * Row for a joined circle: icon, name, a flipper cycling recent post titles, and an unread badge.
 * A long press offers pin-to-top or leaving the circle.
 */
public class CircleUserDataView extends DataView<CircleItem> {

  @BindView(R.id.icon) FrescoImageView iconV;
  @BindView(R.id.name) TextView nameV;
  @BindView(R.id.flipper) ViewFlipper fiipperV;
  @BindView(R.id.updatecount) TextView updatecountV;
  @BindView(R.id.item_view) View itemV;
  public CircleUserDataView(Context context) {
      super(context);
      setView((ViewGroup) LayoutInflater.from(context).inflate(R.layout.circle_item_user, null));

  }

  @Override
  public void bindView(CircleItem data) {
    iconV.asCircle(IUtil.dip2px(context, 5.0F));
    iconV.loadView(data.getIconSmall(), R.color.image_def);
    nameV.setText(data.getName());
    fiipperV.setInAnimation(AnimationUtils.loadAnimation(context,R.anim.push_up_in));
    fiipperV.setOutAnimation(AnimationUtils.loadAnimation(context,R.anim.push_up_out));
    List<CircleItem.NewContent> newContents = data.getList();
    // Flipper children get titles in order, one each. With 3 children and 5 titles, only the first
    // 3 titles show.
    if(newContents != null && newContents.size() > 0){
      for (int i = 0; i < fiipperV.getChildCount(); i++) {
        TextView item = (TextView) fiipperV.getChildAt(i);
        if (i < newContents.size()) {
          item.setText(TextFaceUtil.parseFaceLink(newContents.get(i).getTitle()));
        }
      }
      fiipperV.startFlipping();
    }else{
      // With no recent posts, only the visible child shows the short description, and flipping
      // stops so it stays in place.
      TextView item = (TextView) fiipperV.getCurrentView();
      item.setText(TextFaceUtil.parseFaceLink(data.getSimpledes()));
      fiipperV.stopFlipping();
    }
    // The badge hides at 0 or below and caps its text: 7 shows "7", and 150 shows "99+".
    updatecountV.setVisibility( data.getUpdateCount() <= 0l ? View.GONE : View.VISIBLE );
    updatecountV.setText(data.getUpdateCount() > 99l ?  "99+" : (""+data.getUpdateCount()));
  }

  @OnClick(R.id.item_view)
  public void onClick() {
    // Taps count only while the root view sits at horizontal scroll 0.
    if (getRootView().getScrollX() == 0) {
      if (TextUtils.isEmpty(getData().getLink()))
        return;

      DhDB dhDB = Ioc.get(DhDB.class);
      // Stores the circle's current total count under its catid. The record is created on the
      // first visit.
      CircleUpdateCount updateCount = dhDB.queryFrist(CircleUpdateCount.class, "catid=?", getData().getId());
      if (updateCount == null) {
        updateCount = new CircleUpdateCount();
        updateCount.catid = "" + getData().getId();
      }
      updateCount.count = getData().getTotalcount();
      dhDB.save(updateCount);
      // Clearing the local count and calling notifyChange re-binds the row with the badge hidden.
      getData().setUpdateCount(0);
      UrlScheme.toUrl(context, getData().getLink());
      notifyChange();
    }
  }

  @OnLongClick(R.id.item_view)
  public boolean onLongClick() {
    ActionSheet as = new ActionSheet(context);
    as.setItems(new String[]{"置顶","退出圈子"});
    as.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
      @Override
      public void onAction(Integer item) {
        // Indexes follow the order of the labels array: 0 pins the circle and 1 leaves it.
        switch (item){
          case 0:
            onTop();
            break;
          case 1:
            onQuit();
            break;
        }
      }
    });
    as.show((Activity) context);
    return true;
  }

  /**
   * 置顶
   */
  public void onTop(){
    Net net = Net.url("https://api.circle-app.example/mag/circle/v1/circle/toTopMyCircle");
    net.param("circle_id",getData().getId());
    net.showProgress(true);
    net.post(new Task<Result>() {
      @Override
      public void onResult(Result result) {
        if(result.success()){
          // On success the whole adapter reloads, so the list picks up the new order.
          DataPageAdapter dataPageAdapter = getAdapter();
          dataPageAdapter.refresh();
        }
      }
    });
  }

  public void onQuit(){
    // Leaving asks for confirmation first, and only the positive button sends the request.
    Ioc.get(IDialog.class).showDialog(context, "提示", "确定退出圈子？", new DialogCallBack() {
      @Override
      public void onClick(int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
          Net net = Net.url("https://api.circle-app.example/mag/circle/v1/show/circleCancleAttention");
          net.param("circle_id", getData().getId());
          net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
              if (result.success()) {
                getAdapter().refresh();
              }
              // The server message is toasted whether or not the request succeeded.
              Ioc.get(IDialog.class).showToastShort(context,result.msg());
            }
          });
        }
      }
    });
  }
}
