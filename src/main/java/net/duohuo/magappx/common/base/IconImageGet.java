/*
 * An Html image getter backed by one shared, stateless instance, which turns each img src into a
 * drawable resource of the app's package, looked up by name.
 */
package net.duohuo.magappx.common.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;

import net.duohuo.core.ioc.Ioc;

/**
 * Resolves an HTML img src to the app drawable of that name; unknown names give an empty image.
 */
public class IconImageGet implements Html.ImageGetter {

    private static final IconImageGet INSTANCE = new IconImageGet();

    public static Html.ImageGetter instance() {
        return INSTANCE;
    }

    @Override
    public Drawable getDrawable(String source) {
        Context context = Ioc.getApplicationContext();
        // getIdentifier returns 0 for a name with no drawable, and a null source maps to 0
        // directly, so both cases fall back to the transparent drawable.
        int id = source == null ? 0 : context.getResources().getIdentifier(source, "drawable", context.getPackageName());
        Drawable drawable = id == 0 ? new ColorDrawable(Color.TRANSPARENT) : ContextCompat.getDrawable(context, id);
        // Html places the image using these bounds, so each drawable is sized to its own intrinsic
        // width and height.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
