/*
 * Subclasses Umeng's Meizu push receiver without adding any members.
 */
package net.duohuo.magapp.ycjt;

import com.umeng.message.meizu.UmengMeizuPushReceiver;

public class MeizuTestReceiver  extends UmengMeizuPushReceiver{
}
