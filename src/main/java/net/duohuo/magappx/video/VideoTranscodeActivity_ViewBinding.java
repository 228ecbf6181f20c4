/*
 * Binds the activity's views by id and connects its four click handlers. The constructor looks up
 * each required view, casts it to the field's type and stores it on the activity. For the four
 * clickable views it also stores the view here and attaches a debouncing listener that calls the
 * matching activity method. unbind reverses all of this and may only run once.
 */
package net.duohuo.magappx.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class VideoTranscodeActivity_ViewBinding<T extends VideoTranscodeActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View videoPlayView, radioButtonView, videoTrimView, completeView;

    @UiThread
    public VideoTranscodeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The quoted description names the field or method in the exception thrown when the id is
        // absent from the layout.
        target.navigatorBarV = Utils.findRequiredView(source, R.id.navigator_bar, "field 'navigatorBarV'");
        target.naviBackTextV = Utils.findRequiredView(source, R.id.navi_back_text, "field 'naviBackTextV'");
        target.iconNaviBackV = Utils.findRequiredViewAsType(source, R.id.icon_navi_back, "field 'iconNaviBackV'", ImageView.class);
        // video_play serves as both a field and a click target, so it is found once, then cast for
        // the field and given a listener.
        videoPlayView = Utils.findRequiredView(source, R.id.video_play, "field 'videoPlayV' and method 'videoPlayClick'");
        target.videoPlayV = Utils.castView(videoPlayView, R.id.video_play, "field 'videoPlayV'", ImageView.class);
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
        // actions.
        videoPlayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.videoPlayClick();
            }
        });
        target.naviLineV = Utils.findRequiredView(source, R.id.navi_line, "field 'naviLineV'");
        radioButtonView = Utils.findRequiredView(source, R.id.radioButton_male, "field 'radioButton' and method 'radioButton_maleClick'");
        target.radioButton = Utils.castView(radioButtonView, R.id.radioButton_male, "field 'radioButton'", RadioButton.class);
        radioButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.radioButton_maleClick();
            }
        });
        target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", VideoView.class);
        target.previewVideoImgV = Utils.findRequiredViewAsType(source, R.id.preview_video_img, "field 'previewVideoImgV'", ImageView.class);
        // video_trim and complete back no field, only a method, so they are kept here just to
        // attach and later detach listeners.
        videoTrimView = Utils.findRequiredView(source, R.id.video_trim, "method 'video_trimClick'");
        videoTrimView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.video_trimClick();
            }
        });
        completeView = Utils.findRequiredView(source, R.id.complete, "method 'completeClick'");
        completeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.completeClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Throws IllegalStateException if bindings were already cleared, so unbind must be called
        // only once.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the fields stops the activity from holding views after unbinding; the stop and
        // play guards depend on mPreview being null afterwards.
        target.navigatorBarV = null;
        target.naviBackTextV = null;
        target.iconNaviBackV = null;
        target.videoPlayV = null;
        target.naviLineV = null;
        target.radioButton = null;
        target.mPreview = null;
        target.previewVideoImgV = null;

        // Each listener is removed before the view is dropped, so later clicks no longer reach the
        // activity.
        videoPlayView.setOnClickListener(null);
        videoPlayView = null;
        radioButtonView.setOnClickListener(null);
        radioButtonView = null;
        videoTrimView.setOnClickListener(null);
        videoTrimView = null;
        completeView.setOnClickListener(null);
        completeView = null;

        this.target = null;
    }
}
