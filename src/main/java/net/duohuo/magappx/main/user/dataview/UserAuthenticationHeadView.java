/*
 * Header row for a certification list. The title switches between two fixed strings, and the body
 * is shown only when a certification id is present. The static show helper fills icon, name and
 * description. UserAuthenticationDataView shares that helper, so both rows fill these fields the
 * same way.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.model.UserAuthenticationHeadItem;

/**
 * Header of "my certifications": the current certification, or a note when there is none.
 */
public class UserAuthenticationHeadView extends DataView<UserAuthenticationHeadItem> {
    TextView titleV;
    View bodyV;
    FrescoImageView iconV;
    TextView nameV;
    TextView desV;

    public UserAuthenticationHeadView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.rows_user_item, null);
        setView(view);
        titleV = (TextView) view.findViewById(R.id.rows_header);
        bodyV = view.findViewById(R.id.rows_body);
        iconV = (FrescoImageView) view.findViewById(R.id.rows_head);
        nameV = (TextView) view.findViewById(R.id.user_name);
        desV = (TextView) view.findViewById(R.id.rows_des);
        titleV.setVisibility(View.VISIBLE);
        titleV.setText("当前认证");
        // The body starts hidden, so an unbound header shows only the title.
        bodyV.setVisibility(View.GONE);
    }

    @Override
    public void bindView(UserAuthenticationHeadItem data) {
        // A null item or an empty certId counts as no certification; the field views are then left
        // as they were, hidden along with the body.
        boolean has = data != null && !TextUtils.isEmpty(data.getCertId());
        titleV.setText(has ? "当前认证" : "暂无认证");
        bodyV.setVisibility(has ? View.VISIBLE : View.GONE);
        if (has) {
            show(data.getIcon(), data.getName(), data.getDes(), iconV, nameV, desV);
        }
    }

    /**
     * Package-private and static so the list row can reuse it without an instance. An empty
     * description hides its view instead of leaving a blank line.
     */
    static void show(String icon, String name, String des, FrescoImageView iconV, TextView nameV, TextView desV) {
        iconV.loadView(icon, R.color.image_def);
        nameV.setText(name);
        desV.setText(des);
        desV.setVisibility(TextUtils.isEmpty(des) ? View.GONE : View.VISIBLE);
    }
}
