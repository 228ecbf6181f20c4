// Stand-in for the Umeng share SDK: a share thumbnail given as a drawable resource or an image url.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
