/*
 * Empty type with no fields or methods.
 */
package net.duohuo.magappx.circle.show.model;

public class ShowCircleFriendInfo {
}
