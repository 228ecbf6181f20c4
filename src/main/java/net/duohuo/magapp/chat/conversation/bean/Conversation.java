package net.duohuo.magapp.chat.conversation.bean;

/**
 * DhDB entity: one conversation of one account (owner).
 */
public class Conversation {

    public int id;

    public String owner;

    public String conversationId;

    /**
     * 1 one-to-one, 2 group.
     */
    public int type;

    public boolean notice;

    public boolean top;

    public boolean deleted;

    public int unreadCount;

    public long updateTime;
}
