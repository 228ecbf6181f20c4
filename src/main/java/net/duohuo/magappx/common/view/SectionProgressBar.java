/*
 * Plain View subclass with only the two standard constructors; it draws nothing of its own and
 * keeps no state.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SectionProgressBar extends View {
    public SectionProgressBar(Context context) {
        super(context);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
