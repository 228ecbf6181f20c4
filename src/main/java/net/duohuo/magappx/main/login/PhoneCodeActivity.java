/*
 * Base class for phone screens that need an SMS code. A subclass calls initCountry after its views
 * are bound, checks canGetCode, then calls sendCode with its own endpoint. A successful send
 * starts a one-second countdown on a worker thread. isCodeGetting stays true until that countdown
 * ends, so further requests are refused. onCodeFailed is the subclass hook for a rejected send.
 * The configured country list supplies country_code, and its chooser row is hidden when there is
 * at most one country.
 */
package net.duohuo.magappx.main.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * A form with a phone, its country code and an SMS code: asks for the code and counts down 60 s
 * before it may be asked again.
 */
abstract class PhoneCodeActivity extends MagBaseActivity {

    @BindView(R.id.phone)
    EditText phoneV;
    @BindView(R.id.phone_clear)
    ImageView phoneClearV;
    @BindView(R.id.code)
    EditText codeV;
    @BindView(R.id.code_clear)
    ImageView codeClearV;
    @BindView(R.id.code_get)
    TextView codeGetV;
    @BindView(R.id.layout)
    View layoutV;
    @BindView(R.id.country)
    TextView countryV;
    @BindView(R.id.region)
    TextView regionV;

    @Inject
    EventBus bus;

    LoadingIcon loadingIcon;

    /**
     * True from the start of a send until the send fails or the countdown resets the button. While
     * it is set, canGetCode returns false without any toast.
     */
    boolean isCodeGetting = false;

    /**
     * Parsed once by initCountry. It is null or empty when the configuration holds no list.
     */
    JSONArray country;

    private static final int country_choice = 6;

    void initCountry() {
        country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
        // With zero or one country there is nothing to choose, so the whole chooser row is hidden.
        if (country == null || country.size() <= 1) {
            layoutV.setVisibility(View.GONE);
        }
        // The first entry is the default choice shown in the row.
        if (country != null && !country.isEmpty()) {
            countryV.setText(country.getJSONObject(0).getString("country"));
            regionV.setText(country.getJSONObject(0).getString("code"));
        }
    }

    @OnClick(R.id.choice_country)
    public void choiceCountry() {
        Intent intent = new Intent(this, CountryChoiceActivity.class);
        startActivityForResult(intent, country_choice);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and a pick closed without a result, leave the current choice
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == country_choice) {
            countryV.setText(data.getStringExtra("country"));
            regionV.setText(data.getStringExtra("region"));
        }
    }

    /**
     * Which code is sent depends on the list size. With more than one country, the code shown in
     * the row (the user's pick) is sent. With exactly one, its code comes straight from the list,
     * even though the row is hidden. With none, an empty string is sent.
     */
    String region() {
        if (country == null || country.isEmpty()) {
            return "";
        }
        return country.size() > 1 ? regionV.getText().toString() : country.getJSONObject(0).getString("code");
    }

    boolean canGetCode() {
        if (isCodeGetting) {
            return false;
        }
        if (TextUtils.isEmpty(phoneV.getText().toString())) {
            showToast("请输入手机号");
            return false;
        }
        return true;
    }

    void sendCode(String url, String picCode) {
        // Set before the request goes out, so a second tap during the call is refused.
        isCodeGetting = true;
        Net net = Net.url(url);
        net.param("country_code", region());
        net.param("phone", phoneV.getText().toString());
        net.param("pic_code", picCode);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // isCodeGetting is left true here. Only the countdown's reset step clears it,
                    // about a minute later.
                    codeTime();
                    codeV.requestFocus();
                } else {
                    isCodeGetting = false;
                    showToast(result.msg());
                    onCodeFailed();
                }
            }

            @Override
            public void onError() {
                super.onError();
                // A network error frees the button again but does not call onCodeFailed.
                isCodeGetting = false;
            }
        });
    }

    void onCodeFailed() {
    }

    public void codeTime() {
        codeGetV.setBackgroundResource(R.drawable.light_round);
        ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()) {
            @Override
            public void doInBackground() {
                super.doInBackground();
                // Posts 60, 59, down to 1 as step 1, one value per second. Any UI call with a step
                // other than 1 resets the button text and background and clears isCodeGetting.
                for (int i = 0; i < 60; i++) {
                    transfer(60 - i, 1);
                    // An interrupted sleep is swallowed, and the loop simply moves on to the next
                    // value.
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void doInUI(Object value, Integer step) {
                super.doInUI(value, step);
                if (step == 1) {
                    codeGetV.setText(value + "s后重新获取");
                } else {
                    isCodeGetting = false;
                    codeGetV.setText("获取验证码");
                    codeGetV.setBackgroundResource(R.drawable.btn_round_link_n);
                }
            }
        });
    }

    /**
     * Each clear button's EditText is child 1 of its parent in the layout.
     */
    public void onClear(View view) {
        ((EditText) ((ViewGroup) view.getParent()).getChildAt(1)).setText("");
    }
}
