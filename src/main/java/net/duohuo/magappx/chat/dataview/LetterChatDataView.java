/*
 * Lays out one LetterChatBean as a chat bubble. Comparing its user_id with the logged-in user's id
 * puts the viewer's letters on the right and others' on the left, and only the chosen side's head
 * and text are set. The text passes through TextFaceUtil.chatParseFaceLink before display.
 * timeText turns an all-digit create_time into an MM-dd HH:mm string.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.LetterChatBean;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * One private letter: my letters on the right, the other user's on the left, with the send time.
 */
public class LetterChatDataView extends DataView<LetterChatBean> {
    View leftV;
    View rightV;
    FrescoImageView leftHeadV;
    FrescoImageView rightHeadV;
    TextView leftTextV;
    TextView rightTextV;
    TextView timeV;

    public LetterChatDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.rows_chat_item, null);
        setView(view);
        leftV = view.findViewById(R.id.rows_left);
        rightV = view.findViewById(R.id.rows_right);
        leftHeadV = (FrescoImageView) view.findViewById(R.id.rows_left_head);
        rightHeadV = (FrescoImageView) view.findViewById(R.id.rows_right_head);
        leftTextV = (TextView) view.findViewById(R.id.rows_left_text);
        rightTextV = (TextView) view.findViewById(R.id.rows_right_text);
        timeV = (TextView) view.findViewById(R.id.rows_time);
        // The picture slots of the shared chat layout are hidden once; these rows show text only.
        view.findViewById(R.id.rows_left_pic).setVisibility(View.GONE);
        view.findViewById(R.id.rows_right_pic).setVisibility(View.GONE);
        // Only the left head, which belongs to the other user, opens a profile; the right head has
        // no listener.
        leftHeadV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.userHome(getContext()).userId(getData().getUser_id()).go();
            }
        });
    }

    @Override
    public void bindView(LetterChatBean data) {
        boolean mine = String.valueOf(Ioc.get(UserPreference.class).getUserId()).equals(data.getUser_id());
        leftV.setVisibility(mine ? View.GONE : View.VISIBLE);
        // Both sides are set on every bind, so a recycled row never shows both bubbles.
        rightV.setVisibility(mine ? View.VISIBLE : View.GONE);
        (mine ? rightHeadV : leftHeadV).loadView(data.getHead(), R.drawable.default_avatar, true);
        (mine ? rightTextV : leftTextV).setText(TextFaceUtil.chatParseFaceLink(data.getContent()));
        timeV.setText(timeText(data.getCreate_time()));
    }

    /**
     * Seconds since the epoch as "MM-dd HH:mm"; other text is shown as it is.
     */
    public static String timeText(String seconds) {
        // Null, empty or non-digit input is returned unchanged, so text that is already formatted
        // passes through as it is.
        if (TextUtils.isEmpty(seconds) || !TextUtils.isDigitsOnly(seconds)) {
            return seconds;
        }
        // Seconds are multiplied by 1000 to get milliseconds, and the format uses the device's
        // default time zone. For example, 86400 shows 01-02 00:00 on a device set to UTC. A digit
        // string too long for a long makes parseLong throw.
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(Long.parseLong(seconds) * 1000));
    }
}
