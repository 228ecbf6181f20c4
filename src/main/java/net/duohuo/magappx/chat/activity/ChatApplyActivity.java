/*
 * Shows the paged list of incoming chat applications. A DataPageAdapter fetches pages from the
 * server, buildList parses each page into ChatApplicationBean rows, and the ListSlideView displays
 * them with pull-to-refresh and an empty placeholder. An "agreeOrdelApply" event on the EventBus
 * reloads the list, and tapping a row opens that applicant's home page by friend id.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ChatApplicationBean;
import net.duohuo.magappx.chat.dataview.ChatApplicationDataView;
import net.duohuo.magappx.chat.view.ListSlideView;
import net.duohuo.magappx.common.base.MagBaseActivity;

@SchemeName("chatApply")
public class ChatApplyActivity extends MagBaseActivity implements DataPage.DataBuilder{
	
	DataPageAdapter adapter;
	@BindView(R.id.listSlideView)
	ListSlideView listSlideView;
	@Inject
	EventBus eventBus;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_apply_activity);
		initView();
		
	}
	
	private void initView() {
		listSlideView.setBackgroundResource(R.color.white);
		getNavigator().setTitle("聊天申请");
		// The data builder is set before next() so that the first page request is already parsed
		// by buildList.
		adapter = new DataPageAdapter(this, "https://app.customer.example/mag/user/v1/UserRelation/listFriendApply", ChatApplicationBean.class, ChatApplicationDataView.class);
		adapter.setDataBuilder(this);
		adapter.next();
		listSlideView.setAdapter(adapter);
		listSlideView.setOnRefreshListener(new ListSlideView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				adapter.refresh();
			}
		});
		// Runs after each load, so the refresh header reports success or failure from the task
		// result rather than assuming success.
		adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
			@Override
			public void onLoadSuccess(Task task, int action) {
				if(task.getResult().success()){
					listSlideView.onTopBack(true, "刷新完成");
				}else{
					listSlideView.onTopBack(false, "刷新失败");
				}
			}
		});

		// The ViewStub is inflated once, here, and the resulting view is handed to the list as its
		// empty view.
		View emptyView = ((ViewStub)findViewById(R.id.empty_box)).inflate();
		ImageView empty_image = (ImageView) emptyView.findViewById(R.id.list_empty_image);
		TextView empty_text = (TextView) emptyView.findViewById(R.id.list_empty_text);
		empty_image.setImageResource(R.drawable.chat);
		empty_text.setText("暂无聊天申请");
		listSlideView.setEmptyView(emptyView);
		
		// When the event arrives, any visible progress is hidden and the adapter reloads from the
		// first page.
		eventBus.registerListener("agreeOrdelApply", getClass().getSimpleName(), new OnEventListener() {
			@Override
			public boolean doInUI(Event message) {
				adapter.hideProgress();
				adapter.refresh();
				return super.doInUI(message);
			}
		});
		listSlideView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if(position < listSlideView.getHeaderViewsCount()) return;//点击头部视图时不处理
				// Positions include header views, so the header count is subtracted before
				// indexing the adapter's rows (all loaded pages).
				UrlSchemeProxy.userHome(ChatApplyActivity.this).userId(((ChatApplicationBean) adapter.getItem(position - listSlideView.getHeaderViewsCount())).getFriend_id()).go();
			}
		});
	}
	private List<ChatApplicationBean> lists;
	/**
	 * Called by the adapter for each loaded page. The lists field keeps only the most recent page,
	 * while the adapter holds all rows.
	 */
	@Override
	public List buildList(Result result, int action) {
		lists = JSON.parseArray(result.getList().toString(), ChatApplicationBean.class);
		return lists;
	}

}
