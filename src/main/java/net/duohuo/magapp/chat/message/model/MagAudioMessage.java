/*
 * Gives access to an audio message's content JSON. The local path and the length in seconds are
 * set by createAudioMessage; the remote "audio" path is added later. Updates read the content,
 * change it, and write it back.
 */
package net.duohuo.magapp.chat.message.model;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MagAudioMessage extends MagappMessage {

    public MagAudioMessage(Message msgBean) {
        super(msgBean);
    }

    public String getLocalAudioPath() {
        return SafeJsonUtil.getString(getContent(), "local_audio");
    }

    public String getRemoteAudioPath() {
        return SafeJsonUtil.getString(getContent(), "audio");
    }

    /**
     * The changed JSON is written back through setContent so that the bean's stored content
     * includes the new key.
     */
    public void setRemoteAudioPath(String path) {
        JSONObject content = getContent();
        content.put("audio", path);
        setContent(content);
    }

    /**
     * Seconds, as passed to createAudioMessage.
     */
    public int getLength() {
        return SafeJsonUtil.getInteger(getContent(), "length");
    }
}
