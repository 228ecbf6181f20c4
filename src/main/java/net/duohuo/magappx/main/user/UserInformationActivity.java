/*
 * Shows the avatar stored in UserPreference above a single-page list of profile items loaded from
 * API.User.userProfileList, with each row drawn by UserInfoDataView. Tapping the avatar opens an
 * action sheet. Its first entry starts the camera with request 4097, and any other entry starts
 * the album with request 4098, both through PicView. onActivityResult then routes successful
 * results: a simple-edit result reloads the list, and every other code goes to PicView. When
 * PicView reports an upload success, the activity sets RESULT_OK for its caller.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.UserInfoDataView;
import net.duohuo.magappx.main.user.model.UserProfileItem;
import net.duohuo.magappx.main.user.view.PicView;

/**
 * Profile edit: the avatar, picked by camera or album and uploaded by PicView (a new avatar
 * answers RESULT_OK), then the profile field groups, each field edited by its row.
 */
@SchemeName("useredit")
public class UserInformationActivity extends MagBaseActivity {

    /**
     * Avatar view; it also receives the camera and album results forwarded from onActivityResult.
     */
    PicView headV;
    /**
     * Kept as a field so onActivityResult can refresh the list after a field edit returns.
     */
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_information_pic);
        setTitle("编辑资料");
        headV = (PicView) findViewById(R.id.user_information_head);
        headV.loadView(Ioc.get(UserPreference.class).getHead(), R.drawable.default_avatar, true);
        headV.setUploadSuccess(new PicView.UploadSuccess() {
            @Override
            public void onPicSuccess() {
                // Only an avatar upload sets a result here; field edits refresh the list but never
                // call setResult.
                setResult(RESULT_OK);
            }
        });
        MagListView listView = (MagListView) findViewById(R.id.listview);
        adapter = new DataPageAdapter(this, API.User.userProfileList, UserProfileItem.class, UserInfoDataView.class);
        // Configured before next() below, which starts the load.
        adapter.singlePage();
        listView.setAdapter(adapter);
        listView.hideMoreView();
        // Starts the one load of the profile list; the footer was hidden just above.
        adapter.next();
        headV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionSheet sheet = new ActionSheet(UserInformationActivity.this);
                sheet.setItems(new String[]{"拍照", "从相册选择"});
                sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                    @Override
                    public void onAction(Integer item) {
                        // The Integer is unboxed for the comparison: index 0, the first sheet
                        // item, goes to the camera, and any other index goes to the album.
                        if (item == 0) {
                            // The request codes 4097 and 4098 come back through onActivityResult,
                            // which passes them on to PicView.
                            headV.getPicfromCamera(4097);
                        } else {
                            headV.getPicFromPhoto(4098);
                        }
                    }
                });
                sheet.show(UserInformationActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit code is checked first, so a successful edit result never reaches PicView;
        // results other than RESULT_OK are ignored by both branches.
        if (resultCode == RESULT_OK && requestCode == IntentUtils.code_start_simple_edit) {
            adapter.refresh();
        } else if (resultCode == RESULT_OK) {
            // Every other successful result, including the 4097 and 4098 requests, is handed to
            // PicView with its data.
            headV.onActivityResult(requestCode, data);
        }
    }
}
