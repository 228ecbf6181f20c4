/*
 * Binds one entry of the contact index in rows_user_item. The entry's isOfficialTop and isUserTop
 * flags decide whether a section header appears above the body. A friend_count value read through
 * get is added to the user section title when present. A tap on the body follows the entry's link
 * if it has one; otherwise it opens the user's home by id.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.bean.ConcernedUsers;

/**
 * Contact index row: an official account or a followed user. The first row of each section
 * carries its header; the user header alone (id -1) stands for an empty user section.
 */
public class ConcernedUsersDataView extends DataView<ConcernedUsers> {
    TextView headerV;
    View bodyV;
    FrescoImageView headV;
    TextView nameV;
    TextView desV;

    public ConcernedUsersDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.rows_user_item, null);
        setView(view);
        headerV = (TextView) view.findViewById(R.id.rows_header);
        bodyV = view.findViewById(R.id.rows_body);
        headV = (FrescoImageView) view.findViewById(R.id.rows_head);
        nameV = (TextView) view.findViewById(R.id.user_name);
        desV = (TextView) view.findViewById(R.id.rows_des);
        bodyV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConcernedUsers data = getData();
                // A non-empty link takes precedence over the user id.
                if (!TextUtils.isEmpty(data.getLink())) {
                    UrlScheme.toUrl(getContext(), data.getLink());
                } else {
                    UrlSchemeProxy.userHome(getContext()).userId(data.getId()).go();
                }
            }
        });
    }

    @Override
    public void bindView(ConcernedUsers data) {
        if (data.isOfficialTop()) {
            headerV.setText("官方账号");
        } else if (data.isUserTop()) {
            Object friends = get("friend_count");
            // Example: a friend_count of 3 gives 我关注的人（好友3）; with no value the title is just
            // 我关注的人.
            headerV.setText("我关注的人" + (friends == null ? "" : "（好友" + friends + "）"));
        }
        // Set on every bind, so a recycled row that used to be a section top loses its header.
        headerV.setVisibility(data.isOfficialTop() || data.isUserTop() ? View.VISIBLE : View.GONE);
        // An id of -1 marks a header-only entry. The body is hidden, and return skips loading the
        // head and text.
        if (data.getId() == -1) {
            bodyV.setVisibility(View.GONE);
            return;
        }
        // Made visible again because a recycled row may have hidden it for a -1 entry.
        bodyV.setVisibility(View.VISIBLE);
        headV.loadView(data.getHead(), R.drawable.default_avatar, true);
        nameV.setText(data.getName());
        desV.setText(data.getDes());
        desV.setVisibility(TextUtils.isEmpty(data.getDes()) ? View.GONE : View.VISIBLE);
    }
}
