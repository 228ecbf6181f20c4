/*
 * Chooses one of two paged lists by whether user_id matches the logged-in user's id. A match uses
 * the joined-circle endpoint with CircleUserDataView; otherwise it uses the grouped-circle
 * endpoint with CircleGroupDataView. Both lists send user_id. Only the own list adds a load
 * callback, which reads stored counts from the local database, rewrites each row's update count
 * and then redraws.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.CircleGroupDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleUserDataView;
import net.duohuo.magappx.circle.circle.model.CircleGroupItem;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.circle.circle.model.CircleUpdateCount;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * All circles, or those of user_id; the logged-in user's own are "my circles", with pin and leave.
 */
@SchemeName("showAllCircle")
public class ShowAllCircleActivity extends MagBaseActivity {
    @Extra
    String user_id;
    @Extra
    String mark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        // The stored id is turned into text by concatenation before the compare; a missing user_id
        // extra never matches, so it gets the full list.
        boolean mine = ("" + Ioc.get(UserPreference.class).getUserId()).equals(user_id);
        setTitle(mine ? "我的圈子" : "全部圈子");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        // The two branches use different row classes, so the CircleItem cast below is valid only
        // in the own-list branch, which is the only branch that registers the callback.
        DataPageAdapter adapter = mine ? new DataPageAdapter(this, API.User.joinCircle, CircleItem.class, CircleUserDataView.class)
                : new DataPageAdapter(this, API.Circle.circleGroup, CircleGroupItem.class, CircleGroupDataView.class);
        adapter.param("user_id", user_id);
        if (mine) {
            // A circle opened before counts as new only what came since: its total less the one stored then.
            adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                @Override
                public void onLoadSuccess(Task task, int page) {
                    DhDB db = Ioc.get(DhDB.class);
                    // Goes over each value the adapter holds when the page arrives, not only the
                    // rows that just came in.
                    for (Object row : adapter.getValues()) {
                        CircleItem circle = (CircleItem) row;
                        // Looks up the stored row for this circle by catid; with nothing stored,
                        // the circle keeps the count it came with.
                        CircleUpdateCount seen = db.queryFrist(CircleUpdateCount.class, "catid=?", circle.getId());
                        if (seen != null) {
                            // Example: a totalcount of 25 and a stored count of 20 give an update
                            // count of 5.
                            circle.setUpdateCount(circle.getTotalcount() - seen.count);
                        }
                    }
                    // The counts were changed in place on the row objects, so the list must be
                    // told to redraw.
                    adapter.notifyDataSetChanged();
                }
            });
        }
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        adapter.next();
    }
}
