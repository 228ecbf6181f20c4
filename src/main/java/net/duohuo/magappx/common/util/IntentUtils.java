/*
 * Six distinct request codes, 7001 to 7006, for startActivityForResult, so onActivityResult can
 * tell the answering screens apart by comparing against them.
 */
package net.duohuo.magappx.common.util;

/**
 * Request codes for startActivityForResult.
 */
public class IntentUtils {

    public static final int code_video_edit = 7001;

    public static final int code_image_zoom = 7002;

    public static final int code_start_userinfo = 7003;

    public static final int code_start_simple_edit = 7004;

    public static final int code_bg_came = 7005;

    public static final int code_bg_pick = 7006;
}
