/*
 * Holds one private letter: its id, the sender's id, name and head image, the text, and the send
 * time.
 */
package net.duohuo.magappx.chat.bean;

public class LetterChatBean {
    private String id;
    /**
     * Compared as text with the logged-in user's id to put the letter on the right (the viewer's
     * own) or on the left.
     */
    private String user_id;
    private String name;
    private String head;
    private String content;
    /**
     * Kept as a string. LetterChatDataView.timeText formats it only when it is all digits, reading
     * it as seconds since the epoch.
     */
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
