/*
 * Supplies SettingActivity's dependencies and click feedback. inject fetches the event bus,
 * database and user preference from the Ioc container for the given context. It then applies
 * touchAlpha to the three views the activity marks with ClickAlpha. The two event hooks are empty,
 * so no event wiring happens here.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class SettingActivity$$Proxy implements IProxy<SettingActivity> {
  @Override
  public void inject(Context context, SettingActivity activity) {
    activity.bus = Ioc.get(context, EventBus.class);
    activity.db = Ioc.get(context, DhDB.class);
    activity.preference = Ioc.get(context, UserPreference.class);
    // touchAlpha receives whatever these view fields hold at the moment inject runs.
    IUtil.touchAlpha(activity.logoutV);
	IUtil.touchAlpha(activity.headV);
	IUtil.touchAlpha(activity.clearCacheV);
  }

  @Override
  public void injectEvent(SettingActivity activity) {
  }

  @Override
  public void unInjectEvent(SettingActivity activity) {
  }
}
