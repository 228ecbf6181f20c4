/*
 * Confirmation screen shown after an application is sent; it shows the content and des extras in
 * two text views. Its finish button fires "apply_add_group" on the shared EventBus and then closes
 * the activity, so subscribers are notified before the screen goes away.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

@SchemeName("sendApply")
public class SendApplyActivity extends MagBaseActivity {

    @Extra
    String title;
    @Extra
    String content;
    @Extra
    String des;

    @BindView(R.id.content)
    TextView contentV;

    @BindView(R.id.des)
    TextView desV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_apply_atcivity);
        setTitle("申请已发送");

        // The extras arrive through the Extra fields, and the views through their BindView fields,
        // before these lines set the text.
        contentV.setText(content);
        desV.setText(des);
    }

    @OnClick(R.id.finish)
    public void onClick() {
        Ioc.get(EventBus.class).fireEvent("apply_add_group");
        finish();
    }
}
