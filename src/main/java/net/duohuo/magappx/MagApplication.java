package net.duohuo.magappx;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.service.ConfigService;

/**
 * The app's start: framework, images, wap rules and the page config.
 */
public class MagApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Ioc.initApplication(this);
        Fresco.initialize(this);
        UrlScheme.initJson();
        Ioc.get(ConfigService.class).loadPage();
    }
}
