/*
 * Shows a paged list loaded from url, parses each page's data.list into objects of the bean class,
 * draws them with the view class, and reports the tapped row through the EventBus before closing.
 * The four final fields are fixed at construction, so a subclass changes the title, endpoint, bean
 * and row view only through the protected constructor.
 */
package net.duohuo.magappx.main.user.tool;

import android.os.Bundle;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.user.model.Card;
import net.duohuo.magappx.main.user.view.CardView;

/**
 * Lists the usable member cards; a tap fires "send_card_success" with the chosen card's JSON and
 * closes.
 */
public class SelectCardActivity extends MagBaseActivity implements BeanAdapter.OnItemClickListener {

    private final String title;
    private final String url;
    private final Class bean;
    private final Class<? extends DataView> view;

    /**
     * The public no-argument constructor lets the platform create the screen; it supplies the card
     * title, endpoint, Card and CardView.
     */
    public SelectCardActivity() {
        this("选择会员卡", "https://app.magclient.example/mag/user/v1/Card/vipCardPage", Card.class, CardView.class);
    }

    protected SelectCardActivity(String title, String url, Class bean, Class<? extends DataView> view) {
        this.title = title;
        this.url = url;
        this.bean = bean;
        this.view = view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle(title);
        DataPageAdapter adapter = new DataPageAdapter(this, url, bean, view);
        // A successful result is read as data.list and parsed into bean objects; an unsuccessful
        // result yields null for that page.
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                if (result.success()) {
                    return JSON.parseArray(result.json().getJSONObject("data").getJSONArray("list").toJSONString(), bean);
                }
                return null;
            }
        });
        adapter.setOnItemClickListener(this);
        // The first page is requested before the adapter is attached to the list.
        adapter.next();
        ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
    }

    @Override
    public void onItemClick(Object item, int position) {
        // JSON.toJSON turns the tapped bean into its JSON form, which becomes the event payload.
        Ioc.get(EventBus.class).fireEvent("send_card_success", JSON.toJSON(item));
        finish();
    }
}
