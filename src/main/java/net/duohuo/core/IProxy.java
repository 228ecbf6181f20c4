/*
 * Per-class injector that Ioc.inject loads by the name Target$$Proxy and runs.
 */
package net.duohuo.core;

import android.content.Context;

public interface IProxy<T> {
    void inject(Context context, T target);

    void injectEvent(T target);

    void unInjectEvent(T target);
}
