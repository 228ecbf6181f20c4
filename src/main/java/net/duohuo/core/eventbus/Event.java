/*
 * Carries the arguments given to EventBus.fireEvent, as the same array.
 */
package net.duohuo.core.eventbus;

public class Event {
    private final Object[] params;

    public Event(Object[] params) {
        this.params = params;
    }

    public Object[] getParams() {
        return params;
    }
}
