/*
 * Shows a card wallet menu with two entries, cards and tickets. When the type extra is "select",
 * each entry opens a picker screen and passes on the from extra; otherwise it opens the normal
 * list screen through UrlSchemeProxy. While this screen is open, it listens for send_card_success
 * on the shared event bus. When that event arrives, it returns the event's first parameter as JSON
 * text under "cardinfor" with RESULT_OK and closes.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.user.tool.SelectCardActivity;
import net.duohuo.magappx.main.user.tool.SelectTicketActivity;

@SchemeName("cardwallet")
public class CardPackageActivity extends MagBaseActivity {
    /**
     * Taken from Ioc in onCreate and kept so onDestroy can unregister the same listener.
     */
    EventBus bus;
    /**
     * Empty by default; only the exact value "select" switches both entries to picker mode.
     */
    @Extra(def = "", name = "type")
    String type;
    @Extra(def = "", name = "from")
    String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_package);
        setTitle("我的卡包");
        bus = Ioc.get(EventBus.class);
        // The bus is cleared for this event name before the listener is registered under this
        // class name; onDestroy uses that same pair to unregister it.
        bus.clearEvents("send_card_success");
        bus.registerListener("send_card_success", getClass().getName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                Intent intent = new Intent();
                // The event's first parameter must be a fastjson JSONObject; any other type makes
                // this cast throw.
                intent.putExtra("cardinfor", ((JSONObject)event.getParams()[0]).toJSONString());
                setResult(RESULT_OK, intent );
                finish();

                return false;
            }
        });

    }

    @OnClick(R.id.card)
    public void toCardList() {
        // Calling equals on the literal keeps a null type from throwing and treats it like any
        // non-select value.
        if("select".equals(type)){
            Intent intent = new Intent(getActivity(), SelectCardActivity.class);
            intent.putExtra("from", from);
            startActivity(intent);
        }else {
            UrlSchemeProxy.cardlist(getActivity()).go();
        }
    }


    @OnClick(R.id.ticket)
    public void toTicket() {
        if("select".equals(type)){
            Intent intent = new Intent(getActivity(), SelectTicketActivity.class);
            intent.putExtra("from", from);
            startActivity(intent);
        }else {
            UrlSchemeProxy.ticketlist(getActivity()).go();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bus.unregisterListener("send_card_success", getClass().getName());
    }
}
