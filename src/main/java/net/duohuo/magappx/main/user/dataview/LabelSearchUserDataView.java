package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.main.user.model.LabelSearchUserItem;

/**
 * A user with the searched tag: head, badge, name with sex mark and sign. A tap opens the home.
 */
public class LabelSearchUserDataView extends DataView<LabelSearchUserItem> {
    FrescoImageView headV;
    FrescoImageView headTagV;
    TextView signV;
    UserNameDataView nameDataView;

    public LabelSearchUserDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.rows_user_item, null);
        setView(view);
        nameDataView = new UserNameDataView(context, view);
        headV = (FrescoImageView) view.findViewById(R.id.rows_head);
        headTagV = (FrescoImageView) view.findViewById(R.id.rows_head_tag);
        signV = (TextView) view.findViewById(R.id.rows_des);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.userHome(getContext()).userId(getData().getUser_id()).go();
            }
        });
    }

    @Override
    public void bindView(LabelSearchUserItem data) {
        headV.loadView(data.getHead(), R.drawable.default_avatar, true);
        headTagV.setVisibility(TextUtils.isEmpty(data.getCert_pic_url()) ? View.GONE : View.VISIBLE);
        headTagV.loadView(data.getCert_pic_url(), R.color.image_def);
        nameDataView.setData(data);
        signV.setText(data.getSign());
        signV.setVisibility(TextUtils.isEmpty(data.getSign()) ? View.GONE : View.VISIBLE);
    }
}
