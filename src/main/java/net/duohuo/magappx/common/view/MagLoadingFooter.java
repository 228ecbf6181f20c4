/*
 * Load-more footer for the LRecyclerView library. It is itself the footer view and only changes
 * its centred text for each state.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.ILoadMoreFooter;

import net.duohuo.core.util.IUtil;

public class MagLoadingFooter extends TextView implements ILoadMoreFooter {
    public MagLoadingFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = IUtil.dip2px(context, 12);
        setPadding(0, padding, 0, padding);
    }

    @Override
    public View getFootView() {
        return this;
    }

    @Override
    public void onLoading() {
        setText("正在加载...");
    }

    @Override
    public void onComplete() {
        // Completion clears the text while the footer view stays in place.
        setText("");
    }

    @Override
    public void onNoMore() {
        setText("没有更多了");
    }
}
