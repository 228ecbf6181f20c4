/*
 * Holds one instance per requested class, built on the first get, and injects annotated fields.
 * initApplication must run first: it stores the application that Context constructors receive,
 * clears the cache and registers the ActivityManager singleton for lifecycle callbacks. inject
 * prefers a generated proxy. Otherwise it falls back to reflection that fills @Inject fields from
 * get and @Extra fields from the activity intent.
 */
package net.duohuo.core.ioc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import net.duohuo.core.IProxy;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.net.SimpleCookieJar;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;
import okhttp3.CookieJar;

/**
 * App-wide singletons, one per class, and field injection.
 */
public class Ioc {
    /**
     * Keyed by the requested class, so CookieJar maps to a SimpleCookieJar instance.
     */
    private static final Map<Class<?>, Object> beans = new HashMap<>();
    private static Application application;

    public static void initApplication(Application app) {
        application = app;
        // Clearing drops the singletons made before, so the ActivityManager registered next is a
        // new one.
        beans.clear();
        app.registerActivityLifecycleCallbacks(get(ActivityManager.class));
    }

    public static Context getApplicationContext() {
        return application;
    }

    public static <T> T get(Context context, Class<T> clazz) {
        // context is ignored; the singleton is app-wide.
        return get(clazz);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> clazz) {
        Object bean = beans.get(clazz);
        if (bean == null) {
            bean = create(clazz == CookieJar.class ? SimpleCookieJar.class : clazz);
            beans.put(clazz, bean);
        }
        return (T) bean;
    }

    private static Object create(Class<?> clazz) {
        try {
            try {
                // A (Context) constructor wins and receives the application, or null before
                // initApplication.
                Constructor<?> c = clazz.getDeclaredConstructor(Context.class);
                c.setAccessible(true);
                return c.newInstance(application);
            } catch (NoSuchMethodException e) {
                Constructor<?> c = clazz.getDeclaredConstructor();
                c.setAccessible(true);
                return c.newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs the generated Target$$Proxy when there is one; otherwise serves @Inject, @Extra and
     * @ClickAlpha by reflection. Extras come from the intent of the context's activity.
     */
    @SuppressWarnings("unchecked")
    public static void inject(Context context, Object target) {
        try {
            ((IProxy<Object>) Class.forName(target.getClass().getName() + "$$Proxy").newInstance()).inject(context, target);
            return;
        } catch (ReflectiveOperationException e) {
        }
        Intent intent = context instanceof Activity ? ((Activity) context).getIntent() : null;
        try {
            // Walks up while class names start with "net.duohuo.". If the target's own class is
            // outside that package, no fields are injected, not even ones inherited from
            // net.duohuo classes.
            for (Class<?> c = target.getClass(); c.getName().startsWith("net.duohuo."); c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    f.setAccessible(true);
                    Extra extra = f.getAnnotation(Extra.class);
                    if (f.isAnnotationPresent(Inject.class)) {
                        // Gets the singleton for the field's declared type.
                        f.set(target, get(f.getType()));
                    } else if (extra != null && intent != null) {
                        String key = extra.name().isEmpty() ? f.getName() : extra.name();
                        // Tries the key as is, then the form StrUtil.camel2Underline gives; the
                        // field must be a String.
                        String value = intent.getStringExtra(intent.hasExtra(key) ? key : StrUtil.camel2Underline(key));
                        // An absent or empty extra gives def, which is empty unless set.
                        f.set(target, TextUtils.isEmpty(value) ? extra.def() : value);
                    }
                    // Checked for every field after injection, so the field must already hold a
                    // View.
                    if (f.isAnnotationPresent(ClickAlpha.class)) {
                        IUtil.touchAlpha((View) f.get(target));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
