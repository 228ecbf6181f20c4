/*
 * Builds one list with two headers above the paged forum posts. The login hint is shown when
 * UserApi.checkLogin() is false, and the post entry is set up for "forum". The adapter asks
 * userForumOrShowPage for type "forum", with isShowDigest set for the item views. The hint's
 * more-click callback hides it and reloads the list. A threadPost listener, keyed by this class's
 * simple name, also reloads the list, and onDestroy removes it under the same key.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.dataview.UserForumDataView;
import net.duohuo.magappx.main.user.dataview.UserHintLoginDataView;
import net.duohuo.magappx.main.user.dataview.UserPostHeadDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

/**
 * My forum posts, pinnable, under a "post" entry; logged out, a login hint that loads them after login.
 */
@SchemeName("userForumPost")
public class UserForumContentActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("我的帖子");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        final DataPageAdapter adapter = new DataPageAdapter(this, API.User.userForumOrShowPage, FriendDynamicBean.class, UserForumDataView.class);
        adapter.param("type", "forum");
        adapter.set("isShowDigest", true);
        final UserHintLoginDataView hint = new UserHintLoginDataView(this);
        // setData takes whether the hint is visible, so it is true only while no user is logged
        // in.
        hint.setData(!UserApi.checkLogin());
        hint.setMoreClickListener(new UserHintLoginDataView.MoreClickListener() {
            @Override
            public void onClick() {
                // The hint is hidden first, then refresh() reloads the posts for the user now
                // logged in.
                hint.setData(false);
                adapter.refresh();
            }
        });
        // Headers are added before setAdapter, as older ListView versions require. The hint sits
        // above the post entry because it is added first.
        listView.addHeaderView(hint.getRootView());
        UserPostHeadDataView postHead = new UserPostHeadDataView(this);
        postHead.setData("forum");
        listView.addHeaderView(postHead.getRootView());
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        adapter.next();
        // A thread published from the post entry shows in the refreshed list.
        Ioc.get(EventBus.class).registerListener(API.Event.threadPost, getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event e) {
                adapter.refresh();
                return super.doInUI(e);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same event name and key as the registration, so the listener stops firing once
        // the screen is gone.
        Ioc.get(EventBus.class).unregisterListener(API.Event.threadPost, getClass().getSimpleName());
    }
}
