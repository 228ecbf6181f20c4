package net.duohuo.core.net;

/**
 * Callback of a Net request; all methods run on the main thread.
 */
public abstract class Task<T> {
    Result result;

    public abstract void onResult(T t);

    public void onError() {
    }

    /**
     * Turns the answer into what onResult receives.
     */
    public Object buildResult(Result result) {
        return result;
    }

    public Result getResult() {
        return result;
    }
}
