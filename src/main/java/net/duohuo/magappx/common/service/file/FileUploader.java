/*
 * uploadPic picks one of three paths from the pic's fields. save posts one file and turns the
 * answer into either an onSaved callback or a failure. Results are written back onto the same pic,
 * and then done or failed notifies the pic's callback if it has one.
 */
package net.duohuo.magappx.common.service.file;

import com.alibaba.fastjson.JSONObject;

import java.io.File;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.view.RichContent;

/**
 * Uploads a RichContent.Pic by multipart (field "file") to the attachment endpoints. Each answer's
 * data holds {aid, url}. A video uploads its cover first, then the video itself.
 */
public class FileUploader {

    private interface Saved {
        void onSaved(String aid, String url);
    }

    public void uploadPic(final RichContent.Pic pic) {
        // isAudio is tested first, so an audio pic takes this path even if videoFile is set.
        if (pic.isAudio) {
            save(API.Common.oss_audio_save, new File(pic.url), pic, new Saved() {
                @Override
                public void onSaved(String aid, String url) {
                    pic.aid = aid;
                    pic.audio_url = url;
                    done(pic);
                }
            });
        } else if (pic.videoFile != null) {
            save(API.Common.oss_save, pic.thumbFile, pic, new Saved() {
                @Override
                public void onSaved(String aid, String url) {
                    pic.thumbAid = aid;
                    pic.pic_url = url;
                    // The video upload starts only after the cover has succeeded; if the cover
                    // fails, the video is never sent.
                    save(API.Common.oss_video_save, pic.videoFile, pic, new Saved() {
                        @Override
                        public void onSaved(String aid, String url) {
                            pic.videoAid = aid;
                            // For a video, aid ends up equal to videoAid, while the cover's id
                            // stays in thumbAid.
                            pic.aid = aid;
                            pic.video_url = url;
                            done(pic);
                        }
                    });
                }
            });
        } else {
            save(API.Common.oss_save, new File(pic.url), pic, new Saved() {
                @Override
                public void onSaved(String aid, String url) {
                    pic.aid = aid;
                    pic.pic_url = url;
                    done(pic);
                }
            });
        }
    }

    private void save(String url, File file, final RichContent.Pic pic, final Saved saved) {
        Net.url(url).param("file", file).upload(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                JSONObject data = result.success() ? result.getData() : null;
                // A success without an aid counts as a failure, but url is passed on even when it
                // is missing.
                if (data != null && data.getString("aid") != null) {
                    saved.onSaved(data.getString("aid"), data.getString("url"));
                } else {
                    failed(pic);
                }
            }

            @Override
            public void onError() {
                super.onError();
                failed(pic);
            }
        });
    }

    private void done(RichContent.Pic pic) {
        // isUpload is set before the callback, so the callback already sees the pic as uploaded.
        pic.isUpload = true;
        if (pic.callback() != null) {
            pic.callback().sucess(pic);
        }
    }

    /**
     * With no callback, a failure is silent and the pic's isUpload is left unchanged.
     */
    private void failed(RichContent.Pic pic) {
        if (pic.callback() != null) {
            pic.callback().failed(pic);
        }
    }
}
