package net.duohuo.magapp.chat;

import net.duohuo.magapp.chat.callback.LoginStateCallback;

/**
 * The app's one chat account. Chat ids of users are user_prefix + the user id, so a plain user id
 * given to login gets the prefix.
 */
public class MagappChatCore extends MagappChatAccount {

    private static MagappChatCore instance;

    public static synchronized MagappChatCore getInstance() {
        if (instance == null) {
            instance = new MagappChatCore();
        }
        return instance;
    }

    public IMagappChatLoginService getLoginService() {
        return this;
    }

    @Override
    public void login(String userId, String token, LoginStateCallback loginCallback) {
        if (userId != null && !userId.startsWith(user_prefix)) {
            userId = user_prefix + userId;
        }
        super.login(userId, token, loginCallback);
    }
}
