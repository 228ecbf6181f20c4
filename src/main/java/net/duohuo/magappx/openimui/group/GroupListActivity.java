/*
 * Shows the chat groups the user has joined as a single-page list to pick from. The "shareInfo"
 * intent extra is parsed from JSON into a Share and handed to the GroupListMemberDataView rows
 * through the adapter. When the list is empty, an inflated placeholder with its own image and text
 * is shown instead.
 */
package net.duohuo.magappx.openimui.group;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupListBean;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.openimui.group.dataview.GroupListMemberDataView;

@SchemeName("grouplistActivity")
public class GroupListActivity extends MagBaseActivity {
  @BindView(R.id.listview)
  ListView listView;


  Share share;
  DataPageAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_group_list);
    setTitle("选择一个群");

    share = JSON.parseObject(getIntent().getStringExtra("shareInfo"), Share.class);

    // The ViewStub is inflated once here, and ListView shows the resulting view only while the
    // adapter has no items.
    View emptyView = ((ViewStub) findViewById(R.id.empty_box)).inflate();
    ImageView list_empty_image = emptyView.findViewById(R.id.list_empty_image);
    TextView list_empty_text = emptyView.findViewById(R.id.list_empty_text);
    list_empty_image.setImageResource(R.drawable.defaultpage_groupchat);
    list_empty_text.setText("报名活动后可加入群聊哦");
    listView.setEmptyView(emptyView);
    adapter = new DataPageAdapter(this, "https://app.chatsite.example/mag/easemob/ChatGroups/listJoinedChatGroups", GroupListBean.class, GroupListMemberDataView.class);
    // The parsed share is stored on the adapter so each row view can use it when a group is
    // picked.
    adapter.set("shareInfo", share);
    adapter.cache();
    // Caching and single-page mode are configured before next() starts the first load, and the
    // adapter is attached to the list afterward.
    adapter.singlePage();
    adapter.next();
    listView.setAdapter(adapter);
  }



  @Override
  protected void onDestroy() {
    super.onDestroy();

  }

}
