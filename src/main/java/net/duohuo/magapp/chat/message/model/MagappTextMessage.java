/*
 * Reads "text", which createTextMessage writes and which resolveMessage fills in for notice
 * frames.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MagappTextMessage extends MagappMessage {

    public MagappTextMessage(Message msgBean) {
        super(msgBean);
    }

    public String getText() {
        return SafeJsonUtil.getString(getContent(), "text");
    }
}
