/*
 * Fresco controller listener bound to one SimpleDraweeView and one Context. When the final image
 * arrives with an animation, it sets an overlay drawable from the app resources on that view's
 * hierarchy.
 */
package net.duohuo.magappx.common.listener;

import android.content.Context;
import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import net.duohuo.magapp.R;

/**
 * Overlays the GIF badge when the final image is animated.
 */
public class GifsControllerListener extends BaseControllerListener<ImageInfo> {
    private SimpleDraweeView draweeView;
    private Context context;

    public GifsControllerListener(SimpleDraweeView draweeView, Context context) {
        this.draweeView = draweeView;
        this.context = context;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        // Fresco passes a non-null Animatable only for animated images, so still images leave the
        // overlay untouched.
        if (animatable != null) {
            draweeView.getHierarchy().setControllerOverlay(context.getResources().getDrawable(R.drawable.gif));
        }
    }
}
