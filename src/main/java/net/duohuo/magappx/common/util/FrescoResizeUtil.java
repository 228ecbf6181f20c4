/*
 * Static helper that builds a new Fresco controller on each call and, once the image has loaded,
 * sets the view's aspect ratio from the image size.
 */
package net.duohuo.magappx.common.util;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class FrescoResizeUtil {

    /**
     * Loads the picture and gives the view the picture's aspect ratio, so the side left to
     * wrap_content follows the picture.
     */
    public static void loadPic(final SimpleDraweeView view, String url) {
        // Passing the old controller lets Fresco reuse it instead of allocating a new one.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setOldController(view.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        if (imageInfo != null && imageInfo.getHeight() > 0) {
                            // For example, an 800x400 image gives a ratio of 2.0, so a view 1080
                            // pixels wide becomes 540 high. A zero height is skipped to avoid
                            // dividing by zero.
                            view.setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
                        }
                    }
                })
                .build());
    }
}
