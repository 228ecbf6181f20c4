/*
 * Chat screen with a customer-service account that loads the message history, sends typed text or
 * an uploaded picture, and reloads after each send. initAdapter registers this activity as the
 * DataPageAdapter's builder and load callback, so buildList orders each page by create_time and
 * onLoadSuccess scrolls to the last row. Text goes from onSendClick to sendMessage. A picture goes
 * from onChatMoreClick to the album picker, back through onActivityResult, then through
 * fileUploader, and reaches sendMessage as the returned aid. isShowFace records what the next
 * face-button press will do, and every send or picture action resets it to true after hiding the
 * panel.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ServiceChatBean;
import net.duohuo.magappx.chat.dataview.ServiceChatDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.RichContent;

@SchemeName("serviceChat")
public class ServiceChatActivity extends MagBaseActivity implements DataPage.DataBuilder, DataPage.OnLoadSuccessCallBack {


    @BindView(R.id.mail_chat_lv)
    MagListView mailChatLv;
    @BindView(R.id.mail_chat_et)
    EditText mailChatEt;
    @BindView(R.id.chat_ll_bottom)
    LinearLayout chatLlBottom;

    // 是否显示表情面板
    boolean isShowFace = true;
    @BindView(R.id.chat_face)
    ImageView chatFace;
    @BindView(R.id.chat_bottom_send)
    TextView chatBottomSend;
    @BindView(R.id.chat_more)
    ImageView chatMoreV;
    @BindView(R.id.facelayout)
    FaceLayout facelayout;

    @Inject
    FileUploader fileUploader;

    @Extra(name = "name")
    String name;

    private DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_chat);
        initView();
        initAdapter();
    }

    @OnClick(R.id.chat_face)
    void onFaceClick() {
        // Opening the panel hides the keyboard and closing it shows the keyboard again, so only
        // one of them occupies the bottom of the screen.
        if (isShowFace) {
            facelayout.show();
            isShowFace = false;
            IUtil.hideSoftInput(mailChatEt);
        }
        else {
            facelayout.hide();
            isShowFace = true;
            IUtil.showSoftInput(mailChatEt);
        }
    }

    @OnClick(R.id.chat_bottom_send)
    void onSendClick() {
        // The panel and keyboard close even when the text is empty; empty text is simply not sent.
        facelayout.hide();
        isShowFace = true;
        IUtil.hideSoftInput(mailChatEt);
        String contentText = mailChatEt.getText().toString();
        if (!TextUtils.isEmpty(contentText)) {
            sendMessage(contentText, false);
            mailChatEt.setText("");
        }
    }

    @OnClick(R.id.chat_more)
    public void onChatMoreClick() {
        // The single and iscamera extras go to the picker; the request code 4098 must match the
        // check in onActivityResult.
        Intent intent = new Intent(this, PicPickAlbumActivity.class);
        intent.putExtra("single", true);
        intent.putExtra("iscamera", 1);
        startActivityForResult(intent, 4098);
        facelayout.hide();
        isShowFace = true;
        IUtil.hideSoftInput(mailChatEt);
    }

    private void initView() {
        facelayout.bindContentView(mailChatEt);
        mailChatEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button shows only while there is text, and the more button only while
                // there is none. Typing a first character swaps them, and deleting the last one
                // swaps them back.
                int length = s.length();
                boolean hasText = length > 0;
                chatBottomSend.setVisibility(hasText ? View.VISIBLE : View.GONE);
                chatMoreV.setVisibility(hasText ? View.GONE : View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initAdapter() {
        // 设置标题
        getNavigator().setTitle(name);
        // The history URL, builder and callback are all set before next starts the first load.
        adapter = new DataPageAdapter(this, "https://chat.example/mag/user/v1/UserNotify/cmsServiceChatPage", ServiceChatBean.class, ServiceChatDataView.class);
        adapter.setDataBuilder(this);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.cache();
        adapter.param("step", 100);
        adapter.next();
        mailChatLv.setAdapter(adapter);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public List buildList(Result result, int page) {
        List<ServiceChatBean> list = JSON.parseArray(result.getList().toJSONString(), ServiceChatBean.class);
        // Sorts ascending by create_time, so the newest message ends up last, which is the row
        // moveToLast selects. For times 30, 10, 20 the order becomes 10, 20, 30; equal times
        // compare as 0.
        Collections.sort(list, new Comparator<ServiceChatBean>() {
            @Override
            public int compare(ServiceChatBean lhs, ServiceChatBean rhs) {
                if (rhs.getCreate_time() == lhs.getCreate_time()) {
                    return 0;
                }
                return rhs.getCreate_time() < lhs.getCreate_time() ? 1 : -1;
            }
        });
        return list;
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        if (task.getResult().success()) {
            // Each successful load, including the refresh after a send, jumps the list to its last
            // row.
            moveToLast();
        }

    }

    private void moveToLast() {
        mailChatLv.setSelection(adapter.getCount() - 1);
    }

    private void sendMessage(String content, boolean isPic) {
        Net net = Net.url("https://chat.example/mag/user/v1/UserNotify/cmsServiceChat");
        if (isPic) {
            // is_pic is added only for pictures, in which case message carries the uploaded aid
            // instead of text.
            net.param("is_pic", true);
        }
        net.param("message", content);
        net.post(new Task() {
            @Override
            public void onResult(Object response) {
                Log.e("sendResult", response.toString());
                // The history is reloaded 500 ms after any response arrives; the response is only
                // logged, not checked.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.refresh();
                    }
                }, 500l);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 4098 with non-null data is handled.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4098) {
                // 照片返回
                if (data != null) {
                    // The picker returns a JSON array of paths in the result extra; a single pick
                    // means the first entry is the chosen file.
                    JSONArray array = JSONArray.parseArray(data.getStringExtra("result"));
                    String path = array.getString(0);

                    File file = new File(path);
                    String name;
                    if (file.getAbsolutePath().toLowerCase().endsWith(".gif")
                            || PhotoUtil.isGifFile(file)) {

                        name = "pic/"
                                + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis()
                                + (int) (Math.random() * 1000) + "_" + (int) (Math.random() * 1000)
                                + ".gif";
                    }
                    else {

                        name = "pic/"
                                + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis()
                                + (int) (Math.random() * 1000) + "_" + (int) (Math.random() * 1000)
                                + ".jpg";
                    }

                    RichContent.Pic pic = new RichContent.Pic();
                    // The uploaded media is turned into JSON to read its aid, which is then sent
                    // as a picture message through sendMessage.
                    pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
                        @Override
                        public void sucess(RichContent.Pic media) {
                            String string = JSON.toJSONString(media);
                            JSONObject object = JSON.parseObject(string);
                            String aid = object.getString("aid");
                            sendMessage(aid, true);
                        }

                        @Override
                        public void failed(RichContent.Pic media) {

                        }
                    });
                    // The pic starts marked as not uploaded and carries the local path, so the
                    // uploader works from that file.
                    pic.isUpload = false;
                    pic.url = path;
                    fileUploader.uploadPic(pic);

                }
            }
        }
    }
}
