/*
 * Path of the transcoded video file, in ShortVideo on external storage.
 */
package net.duohuo.magappx.video.util;

import android.os.Environment;

public class Config {

    public static final String TRANSCODE_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ShortVideo/transcoded.mp4";
}
