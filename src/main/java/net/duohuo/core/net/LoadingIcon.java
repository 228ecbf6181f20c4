/*
 * Shows an ImageView and turns it around its own centre while a request runs, then hides it again.
 * The loading flag records which of the two calls came last.
 */
package net.duohuo.core.net;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * Spins an icon while a request runs.
 */
public class LoadingIcon {
    private final ImageView icon;
    private boolean loading;

    public LoadingIcon(ImageView icon) {
        this.icon = icon;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loading() {
        loading = true;
        icon.setVisibility(View.VISIBLE);
        // The pivot is half the view's own width and height, so the icon turns in place: one full
        // turn every 800 ms, repeated without end at constant speed.
        RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(800);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        icon.startAnimation(spin);
    }

    public void stopLoading() {
        loading = false;
        icon.clearAnimation();
        icon.setVisibility(View.GONE);
    }
}
