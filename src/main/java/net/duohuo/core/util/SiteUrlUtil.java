/*
 * Small static helpers for URLs: one tests whether a share link mentions the host of either of two
 * reference URLs, the other cuts a string at the first occurrence of a separator.
 */
package net.duohuo.core.util;

import android.net.Uri;
import android.text.TextUtils;

public class SiteUrlUtil {

    public static boolean contains(String shareUrl,String oriUrl,String targUrl) {
        if(TextUtils.isEmpty(shareUrl)){
            return false;
        }
        String topUrlH = null ,siteUrlH = null;
        if(!TextUtils.isEmpty(oriUrl)) {
            topUrlH = Uri.parse(oriUrl).getHost();
            if(topUrlH != null && shareUrl.contains(topUrlH)){
                return true;
            }
        }
        if(!TextUtils.isEmpty(targUrl)) {
            siteUrlH = Uri.parse(targUrl).getHost();
            if(siteUrlH != null && shareUrl.contains(siteUrlH)){
                return true;
            }
        }
        return false;
    }



    /**
     * 获取指定字符串之前的字符串
     *  <pre>
     * StringUtils.substringBefore(null, *)      = null
     * StringUtils.substringBefore("", *)        = ""
     * StringUtils.substringBefore("abc", "a")   = ""
     * StringUtils.substringBefore("abcba", "b") = "a"
     * StringUtils.substringBefore("abc", "c")   = "ab"
     * StringUtils.substringBefore("abc", null)  = "abc"
     *   </pre>
     *
     * @param str
     *            要查找的字符串数据
     * @param separator
     *            要匹配的字符
     * @return
     */
    public static String substringBefore(String str, String separator) {
        if (TextUtils.isEmpty(str) || separator == null) {
            return str;
        }
        if (separator.length() == 0) {
            return "";
        }
        int pos = str.indexOf(separator);
        if (pos == -1) {
            return str;
        }
        return str.substring(0, pos);
    }
}
