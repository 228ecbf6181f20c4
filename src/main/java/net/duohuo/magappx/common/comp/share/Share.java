package net.duohuo.magappx.common.comp.share;

/**
 * What is shared: link, title, description and picture, plus the card shown when it goes to a
 * chat (shareType 1 link card, 2 cover card, 3 picture card).
 */
public class Share {
    public static final int shareChat = 1;

    public String platforms;
    public String pic;
    public String url;
    public String description;
    public String title;
    public String typeText;
    public String toChatUrl;
    public String coverPicUrl;
    public int type;
    public int shareType;
}
