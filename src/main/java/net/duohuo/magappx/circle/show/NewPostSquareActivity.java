/*
 * Lists the newest posts from API.Show.contentNew under a share header. The four extras title,
 * des, linkurl and picurl are copied into a FriendDynamicBean, which becomes the data of the
 * NewPostSquareDataView header. The same bean class also types each list row, shown through
 * UserHomeItemDataView.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.NewPostSquareDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.UserHomeItemDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

/**
 * The newest posts, under a share panel for this page (its share text comes with the link).
 */
@SchemeName("latestcontentlist")
public class NewPostSquareActivity extends MagBaseActivity {
    @Extra
    String title;
    @Extra
    String des;
    @Extra
    String linkurl;
    @Extra
    String picurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("最新内容");
        setContentView(R.layout.list_activity);
        MagListView listView = (MagListView) findViewById(R.id.listview);
        // The extras are not checked, so any that are missing reach the share bean as null.
        FriendDynamicBean share = new FriendDynamicBean();
        share.setShareTitle(title);
        share.setShareDes(des);
        share.setShareLinkurl(linkurl);
        share.setSharepicurl(picurl);
        NewPostSquareDataView shareView = new NewPostSquareDataView(this);
        shareView.setData(share);
        listView.addHeaderView(shareView.getRootView());
        DataPageAdapter adapter = new DataPageAdapter(this, API.Show.contentNew, FriendDynamicBean.class, UserHomeItemDataView.class);
        listView.setAdapter(adapter);
        listView.setAutoLoad();
        // next() requests the first page once the header and the adapter are in place.
        adapter.next();
    }
}
