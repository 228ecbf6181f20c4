/*
 * Binds one customer-service chat row from a ServiceChatBean. The row layout holds a left and a
 * right bubble. bindView picks the right one for the user's own messages (is_service false) and
 * the left one for the service's, and hides the other. It then fills that bubble's head, its text
 * or picture, and the shared time line.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ServiceChatBean;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * One customer-service message, text or picture: the user's own on the right, the service's on the
 * left.
 */
public class ServiceChatDataView extends DataView<ServiceChatBean> {
    View leftV;
    View rightV;
    TextView timeV;

    public ServiceChatDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.rows_chat_item, null);
        setView(view);
        leftV = view.findViewById(R.id.rows_left);
        rightV = view.findViewById(R.id.rows_right);
        timeV = (TextView) view.findViewById(R.id.rows_time);
    }

    @Override
    public void bindView(ServiceChatBean data) {
        // The user's own head comes from the stored login preference. The service side passes
        // null, so its head falls back to default_avatar.
        UserPreference user = Ioc.get(UserPreference.class);
        boolean mine = !data.is_service();
        leftV.setVisibility(mine ? View.GONE : View.VISIBLE);
        rightV.setVisibility(mine ? View.VISIBLE : View.GONE);
        View box = mine ? rightV : leftV;
        // Children are looked up inside the chosen box on each bind, since the left and right
        // bubbles use their own ids.
        FrescoImageView headV = (FrescoImageView) box.findViewById(mine ? R.id.rows_right_head : R.id.rows_left_head);
        TextView textV = (TextView) box.findViewById(mine ? R.id.rows_right_text : R.id.rows_left_text);
        FrescoImageView picV = (FrescoImageView) box.findViewById(mine ? R.id.rows_right_pic : R.id.rows_left_pic);
        headV.loadView(mine ? user.getHead() : null, R.drawable.default_avatar, true);
        // Text and picture exclude each other: a picture message uses content as the image
        // address, a text message as text with face codes.
        textV.setVisibility(data.is_pic() ? View.GONE : View.VISIBLE);
        picV.setVisibility(data.is_pic() ? View.VISIBLE : View.GONE);
        if (data.is_pic()) {
            picV.loadView(data.getContent(), R.color.image_def);
        } else {
            textV.setText(TextFaceUtil.chatParseFaceLink(data.getContent()));
        }
        timeV.setText(LetterChatDataView.timeText(String.valueOf(data.getCreate_time())));
    }
}
