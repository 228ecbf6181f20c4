/*
 * An album picker that queries the media store once in onCreate for file paths, newest first, and
 * shows them in a grid of square thumbnails. Taps change the chosen list. Both the grid's dimming
 * and the returned result read that list. returnChosen serializes the list and closes the screen.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Album picker over the device's pictures (videos when loaderVideo is "true" or "1"). With the
 * boolean extra "single" a tap returns at once; otherwise taps mark pictures and "完成" returns
 * them. "result" is a JSON array of file paths.
 */
@SchemeName("pic_pick_album")
public class PicPickAlbumActivity extends MagBaseActivity {

    @Extra
    String loaderVideo;

    /**
     * Holds all file paths from the query, in query order; grid positions index into it directly.
     */
    private final List<String> paths = new ArrayList<String>();

    /**
     * Holds paths in the order they were first tapped, which is also the order of the result
     * array.
     */
    private final List<String> chosen = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_pick_album);
        // Any other value, including a missing one, picks pictures.
        boolean video = "true".equals(loaderVideo) || "1".equals(loaderVideo);
        setTitle(video ? "选择视频" : "选择图片");
        final boolean single = getIntent().getBooleanExtra("single", false);
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Only the DATA column, the file path, is read, and sorting by DATE_ADDED descending puts
        // the newest first. A null cursor leaves the grid empty.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, MediaStore.MediaColumns.DATE_ADDED + " desc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        // Each cell is a square a third of the display width wide, for example 360 px on a 1080 px
        // screen.
        final int size = IUtil.getDisplayWidth() / 3;
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public Object getItem(int position) {
                return paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells are reused as they are; only new cells get the square layout
                // params.
                FrescoImageView imageV = (FrescoImageView) convertView;
                if (imageV == null) {
                    imageV = new FrescoImageView(PicPickAlbumActivity.this);
                    imageV.setLayoutParams(new AbsListView.LayoutParams(size, size));
                }
                imageV.loadLocalImage(paths.get(position), R.color.image_def);
                // Chosen pictures are drawn at 40 percent opacity.
                imageV.setAlpha(chosen.contains(paths.get(position)) ? 0.4f : 1f);
                return imageV;
            }
        };
        GridView gridV = (GridView) findViewById(R.id.pic_pick_grid);
        gridV.setAdapter(adapter);
        gridV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = paths.get(position);
                // Single mode returns the tapped path at once, so the result holds exactly one
                // entry.
                if (single) {
                    chosen.add(path);
                    returnChosen();
                    return;
                }
                // remove returns false when the path was not chosen, so this one call toggles the
                // path in or out.
                if (!chosen.remove(path)) {
                    chosen.add(path);
                }
                // The grid is redrawn so the dimming follows the change.
                adapter.notifyDataSetChanged();
            }
        });
        if (!single) {
            getNavigator().setActionText("完成", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnChosen();
                }
            });
        }
    }

    private void returnChosen() {
        Intent intent = new Intent();
        // For example, two taps give ["/a.jpg","/b.jpg"]. With nothing chosen it returns "[]" and
        // still sets RESULT_OK.
        intent.putExtra("result", JSON.toJSONString(chosen));
        setResult(RESULT_OK, intent);
        finish();
    }
}
