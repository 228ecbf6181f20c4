package net.duohuo.magapp.chat.bean;

/**
 * DhDB entity of one chat message of one account (owner).
 */
public class Message {

    public int id;

    public String owner;

    /**
     * 1 one-to-one, 2 group, 3 notice.
     */
    public int msg_typ;

    public String content;

    public String to_user_id;

    public String from_user_id;

    public String time_stamp;

    public boolean isRead;

    public String msgId;

    /**
     * 0 sending, 1 delivered, -1 failed.
     */
    public int msgState;

    /**
     * 1 text, 2 share, 3 picture, 5 audio, 6 video.
     */
    public int body_type;

    public String conversationid;

    public String extra;

    public boolean deleted;
}
