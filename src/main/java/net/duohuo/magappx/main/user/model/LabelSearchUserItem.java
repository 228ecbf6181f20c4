/*
 * Adds nothing to NearByUserInfo; it is a separate type with the same fields.
 */
package net.duohuo.magappx.main.user.model;

import net.duohuo.magappx.chat.bean.NearByUserInfo;

public class LabelSearchUserItem extends NearByUserInfo {
}
