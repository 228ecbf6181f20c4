/*
 * Loads network or local images into a Fresco drawee, with optional corner or circle rounding and
 * a decode size. Each load method builds a Uri, or null for an empty string, and passes it to
 * load. load sets the placeholder and installs a new controller that reuses the old one. The
 * listener and decode size stored by the setters apply to every later load.
 */
package net.duohuo.core.fresco;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

/**
 * Fresco image view with a placeholder for every load; a null or empty url shows just the
 * placeholder.
 */
public class FrescoImageView extends SimpleDraweeView {
    private ControllerListener<? super ImageInfo> controllerListener;
    /**
     * width and height are used only when both are above 0.
     */
    private int width;
    private int height;

    public FrescoImageView(Context context) {
        super(context);
    }

    public FrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Listener of the following loads.
     */
    public void setControllerListener(ControllerListener<? super ImageInfo> controllerListener) {
        this.controllerListener = controllerListener;
    }

    /**
     * Decode size hint of the following loads.
     */
    public void setWidthAndHeight(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void asCircle(int radius) {
        // Rounds the corners with the given radius.
        getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(radius));
    }

    public void setCircle(int borderColor) {
        // Makes the image round with a border 2 dp wide, for example 6 px at density 3.
        getHierarchy().setRoundingParams(RoundingParams.asCircle().setBorder(borderColor, getResources().getDisplayMetrics().density * 2));
    }

    public void loadView(String url, int placeholder) {
        load(TextUtils.isEmpty(url) ? null : Uri.parse(url), placeholder);
    }

    /**
     * circle: draw the image round.
     */
    public void loadView(String url, int placeholder, boolean circle) {
        RoundingParams rounding = getHierarchy().getRoundingParams();
        // An existing circle setting, and any border on it, is left as it is; false never removes
        // rounding.
        if (circle && (rounding == null || !rounding.getRoundAsCircle())) {
            getHierarchy().setRoundingParams(RoundingParams.asCircle());
        }
        loadView(url, placeholder);
    }

    public void loadCircleView(String url, int placeholder, boolean circle) {
        loadView(url, placeholder, circle);
    }

    public void loadLocalImage(String path, int placeholder) {
        load(TextUtils.isEmpty(path) ? null : Uri.fromFile(new File(path)), placeholder);
    }

    public void loadThumbnailView(String url, int width, int height, int placeholder) {
        // The size stays set for later loads of this view.
        setWidthAndHeight(width, height);
        loadView(url, placeholder);
    }

    public void setImageURI(Uri uri, int placeholder) {
        load(uri, placeholder);
    }

    private void load(Uri uri, int placeholder) {
        // Set on every load, because each call may pass a different placeholder.
        getHierarchy().setPlaceholderImage(placeholder);
        // A null uri yields a null request, so only the placeholder shows.
        ImageRequestBuilder request = uri == null ? null : ImageRequestBuilder.newBuilderWithSource(uri);
        if (request != null && width > 0 && height > 0) {
            // For example, 200 x 200 asks the pipeline to decode large images down to about that
            // size.
            request.setResizeOptions(new ResizeOptions(width, height));
        }
        // setOldController lets Fresco reuse the current controller, and animated images start by
        // themselves.
        setController(Fresco.newDraweeControllerBuilder().setImageRequest(request == null ? null : request.build())
                .setControllerListener(controllerListener).setAutoPlayAnimations(true).setOldController(getController()).build());
    }
}
