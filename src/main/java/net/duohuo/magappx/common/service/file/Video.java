/*
 * Empty class: it declares no fields or methods.
 */
package net.duohuo.magappx.common.service.file;

public class Video {
}
