/*
 * Binds an OptionData to the contact index header. Taps are routed by comparing the clicked view
 * with the three count views. The class is its own listener, so the only other registered view,
 * the search entry, falls to the last branch and opens user search.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.OptionData;

/**
 * Header of the contact index: a search entry and the fans, follow and group counts, each opening
 * its list.
 */
public class FriendSearchHeaderDataView extends DataView<OptionData> implements View.OnClickListener {
    TextView fansV;
    TextView followV;
    TextView groupV;

    public FriendSearchHeaderDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.rows_friend_search_header, null);
        setView(view);
        fansV = (TextView) view.findViewById(R.id.rows_fans);
        followV = (TextView) view.findViewById(R.id.rows_follow);
        groupV = (TextView) view.findViewById(R.id.rows_group);
        view.findViewById(R.id.rows_search).setOnClickListener(this);
        fansV.setOnClickListener(this);
        followV.setOnClickListener(this);
        groupV.setOnClickListener(this);
        // Starts from an empty OptionData, so the header shows 0 counts and taps have data to read
        // before the real counts arrive.
        setData(new OptionData());
    }

    @Override
    public void bindView(OptionData data) {
        // Each label is a title, a line break, then the count; 12 fans shows 粉丝 above 12.
        fansV.setText("粉丝\n" + data.getFans());
        followV.setText("关注\n" + data.getFollow());
        groupV.setText("群聊\n" + data.getGroup());
    }

    @Override
    public void onClick(View v) {
        if (v == fansV) {
            UrlSchemeProxy.fanslist(getContext()).fans_count(getData().getFans()).go();
        } else if (v == followV) {
            // The follow count goes through the same fans_count setter that the fans list uses.
            UrlSchemeProxy.followlist(getContext()).fans_count(getData().getFollow()).go();
        } else if (v == groupV) {
            UrlSchemeProxy.groupChatlist(getContext()).go();
        } else {
            UrlSchemeProxy.usersearch(getContext()).go();
        }
    }
}
