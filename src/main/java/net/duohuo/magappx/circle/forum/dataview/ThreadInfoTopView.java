/*
 * Builds a board header row from a ThreadInfoModel and inserts it into an existing layout. The
 * constructor inflates the row, puts it inside root's thread_box and wires the share action
 * through ShowInfoDataView.bindShare with the given type and share. bindView then fills the icon,
 * name and description.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.ThreadInfoModel;
import net.duohuo.magappx.circle.show.dataview.ShowInfoDataView;
import net.duohuo.magappx.common.comp.share.Share;

/**
 * Forum board header put at the top of the root's thread_box: icon, name, description and, with a
 * share card, the same share action as ShowInfoDataView.
 */
public class ThreadInfoTopView extends DataView<ThreadInfoModel> {
    FrescoImageView iconV;
    TextView nameV;
    TextView desV;

    public ThreadInfoTopView(Context context, View root, int type, Share share) {
        super(context);
        View view = View.inflate(context, R.layout.rows_user_item, null);
        setView(view);
        ((ViewGroup) root.findViewById(R.id.thread_box)).addView(view, 0);
        iconV = (FrescoImageView) view.findViewById(R.id.rows_head);
        nameV = (TextView) view.findViewById(R.id.user_name);
        desV = (TextView) view.findViewById(R.id.rows_des);
        ShowInfoDataView.bindShare(view, type, share);
    }

    @Override
    public void bindView(ThreadInfoModel data) {
        iconV.loadView(data.getIcon(), R.color.image_def);
        nameV.setText(data.getName());
        desV.setText(data.getDes());
        // An empty or null description hides its line instead of leaving a blank gap.
        desV.setVisibility(TextUtils.isEmpty(data.getDes()) ? View.GONE : View.VISIBLE);
    }
}
