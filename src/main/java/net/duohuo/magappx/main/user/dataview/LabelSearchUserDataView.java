package net.duohuo.magappx.main.user.dataview;

import android.content.Context;

import net.duohuo.magappx.chat.dataview.NearByDataView;

/**
 * A user with the searched tag, drawn as a member row.
 */
public class LabelSearchUserDataView extends NearByDataView {

    public LabelSearchUserDataView(Context context) {
        super(context);
    }
}
