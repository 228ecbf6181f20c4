/*
 * Binds one InterestSearchUserItem into a header and three fixed tag slots, and turns taps into
 * scheme navigations. It reads "type", "tag_group_id" and "cert_id" through get(). The type picks
 * which id decides whether all groups are listed, and the type is passed on with every navigation.
 * A tag tap opens the user list for that tag's id. A header tap opens the group's tag list only
 * while all groups are listed.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.model.InterestSearchUserItem;

/**
 * A row of up to three tags (type 1) or certification classes (type 2); a group's first row has its
 * title. A tag opens its users. While all groups are listed, the title opens that group alone.
 */
public class InterestSearchUserDataView extends DataView<InterestSearchUserItem> {
    TextView titleV;
    /**
     * Three fixed slots; items past the third in data.item are never shown.
     */
    TextView[] tagVs;

    public InterestSearchUserDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.rows_tags_item, null);
        setView(view);
        titleV = (TextView) view.findViewById(R.id.rows_header);
        tagVs = new TextView[]{(TextView) view.findViewById(R.id.rows_tag1), (TextView) view.findViewById(R.id.rows_tag2),
                (TextView) view.findViewById(R.id.rows_tag3)};
        titleV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a group or certification id is set, the tap is ignored.
                if (allGroups()) {
                    UrlSchemeProxy.findtaglist(getContext()).tag_group_id(getData().group_id).type(get("type")).go();
                }
            }
        });
        for (int i = 0; i < tagVs.length; i++) {
            // The index is captured per slot, so each listener reads the row's current data at tap
            // time rather than at construction.
            final int index = i;
            tagVs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlSchemeProxy.finduserlist(getContext()).tag_id(getData().item.get(index).id).type(get("type")).go();
                }
            });
        }
    }

    private boolean allGroups() {
        // Type "1" checks tag_group_id; any other type, null included, checks cert_id. For
        // example, type "2" with cert_id "" counts as all groups.
        Object groupId = "1".equals(get("type")) ? get("tag_group_id") : get("cert_id");
        return groupId == null || TextUtils.isEmpty(groupId.toString());
    }

    @Override
    public void bindView(InterestSearchUserItem data) {
        // A null title hides the header; an empty string still shows it.
        titleV.setVisibility(data.title == null ? View.GONE : View.VISIBLE);
        // While all groups are listed the title gets " >" appended, so "Sports" shows as "Sports
        // >".
        titleV.setText(allGroups() ? data.title + " >" : data.title);
        for (int i = 0; i < tagVs.length; i++) {
            boolean has = data.item != null && i < data.item.size();
            // INVISIBLE rather than GONE keeps the empty slots' space, so the filled slots keep
            // their positions.
            tagVs[i].setVisibility(has ? View.VISIBLE : View.INVISIBLE);
            tagVs[i].setText(has ? data.item.get(i).name : "");
        }
    }
}
