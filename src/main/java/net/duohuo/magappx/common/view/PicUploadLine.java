/*
 * Keeps the pics list and the child views in step. Each added file becomes a half-transparent
 * thumbnail before the add cell and is uploaded at once; it turns opaque on success and is dropped
 * from both the list and the row on failure. The host activity must forward its results to
 * onActivityResult, which adds every path in the result extra or else the single path set earlier
 * through setPicFilePath.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.service.file.FileUploader;

/**
 * Row of picked pictures followed by an add cell. The add cell opens the picker (4098, with
 * camera) through the host activity; every added picture is uploaded at once.
 */
public class PicUploadLine extends LinearLayout {
    /**
     * At nine pictures further files are ignored and the add cell is hidden.
     */
    private static final int MAX = 9;

    private List<RichContent.Pic> pics = new ArrayList<>();
    private TextView addV;
    /**
     * Current file for addPicFile; each path from a result overwrites it in turn.
     */
    private String picFilePath;
    private int size;

    public PicUploadLine(Context context) {
        this(context, null);
    }

    public PicUploadLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        size = IUtil.dip2px(context, 70);
        addV = new TextView(context);
        addV.setText("+");
        addV.setTextSize(30);
        addV.setTextColor(Color.GRAY);
        addV.setGravity(Gravity.CENTER);
        addV.setBackgroundColor(0xfff2f2f2);
        addV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity, since it is cast to start the picker.
                Intent intent = new Intent(getContext(), PicPickAlbumActivity.class);
                intent.putExtra("single", false);
                intent.putExtra("iscamera", 1);
                ((Activity) getContext()).startActivityForResult(intent, 4098);
            }
        });
        addView(addV, cellParams());
    }

    private LayoutParams cellParams() {
        LayoutParams params = new LayoutParams(size, size);
        params.rightMargin = IUtil.dip2px(getContext(), 5);
        return params;
    }

    public List<RichContent.Pic> getPics() {
        return pics;
    }

    public boolean isUploaded() {
        for (RichContent.Pic pic : pics) {
            if (!pic.isUpload) {
                return false;
            }
        }
        return true;
    }

    public String getPicAids() {
        List<String> aids = new ArrayList<>();
        for (RichContent.Pic pic : pics) {
            aids.add(pic.aid);
        }
        // Aids are joined in picture order, for example "a1,a2", and no pictures gives an empty
        // string.
        return TextUtils.join(",", aids);
    }

    public void setPicFilePath(String picFilePath) {
        this.picFilePath = picFilePath;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any successful result reaching here is treated as a
        // picture pick.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String result = data == null ? null : data.getStringExtra("result");
        // The extra is a JSON array of paths. With 8 pictures already and 3 paths, the first is
        // added and the other two are skipped by the limit.
        if (!TextUtils.isEmpty(result)) {
            JSONArray paths = JSONArray.parseArray(result);
            for (int i = 0; i < paths.size(); i++) {
                setPicFilePath(paths.getString(i));
                addPicFile();
            }
        } else if (picFilePath != null) {
            addPicFile();
        }
    }

    public void addPicFile() {
        File file = new File(picFilePath);
        // A full row or a missing file returns silently.
        if (pics.size() >= MAX || !file.exists()) {
            return;
        }
        final RichContent.Pic pic = new RichContent.Pic();
        pic.isPic = true;
        pic.url = picFilePath;
        final ImageView picV = new ImageView(getContext());
        picV.setScaleType(ImageView.ScaleType.CENTER_CROP);
        picV.setImageBitmap(PhotoUtil.getLocalImage(file, size, size));
        picV.setAlpha(0.5f);
        pics.add(pic);
        // The add cell is always the last child, so this index places the thumbnail just before
        // it.
        addView(picV, getChildCount() - 1, cellParams());
        addV.setVisibility(pics.size() >= MAX ? GONE : VISIBLE);
        // The callback is set before the upload starts, so the uploader finds it when it reports
        // back.
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                picV.setAlpha(1f);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                // Removing the entry hides it from isUploaded and getPicAids and frees a slot for
                // the add cell.
                pics.remove(pic);
                removeView(picV);
                addV.setVisibility(VISIBLE);
                Ioc.get(IDialog.class).showToastShort(getContext(), "图片上传失败");
            }
        });
        Ioc.get(FileUploader.class).uploadPic(pic);
    }
}
