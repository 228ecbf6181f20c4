/*
 * Holds Pic, the shared record of one media file passed to the uploader. Its public fields are
 * read and written directly, and upload results come back through the callback stored on it.
 */
package net.duohuo.magappx.common.view;

import java.io.File;

public class RichContent {

    /**
     * One picture, video or audio file to upload; FileUploader fills the remote fields and calls
     * back.
     */
    public static class Pic {
        public interface MediaUploadCallback {
            void sucess(Pic pic);

            void failed(Pic pic);
        }

        public boolean isChat;
        /**
         * PicUploadLine.isUploaded counts a picture as done only when this is true.
         */
        public boolean isUpload;
        public boolean isPic;
        public boolean isAudio;
        public String url;
        public File thumbFile;
        public File videoFile;
        public String pic_url;
        public String video_url;
        public String audio_url;
        public String aid;
        public String thumbAid;
        public String videoAid;
        private MediaUploadCallback mediaUploadCallback;

        public void setMediaUploadCallback(MediaUploadCallback mediaUploadCallback) {
            this.mediaUploadCallback = mediaUploadCallback;
        }

        /**
         * Null until setMediaUploadCallback is called.
         */
        public MediaUploadCallback callback() {
            return mediaUploadCallback;
        }
    }
}
