/*
 * On injection, applies IUtil.touchAlpha to both clickable boxes of an InfoDataView. Both event
 * hooks are left empty.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class InfoDataView$$Proxy implements IProxy<InfoDataView>{

	@Override
	public void inject(final Context injectedSource, final InfoDataView target) {
		IUtil.touchAlpha(target.box1V);
		IUtil.touchAlpha(target.box2V);
	}

	@Override
	public void injectEvent(InfoDataView target) {
		
	}

	@Override
	public void unInjectEvent(InfoDataView target) {
		
	}

}
