/*
 * Performs the annotation-driven setup for PhoneLoginActivity. It fetches the EventBus from Ioc,
 * passes each of the four @ClickAlpha views to IUtil.touchAlpha, and fills accountType from the
 * launching intent. inject reads the bound view fields, so they must already be set when it runs.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class PhoneLoginActivity$$Proxy implements IProxy<PhoneLoginActivity> {
    @Override
    public void inject(Context context, PhoneLoginActivity target) {
        target.bus=Ioc.get(context,EventBus.class);
        IUtil.touchAlpha(target.phoneClearV);
        IUtil.touchAlpha(target.codeGetV);
        IUtil.touchAlpha(target.codeClearV);
        IUtil.touchAlpha(target.loginV);
        // The exact key is tried first, then the key as converted by StrUtil.camel2Underline. If
        // neither extra is present, getStringExtra leaves accountType null.
        if(target.getIntent().hasExtra("accountType")){
            target.accountType=(target.getIntent().getStringExtra("accountType"));
        }else {
            target.accountType=(target.getIntent().getStringExtra(StrUtil.camel2Underline("accountType")));
        }


    }

    @Override
    public void injectEvent(PhoneLoginActivity target) {


    }

    @Override
    public void unInjectEvent(PhoneLoginActivity target) {

    }
}
