/*
 * A preview-and-save screen for one picture. The file is decoded once at reduced size and shown.
 * On confirm, the decoded bitmap is written out as a JPEG at the quality given by the compress
 * extra.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.IOException;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Shows the picture "file"; "确定" writes it as a JPEG of quality "compress" to "topath" and
 * returns RESULT_OK.
 */
@SchemeName("image_zoom")
public class ImageZoomActivity extends MagBaseActivity {

    @Extra
    String file;
    @Extra
    String topath;
    @Extra(def = "100")
    String compress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_zoom_activity);
        setTitle("编辑图片");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the picture's size, so the full picture never has to fit in
        // memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);
        // The scale is the longer side divided by 1280, never below 1. For example, 4000x3000
        // gives 3, which the decoder rounds down to the power of two 2; 1000x800 gives 0, which is
        // raised to 1.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1280);
        options.inJustDecodeBounds = false;
        final Bitmap bitmap = BitmapFactory.decodeFile(file, options);
        ((ImageView) findViewById(R.id.image_zoom_pic)).setImageBitmap(bitmap);
        getNavigator().setActionText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A file that cannot be decoded leaves bitmap null, and confirming then only shows
                // a toast.
                if (bitmap == null) {
                    showToast("图片不存在");
                    return;
                }
                try (FileOutputStream out = new FileOutputStream(topath)) {
                    // compress is parsed on each tap; the default "100" keeps the highest JPEG
                    // quality.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, Integer.parseInt(compress), out);
                } catch (IOException e) {
                    showToast("图片保存失败");
                    return;
                }
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
