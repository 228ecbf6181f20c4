/*
 * Keeps one account's conversations as wrapper objects in an in-memory list and persists them as
 * DhDB rows. setAccout refills the list from that account's rows whenever the account changes, and
 * clearAccount empties it. Lookup, creation and sorting all work on the list. Flag changes are
 * made on the wrapper's bean and then written by the wrapper's save. Rows are never removed:
 * deleting marks them deleted, loading skips them, and saveConversation updates an existing row
 * with the same owner, id and type instead of adding a second one.
 */
package net.duohuo.magapp.chat.conversation;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.chat.conversation.bean.Conversation;

/**
 * The conversations of the logged-in account, loaded from the database when the account is set.
 * Conversations of no account are kept in memory only.
 */
public class MagappConversationManager implements IMagappConversationService {

    /**
     * Stays "" until setAccout is called. It is also passed to every wrapper made by wrap, so set
     * it before creating conversations.
     */
    private String owner = "";

    private final List<MagappChatConversation> conversations = new ArrayList<>();

    public synchronized void setAccout(String userId) {
        // Setting the same account again keeps the current wrappers instead of rebuilding them
        // from the database.
        if (TextUtils.equals(owner, userId)) {
            return;
        }
        owner = userId;
        // Cleared before loading so that the previous account's conversations do not stay in the
        // list.
        conversations.clear();
        for (Conversation conversation : Ioc.get(DhDB.class).queryList(Conversation.class, "owner = ?", userId)) {
            // Deleted rows stay in the table so that saveConversation can reuse them, but they are
            // never shown.
            if (!conversation.deleted) {
                conversations.add(wrap(conversation));
            }
        }
    }

    public synchronized void clearAccount() {
        owner = "";
        conversations.clear();
    }

    @Override
    public synchronized MagappChatConversation createConversatinIfNotExist(String id, int type) {
        // A match needs both type and id, so the same id can exist once as a one-to-one
        // conversation and once as a group.
        for (MagappChatConversation conversation : conversations) {
            if (conversation.getConversationType() == type && TextUtils.equals(conversation.getConversation().conversationId, id)) {
                return conversation;
            }
        }
        Conversation bean = new Conversation();
        bean.owner = owner;
        bean.conversationId = id;
        bean.type = type;
        // A new conversation starts with the current time, so it sorts first among the
        // conversations that are not topped.
        bean.updateTime = System.currentTimeMillis();
        MagappChatConversation conversation = wrap(bean);
        conversation.save();
        conversations.add(conversation);
        return conversation;
    }

    @Override
    public synchronized List<MagappChatConversation> getAllConversations() {
        // The list is copied so that sorting, or changes made by the caller, never reorder the
        // manager's own list.
        List<MagappChatConversation> list = new ArrayList<>(conversations);
        Collections.sort(list, new Comparator<MagappChatConversation>() {
            @Override
            public int compare(MagappChatConversation a, MagappChatConversation b) {
                // Topped conversations come first, then newer updateTime before older. Example: a
                // (top, 100) and b (not top, 200) gives a first; with both untopped, 200 sorts
                // before 100.
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                return Long.compare(b.mConversation.updateTime, a.mConversation.updateTime);
            }
        });
        return list;
    }

    @Override
    public void setNotice(MagappChatConversation conversation) {
        conversation.mConversation.notice = true;
        conversation.save();
    }

    @Override
    public void clearNotice(MagappChatConversation conversation) {
        conversation.mConversation.notice = false;
        conversation.save();
    }

    @Override
    public void addTop(MagappChatConversation conversation) {
        conversation.mConversation.top = true;
        conversation.save();
    }

    @Override
    public void removeTop(MagappChatConversation conversation) {
        conversation.mConversation.top = false;
        conversation.save();
    }

    @Override
    public synchronized void deleteAllConversation() {
        // Each conversation has its messages cleared and its row marked deleted before the list is
        // emptied.
        for (MagappChatConversation conversation : conversations) {
            conversation.clearAllMessage();
            conversation.mConversation.deleted = true;
            conversation.save();
        }
        conversations.clear();
    }

    private MagappChatConversation wrap(Conversation conversation) {
        // Type 2 becomes a group wrapper; every other type value becomes a one-to-one wrapper.
        return conversation.type == 2 ? new MagappGroupConversation(owner, conversation) : new MagappP2PConversation(owner, conversation);
    }

    /**
     * One row per owner, id and type: an earlier (also deleted) row is updated.
     */
    static void saveConversation(Conversation conversation) {
        if (TextUtils.isEmpty(conversation.owner)) {
            return;
        }
        DhDB db = Ioc.get(DhDB.class);
        // Rows are matched on owner, conversationId and type together; copying the old id makes
        // the update overwrite that row.
        Conversation old = db.queryFrist(Conversation.class, "owner = ? and conversationId = ? and type = ?", conversation.owner, conversation.conversationId, conversation.type);
        if (old != null) {
            conversation.id = old.id;
            db.update(conversation);
        } else {
            db.save(conversation);
        }
    }
}
