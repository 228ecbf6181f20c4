/*
 * A horizontal-bar ProgressDialog with its message set at construction and a maximum of 100, so
 * setProgress values read as percentages.
 */
package net.duohuo.magappx.video.videorecord.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Percentage progress dialog with a message.
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setProgressStyle(STYLE_HORIZONTAL);
        setMax(100);
    }
}
