/*
 * Picture and video file helpers: a video thumbnail, a downsampled decode, a scaled JPEG copy in
 * the cache directory, and a GIF check by header. onPhotoZoom uses getLocalImage, so the copy
 * follows the same power-of-two scaling.
 */
package net.duohuo.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PhotoUtil {

    public static Bitmap getVideoThumbnail(String path) {
        // The platform's small thumbnail size. The result is null when no frame can be read.
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    /**
     * Decodes the picture scaled down (by powers of two) while it stays at least w x h.
     */
    public static Bitmap getLocalImage(File file, int w, int h) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        // The sample doubles while one more halving still meets both bounds. A 4000x3000 picture
        // with w=1000, h=1000 gets sample 2 (2000x1500), because 4 would give 1000x750, below h.
        while (options.outWidth / (sample * 2) >= w && options.outHeight / (sample * 2) >= h) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * Writes a scaled-down JPEG copy of the picture (at the given quality) into the cache dir.
     */
    public static File onPhotoZoom(String path, int w, int h, int quality) {
        Bitmap bitmap = getLocalImage(new File(path), w, h);
        if (bitmap == null) {
            return null;
        }
        File out = new File(FileUtil.getCacheDir(), "zoom_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            // quality is the JPEG quality, from 0 to 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } catch (IOException e) {
            return null;
        }
        return out;
    }

    public static boolean isGifFile(File file) {
        byte[] head = new byte[3];
        try (InputStream in = new FileInputStream(file)) {
            // GIF files start with the ASCII bytes "GIF". A file that yields fewer than three
            // bytes in one read counts as not GIF, as does one that cannot be opened.
            return in.read(head) == 3 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F';
        } catch (IOException e) {
            return false;
        }
    }
}
