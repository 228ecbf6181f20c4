/*
 * Starts a photo capture or a single-image pick, shrinks the chosen image through the image_zoom
 * screen, shows it in a caller's ImageView and uploads it. Every step arrives as an activity
 * result. Callers therefore call getPicFromCamera or getPicFromPhoto, then forward their
 * Activity's onActivityResult to this object's onActivityResult. The picTemp field links the
 * steps: each start method sets it, the zoom step writes into it, and the last branch reads it.
 * The upload outcome reaches the caller only through the UploadCallback given to
 * setUploadCallBack.
 */
package net.duohuo.magappx.chat.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import java.io.File;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.RichContent;

import org.json.JSONArray;

/**
 * 图片
 */
public class ChatPicUpLoad {
    //拍照按钮的requestcode
    private static final int code_image_came = 0x1001;
    //从相册选择图片的requestcode
    private static final int code_image_pick = 0x1002;

    boolean isUpload=false;
    String token;
    FileUploader fileUploader;
    Activity activity;
    /**
     * Absolute path of the working image. Each start method sets it and every later branch of
     * onActivityResult reads it, so starting a second flow before the first finishes repoints it.
     */
    String picTemp;
    private UploadCallback uploadCallback;

    public ChatPicUpLoad(Activity activity) {
        this.activity = activity;
        fileUploader = Ioc.get(FileUploader.class);
    }


    public void getPicFromCamera() {
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "take_photo");
        if (!file.exists()){
            file.mkdirs();
        }
        // 指定存放拍摄照片的位置
        File f = new File(file, "default_image.jpg");
        // The fixed file name means each capture overwrites the previous one. getUriForFile turns
        // the file into a content URI the camera app can write to, and it fails if no FileProvider
        // with this authority is declared.
        Uri uriForFile = FileProvider.getUriForFile(activity, "net.duohuo.magapp.ycjt.fileprovider", f);
        picTemp = f.getAbsolutePath();
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE );
        List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY);
        // Each activity that can handle the capture intent gets write access to the URI, because
        // the camera app saves its output there rather than returning it in the result.
        for (ResolveInfo resolveInfo :
                resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            activity.grantUriPermission(packageName, uriForFile, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        it.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        activity.startActivityForResult(it, code_image_came);
    }

    public void getPicFromPhoto() {
        File cacheDir = FileUtil.getCacheDir();
        File file = new File(cacheDir, System.currentTimeMillis()+".jpg");
        // picTemp here is a fresh cache path named by the current milliseconds and not yet
        // created. It becomes the destination of the zoom step, not its source.
        picTemp = file.getAbsolutePath();
        Intent wrapperIntent = new Intent(activity,PicPickAlbumActivity.class);
        // Asks the album screen for a single image. The result still comes back as a JSON array of
        // paths.
        wrapperIntent.putExtra("single",true);
        activity.startActivityForResult(wrapperIntent, code_image_pick);
    }

    /**
     * Flow is capture or pick, then image_zoom compresses into picTemp, then the code_image_zoom
     * branch uploads it. The camera and zoom branches run only when resultCode is RESULT_OK.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, ImageView img) {
        if (requestCode == code_image_came) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // Source and destination are the same file, so the compressed image replaces the
            // captured one in place.
            UrlSchemeProxy.image_zoom(activity).file(picTemp).topath(picTemp).compress("30").goForResult(IntentUtils.code_image_zoom);

        } else if (requestCode == code_image_pick) {
            // This branch does not check resultCode. If data is absent or the extra is not a JSON
            // array, the exception is swallowed and no zoom starts.
            try {
                String result = data.getStringExtra("result");
                JSONArray jsonArray = new JSONArray(result);
                // Only the first path in the array is used. The picked original stays untouched
                // and the compressed copy is written to picTemp.
                UrlSchemeProxy.image_zoom(activity).file(jsonArray.getString(0)).topath(picTemp).compress("30").goForResult(IntentUtils.code_image_zoom);
            } catch (Exception e) {

            }
        } else if (requestCode == IntentUtils.code_image_zoom) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // Scales picTemp into the file to upload and decodes a bitmap bounded to 200 by 200
            // for the preview. A FrescoImageView instead loads picTemp directly, with a
            // placeholder colour.
            File zoomfile = PhotoUtil.onPhotoZoom(picTemp, 200, 200, 30);
            Bitmap localImage = PhotoUtil.getLocalImage(zoomfile, 200, 200);
            if (img instanceof FrescoImageView) {
                ((FrescoImageView) img).loadLocalImage(picTemp, R.color.image_def);
            } else {
                img.setImageBitmap(localImage);
            }
            uploadPic(zoomfile,0);
        }
    }

    /**
     * Wraps the local path in a RichContent.Pic marked as not uploaded and hands it to the
     * FileUploader. The listener forwards success with the Pic, or a failure without arguments. It
     * reads uploadCallback when the upload ends, so a callback set after the upload starts still
     * receives the result; with none set, the result is dropped.
     */
    private void uploadPic(File zoomfile,final int viewId){
            RichContent.Pic pic = new RichContent.Pic();
            pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
                @Override
                public void sucess(RichContent.Pic pic) {
                    if (null!=uploadCallback){
                        uploadCallback.onSucess(pic);
                    }
                }

                @Override
                public void failed(RichContent.Pic pic) {
                    if (null!=uploadCallback){
                        uploadCallback.onFail();
                    }
                }
            });
            pic.isUpload = false;
            pic.url = zoomfile.getAbsolutePath();
            fileUploader.uploadPic(pic);
    }


    public interface UploadCallback{
        void onSucess(RichContent.Pic pic);
        void onFail();
    }

    public void setUploadCallBack(UploadCallback uploadCallback){
        this.uploadCallback=uploadCallback;
    }

}
