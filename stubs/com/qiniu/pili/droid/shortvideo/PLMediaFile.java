// Stand-in for the Qiniu short-video SDK: a handle on a media file; the stand-in opens nothing, so release frees nothing.
package com.qiniu.pili.droid.shortvideo;

public class PLMediaFile {
    public PLMediaFile(String path) {
    }

    public void release() {
    }
}
