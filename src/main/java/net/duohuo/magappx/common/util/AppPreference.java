package net.duohuo.magappx.common.util;

/**
 * App-wide (not per-user) settings, served by Ioc.
 */
public class AppPreference {
}
