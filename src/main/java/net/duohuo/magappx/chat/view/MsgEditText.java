/*
 * An AppCompatEditText whose code and inflation constructors pass straight to the parent, adding
 * no behaviour of its own.
 */
package net.duohuo.magappx.chat.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class MsgEditText extends AppCompatEditText {
    public MsgEditText(Context context) {
        super(context);
    }

    public MsgEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
