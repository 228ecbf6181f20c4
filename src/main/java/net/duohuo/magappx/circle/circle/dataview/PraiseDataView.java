/*
 * Shows one user from a praise list as an avatar, an optional certification badge and a user name,
 * and opens that user's home page on tap. The name is drawn by a UserNameDataView built over the
 * same inflated layout, so bindView passes it the user instead of setting the name field itself.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.PraiseItem;
import net.duohuo.magappx.common.dataview.UserNameDataView;

public class PraiseDataView extends DataView<PraiseItem> {
  @BindView(R.id.head)
  FrescoImageView headV;
  @BindView(R.id.head_tag)
  FrescoImageView headTag;
  @BindView(R.id.user_name)
  TextView nameV;
  @BindView(R.id.sex)
  ImageView sexV;
  @BindView(R.id.item_member)
  @ClickAlpha
  View itemV;

  UserNameDataView nameDataView;

  public PraiseDataView(Context context) {
    super(context);
    View view = View.inflate(context, R.layout.circle_member_item, null);
    nameDataView = new UserNameDataView(context, view);
    setView(view);
  }

  @Override
  public void bindView(PraiseItem obj) {
    // An item without a user leaves the row showing whatever it held before.
    if (obj == null || obj.getUser() == null)
      return;
    headV.loadView(obj.getUser().getHead(), R.color.grey_bg, true);
    // The badge is hidden when the user has no certification picture URL, so a reused row never
    // keeps a previous user's badge.
    if (TextUtils.isEmpty(obj.getUser().getCertPicUrl())) {
      headTag.setVisibility(View.GONE);
    } else {
      headTag.setVisibility(View.VISIBLE);
      headTag.loadView(obj.getUser().getCertPicUrl(), R.color.image_def);
    }
    nameDataView.setData(obj.getUser());
  }

  @OnClick(R.id.item_member)
  public void memberClick(View view) {
    // The alpha touch effect is applied to the tapped view before navigating.
    IUtil.touchAlpha(view);
    UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
  }
}
