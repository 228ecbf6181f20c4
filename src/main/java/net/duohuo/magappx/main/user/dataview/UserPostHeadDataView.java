/*
 * Shows a post-entry header bound to a String that picks the kind of post. Null hides the box and
 * its spacer, "forum" shows the forum icon, and anything else shows the show icon. The avatar
 * comes from the URL that UserInfoHeadView caches in UserPreference. A click runs through
 * UserApi.afterLogin and then opens the forum thread editor or the show post editor, using the
 * circle stored as JSON in SiteConfig or, when none is set, the group tree page.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class UserPostHeadDataView extends DataView<String>  {

	@Inject
	UserPreference preference;
	@Inject
	SiteConfig config;
	@BindView(R.id.blank)
	View blankV;
	@BindView(R.id.user_post_box)
	LinearLayout userPostBoxV;
	@BindView(R.id.head)
	FrescoImageView headV;
	@BindView(R.id.post_icon)
	ImageView postIconV;

	public UserPostHeadDataView(Context context) {
		super(context);
		setView(LayoutInflater.from(context).inflate(R.layout.user_post_item, null));
	}


	@Override
	public void bindView(String data) {
		userPostBoxV.setVisibility(data == null ? View.GONE : View.VISIBLE);
		blankV.setVisibility(data == null ? View.GONE : View.VISIBLE);
		// Only the exact string forum selects the forum icon; null also gets the show icon.
		postIconV.setImageResource("forum".equals(data) ? R.drawable.user_forum_post_icon : R.drawable.user_show_post_icon);
		headV.loadView(preference.getHead(), R.color.image_def,true);
	}

	@OnClick(2131232570)
	public void post(){
		UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
			@Override
			public void onLogin() {
				try {
					// getData() is read at click time, so the most recently bound value decides
					// where the click goes.
					if ("forum".equals(getData())) {
						if (TextUtils.isEmpty(config.jump_to_forum)) {
							UrlScheme.toUrl(getContext(), UrlScheme.appcode + "://groupTree?type=1");
						} else {
							// jump_to_forum must hold id, fid and name; for example,
							// {"id":"5","fid":"2","name":"News"} opens the editor for circle 5 in
							// forum 2.
							JSONObject jsonObject = JSON.parseObject(config.jump_to_forum);
							UrlSchemeProxy.threadPost(getContext())
									.circleId(jsonObject.getString("id"))
									.fid(jsonObject.getString("fid"))
									.name(jsonObject.getString("name"))
									.go();
						}
					} else {
						if (TextUtils.isEmpty(config.jump_to_circle)) {
							UrlScheme.toUrl(getContext(), UrlScheme.appcode + "://groupTree?type=1");
						} else {
							JSONObject jsonObject = JSON.parseObject(config.jump_to_circle);
							UrlSchemeProxy.showPost(getContext())
									.circle_id(jsonObject.getString("id"))
									.circleTitle(jsonObject.getString("name"))
									.go();
						}
					}
				} catch (Exception e) {
					// Any exception, such as unparsable JSON in the config, ends the click here
					// without opening anything.
					e.getMessage();
				}
			}
		});
	}
}
