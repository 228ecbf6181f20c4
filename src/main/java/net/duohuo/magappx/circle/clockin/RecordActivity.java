/*
 * Post screen for a clock-in entry in a circle, with text and an emoji panel, either pictures or
 * one video, and an optional location. Media and location arrive through onActivityResult, which
 * sets mediatype (1 pictures, 2 video) and the location fields, while PicUploadLine and
 * VideoUploadView run the uploads. The action button runs toCheck, which blocks until there is
 * text or a picture and the uploads are finished, then toPost sends contentAdd with only the
 * fields that mediatype and location call for. canPost is false while a request is pending;
 * success fires the recordOk event and closes the screen.
 */
package net.duohuo.magappx.circle.clockin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;

import java.io.File;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.ShowPositionActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.service.file.Video;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.PicUploadLine;
import net.duohuo.magappx.common.view.VideoUploadView;

/**
 * 卡点发布页
 */
@SchemeName("recordPost")
public class RecordActivity extends MagBaseActivity {
    /**
     * Cleared by toPost before the request goes out and set back only when it fails, so taps
     * during a pending post are ignored.
     */
    private boolean canPost = true;
    @BindView(R.id.picuploadlayout)
    PicUploadLine picUploadLayoutV;

    @BindView(R.id.video_thumbnail)
    VideoUploadView videoThumbnailV;

    @BindView(R.id.video_layout)
    RelativeLayout videoLayoutV;

    Video video;

    @Inject
    FileUploader fileUploader;

    @Extra(def = "")
    String circleId;

    private String location;

    @BindView(R.id.content)
    EditText contentV;

    @BindView(R.id.locplace)
    TextView locPlaceV;

    @BindView(R.id.facelayout)
    FaceLayout facelayout;
    /**
     * 0 无视频和图片  1图片 2 视频
     */
    int mediatype = 0;

    /**
     * lng and lat stay null until a location comes back with type 1, and they are sent only while
     * location is non-empty.
     */
    Double lng;//经度
    Double lat;//纬度
    String videoPath;
    /**
     * 加载布局
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        hasNavigatorBar(false);
        setContentView(R.layout.record_activity);
        ButterKnife.bind(this);
        facelayout.setShowPost(true);
        facelayout.bindContentView(contentV);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_action})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_action:
                if (toCheck()) {
                    toPost();
                }
                break;
            case R.id.tv_cancel:// 回退键
                // Only which == -1 closes the screen; any other button in the dialog keeps the
                // draft.
                Ioc.get(IDialog.class).showDialog(this, "提示：", "是否取消发布？", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == -1) {
                            finish();
                        }
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * 校验是否可以发布
     */
    private boolean toCheck() {
        // The post needs text or at least one picture; with neither, the toast explains what is
        // missing.
        if (TextUtils.isEmpty(contentV.getText().toString()) && picUploadLayoutV.getPics().size() < 1) {
            showToast("请添加内容或图片!");
            return false;
        }

        if (!picUploadLayoutV.isUploaded()) {
            showToast("图片上传中…请稍后");
            return false;
        }

        // Video uploads are checked the same way as pictures, so nothing can be posted until both
        // report they are done.
        if (!videoThumbnailV.checkUploadVideoOk()) {
            showToast("视频正在上传中…请稍后");
            return false;

        }
        // Checked last, so a tap during a pending post does nothing and shows no toast.
        if (!canPost) {
            return false;
        }
        return true;
    }

    /**
     * @Action: 添加地址按钮点击监听
     */
    @OnClick(R.id.location)
    public void locationClick() {
        Intent intent = new Intent(this, ShowPositionActivity.class);
        // Request code 4100 is the one onActivityResult handles as a location result.
        startActivityForResult(intent, 4100);
    }

    @OnClick(R.id.face)
    public void onFace(View view) {
        // Toggles the emoji panel, and hides the soft keyboard when the panel opens.
        if (facelayout.isShow()) {
            facelayout.hide();
        } else {
            facelayout.show();
            IUtil.hideSoftInput(contentV);
        }
    }

    /**
     * 请求参数封装
     */
    private void toPost() {
        canPost = false;
        //发布接口
        Net request = Net.url("https://api.circle.example/mag/circle/v1/PunchCard/contentAdd");
        request.param("circle_id",circleId);
        // For pictures, pics carries the picture ids. For a video, pics instead carries the
        // thumbnail id, and video and pics are sent only once VideoUploadView has a result.
        if (mediatype == 1) {
            request.param("pics", picUploadLayoutV.getPicAids());//图片
        }
        request.param("content", contentV.getText().toString());//内容
        // The coordinates are sent only together with a non-empty address.
        if (!TextUtils.isEmpty(location)) {
            request.param("location", location); //地址
            request.param("lng", lng); //经度
            request.param("lat", lat);//纬度
        }
        //视频上传
        if (mediatype == 2) {
            if (videoThumbnailV.getPic() != null) {
                request.param("video", videoThumbnailV.getPic().videoAid);
                request.param("pics", videoThumbnailV.getPic().thumbAid);//视频封面
            }
        }

        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    setResult(Activity.RESULT_OK);
                    Ioc.get(EventBus.class).fireEvent("recordOk");
                    finish();
                } else {
                    canPost = true;
                }
                // The server message is shown on success and on failure alike.
                showToast(result.msg());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Camera results with mediatype 2 carry a JSON array whose first string is the video path.
        // Anything else, null data included, goes to the picture line as a picture result.
        if (requestCode == 4097 || requestCode == 4098) {//相机

                if (data != null && data.getIntExtra("mediatype", 0) == 2) {
                    JSONArray pics = JSONArray.parseArray(data.getStringExtra("result"));
                    videoPath = pics.getString(0);
                    mediatype = 2;
                    uploadVideo();
                } else {
                    mediatype = 1;
                    picUploadLayoutV.onActivityResult(requestCode, resultCode, data);
                }

        } else if (requestCode == 4100) {//获取地址
            int type = data.getIntExtra("type", 0);
            // Type 0 resets the shown text and clears the location, so lng and lat are not sent.
            if (type == 0) {
                location = null;
                locPlaceV.setText("所在位置");
            } else if (1 == type) {
                location = data.getStringExtra("address");
                lng = data.getDoubleExtra("lng", 0);
                lat = data.getDoubleExtra("lat", 0);
                locPlaceV.setText(location);
            }
        } else if (requestCode == 4099) {//选择图片

            // A picker result may carry a photo, a video or both. The video is checked second, so
            // with both present mediatype ends as 2 and uploadVideo hides the picture line.
            String photo = data.getStringExtra("photo");
            if (!TextUtils.isEmpty(photo)) {
                mediatype = 1;
                videoLayoutV.setVisibility(View.GONE);
                picUploadLayoutV.setVisibility(View.VISIBLE);
                picUploadLayoutV.setPicFilePath(photo);
                picUploadLayoutV.addPicFile();
            }

            videoPath = data.getStringExtra("video");

            if (!TextUtils.isEmpty(videoPath)) {
                mediatype = 2;
                uploadVideo();
            }
        }
    }

    /**
     * Swaps the picture line for the video layout and hands the file at videoPath to the thumbnail
     * view, so videoPath has to be set first.
     */
    private void uploadVideo() {
        picUploadLayoutV.setVisibility(View.GONE);
        videoLayoutV.setVisibility(View.VISIBLE);
        videoThumbnailV.displayVideo(new File(videoPath));
    }
}
