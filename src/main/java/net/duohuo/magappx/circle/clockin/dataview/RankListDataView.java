/*
 * Binds one RankInfo into the rows_user_item layout. The constructor finds the rank, head, name
 * and description views and makes rank and description visible. bindView decides per row between a
 * medal drawable and the plain ranking number. The tap listener reads the bound record when tapped
 * and opens that user's home.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.model.RankInfo;

/**
 * A ranking row: place, head, name, punch-card count and coins. The first three places (showbg,
 * position 0-2) show their medal instead of the number. A tap opens the user's home.
 */
public class RankListDataView extends DataView<RankInfo> {
    /**
     * Indexed by position: 0 is first, 1 is second, 2 is third. The array length of 3 bounds the
     * medal check in bindView.
     */
    static final int[] MEDALS = {R.drawable.topic_activelist_first, R.drawable.topic_activelist_second, R.drawable.topic_activelist_third};

    TextView rankV;
    FrescoImageView headV;
    TextView nameV;
    TextView desV;

    public RankListDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.rows_user_item, null);
        setView(view);
        rankV = (TextView) view.findViewById(R.id.rows_rank);
        headV = (FrescoImageView) view.findViewById(R.id.rows_head);
        nameV = (TextView) view.findViewById(R.id.user_name);
        desV = (TextView) view.findViewById(R.id.rows_des);
        rankV.setVisibility(View.VISIBLE);
        desV.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.userHome(getContext()).userId(getData().getUser_id()).go();
            }
        });
    }

    @Override
    public void bindView(RankInfo data) {
        // A medal needs showbg set and a position from 0 to 2. For example, showbg true with
        // position 1 picks the second drawable, while position 3 or showbg false falls back to the
        // number.
        boolean medal = data.isShowbg() && data.getPosition() >= 0 && data.getPosition() < MEDALS.length;
        // Resource 0 clears any medal left from an earlier bind of this reused row.
        rankV.setBackgroundResource(medal ? MEDALS[data.getPosition()] : 0);
        // Text is emptied for medal rows so the number is not drawn over the drawable. Otherwise
        // it shows ranking, which is a separate field from position.
        rankV.setText(medal ? "" : String.valueOf(data.getRanking()));
        headV.loadView(data.getUser_head(), R.drawable.default_avatar, true);
        nameV.setText(data.getUser_name());
        // For example, punch_card_num 4 and gold_coins_num 20 give "打卡4次，获得20".
        desV.setText("打卡" + data.getPunch_card_num() + "次，获得" + data.getGold_coins_num());
    }
}
