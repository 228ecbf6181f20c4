/*
 * Checks runtime permissions against the application context, so the checker does not keep the
 * passed-in context.
 */
package net.duohuo.magappx.chat.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionsChecker {

    private final Context context;

    public PermissionsChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * True when any of the permissions is granted.
     */
    public boolean judgePermissions(String[] permissions) {
        // Returns on the first granted permission; an empty array, or one with nothing granted,
        // gives false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
