/*
 * Spacer below a module; it binds and sizes exactly like TopBlankDataView.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;

public class BottomBlankDataView extends TopBlankDataView {

    public BottomBlankDataView(Context context, View view) {
        super(context, view);
    }
}
