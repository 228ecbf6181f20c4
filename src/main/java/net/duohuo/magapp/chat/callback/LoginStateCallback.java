package net.duohuo.magapp.chat.callback;

/**
 * Called on the main looper.
 */
public interface LoginStateCallback {

    void onSuccess();

    void onError(int code, String reason);
}
