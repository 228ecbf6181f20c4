package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.apache.commons.lang3.math.NumberUtils;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;

/**
 * Spacer above a module: the module's blank value n gives a 5·n dp gap; 0 or empty hides it.
 */
public class TopBlankDataView extends DataView<String> {

    public TopBlankDataView(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bindView(String data) {
        int n = NumberUtils.toInt(data);
        View view = getRootView();
        view.setVisibility(n > 0 ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (n > 0 && params != null) {
            params.height = IUtil.dip2px(context, 5 * n);
            view.setLayoutParams(params);
        }
    }
}
