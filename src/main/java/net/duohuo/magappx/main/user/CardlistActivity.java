/*
 * Shows membership cards in two tabs. The left tab lists usable cards from vipCardPage, and the
 * right tab lists used ones from vipUsedCardPage. Each tab click restyles the tab text and
 * underline, sets the empty-state text and puts a new adapter into the shared adapter field and
 * onto the list. Only Card items react to taps, and they open the card's link through UrlScheme.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.model.Card;
import net.duohuo.magappx.main.user.model.Ticket;
import net.duohuo.magappx.main.user.view.CardView;
import net.duohuo.magappx.main.user.view.TicketView;

@SchemeName("cardlist")
public class CardlistActivity extends MagBaseActivity implements BeanAdapter.OnItemClickListener {
	@BindView(R.id.listview)
	MagListView listV;
	@BindView(R.id.column_layout)
	View columnLayoutV;
	@BindView(R.id.text_left)
	TextView textLeftV;
	@BindView(R.id.list_line_left)
	View listLineLeftV;
	@BindView(R.id.text_right)
	TextView textRightV;
	@BindView(R.id.list_line_right)
	View listLineRightV;
	
	/**
	 * Replaced on every tab switch, so it always refers to the adapter of the tab currently shown.
	 */
	DataPageAdapter adapter;
	/**
	 * Assigned in onCreate before setDataList runs, because both adapter builders write to it.
	 */
	TextView emptyTextV;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_cardlist);
		columnLayoutV.setVisibility(View.VISIBLE);
		setTitle("会员卡");
		
		listLineLeftV.setVisibility(View.VISIBLE);
		listLineRightV.setVisibility(View.GONE);

		listV.setPadding(0, IUtil.dip2px(this, 15), 0, 0);
		
		// The stub is inflated first so the empty image and text views can be found.
		ViewStub emptyBox = (ViewStub) findViewById(R.id.empty_box);
        emptyBox.inflate();
        View empty = findViewById(R.id.listview_empty);
        ImageView imageV = (ImageView) findViewById(R.id.list_empty_image);
        emptyTextV = (TextView) findViewById(R.id.list_empty_text);
        imageV.setImageResource(R.drawable.defaultpage_card);
        listV.setEmptyView(empty);
		
		setDataList();
	}

  /**
   * Left tab: responses are read from data.list and parsed as Card beans; this is the only adapter
   * that gets the item click listener.
   */
  private void setDataList() {
    emptyTextV.setText("暂无可用卡卷 ");
		adapter = new DataPageAdapter(getActivity(), "https://app.magclient.example/mag/user/v1/Card/vipCardPage", Card.class, CardView.class);
		adapter.setOnItemClickListener(this);
		adapter.setDataBuilder(new DataPage.DataBuilder() {
			
			@Override
			public List buildList(Result result, int page) {
				List<Card> list = new ArrayList<Card>();
				// A failed result returns null, so no rows come from that response.
				if (result.success()) {
					list = JSON.parseArray(result.json().getJSONObject("data").getJSONArray("list").toJSONString(), Card.class);
					return list;
				}
				return null;
			}
		});
		adapter.refresh();
		listV.setAdapter(adapter);
	}
	
	/**
	 * Right tab: the response's data field is itself the array, so its shape differs from the left
	 * tab's data.list. No item click listener is set here, so taps on used cards do nothing.
	 */
	private void setRightAdapter() {
		emptyTextV.setText("暂无历史卡券 ");
		adapter = new DataPageAdapter(getActivity(), "https://app.magclient.example/mag/user/v1/card/vipUsedCardPage", Ticket.class, TicketView.class);
		adapter.setDataBuilder(new DataPage.DataBuilder() {
			
			@Override
			public List buildList(Result result, int page) {
				List<Ticket> list = new ArrayList<Ticket>();
				if (result.success()) {
					list = JSON.parseArray(result.json().getJSONArray("data").toJSONString(), Ticket.class);
					return list;
				}
				return null;
			}
		});
		adapter.next();
		listV.setAdapter(adapter);
	}
	
	@OnClick(R.id.text_left)
	public void clickTextLeft() {
		// The selected tab gets grey_dark text and its underline, and the other tab is greyed out;
		// clickTextRight mirrors this.
		textLeftV.setTextColor(getResources().getColor(R.color.grey_dark));
		textRightV.setTextColor(getResources().getColor(R.color.grey_shallow));
		listLineLeftV.setVisibility(View.VISIBLE);
		listLineRightV.setVisibility(View.GONE);
		setDataList();
	}
	
	@OnClick(R.id.text_right)
	public void clickTextRight() {
		textLeftV.setTextColor(getResources().getColor(R.color.grey_shallow));
		textRightV.setTextColor(getResources().getColor(R.color.grey_dark));
		listLineLeftV.setVisibility(View.GONE);
		listLineRightV.setVisibility(View.VISIBLE);
		setRightAdapter();
	}

	@Override
	public void onItemClick(Object item, int layoutPosition) {
		// The instanceof check keeps any non-Card item from being cast.
		if (item instanceof Card) {
			Card card = (Card) item;
			UrlScheme.toUrl(getActivity(), card.getLink());
		}
		
	}
}
