/*
 * Binds a BlackAlls entry into the shared user-row layout, showing only head and name. The row
 * sets no listeners of its own.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.BlackAlls;

/**
 * A blocked user: head and name. The list handles the tap and the long press.
 */
public class UserBlackListDataView extends DataView<BlackAlls> {
    FrescoImageView headV;
    /**
     * The other views of rows_user_item are left as the layout sets them.
     */
    TextView nameV;

    public UserBlackListDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.rows_user_item, null);
        setView(view);
        headV = (FrescoImageView) view.findViewById(R.id.rows_head);
        nameV = (TextView) view.findViewById(R.id.user_name);
    }

    @Override
    public void bindView(BlackAlls data) {
        headV.loadView(data.getHead(), R.drawable.default_avatar, true);
        nameV.setText(data.getName());
    }
}
