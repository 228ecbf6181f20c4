/*
 * Shows one ShowMember as a list row: an avatar, an optional certification badge, and a name drawn
 * through UserNameDataView. Tapping the row opens that member's user home page.
 */
package net.duohuo.magappx.circle.show.dataview;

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
import net.duohuo.magappx.circle.show.model.ShowMember;
import net.duohuo.magappx.common.dataview.UserNameDataView;

public class ShowMemberDataView extends DataView<ShowMember> {

    public ShowMemberDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.circle_member_item, null);
        // The name helper gets the same inflated row, so it works on views inside this row.
        nameDataView = new UserNameDataView(context,view);
        setView(view);
    }

    UserNameDataView nameDataView;

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.user_name)
    TextView nameV;
    @BindView(R.id.sex)
    ImageView sexV;

    @ClickAlpha
    @BindView(R.id.item_member)
    View itemV;

    @Override
    public void bindView(ShowMember showMember) {
        headV.loadView(showMember.getHead(), R.color.grey_bg, true);
        // TextUtils.isEmpty treats null and "" alike. Visibility is set in both branches so that a
        // badge shown for one member does not stay visible when the view is bound again for a
        // member without one.
        if(TextUtils.isEmpty(showMember.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        }else{
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(showMember.getCertPicUrl(), R.color.image_def);
        }
        nameDataView.setData(showMember);
    }

    @OnClick(R.id.item_member)
    public void memberClick(View view) {
        IUtil.touchAlpha(view);
        // getData() returns the member last passed to this data view, so the tap opens the home
        // page of the member shown at the time.
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }
}
