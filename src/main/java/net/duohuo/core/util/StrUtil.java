/*
 * String helpers: MD5 as hex, joining with a separator, camelCase to underscores, and HTML to
 * styled text.
 */
package net.duohuo.core.util;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StrUtil {

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x writes each byte, negative ones too, as two lowercase hex digits, so the
                // result has 32 chars.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5.
            throw new IllegalStateException(e);
        }
    }

    public static String join(String[] parts, String separator) {
        return TextUtils.join(separator, parts);
    }

    /**
     * accountType -> account_type
     */
    public static String camel2Underline(String text) {
        // Each capital gets an underscore before it, so a leading capital gives a leading
        // underscore: "UserId" becomes "_user_id".
        return text.replaceAll("([A-Z])", "_$1").toLowerCase();
    }

    public static Spanned htmlToSpan(String html, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return Html.fromHtml(html, imageGetter, tagHandler);
    }
}
