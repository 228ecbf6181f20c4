/*
 * Runs the settings screen. onCreate shows or hides rows depending on whether a user is logged in.
 * It then fills in the avatar, cache size and version, and registers three event-bus listeners,
 * which onDestroy removes under the same keys. Click handlers clear the server-side location,
 * clear local caches on a background thread, log out, delete all chat conversations, or open other
 * screens through URL schemes.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.text.DecimalFormat;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.SimpleCookieJar;
import net.duohuo.core.thread.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

import okhttp3.CookieJar;

@SchemeName("setting")
public class SettingActivity extends MagBaseActivity {

	/**
	 * Filled in by SettingActivity$$Proxy.inject, together with db and bus below.
	 */
	@Inject
	UserPreference preference;

	@BindView(R.id.clean_exit)
	TextView cleanExitV;
	@BindView(R.id.version)
	TextView versionV;
	@BindView(R.id.cache_size)
	TextView cacheSizeV;
	/**
	 * Views marked ClickAlpha get touchAlpha applied in SettingActivity$$Proxy.inject.
	 */
	@BindView(R.id.logout)
	@ClickAlpha
	View logoutV;
	@Inject
	DhDB db;
	@Inject
	EventBus bus;

	@BindView(R.id.head)
	@ClickAlpha
	FrescoImageView headV;
	@BindView(R.id.avatar_layout)
	View avatarLayoutV;
	@BindView(R.id.login_layout)
	View loginLayoutV;
	@BindView(R.id.chat_record_item)
	View chatRecordV;
	@BindView(R.id.clear_cache)
	@ClickAlpha
	View clearCacheV;
	@BindView(R.id.line)
	View lineV;
	@BindView(R.id.browse_records)
	View browseRecordsView;

	/**
	 * Holds the last cache size text written by cacheSize, without the "M" suffix.
	 */
	private String filesize;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.activity_setting);
		// The divider is shown in both branches; only the logged-out branch hides the
		// account-related rows.
		if (UserApi.checkLogin()){
			cleanExitV.setVisibility(View.VISIBLE);
			lineV.setVisibility(View.VISIBLE);
		}else {
			loginLayoutV.setVisibility(View.GONE);
			logoutV.setVisibility(View.GONE);
			chatRecordV.setVisibility(View.GONE);
			cleanExitV.setVisibility(View.GONE);
			lineV.setVisibility(View.VISIBLE);
		}
		setDataNavi();
		setDataBody();
		// getVersion returns an empty string on failure, so the label then shows empty
		// parentheses.
		versionV.setText("关于 (" + getVersion() + ")");

		// Each listener is registered under the event name plus this class's simple name;
		// onDestroy unregisters with the same pair.
		bus.registerListener("change_pwd", getClass().getSimpleName(), new OnEventListener() {
			@Override
			public boolean doInUI(Event event) {
				finish();
				return super.doInUI(event);
			}
		});

		bus.registerListener("switchAcccount", getClass().getSimpleName(), new OnEventListener() {
			@Override
			public boolean doInUI(Event event) {
				// switchAcccount must carry the new avatar as a String in params[0], while
				// addAccount reads it from params[1]; a shorter array or a non-String value
				// throws.
				String head = (String) event.getParams()[0];
				preference.setHead(head);
				setDataBody();
				return super.doInUI(event);
			}
		});

		bus.registerListener("addAccount", getClass().getSimpleName(), new OnEventListener() {
			@Override
			public boolean doInUI(Event event) {
				String head = (String) event.getParams()[1];
				preference.setHead(head);
				setDataBody();
				return super.doInUI(event);
			}
		});
	}


	/**
	 * Returns the versionName from the package manager, or an empty string if the lookup throws.
	 */
	private String getVersion() {
		try {
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			String version = info.versionName;
			return version;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}


	private void setDataNavi() {
		setTitle("设置");
	}

	/**
	 * The avatar falls back to the default drawable, and the cache size is recomputed starting
	 * from zero.
	 */
	private void setDataBody() {
		headV.loadView(preference.getHead(), R.drawable.default_avatar,true);
		cacheSize(0);
	}

	/**
	 * A toast appears only when the result reports success; otherwise nothing is shown.
	 */
	@OnClick(R.id.clean_exit)
	public void cleanExitClick(){
		Net.url("https://app.example/mag/user/v1/UserNotify/clearLocation")
				.post(new net.duohuo.core.net.Task<Result>() {
					@Override
					public void onResult(Result data) {
						if (data.success()){
							Toast.makeText(SettingActivity.this, "位置信息已清除", Toast.LENGTH_SHORT).show();
						}
					}
				});
	}


	@OnClick(R.id.clear_cache)
	public void clearCacheClick(View v) {
		Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "你确定删除缓存文件吗？", new DialogCallBack() {
			@Override
			public void onClick(int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					// This runs only after the user confirms with the positive button; the
					// deletions happen off the UI thread.
					ThreadWorker.execute(new Task(getActivity()) {
						@Override
						public void doInBackground() {
							super.doInBackground();
							// Exceptions are caught here, so doInBackground returns normally even
							// if a step fails, and any steps after the failing one are skipped.
							try {
								Fresco.getImagePipeline().clearCaches();
								FileUtil.deleteDir(FileUtil.getDirVideo("/.MagVideo/"));
								FileUtil.deleteDir(FileUtil.getDirVideo("/.video/"));
								FileUtil.deleteDir(FileUtil.getDirVideo("/water/.video/"));
								// Besides the image and video caches, this also empties the
								// "red_packet_ticket" shared preferences.
								Ioc.getApplicationContext().getSharedPreferences("red_packet_ticket",Context.MODE_PRIVATE).edit().clear().apply();
							} catch (Exception e) {
							}
						}

						@Override
						public void doInUI(Object obj, Integer code) {
							// The label is set straight to zero instead of calling cacheSize
							// again.
							cacheSizeV.setText("0.0M");
							SettingActivity.this.showToast("清除成功!");
						}
					});
				}
			}
		});
	}

	@OnClick(R.id.logout)
	public void logoutClick() {
		Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "确定退出吗?", new DialogCallBack() {
			@Override
			public void onClick(int which) {
				// Order on confirm: broadcast loginOut, send the server logout request, clear
				// local login through UserApi, then close the screen.
				if (which == DialogInterface.BUTTON_POSITIVE) {
					Ioc.get(EventBus.class).fireEvent("loginOut");
					toNetLogOut();
					new UserApi(SettingActivity.this.getActivity()).logout();

					finish();

				}
			}
		});
	}

	private void toNetLogOut(){
		Net request = Net.url("https://app.example/mag/user/v1/User/logout");
		// No progress indicator is shown for this request.
		request.showProgress(false);
		request.post(new net.duohuo.core.net.Task<Result>() {
			@Override
			public void onResult(Result data) {
				// Cookies are cleared and sign_out is fired only when the server reports success.
				if (data.success()) {
					// The cast requires the registered CookieJar to be a SimpleCookieJar; any
					// other type throws ClassCastException.
					SimpleCookieJar cookieJar=(SimpleCookieJar)Ioc.get(CookieJar.class);
					cookieJar.clearCookie();
					Ioc.get(EventBus.class).fireEvent("sign_out");
				}
			}
		});
	}


	@OnClick(R.id.avatar_layout)
	public void avatarLayoutClick() {
		UrlSchemeProxy.accountManage(this).go();
	}



	@OnClick(R.id.browse_records)
	public void browseRecordsClick() {
		Intent intent = new Intent();
		intent.setClass(getActivity(), BrowseRecordsActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.clear_chatrecord)
	public void clearChatrecordClick(){
		Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "将清空所有的聊天记录", new DialogCallBack() {
			@Override
			public void onClick(int which) {
				// On confirmation, every conversation is deleted through the chat core's
				// conversation service.
				if (which == DialogInterface.BUTTON_POSITIVE) {
					MagappChatCore.getInstance().getConversationService().deleteAllConversation();
					showToast("聊天记录已清空");
				}
			}
		}).show();
	}

	@OnClick(R.id.about_layout)
	public void aboutLayoutClick() {
		UrlScheme.toUrl(this,"https://app.example/mag/user/v1/user/about");
	}

	@OnClick(R.id.cooperation_layout)
	public void cooperationLayoutClick(){
		UrlScheme.toUrl(this,"https://app.example/mag/user/v1/user/business");
	}

	@OnClick(R.id.privacy_setting_layout)
	public void privacySettingLayoutClick(View view) {
		UrlSchemeProxy.privacySetting(this).go();
	}

	@OnClick(R.id.account_security_layout)
	public void accountSecurityLayoutClick(View view) {
		UrlSchemeProxy.accountSecurity(this).go();
	}

	@OnClick(R.id.info_alert_layout)
	public void infoAlertLayoutClick(View view) {
		UrlSchemeProxy.infoNotification(this).go();
	}

	/**
	 * Adds the Fresco main disk cache size, in megabytes, to cachesize and shows it with one
	 * decimal. For example, 5,242,880 bytes gives 5.0 and shows "5.0M". A negative size from the
	 * cache leaves the label unchanged.
	 */
	private void cacheSize(float cachesize) {
		long size = Fresco.getImagePipelineFactory().getMainFileCache().getSize();
		if (size < 0)
			return;
		cachesize += (float) size / 1024.0f / 1024.0f;
		try {
			// The pattern "0.0" rounds to one decimal, so 1,153,434 bytes (about 1.1 MB) shows as
			// "1.1M"; a small negative total formats as "-0.0", which is turned into "0.0".
			filesize = new DecimalFormat("0.0").format(cachesize);
			if (filesize.equals("-0.0")) {
				filesize = "0.0";
			}
			cacheSizeV.setText(filesize + "M");
		} catch (Exception e) {
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers the case where injection never set bus; the three keys match those
		// registered in onCreate.
		if (bus != null) {
			bus.unregisterListener("change_pwd", getClass().getSimpleName());
			bus.unregisterListener("switchAcccount", getClass().getSimpleName());
			bus.unregisterListener("addAccount", getClass().getSimpleName());
		}
	}
}
