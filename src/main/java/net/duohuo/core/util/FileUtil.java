/*
 * Finds the app cache directory and folders on external storage, and deletes whole directory
 * trees.
 */
package net.duohuo.core.util;

import android.os.Environment;

import java.io.File;

import net.duohuo.core.ioc.Ioc;

public class FileUtil {

    public static File getCacheDir() {
        return Ioc.getApplicationContext().getCacheDir();
    }

    /**
     * A video folder on the external storage, e.g. "/.MagVideo/".
     */
    public static File getDirVideo(String sub) {
        return new File(Environment.getExternalStorageDirectory(), sub);
    }

    /**
     * Children are deleted before their parent, since a directory must be empty to delete.
     * listFiles gives null for a plain file, so single files work too.
     */
    public static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        dir.delete();
    }
}
