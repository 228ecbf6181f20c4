/*
 * Binds a CardRecordItem into the shared user-row layout, hiding the head area and showing title,
 * name and a time text built by LetterChatDataView.timeText.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.dataview.LetterChatDataView;
import net.duohuo.magappx.main.user.model.CardRecordItem;

/**
 * A card or coupon record of the merchant: the card's title, who holds it, and when.
 */
public class CardRecordItemDataView extends DataView<CardRecordItem> {
    TextView titleV;
    TextView nameV;
    TextView timeV;

    public CardRecordItemDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.rows_user_item, null);
        setView(view);
        ((View) view.findViewById(R.id.rows_head).getParent()).setVisibility(View.GONE);
        titleV = (TextView) view.findViewById(R.id.user_name);
        nameV = (TextView) view.findViewById(R.id.rows_des);
        timeV = (TextView) view.findViewById(R.id.rows_extra);
        // Both views are made visible once here and bindView never hides them, so every record
        // shows them even when its name or time is empty.
        nameV.setVisibility(View.VISIBLE);
        timeV.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindView(CardRecordItem data) {
        titleV.setText(data.getTitle());
        nameV.setText(data.getName());
        timeV.setText(LetterChatDataView.timeText(data.getCreate_time()));
    }
}
