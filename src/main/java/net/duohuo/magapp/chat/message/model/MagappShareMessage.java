/*
 * Reads the content keys written by createShareMessage; getToChatUrl returns the "url" key that
 * was filled from its toChatUrl argument.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MagappShareMessage extends MagappMessage {

    public MagappShareMessage(Message msgBean) {
        super(msgBean);
    }

    public String getTitle() {
        return SafeJsonUtil.getString(getContent(), "title");
    }

    public String getDescription() {
        return SafeJsonUtil.getString(getContent(), "description");
    }

    public String getToChatUrl() {
        return SafeJsonUtil.getString(getContent(), "url");
    }
}
