package net.duohuo.core.eventbus;

public abstract class OnEventListener {
    /**
     * Runs on the UI thread.
     */
    public boolean doInUI(Event event) {
        return false;
    }
}
