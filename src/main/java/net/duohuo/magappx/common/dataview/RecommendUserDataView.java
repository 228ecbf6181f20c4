/*
 * Shows a horizontal, scrollable row of recommended users, each with an avatar, an optional
 * certification badge, a description or signature, and a follow button. bindView fills the spacers
 * and title row, creates a RecyclerCommonAdapter on the first call or swaps its data on later
 * calls, and makes item clicks open the user's home page. Follow-button clicks go through
 * attentionClick: after login, a user already shown as followed opens their home page, and
 * otherwise a follow request is sent. On success that request sets areFans and refreshes the row.
 * attentionToNet sends a separate follow request that updates a given button directly.
 */
package net.duohuo.magappx.common.dataview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.RecommendUserItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.main.login.UserApi;

public class RecommendUserDataView extends DataView<RecommendUserItem> {
  private TopBlankDataView topBlankDataView;
  private TitleMoreDataView titleMoreDataView;
  private BottomBlankDataView bottomBlankDataView;
  @BindView(R.id.recyclerview)
  RecyclerView mRecyclerview;
  /**
   * Created in the first bindView that has items and kept afterwards; later binds only replace its
   * list. attentionClick does nothing while it is null.
   */
  private RecyclerCommonAdapter recyclerCommonAdapter;
  /**
   * Text colour of the follow button when areFans is true; otherwise the button text is white.
   */
  @BindColor(R.color.grey_light)
  int grey_light;

  public RecommendUserDataView(Context context) {
    super(context);
    View view = LayoutInflater.from(context).inflate(R.layout.common_recyclerview, null);
    setView(view);
    topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
    titleMoreDataView = new TitleMoreDataView(context, view.findViewById(R.id.title_more_box));
    bottomBlankDataView = new BottomBlankDataView(context, view.findViewById(R.id.bottom_blank));
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mRecyclerview.setLayoutManager(layoutManager);
  }

  @Override
  public void bindView(final RecommendUserItem item) {
    topBlankDataView.setData(item.getTop_blank());
    // "2" is set only when the adapter exists and its wrap layout id is 0.
    if (getAdapter() != null && getAdapter().getWrapLayoutId() == 0) {
      bottomBlankDataView.setData("2");
    }
    titleMoreDataView.setData(new TitleMoreItem(item.getTitle(), item.getMore_link(), item.isMore_show(), item.isTitle_show(), false));
    // The spacers and title are updated before this check, so an empty list still refreshes them
    // but leaves the user row showing its previous data.
    if (item.getItems() == null || item.getItems().isEmpty()) {
      return;
    }
    if (recyclerCommonAdapter == null) {
      recyclerCommonAdapter = new RecyclerCommonAdapter<RecommendUserItem.ItemsBean>(context, R.layout.item_recommend_user, item.getItems()) {
        @Override
        protected void convert(RecyclerViewHolder holder, RecommendUserItem.ItemsBean recommendUserItemBean, int position) {
          holder.setText(R.id.username, recommendUserItemBean.getUser_name());
          holder.loadView(R.id.head, recommendUserItemBean.getUser_head(), R.drawable.default_avatar, true);
          // Without a cert picture URL the badge is hidden, so a reused row does not keep a badge
          // loaded for another user.
          if (TextUtils.isEmpty(recommendUserItemBean.getCertPicUrl())) {
            holder.getView(R.id.head_tag).setVisibility(View.GONE);
          } else {
            holder.getView(R.id.head_tag).setVisibility(View.VISIBLE);
            holder.loadView(R.id.head_tag, recommendUserItemBean.getCertPicUrl(), R.color.image_def);
          }
          // Prefers the description, then falls back to the signature, then to a fixed placeholder
          // text when both are empty.
          if (TextUtils.isEmpty(recommendUserItemBean.getUser_des())) {
            holder.setText(R.id.sign, TextUtils.isEmpty(recommendUserItemBean.getSign()) ? "暂无签名" : recommendUserItemBean.getSign());
          } else {
            holder.setText(R.id.sign, recommendUserItemBean.getUser_des());

          }
          // Label, colour and background all switch on areFans, and attentionClick later compares
          // this label text to choose between following and opening the profile.
          holder.setText(R.id.attention, recommendUserItemBean.areFans ? "已关注" : "关注");
          holder.setTextColor(R.id.attention, recommendUserItemBean.areFans ? grey_light : Color.WHITE);
          holder.setBackgroundRes(R.id.attention, recommendUserItemBean.areFans ? R.drawable.btn_rectangle_grey_border : R.drawable.btn_rectangle_link);
          holder.setOnClickListener(R.id.attention, attentionClick);
          // The adapter position is stored as the tag so attentionClick can find which user's
          // button was tapped.
          holder.setTag(R.id.attention, position);
        }
      };
      mRecyclerview.setAdapter(recyclerCommonAdapter);

    } else {
      recyclerCommonAdapter.setmDatas(item.getItems());
      recyclerCommonAdapter.notifyDataSetChanged();
    }
    // Set again on every bind so the click handler reads from the latest item. The position
    // indexes item.getItems(), the same list handed to the adapter.
    recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        UrlSchemeProxy.userHome(context)
          .userId(item.getItems().get(position).getUser_id())
          .go();
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
      }
    });
  }

  private View.OnClickListener attentionClick = new View.OnClickListener() {
    @Override
    public void onClick(final View v) {
      if (recyclerCommonAdapter == null) {

        return;
      }
      UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
        @Override
        public void onLogin() {
          // The tag is read when login completes and holds the position from the latest convert
          // call for this button.
          final int position = (int) v.getTag();
          TextView attentionTextV = (TextView) v;
          if (getData().getItems() == null
            || getData().getItems().get(position) == null) {
            return;
          }
          RecommendUserItem.ItemsBean data = getData().getItems().get(position);
          // The button text, not areFans, decides the branch: the followed label opens the user's
          // home page instead of sending another request.
          if (("已关注").equals(attentionTextV.getText())) {
            UrlSchemeProxy.userHome(context)
              .userId(data.getUser_id() + "")
              .go();
          } else {
            Net net = Net.url("https://api.example/mag/user/v1/UserRelation/fansAdd");
            net.param("user_id", data.getUser_id());
            net.get(new Task<Result>() {
              @Override
              public void onResult(Result result) {
                // The model flag is set only on success. notifyItemChanged then re-runs convert
                // for that position, which redraws the button from areFans.
                if (result.success()) {
                  getData().getItems().get(position).areFans = true;
                  recyclerCommonAdapter.notifyItemChanged(position);
                }
              }
            });
          }

        }
      });

    }
  };

  /**
   * Sends a follow request to url unless the button already shows the followed label, adding
   * remove_his only when isFans is true. On success it marks data and updates the button directly,
   * then refreshes the whole list through recyclerCommonAdapter.
   */
  public void attentionToNet(String url, final TextView attentionTextV, final RecommendUserItem.ItemsBean data, boolean isFans, int type) {
    if (("已关注").equals(attentionTextV.getText())) {
      return;
    }

    Net net = Net.url(url);
    if (isFans) {
      net.param("remove_his", type);
    }
    net.param("user_id", data.getUser_id());
    net.get(new Task<Result>() {
      @Override
      public void onResult(Result result) {
        if (result.success()) {
          data.areFans = true;
          attentionTextV.setText("已关注");
          attentionTextV.setBackgroundResource(R.drawable.btn_rectangle_grey);
          recyclerCommonAdapter.notifyDataSetChanged();
        }
      }
    });
  }
}
