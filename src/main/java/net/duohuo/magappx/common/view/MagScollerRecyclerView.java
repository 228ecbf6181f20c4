/*
 * LRecyclerView subclass that passes both constructors through unchanged, so all behaviour is the
 * library's.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MagScollerRecyclerView extends LRecyclerView {
    public MagScollerRecyclerView(Context context) {
        super(context);
    }

    public MagScollerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
