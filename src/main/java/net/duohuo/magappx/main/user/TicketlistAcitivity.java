/*
 * Shows the user's coupons in a paged list with two tabs. The left tab, which is the default,
 * loads available coupons from couponPage, and the right tab loads history coupons from
 * couponUsedPage. Each tab click recolors the labels, moves the underline, sets the empty-state
 * text, builds a new DataPageAdapter and starts loading it. The two builders expect different
 * response shapes: data.list on the left and data as an array on the right. Tapping an available
 * coupon opens its link through UrlScheme.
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
import com.alibaba.fastjson.JSONObject;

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
import net.duohuo.magappx.main.user.model.Ticket;
import net.duohuo.magappx.main.user.view.TicketView;

@SchemeName("ticketlist")
public class TicketlistAcitivity extends MagBaseActivity implements BeanAdapter.OnItemClickListener {
	
	@BindView(R.id.column_layout)
	View columnLayoutV;
	@BindView(R.id.listview)
	MagListView listV;
	@BindView(R.id.text_left)
	TextView textLeftV;
	@BindView(R.id.list_line_left)
	View listLineLeftV;
	@BindView(R.id.text_right)
	TextView textRightV;
	@BindView(R.id.list_line_right)
	View listLineRightV;
	
	/**
	 * Exists only after the empty_box stub is inflated in onCreate; each tab changes its text
	 * before building its adapter.
	 */
	TextView emptyTextV;
	
	/**
	 * Replaced on every tab click, so the list always shows the adapter of the selected tab.
	 */
	DataPageAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cardlist);
		columnLayoutV.setVisibility(View.VISIBLE);
		setTitle("优惠券");
		listLineLeftV.setVisibility(View.VISIBLE);
		listLineRightV.setVisibility(View.GONE);
		
		listV.setPadding(0, IUtil.dip2px(this, 15), 0, 0);
		
		ViewStub stub = (ViewStub) findViewById (R.id.empty_box);
		// The stub is inflated once, in onCreate; listview_empty, list_empty_image and
		// list_empty_text can only be found after this call.
		stub.inflate();
		View emptyView = findViewById (R.id.listview_empty);
		ImageView imageView = (ImageView) findViewById (R.id.list_empty_image);
		emptyTextV = (TextView) findViewById (R.id.list_empty_text);
		imageView.setImageResource (R.drawable.defaultpage_card);
		// The list shows this view in place of the rows whenever the adapter has no items.
		listV.setEmptyView (emptyView);
	
		setDataList();
	}

	private void setDataList() {
		emptyTextV.setText("暂无可用优惠券 ");
		adapter = new DataPageAdapter(getActivity(), "https://app.example/mag/user/v1/Card/couponPage", Ticket.class, TicketView.class);
		adapter.setDataBuilder(new DataPage.DataBuilder() {
			// On success it reads the coupons from data.list; on failure it returns null.
			public List buildList(Result result, int pageNo) {
				if (result.success()) {
					List<Ticket> tags =new ArrayList<Ticket>();
					JSONObject jsonObject= result.json().getJSONObject("data");
					tags =JSON.parseArray(jsonObject.getJSONArray("list").toJSONString(), Ticket.class);
					return tags;
				}
				return null;
			}
		});
		// Only the available-coupon adapter gets this listener, so taps on the history tab don't
		// open links.
		adapter.setOnItemClickListener(this);
		// This tab starts with refresh(), while the history tab starts with next().
		adapter.refresh();
		listV.setAdapter(adapter);
	}
	
	private void setRightAdapter() {
		emptyTextV.setText("暂无历史优惠券 ");
		adapter = new DataPageAdapter(getActivity(), "https://app.example/mag/user/v1/card/couponUsedPage", Ticket.class, TicketView.class);
		adapter.setDataBuilder(new DataPage.DataBuilder() {
			public List buildList(Result result, int pageNo) {
				if (result.success()) {
					List<Ticket> tags =new ArrayList<Ticket>();
					// The history endpoint puts the coupon array directly under data, not under
					// data.list.
					tags =JSON.parseArray(result.json().getJSONArray("data").toJSONString(), Ticket.class);
					return tags;
				}
				return null;
			}
		});
		adapter.next();
		listV.setAdapter(adapter);
	}
	
	@OnClick(R.id.text_left)
	public void clickTextLeft(){
		// Dark grey marks the selected tab and light grey the other; clickTextRight swaps them.
		textLeftV.setTextColor(getResources().getColor(R.color.grey_dark));
		textRightV.setTextColor(getResources().getColor(R.color.grey_shallow));
		listLineLeftV.setVisibility(View.VISIBLE);
		listLineRightV.setVisibility(View.GONE);
		setDataList();
	}
	
	@OnClick(R.id.text_right)
	public void clickTextRight(){
		textLeftV.setTextColor(getResources().getColor(R.color.grey_shallow));
		textRightV.setTextColor(getResources().getColor(R.color.grey_dark));
		listLineLeftV.setVisibility(View.GONE);
		listLineRightV.setVisibility(View.VISIBLE);
		
		setRightAdapter();
	}

	@Override
	public void onItemClick(Object item, int position) {
		// The type check skips any item that is not a Ticket.
		if (item instanceof Ticket) {
			Ticket ticket = (Ticket) item;
			UrlScheme.toUrl(getActivity(),ticket.getLink());
		}
	}
	
}
