/*
 * Messages load from MessageManager when the object is built and stay in a list with its own lock.
 * Adding, receipts, read marks and clearing save each change to the message rows, and to the
 * Conversation row through save, then notify listeners on the main looper. Subclasses decide how
 * sendMessage and sendMedia transmit. addMessageToTimer retries through sendMedia, and
 * updateMessageForReceipt ends those retries.
 */
package net.duohuo.magapp.chat.conversation;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magapp.chat.message.MessageCreater;
import net.duohuo.magapp.chat.message.MessageManager;
import net.duohuo.magapp.chat.message.model.MagappMessage;

/**
 * The messages of one conversation of one account, kept in memory and in the database. A sent
 * message is sent again every RESEND_DELAY until its receipt arrives, and fails after
 * MAX_RESEND tries.
 */
public abstract class MagappChatConversation {

    /**
     * Milliseconds between sends of a message still waiting for its receipt.
     */
    static final long RESEND_DELAY = 5000;

    /**
     * With 3, a message is sent again three times and marked failed at the fourth timer run, about
     * 20 s after it was queued.
     */
    static final int MAX_RESEND = 3;

    /**
     * Shared by all conversations, so resend timers and listener calls all run on the main thread.
     */
    static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The stored conversation row. Its unread count, update time and flags reach storage only
     * through save.
     */
    protected Conversation mConversation;

    private final String ownerUserId;

    /**
     * Guarded by locking the list itself. Messages stay in arrival order, and no two share a
     * msgId.
     */
    private final List<MagappMessage> messages = new ArrayList<>();

    /**
     * Maps a msgId to the number of resends so far. A present key means a receipt is still
     * awaited. Guarded by its own lock.
     */
    private final Map<String, Integer> waitingReceipt = new HashMap<>();

    /**
     * Not synchronized. messageChange loops over a copy, so a listener may remove itself while it
     * is being called.
     */
    private final List<MessageChangeListener> changeListeners = new ArrayList<>();

    public MagappChatConversation(String ownerUserId, Conversation conversation) {
        this.ownerUserId = ownerUserId;
        this.mConversation = conversation;
        // Stored messages are loaded before the object can be used.
        messages.addAll(MessageManager.loadMessages(ownerUserId, conversation.conversationId));
    }

    public abstract void sendMessage(MagappMessage magappMessage, OnSendCallback onSendCallback);

    public abstract void sendMedia(MagappMessage mediaToSend);

    public String getMyUserid() {
        return ownerUserId;
    }

    protected void onSend(String json) {
        MagappChatCore.getInstance().send(json);
    }

