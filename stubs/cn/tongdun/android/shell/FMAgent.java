// Stand-in for the Tongdun device-fingerprint SDK: the service isn't there, so the fingerprint token is empty.
package cn.tongdun.android.shell;

import android.content.Context;

public class FMAgent {
    public static String onEvent(Context context) {
        return "";
    }
}
