/*
 * Fills the non-view fields of a LoginAndBindActivity through inject(): it takes the EventBus from
 * Ioc, applies touchAlpha to six already-bound views, and reads the three string extras from the
 * launching intent. Each extra is read under its plain name, or under the name returned by
 * StrUtil.camel2Underline when the plain key is absent. qqWx falls back to the literal "qqWx" when
 * it is missing or empty. The two event hooks do nothing.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class LoginAndBindActivity$$Proxy implements IProxy<LoginAndBindActivity> {
  @Override
 public void inject(Context context, LoginAndBindActivity target) {
 target.bus = Ioc.get(context, EventBus.class);
 // touchAlpha receives the field values as they are when inject runs. A view still null at that
 // moment is passed as null, and a view bound later does not get the effect.
 IUtil.touchAlpha(target.nameClearV);
 IUtil.touchAlpha(target.codeClearV);
 IUtil.touchAlpha(target.passwordClearV);
 IUtil.touchAlpha(target.phoneClearV);
 IUtil.touchAlpha(target.loginV);
 IUtil.touchAlpha(target.passwordShowOrHide);
 // hasExtra picks the key. When the plain key is absent the other key is read, and the result is
 // null if that key is absent too.
 target.accessToken = target.getIntent().hasExtra("accessToken") ? target.getIntent().getStringExtra("accessToken"):target.getIntent().getStringExtra(StrUtil.camel2Underline("accessToken"));
 target.qqWx = target.getIntent().hasExtra("qqWx") ? target.getIntent().getStringExtra("qqWx"):target.getIntent().getStringExtra(StrUtil.camel2Underline("qqWx"));
 // Covers both a missing extra and an empty string. The activity's bind() only tests for "qq", so
 // this default sends binding down the other path.
 if(target.qqWx==null || target.qqWx.length() == 0)target.qqWx = "qqWx";
 // openid has no default and stays null when neither key is present.
 target.openid = target.getIntent().hasExtra("openid") ? target.getIntent().getStringExtra("openid"):target.getIntent().getStringExtra(StrUtil.camel2Underline("openid"));
  }

  @Override
  public void injectEvent(LoginAndBindActivity activity) {
  }

  @Override
  public void unInjectEvent(LoginAndBindActivity activity) {
  }
}
