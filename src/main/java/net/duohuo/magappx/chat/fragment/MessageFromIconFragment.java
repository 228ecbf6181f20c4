package net.duohuo.magappx.chat.fragment;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magappx.common.base.SchemeTargetFragment;

@FragmentSchemeName(value = "message")
public class MessageFromIconFragment extends SchemeTargetFragment {
    public MessageFromIconFragment() {
        super("消息");
    }
}
