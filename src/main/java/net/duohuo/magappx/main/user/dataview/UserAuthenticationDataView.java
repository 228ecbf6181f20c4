/*
 * Renders one certification with the shared UserAuthenticationHeadView.show helper. It shows the
 * fixed current label only when the item's cert id equals the "myCertId" value read through get().
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.model.UserAuthenticationItem;

/**
 * One of the user's certifications: icon, name, description, marked when it is the current one
 * (the adapter's myCertId).
 */
public class UserAuthenticationDataView extends DataView<UserAuthenticationItem> {
    FrescoImageView iconV;
    TextView nameV;
    TextView desV;
    TextView currentV;

    public UserAuthenticationDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.rows_user_item, null);
        setView(view);
        iconV = (FrescoImageView) view.findViewById(R.id.rows_head);
        nameV = (TextView) view.findViewById(R.id.user_name);
        desV = (TextView) view.findViewById(R.id.rows_des);
        currentV = (TextView) view.findViewById(R.id.rows_extra);
        // The label text and link colour are set once here; bindView only toggles its visibility.
        currentV.setText("当前认证");
        currentV.setTextColor(context.getResources().getColor(R.color.link));
    }

    @Override
    public void bindView(UserAuthenticationItem data) {
        UserAuthenticationHeadView.show(data.getIcon(), data.getName(), data.getDes(), iconV, nameV, desV);
        // The value is compared as a string, so a numeric 12 matches cert id "12". A null value
        // hides the label on every row.
        Object myCertId = get("myCertId");
        currentV.setVisibility(myCertId != null && TextUtils.equals(myCertId.toString(), data.getCertId()) ? View.VISIBLE : View.GONE);
    }
}
