/*
 * Gives access to an image message's content JSON: "local_pic" is set by createImageMessage, and
 * the remote "pic" is written back through setContent once it is known.
 */
package net.duohuo.magapp.chat.message.model;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MagImageMessage extends MagappMessage {

    public MagImageMessage(Message msgBean) {
        super(msgBean);
    }

    public String getLocalPicPath() {
        return SafeJsonUtil.getString(getContent(), "local_pic");
    }

    public String getRemotePicPath() {
        return SafeJsonUtil.getString(getContent(), "pic");
    }

    public void setRemotePicPath(String path) {
        JSONObject content = getContent();
        content.put("pic", path);
        setContent(content);
    }
}
