/*
 * Lets a user replace an avatar or background image. The hosting activity calls a capture method,
 * then passes the matching onActivityResult here; the view crops or compresses the image, shows it
 * locally and uploads it. The pictemp field links these steps: capture methods set it, and result
 * handling reads it as camera output or crop target, so a capture call must come before its
 * result. Upload code 1 is the avatar, which also syncs the returned icon URL to chat info, and
 * code 2 is the background; both notify the UploadSuccess listener on success.
 */
package net.duohuo.magappx.main.user.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Toast;

import cn.tongdun.android.shell.FMAgent;

import java.io.File;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 对于头像点击和相应处理
 */

public class PicView extends FrescoImageView {

    /**
     * Both constructors cast their context to this, so creating the view with a non-Activity
     * context throws ClassCastException.
     */
    private Activity mActivity;

    public PicView(Context context) {
        super(context);
        this.mActivity = (Activity) context;
    }

    public PicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mActivity = (Activity) context;
    }

    /**
     * Absolute path of the current working image, empty until a capture method runs; each capture
     * call replaces it with a new millisecond-named file in the cache dir.
     */
    String pictemp = "";

    public void getPicfromCamera(int code) {
        File tempFile = new File(FileUtil.getCacheDir(), System.currentTimeMillis() + ".jpg");
        pictemp = tempFile.getAbsolutePath();
        Uri imageUri = null;
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(mActivity, "net.duohuo.magapp.ycjt.fileprovider", tempFile);
        } else {
            imageUri = Uri.fromFile(tempFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); //"android.media.action.IMAGE_CAPTURE"
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        mActivity.startActivityForResult(intent, code);
    }

    /**
     * Only records pictemp as the later crop destination; the picker returns the chosen path
     * itself, as a JSON array in the "result" extra.
     */
    public void getPicFromPhoto(int code) {
        File tempFile = new File(FileUtil.getCacheDir(), System.currentTimeMillis() + ".jpg");
        pictemp = tempFile.getAbsolutePath();
        // 调用相册适配版
        Intent intent = new Intent(mActivity, PicPickAlbumActivity.class);
        intent.putExtra("single", true);
        mActivity.startActivityForResult(intent, code);
    }

    /**
     * Expects the same request code that was passed to a capture method; for the picker codes the
     * intent must be non-null, because its extra is read before the try block.
     */
    public void onActivityResult(int requestCode, Intent intent) {
        if (requestCode == 4097) {// 如果是拍照返回
            // The camera output and the crop destination are the same file, so the crop overwrites
            // the photo in place.
            UrlSchemeProxy.image_zoom(mActivity).file(pictemp).topath(pictemp).compress("30").goForResult(IntentUtils.code_image_zoom);
        } else if (requestCode == 4098) {
            String result = intent.getStringExtra("result");
            try {
                JSONArray array = new JSONArray(result);
                UrlSchemeProxy.image_zoom(mActivity).file(array.getString(0)).topath(pictemp).compress("30").goForResult(IntentUtils.code_image_zoom);
            } catch (Exception e) {

            }
        } else if (requestCode == IntentUtils.code_image_zoom) {// 如果是获取裁剪本地头像后返回的结果
            // Processes the crop written to pictemp at 200 by 200, then shows the returned file
            // and uploads it as the avatar.
            File file = PhotoUtil.onPhotoZoom(pictemp, 200, 200, 30);
            loadLocalImage(file.getAbsolutePath(), R.drawable.default_avatar);
            uploadPic(1, file);
        } else if (requestCode == IntentUtils.code_bg_came) {
            if (StringUtils.isEmpty(pictemp)) {
                showToast("文件不存在");
                return;
            }
            try {
                compressPhotoBg(pictemp);
            } catch (Exception e) {
                showToast("拍照出现异常");
            }
        } else if (requestCode == IntentUtils.code_bg_pick) {
            String result = intent.getStringExtra("result");
            try {
                JSONArray array = new JSONArray(result);
                // An empty selection ends here with no upload; a malformed result is swallowed by
                // the catch below.
                if (array.length() == 0) {
                    return;
                }
                compressPhotoBg(array.getString(0));
            } catch (Exception e) {

            }
        }
    }

    /**
     * Compresses asynchronously into the cache dir, then on success shows the file and uploads it
     * with code 2; ignoreBy(100) leaves files under 100 KB uncompressed.
     */
    public void compressPhotoBg(String path) {
        Luban.with(mActivity).load(path).ignoreBy(100).setTargetDir(FileUtil.getCacheDir().getAbsolutePath()).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                // Returning false makes Luban return the original file, so GIFs keep their frames
                // and empty paths are not compressed.
                if (TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")) {
                    return false;
                }
                return true;
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                // 压缩开始前调用，可以在方法内启动 loading UI
            }

            @Override
            public void onSuccess(File file) {
                // 压缩成功后调用，返回压缩后的图片文件
                loadLocalImage(file.getAbsolutePath(), R.color.image_def);
                uploadPic(2, file);
            }

            @Override
            public void onError(Throwable e) {
                // 当压缩过程出现问题时调用
            }
        }).launch();
    }

    /**
     * Code 1 selects the avatar endpoint and the "image" parameter, and any other value selects
     * the background endpoint and "file"; the current user id is sent in both cases.
     */
    private void uploadPic(final int code, File file) {
        Net net = Net.url(code == 1 ? "https://app.example/mag/user/v1/user/changUserHead" : "https://app.example/mag/user/v1/User/changeHeadpic");
        net.param(code == 1 ? "image" : "file", file);
        net.param("user_id", Ioc.get(UserPreference.class).getUserId());
        // The FMAgent token is added only when the partner key resource is non-empty.
        if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
            net.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
        }
        net.upload(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    if (code == 1) {
                        syncChatInfor(result.json().getString("data"));
                    }
                    if (uploadSuccess != null) {
                        uploadSuccess.onPicSuccess();
                    }
                }
            }
        });

    }

    /**
     * The response is ignored, so a failed sync leaves no trace here.
     */
    private void syncChatInfor(String iconUrl) {
        Net net = Net.url("https://app.example/mag/easemob/ChatGroups/updateUserInfo");
        net.param("icon_url", iconUrl);
        net.get(new Task() {
            @Override
            public void onResult(Object data) {

            }
        });
    }

    public void showToast(String text) {
        if (text == null) {
            return;
        }
        Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Stays null until setUploadSuccess is called; until then, successful uploads notify nobody.
     */
    private UploadSuccess uploadSuccess;

    public void setUploadSuccess(UploadSuccess uploadSuccess) {
        this.uploadSuccess = uploadSuccess;
    }

    public interface UploadSuccess {
        void onPicSuccess();
    }
}
