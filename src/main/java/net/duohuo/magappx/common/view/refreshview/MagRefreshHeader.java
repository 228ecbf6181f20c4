/*
 * A centered text view that acts as its own pull-to-refresh header for the jdsjlzx list, showing
 * one text while refreshing and another when done.
 */
package net.duohuo.magappx.common.view.refreshview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.IRefreshHeader;

import net.duohuo.core.util.IUtil;

public class MagRefreshHeader extends TextView implements IRefreshHeader {
    public MagRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 12 dp converted to pixels, so the vertical padding has the same physical size at every
        // screen density.
        int padding = IUtil.dip2px(context, 12);
        setPadding(0, padding, 0, padding);
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    @Override
    public void onRefreshing() {
        setText("正在刷新...");
    }

    @Override
    public void refreshComplete() {
        setText("刷新完成");
    }
}
