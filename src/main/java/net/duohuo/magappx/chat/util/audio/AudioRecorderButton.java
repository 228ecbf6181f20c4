/*
 * An AppCompatButton whose two constructors, one for code and one for layout inflation, pass
 * straight to the parent without adding any behaviour.
 */
package net.duohuo.magappx.chat.util.audio;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class AudioRecorderButton extends AppCompatButton {
    public AudioRecorderButton(Context context) {
        super(context);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
