/*
 * Sets up the process once, in onCreate, and the order of the steps matters. Ioc comes first
 * because the config load and the login read through Ioc.get. The chat API is initialised before a
 * remembered user is logged into chat. List row types are registered with DataPageAdapter so that
 * each row's type string picks a view class.
 */
package net.duohuo.magappx;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.chat.MagappChatApi;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.circle.circle.dataview.CircleSortView;
import net.duohuo.magappx.circle.show.dataview.ShowItemDataView;
import net.duohuo.magappx.circle.show.dataview.ShowItenWeiBoDataView;
import net.duohuo.magappx.circle.show.dataview.ShowPicBoxDataView;
import net.duohuo.magappx.circle.show.dataview.ShowWaterfallDataView;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * The app's start: framework, images, the list rows drawn by type, wap rules, the page config,
 * and the chat login of a user who is still logged in.
 */
public class MagApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before every Ioc.get below.
        Ioc.initApplication(this);
        Fresco.initialize(this);
        // Initialised here, ahead of the chat login at the end of this method.
        MagappChatApi.init(this);
        // Each key maps a list row type string to the DataView class that draws it.
        DataPageAdapter.register("show_item", ShowItemDataView.class);
        DataPageAdapter.register("pintu", ShowPicBoxDataView.class);
        DataPageAdapter.register("show_friends", ShowItenWeiBoDataView.class);
        DataPageAdapter.register("show_waterfally", ShowWaterfallDataView.class);
        DataPageAdapter.register("circle_sort_item", CircleSortView.class);
        UrlScheme.initJson();
        Ioc.get(ConfigService.class).loadPage();
        // Only a user who is still logged in is logged into chat. The chat id is user_prefix plus
        // the user id, and no callback is passed.
        if (UserApi.checkLogin()) {
            UserPreference preference = Ioc.get(UserPreference.class);
            MagappChatCore.getInstance().login(MagappChatCore.user_prefix + preference.userId, preference.token, null);
        }
    }
}
