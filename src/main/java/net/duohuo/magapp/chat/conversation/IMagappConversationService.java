/*
 * Conversation operations of the chat account: creating or fetching one by id and type, listing
 * them all, setting and clearing the notice and top flags, and deleting all.
 */
package net.duohuo.magapp.chat.conversation;

import java.util.List;

public interface IMagappConversationService {

    /**
     * type 1 one-to-one, 2 group.
     */
    MagappChatConversation createConversatinIfNotExist(String id, int type);

    /**
     * Top conversations first, then the latest.
     */
    List<MagappChatConversation> getAllConversations();

    void setNotice(MagappChatConversation conversation);

    void clearNotice(MagappChatConversation conversation);

    void addTop(MagappChatConversation conversation);

    void removeTop(MagappChatConversation conversation);

    void deleteAllConversation();
}
