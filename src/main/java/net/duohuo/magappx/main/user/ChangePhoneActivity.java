/*
 * Two buttons drive the binding. code_get posts the typed phone to API.User.bindPhoneCode and only
 * shows the server's message. login posts the phone and the typed code to API.User.bindPhone. On
 * success the phone read at the moment of the tap goes into preference and is committed, and then
 * the screen closes. On failure the message shows and the screen stays open.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Binds a new phone by its SMS code; the stored phone follows, so account security shows it.
 */
@SchemeName("phoneToBind")
public class ChangePhoneActivity extends MagBaseActivity {

    @Inject
    UserPreference preference;

    EditText phoneV;
    EditText codeV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_bind_activity);
        setTitle("更换手机号");
        phoneV = (EditText) findViewById(R.id.phone);
        codeV = (EditText) findViewById(R.id.code);
        findViewById(R.id.code_get).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Net net = Net.url(API.User.bindPhoneCode);
                // Sends the field as it stands; no format check is made here, so the server
                // decides what counts as a valid phone.
                net.param("phone", phoneV.getText().toString());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // Shown whether or not the code was sent; nothing else changes on this
                        // path.
                        showToast(result.msg());
                    }
                });
            }
        });
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read once at tap time and kept final, so the phone saved on success is the one
                // sent, even if the field is edited while the request runs.
                final String phone = phoneV.getText().toString();
                Net net = Net.url(API.User.bindPhone);
                net.param("phone", phone);
                net.param("code", codeV.getText().toString());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        showToast(result.msg());
                        if (result.success()) {
                            preference.phone = phone;
                            // commit() writes all of preference's fields, and only after this does
                            // the new phone survive a restart.
                            preference.commit();
                            finish();
                        }
                    }
                });
            }
        });
    }
}
