package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowInfo;
import net.duohuo.magappx.common.comp.share.Share;

/**
 * Circle detail header: icon, name and description. When the page came with a share card, a share
 * action sends it on to a chat group, as the card type the page was opened with (type, 0 = keep).
 */
public class ShowInfoDataView extends DataView<ShowInfo> {
    FrescoImageView iconV;
    TextView nameV;
    TextView desV;

    public ShowInfoDataView(Context context, int type, Share share) {
        super(context);
        View view = View.inflate(context, R.layout.rows_user_item, null);
        setView(view);
        iconV = (FrescoImageView) view.findViewById(R.id.rows_head);
        nameV = (TextView) view.findViewById(R.id.user_name);
        desV = (TextView) view.findViewById(R.id.rows_des);
        bindShare(view, type, share);
    }

    @Override
    public void bindView(ShowInfo data) {
        iconV.loadView(data.getIcon(), R.color.image_def);
        nameV.setText(data.getName());
        desV.setText(data.getDes());
        desV.setVisibility(TextUtils.isEmpty(data.getDes()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the rows_action of a header view as a share button when there is a share card.
     */
    public static void bindShare(final View view, final int type, final Share share) {
        if (share == null) {
            return;
        }
        TextView shareV = (TextView) view.findViewById(R.id.rows_action);
        shareV.setVisibility(View.VISIBLE);
        shareV.setText("分享");
        shareV.setTextColor(view.getResources().getColor(R.color.link));
        shareV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type > 0) {
                    share.shareType = type;
                }
                UrlSchemeProxy.GrouplistActivity groups = UrlSchemeProxy.grouplistActivity(view.getContext());
                groups.data("shareInfo", JSON.toJSONString(share));
                groups.go();
            }
        });
    }
}
