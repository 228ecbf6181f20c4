package net.duohuo.magapp.chat.test;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.fragment.MessageFromIconFragment;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Debug list of the account's conversations: the 消息 tab's list on its own screen.
 */
public class ConversationListActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mag_fragment_display);
        setTitle("会话列表");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.mag_fragment_box, new MessageFromIconFragment()).commit();
        }
    }
}
