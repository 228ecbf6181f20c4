/*
 * Same four fields as its parent; the list row binds this type.
 */
package net.duohuo.magappx.main.user.model;

public class UserAuthenticationItem extends UserAuthenticationHeadItem {
}
