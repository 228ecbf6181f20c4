/*
 * Starts uploading a chat message's local media through the FileUploader taken from Ioc, using a
 * RichContent.Pic as the upload request. Each method sets Pic flags that mark the kind of file and
 * registers a callback. On success, the callback copies the returned URL or URLs onto the message
 * and calls the conversation's sendMedia, which sends the packet. On failure, it sets the message
 * state to -1 and calls messageChange. Uploading is thus step one and sending step two, with the
 * callback driving the second step.
 */
package net.duohuo.magapp.chat.upload;

import java.io.File;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.message.model.MagAudioMessage;
import net.duohuo.magapp.chat.message.model.MagImageMessage;
import net.duohuo.magapp.chat.message.model.MagVideoMessage;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.view.RichContent;

public class UploadHelper {

    public static void UploadVideo(final MagappChatConversation converataion, final MagVideoMessage message) {
        RichContent.Pic pic = new RichContent.Pic();
        pic.isChat = true;
        // Video passes File objects for both the thumbnail and the video instead of a url string.
        // Its success callback reads back both pic_url and video_url.
        pic.thumbFile = new File(message.getLocalPicPath());
        pic.isUpload = false;
        pic.isPic = false;
        pic.videoFile = new File(message.getlocalVideoPath());
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                message.setRemotePicPath(pic.pic_url);
                message.setRemoteVideoPath(pic.video_url);
                converataion.sendMedia(message);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                // Nothing retries here: sendMedia is never called for this message, which stays in
                // the conversation with state -1.
                message.setMsgState(-1);
                converataion.messageChange();
            }
        });
        Ioc.get(FileUploader.class).uploadPic(pic);
    }

    public static void UploadImage(final MagappChatConversation converataion, final MagImageMessage message) {
        RichContent.Pic pic = new RichContent.Pic();
        pic.isChat = true;
        // Image puts the local path string in url with isPic true, and only pic_url is copied back
        // on success.
        pic.url = message.getLocalPicPath();
        pic.isUpload = false;
        pic.isPic = true;
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                message.setRemotePicPath(pic.pic_url);
                converataion.sendMedia(message);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                message.setMsgState(-1);
                converataion.messageChange();
            }
        });
        Ioc.get(FileUploader.class).uploadPic(pic);
    }

    public static void UploadAudio(final MagappChatConversation converataion, final MagAudioMessage message) {
        RichContent.Pic pic = new RichContent.Pic();
        pic.isChat = true;
        // Audio reuses the url field for its local path, with isAudio true and isPic false, and
        // only audio_url is read back.
        pic.url = message.getLocalAudioPath();
        pic.isUpload = false;
        pic.isPic = false;
        pic.isAudio = true;
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                message.setRemoteAudioPath(pic.audio_url);
                converataion.sendMedia(message);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                message.setMsgState(-1);
                converataion.messageChange();
            }
        });
        Ioc.get(FileUploader.class).uploadPic(pic);
    }
}
