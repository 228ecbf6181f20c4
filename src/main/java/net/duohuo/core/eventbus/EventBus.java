/*
 * Delivers named events to listeners, keyed per event, on the main thread. fireEvent copies the
 * listeners under the lock and calls them outside it. When no listener is registered the event is
 * held, and registerListener hands a held event to the new listener.
 */
package net.duohuo.core.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named events with one listener per (event, key). An event fired while nobody listens is held
 * (the last one per name) until a listener registers for it or clearEvents drops it.
 */
public class EventBus {
    private final Map<String, Map<String, OnEventListener>> listeners = new HashMap<>();
    private final Map<String, Event> held = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public synchronized void registerListener(String event, String key, final OnEventListener listener) {
        Map<String, OnEventListener> map = listeners.get(event);
        if (map == null) {
            listeners.put(event, map = new LinkedHashMap<>());
        }
        // A second listener with the same key replaces the first.
        map.put(key, listener);
        final Event e = held.remove(event);
        if (e != null) {
            // Posted even on the main thread, so it runs after registration returns; only this
            // listener receives it.
            handler.post(() -> listener.doInUI(e));
        }
    }

    public synchronized void unregisterListener(String event, String key) {
        Map<String, OnEventListener> map = listeners.get(event);
        if (map != null) {
            map.remove(key);
        }
    }

    public synchronized void clearEvents(String event) {
        held.remove(event);
    }

    public void fireEvent(String event, Object... params) {
        final Event e = new Event(params);
        ArrayList<OnEventListener> targets;
        synchronized (this) {
            Map<String, OnEventListener> map = listeners.get(event);
            // An event whose listeners were all unregistered is held too.
            if (map == null || map.isEmpty()) {
                held.put(event, e);
                return;
            }
            // Listeners run outside the lock, so they may register or unregister while handling an
            // event.
            targets = new ArrayList<>(map.values());
        }
        for (final OnEventListener listener : targets) {
            // On the main thread listeners run at once, in registration order; from other threads
            // each one is posted.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                listener.doInUI(e);
            } else {
                handler.post(() -> listener.doInUI(e));
            }
        }
    }
}
