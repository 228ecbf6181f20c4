/*
 * Stores and reloads message beans in DhDB for one owner. saveMessageToDb stamps the bean with
 * owner and conversation, then inserts it or overwrites the row that has the same msgId.
 * loadMessages reads one conversation's rows oldest first and wraps each through
 * MessageCreater.wrap.
 */
package net.duohuo.magapp.chat.message;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.message.model.MagappMessage;

/**
 * Messages are stored per account (owner) and conversation, one row per msgId. Messages of no
 * account are not stored.
 */
public class MessageManager {

    public static void saveMessageToDb(String ownerUserId, String conversationId, MagappMessage message) {
        if (TextUtils.isEmpty(ownerUserId)) {
            return;
        }
        DhDB db = Ioc.get(DhDB.class);
        Message bean = message.getMessageBean();
        bean.owner = ownerUserId;
        bean.conversationid = conversationId;
        // A bean with an msgId already stored updates that row, so saving the same message again,
        // for example after its state changes, does not add a duplicate.
        Message old = db.queryFrist(Message.class, "owner = ? and msgId = ?", ownerUserId, bean.msgId);
        if (old != null) {
            bean.id = old.id;
            db.update(bean);
        } else {
            db.save(bean);
        }
    }

    public static List<MagappMessage> loadMessages(String ownerUserId, String conversationId) {
        List<MagappMessage> messages = new ArrayList<>();
        if (TextUtils.isEmpty(ownerUserId)) {
            return messages;
        }
        // Ordering by the row id returns messages in insertion order, oldest first; rows marked
        // deleted are skipped.
        for (Message bean : Ioc.get(DhDB.class).queryList(Message.class, "owner = ? and conversationid = ? order by id asc", ownerUserId, conversationId)) {
            if (!bean.deleted) {
                messages.add(MessageCreater.wrap(bean));
            }
        }
        return messages;
    }
}
