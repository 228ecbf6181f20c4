/*
 * Logs the chat account in with a user id and token, reporting to a callback, and logs it out.
 */
package net.duohuo.magapp.chat;

import net.duohuo.magapp.chat.callback.LoginStateCallback;

public interface IMagappChatLoginService {

    void login(String userId, String token, LoginStateCallback loginCallback);

    void logout();
}
