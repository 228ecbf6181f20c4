/*
 * Gives access to a video message's content JSON: local picture and video paths, plus remote "pic"
 * and "video" set through setContent. wrap maps body type 6 here; MessageCreater has no create
 * method for it.
 */
package net.duohuo.magapp.chat.message.model;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MagVideoMessage extends MagappMessage {

    public MagVideoMessage(Message msgBean) {
        super(msgBean);
    }

    public String getLocalPicPath() {
        return SafeJsonUtil.getString(getContent(), "local_pic");
    }

    public String getlocalVideoPath() {
        return SafeJsonUtil.getString(getContent(), "local_video");
    }

    public void setRemotePicPath(String path) {
        JSONObject content = getContent();
        content.put("pic", path);
        setContent(content);
    }

    public void setRemoteVideoPath(String path) {
        JSONObject content = getContent();
        content.put("video", path);
        setContent(content);
    }
}
