/*
 * Binds one Finishlits record into the rows_user_item layout. The constructor inflates the row
 * once, finds four views and turns on the description and extra views. bindView fills them each
 * time the row is bound. The click listener reads getData() at tap time, so it opens the home of
 * whatever record was bound last.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.model.Finishlits;

/**
 * A member on the completion board: head, name, last punch-card time and punch-card count. A tap
 * opens the member's home.
 */
public class FinishListDataView extends DataView<Finishlits> {
    FrescoImageView headV;
    TextView nameV;
    TextView timeV;
    TextView countV;

    public FinishListDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.rows_user_item, null);
        setView(view);
        headV = (FrescoImageView) view.findViewById(R.id.rows_head);
        nameV = (TextView) view.findViewById(R.id.user_name);
        timeV = (TextView) view.findViewById(R.id.rows_des);
        countV = (TextView) view.findViewById(R.id.rows_extra);
        // Made visible once here; bindView never changes visibility, so every bound row shows
        // both.
        timeV.setVisibility(View.VISIBLE);
        countV.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getData() is read at tap time, not captured, so a reused row opens the user it
                // was last bound to.
                UrlSchemeProxy.userHome(getContext()).userId(getData().getUser_id()).go();
            }
        });
    }

    @Override
    public void bindView(Finishlits data) {
        headV.loadView(data.getUser_head(), R.drawable.default_avatar, true);
        nameV.setText(data.getUser_name());
        timeV.setText(data.getLast_punch_card_time());
        // The count is joined into the label, so a punch_card_num of 5 gives "打卡5次".
        countV.setText("打卡" + data.getPunch_card_num() + "次");
    }
}
