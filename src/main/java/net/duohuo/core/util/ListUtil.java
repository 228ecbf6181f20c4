/*
 * Appends all items of src to dst; does nothing if either is null.
 */
package net.duohuo.core.util;

import java.util.List;

public class ListUtil {

    @SuppressWarnings("unchecked")
    public static void addAll(List dst, List src) {
        if (dst != null && src != null) {
            dst.addAll(src);
        }
    }
}
