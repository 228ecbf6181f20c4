/*
 * A LinearLayout whose code and inflation constructors pass straight to the parent; it adds no
 * layout or behaviour of its own.
 */
package net.duohuo.magappx.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CustomMenuView extends LinearLayout {
    public CustomMenuView(Context context) {
        super(context);
    }

    public CustomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