    protected void addMessageToTimer(final MagappMessage message) {
        final String msgId = message.getMsgId();
        synchronized (waitingReceipt) {
            // A message already waiting keeps its one timer: a second call neither restarts the
            // count nor adds a timer.
            if (waitingReceipt.containsKey(msgId)) {
                return;
            }
            waitingReceipt.put(msgId, 0);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int tries;
                synchronized (waitingReceipt) {
                    if (!waitingReceipt.containsKey(msgId)) {
                        return;
                    }
                    // The count and the removal at the limit happen under the lock, so a receipt
                    // arriving at the same moment finds the entry either counted or gone.
                    tries = waitingReceipt.get(msgId) + 1;
                    waitingReceipt.put(msgId, tries);
                    if (tries > MAX_RESEND) {
                        waitingReceipt.remove(msgId);
                    }
                }
                if (tries > MAX_RESEND) {
                    // -1 is the failed state. The message is saved and listeners told, and no
                    // further run is posted.
                    message.setMsgState(-1);
                    MessageManager.saveMessageToDb(ownerUserId, mConversation.conversationId, message);
                    messageChange();
                    return;
                }
                try {
                    // An exception from the resend is caught, so the timer keeps running and the
                    // message can still reach the failed state.
                    sendMedia(message);
                } catch (Exception e) {
                }
                // The same Runnable is posted again, so the count lives in waitingReceipt, not in
                // the timer.
                handler.postDelayed(this, RESEND_DELAY);
            }
        }, RESEND_DELAY);
    }

    public void addMessage(MagappMessage message) {
        synchronized (messages) {
            for (MagappMessage old : messages) {
                // A msgId already in the list makes the call do nothing, so a message received
                // twice is neither counted nor stored again. Two null ids count as equal.
                if (TextUtils.equals(old.getMsgId(), message.getMsgId())) {
                    return;
                }
            }
            messages.add(message);
        }
        if (!message.isRead()) {
            mConversation.unreadCount++;
        }
        mConversation.updateTime = System.currentTimeMillis();
        // A new message brings a deleted conversation back and moves its update time to now.
        mConversation.deleted = false;
        // The message row is written first, then the conversation row, then the main-thread
        // notification.
        MessageManager.saveMessageToDb(ownerUserId, mConversation.conversationId, message);
        save();
        messageChange();
    }

    public void updateMessageForReceipt(String msgId) {
        // Removing the key makes a pending timer stop at its next run, even when the message is
        // not in memory.
        synchronized (waitingReceipt) {
            waitingReceipt.remove(msgId);
        }
        MagappMessage message = getMessage(msgId);
        // A message already delivered is neither saved nor announced again.
        if (message != null && message.getMsgState() != 1) {
            message.setMsgState(1);
            MessageManager.saveMessageToDb(ownerUserId, mConversation.conversationId, message);
            messageChange();
        }
    }

    public MagappMessage getMessage(String msgId) {
        synchronized (messages) {
            for (MagappMessage message : messages) {
                if (TextUtils.equals(message.getMsgId(), msgId)) {
                    return message;
                }
            }
        }
        return null;
    }

    public List<MagappMessage> getMessages() {
        synchronized (messages) {
            // Returns a copy, so callers can loop over it while other threads add messages.
            return new ArrayList<>(messages);
        }
    }

    public MagappMessage getLastMessage() {
        synchronized (messages) {
            // The last message to arrive in this list, not the latest by time stamp.
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public int getUnreadCount() {
        return mConversation.unreadCount;
    }

    public void markAllRead() {
        // Loops over a snapshot. Each unread message is saved one by one, and the conversation row
        // only when its count was not already zero.
        for (MagappMessage message : getMessages()) {
            if (!message.isRead()) {
                message.setRead(true);
                MessageManager.saveMessageToDb(ownerUserId, mConversation.conversationId, message);
            }
        }
        if (mConversation.unreadCount != 0) {
            mConversation.unreadCount = 0;
            save();
        }
    }

    public void clearAllMessage() {
        for (MagappMessage message : getMessages()) {
            // Messages are marked deleted in the database rather than removed, then dropped from
            // memory.
            message.getMessageBean().deleted = true;
            MessageManager.saveMessageToDb(ownerUserId, mConversation.conversationId, message);
        }
        synchronized (messages) {
            messages.clear();
        }
        mConversation.unreadCount = 0;
        save();
        messageChange();
    }

    /**
     * Listeners are called on the main thread.
     */
    public void messageChange() {
        // Posted even when called on the main thread, so listeners run after the current work,
        // never inside the caller.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (MessageChangeListener listener : new ArrayList<>(changeListeners)) {
                    listener.onMessageChange();
                }
            }
        });
    }

    public void addMessageChangeListener(MessageChangeListener listener) {
        changeListeners.add(listener);
    }

    public void removeMessageChangeListener(MessageChangeListener listener) {
        changeListeners.remove(listener);
    }

    public boolean isNotice() {
        return mConversation.notice;
    }

    public boolean isTop() {
        return mConversation.top;
    }

    public int getConversationType() {
        return mConversation.type;
    }

    public Conversation getConversation() {
        return mConversation;
    }

    public MessageCreater getMessageCreater() {
        // Each call makes a new MessageCreater bound to this conversation.
        return new MessageCreater(this);
    }

    void save() {
        MagappConversationManager.saveConversation(mConversation);
    }

    public interface OnSendCallback {
        void onSucess();

        void onFail();
    }

    public interface MessageChangeListener {
        void onMessageChange();
    }
}
