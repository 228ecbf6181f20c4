/*
 * Draws a Card in the shared TicketView row by passing its picture, title and description to
 * TicketView.bind.
 */
package net.duohuo.magappx.main.user.view;

import android.content.Context;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.main.user.model.Card;

/**
 * Member card row, drawn like a TicketView row.
 */
public class CardView extends DataView<Card> {

    public CardView(Context context) {
        super(context);
        setView(TicketView.row(context));
    }

    @Override
    public void bindView(Card data) {
        TicketView.bind(getRootView(), data.getPic(), data.getTitle(), data.getDes());
    }
}
