package net.duohuo.magappx.main.user.tool;

import net.duohuo.magappx.main.user.model.Ticket;
import net.duohuo.magappx.main.user.view.TicketView;

/**
 * Lists the usable coupons; a tap fires "send_card_success" with the chosen coupon's JSON.
 */
public class SelectTicketActivity extends SelectCardActivity {

    public SelectTicketActivity() {
        super("选择优惠券", "https://app.example/mag/user/v1/Card/couponPage", Ticket.class, TicketView.class);
    }
}
