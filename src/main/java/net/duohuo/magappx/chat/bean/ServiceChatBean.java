/*
 * Holds one message of a service chat: the send time as a long, the sender's id, the content and
 * two flags.
 */
package net.duohuo.magappx.chat.bean;

public class ServiceChatBean {
    /**
     * A long here, while LetterChatBean keeps its create_time as a string.
     */
    private long create_time;
    private String user_id;
    private String content;
    /**
     * Primitive flags, so a message that sets neither reads false for both.
     */
    private boolean is_pic;
    private boolean is_service;

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean is_pic() {
        return is_pic;
    }

    public void setIs_pic(boolean is_pic) {
        this.is_pic = is_pic;
    }

    public boolean is_service() {
        return is_service;
    }

    public void setIs_service(boolean is_service) {
        this.is_service = is_service;
    }
}
