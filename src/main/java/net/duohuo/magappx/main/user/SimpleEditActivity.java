/*
 * Edits one text value. onCreate shows the initial content in an EditText, and the "完成" action
 * rejects empty or unchanged text and hands the rest to toNet. toNet returns the text straight to
 * the caller when url is null. Otherwise it posts the text to url under contentKey, together with
 * each entry of the parsed commonJsonStr, and returns it only on success. In both cases the result
 * Intent carries the text as the "content" extra with RESULT_OK.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tongdun.android.shell.FMAgent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

@SchemeName("simple_edit")
public class SimpleEditActivity extends MagBaseActivity{
	
	@Extra(def="")
	String commonJsonStr;
	@Extra(def="name")
	String contentKey;
	@Extra
	String title;
	@Extra(def="")
	String content;
	@Extra
	String url;
	@Extra(def="2140")
	String max;
	
	@BindView(R.id.content)
	EditText contentV;

	UserPreference preference;
	
	/**
	 * Null until onCreate parses commonJsonStr; toNet checks for null before copying its entries
	 * into the request.
	 */
	JSONObject jsonObject = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simple_edit);
		setSwipeBackEnable(false);
		// Binding must follow setContentView so that contentV exists.
		ButterKnife.bind(this);
		setTitle(title);
		IUtil.showSoftInput(contentV);
		preference = Ioc.get(UserPreference.class);
		if(TextUtils.isEmpty(content)){
			contentV.setHint("请输入内容");
		}else {
			contentV.setText(content);
			// Places the cursor after the existing text so typing appends to it.
			contentV.setSelection(content.length());
		}
		jsonObject = JSON.parseObject(commonJsonStr);
		getNavigator().setActionText("完成", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String name= contentV.getText().toString();
				if(TextUtils.isEmpty(name)){
					showToast("输入内容不可为空");
					return;
				}
				// Compares against the original extra; when content was null or empty, any
				// non-empty input passes.
				if(name.equals(content)){
					showToast("没有修改哈!");
					return;
				}
				toNet(name);
				IUtil.addFilter(contentV);
			}
		});
		

	}
	
	private void toNet(String name){
		if(TextUtils.isEmpty(name)){
			return;
		}
		// Only a null url takes this local path; the edited text goes back through the launching
		// Intent with no network call.
		if(url == null){
			Intent intent = getIntent();
			intent.putExtra("content", contentV.getText().toString());
			setResult(RESULT_OK, intent);
			finish();
			return;
		}
		Net request = Net.url(url);
		request.param(contentKey, contentV.getText().toString());
		
		// Adds the FMAgent fingerprint as "auth" only when editing "sign" and the
		// android_partner_key string resource is non-empty.
		if("sign".equals(contentKey) && !TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))){
			String fp = FMAgent.onEvent(Ioc.getApplicationContext());
			request.param("auth",fp);
		}
		if(jsonObject!=null){
			// Every key from commonJsonStr is sent as a string parameter after the edited value.
			for(String key : jsonObject.keySet()){
				request.param(key, jsonObject.getString(key));
			}
		}
		
		request.post(new Task<Result>(){
			@Override
			public void onResult(Result result) {
				if(result.success()){
					Intent intent = getIntent();
					intent.putExtra("content", contentV.getText().toString());
					setResult(RESULT_OK, intent);
					// On success the toast reads "已" followed by the screen title, for example
					// "已修改昵称" when the title is "修改昵称".
					showToast("已"+title);
					finish();
				}else{
					// On failure the activity stays open with the server's message, so the user
					// can edit and retry.
					showToast(result.msg());
				}
			}
		});
	}

}
