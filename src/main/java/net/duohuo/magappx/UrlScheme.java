/*
 * Routes a link string to a screen. toUrl first rewrites web links that match the rules loaded by
 * initJson into the app's own scheme, then splits the query into a Bundle and optionally waits for
 * login. It then opens the activity or fragment registered for the scheme key, or opens the link
 * in one of several web activities, and falls back to an ACTION_VIEW intent for any other scheme.
 * urlToFragment does the same key lookup but returns a Fragment instead of starting anything. The
 * rewritten link is kept in the static preLink, which the later steps read instead of their own
 * url argument.
 */
package net.duohuo.magappx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.ThreadPostActivity;
import net.duohuo.magappx.circle.forum.ThreadSortActivity;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.common.activity.WebFragment;
import net.duohuo.magappx.common.activity.YouzanActivity;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.web.CommonWebActivity;
import net.duohuo.magappx.common.web.MallHelper;
import net.duohuo.magappx.common.web.MallWebActivity;
import net.duohuo.magappx.main.FragmentDisplayActivity;
import net.duohuo.magappx.main.login.UserApi;

import org.apache.commons.lang3.StringUtils;

/**
 * 静态方法
 */
public class UrlScheme {

	public static String appcode = Ioc.getApplicationContext().getResources().getString(R.string.app_code);
	
	/**
	 * Holds the last link passed to the public toUrl, after rewriting. The web and ACTION_VIEW
	 * branches of the private toUrl open this value, not the split url, so it must be set before
	 * that call. With needlogin=1 the private call runs after login and reads whatever preLink
	 * holds at that moment.
	 */
	private static String preLink = "";

	public static void toUrl(final Context context, final String link){
		if(TextUtils.isEmpty(link)||context == null) return;
		preLink = wapToNativeRule(context,link);
		preLink = preLink.replace("magdemoappInfo", "magapp");
		String url = StringUtils.substringBefore(decodeOrKeep(preLink), "?");
		final Bundle params = getParamMap(decodeOrKeep(preLink));
		if(params.containsKey("needlogin") && "1".equals(params.get("needlogin"))){
			//如果需要先登录页面
			try {
				// The cast needs an Activity. Any exception here, including a failed cast, is
				// swallowed and nothing opens.
				UserApi.afterLogin((Activity)context, new UserApi.LoginCallBack() {
					
					@Override
					public void onLogin() {
						toUrl(context, url, params);
					}
				});
			} catch (Exception e) {
			}
		}else{
			toUrl(context, url, params);
		}
	}
	
	private static void toUrl(Context context, String url, Bundle params) {
		// Both magapp links and links in the app's own scheme reach the same branch, where the key
		// is the text after "://", e.g. "threadPost".
		if(url.startsWith("magapp://")){
			url = url.replace("magapp://", appcode+"://");
		}
		if(url.startsWith(appcode + "://")){
			String strKey = url.replace(appcode + "://", "");
			// Posting screens need a signed-in user. Without one the login screen opens and the
			// original target is not resumed afterwards.
			if(("threadPost".equals(strKey) || "showPost".equals(strKey))){
				if(UserApi.checkLogin()){
					toThreadPostOrShowPost(strKey, params, context, url);
				}else{
					UrlSchemeProxy.login(context).go();
				}
			}else{
				toActivityOrFragment(strKey, params, context, url);
			}
			return;
		}
		// fixUrl, built from url and params, only decides which web screen is used; every web
		// intent below is given API.fixUrl(preLink) instead.
		String fixUrl = API.fixUrl(buildLink(url, params));
		if(fixUrl.startsWith("http://")||fixUrl.startsWith("https://")||fixUrl.startsWith("HTTPS://")||fixUrl.startsWith("HTTP://")){
			if(fixUrl.contains("h5.youzan.com")||fixUrl.contains("kdt.im")){
				// A cached flag picks between the dedicated Youzan screen and the generic web
				// screen for these hosts.
				boolean youzanConfig = CacheUtils.getBoolean(context, CacheUtils.youzanConfigKey);
				if(youzanConfig){
					Intent intent = new Intent(context, YouzanActivity.class);
					intent.putExtra("url", API.fixUrl(preLink));
					context.startActivity(intent);
				}else{
					Intent intent = new Intent(context, CommonWebActivity.class);
					intent.putExtra("url", API.fixUrl(preLink));
					context.startActivity(intent);
				}
			}else if(MallHelper.isMallStyle(fixUrl)) {
				Intent intent = new Intent(context, MallWebActivity.class);
				intent.putExtra("url", API.fixUrl(preLink));
				context.startActivity(intent);
				// Only on the first mall open, the current activity gets the slide-up transition
				// instead of the default one.
				if(MallHelper.isFirstOpen()){
					ActivityManager am = Ioc.get(ActivityManager.class);
					am.getCurrentActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim.alpha_out);
				}
			}else{
				Intent intent = new Intent(context, CommonWebActivity.class);
				intent.putExtra("url", API.fixUrl(preLink));
				context.startActivity(intent);
			}
		}else{
			// Other schemes go to whatever app handles them. If none does, startActivity throws
			// and the exception is ignored.
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(preLink));
				context.startActivity(intent);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * No fid opens ShowPostActivity. A fid with isSort "1" and no sortId opens ThreadSortActivity,
	 * and any other case opens ThreadPostActivity. Every path adds jumpTo=true to the caller's
	 * bundle and passes the whole bundle as extras.
	 */
	private static void toThreadPostOrShowPost(String strMain, Bundle bundle,
			Context context, String link) {
		String fid = "";
		if(bundle.containsKey("fid")){
			fid = bundle.getString("fid");
		}
		String circleId="";
		if(bundle.containsKey("circle_id")){
			circleId = bundle.getString("circle_id");
		}else if(bundle.containsKey("circleId")){
			circleId = bundle.getString("circleId");
		}
		String circleName="";
		if(bundle.containsKey("name")){
			circleName = bundle.getString("name");
		}else if(bundle.containsKey("circleTitle")){
			circleName = bundle.getString("circleTitle");
		}
		
		if(TextUtils.isEmpty(fid)){
			bundle.putString("jumpTo", "true");
			Intent intent = new Intent(context, ShowPostActivity.class);
			intent.putExtras(bundle);
			context.startActivity(intent);
			return;
		}
		String isSort = bundle.getString("isSort");
		String sortId = bundle.getString("sortId");
		if("1".equals(isSort) && TextUtils.isEmpty(sortId)){
			bundle.putString("jumpTo", "true");
			Intent intent = new Intent(context, ThreadSortActivity.class);
			intent.putExtras(bundle);
			context.startActivity(intent);
		}else{
			bundle.putString("jumpTo", "true");
			Intent intent  = new Intent(context, ThreadPostActivity.class);
			intent.putExtras(bundle);
			context.startActivity(intent);
		}
	}
	
	/**
	 * Registered activities are looked up first, then fragments. A fragment is shown inside
	 * FragmentDisplayActivity, which receives the link rebuilt with its query, and an unknown key
	 * opens a fixed default web page.
	 */
	private static void toActivityOrFragment(String strKey, Bundle bundle, Context context, String link){
		Class<? extends Activity> targetClass = UrlSchemeProxy.urlToActivity(strKey);
		if(targetClass != null){
			Intent intent = new Intent(context, targetClass);
			if(bundle != null){
				intent.putExtras(bundle);
			}
			context.startActivity(intent);
		}else{
			if(UrlSchemeProxy.urlToFragment(strKey) != null){
				Intent intent = new Intent(context, FragmentDisplayActivity.class);
				intent.putExtra("url", buildLink(link, bundle));
				context.startActivity(intent);
			}else{
				Intent intent = new Intent(context, CommonWebActivity.class);
				intent.putExtra("url", "https://app.customer.example/mag/index/v1/index/defaultWap");
				context.startActivity(intent);
			}
		}
	}

	/**
	 * URLDecoder throws IllegalArgumentException on a bad escape such as a lone "%"; the input is
	 * then returned unchanged instead of aborting navigation.
	 */
	private static String decodeOrKeep(String s) {
		try {
			return URLDecoder.decode(s);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	/**
	 * Appends every entry unencoded and always leaves a trailing separator: url "a" with {x=1}
	 * gives "a?x=1&", and an empty bundle gives "a?".
	 */
	private static String buildLink(String url, Bundle bundle) {
		String link = url +"?";
		for(String key : bundle.keySet()){
			link += key + "=" + bundle.getString(key) +"&";
		}
		return link;
	}

	/**
	 * Unlike toUrl, this applies no rule rewriting or decoding. An app-scheme key with no
	 * registered fragment returns null, and any other link becomes a WebFragment holding the full
	 * url under "url".
	 */
	public static Fragment urlToFragment(String url){
		if(TextUtils.isEmpty(url)) return null;
		if(url.startsWith("magapp://")){
			url = url.replace("magapp://", appcode+"://");
		}
		String preUrl = StringUtils.substringBefore(url, "?");
		Bundle params = getParamMap(url);
		if(preUrl.startsWith(appcode + "://")){
			String strKey = preUrl.replace(appcode + "://", "");
			return urlToFragment(strKey, params);
		}else{
			Fragment fragment = new WebFragment();
			Bundle webBundle = new Bundle();
			webBundle.putString("url", url);
			fragment.setArguments(webBundle);
			return fragment;
		}
		
	}
	
	/**
	 * Creates the fragment through its no-argument constructor. If that fails, the error is
	 * printed and null is returned.
	 */
	private static Fragment urlToFragment(String strKey,Bundle bundle){
		Class<? extends Fragment> fragmentClass = UrlSchemeProxy
				.urlToFragment(strKey);
		if(fragmentClass == null)return null;
		Fragment fragment = null;
		try {
			fragment = fragmentClass.newInstance();
			fragment.setArguments(bundle);
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return fragment;
	}
	
	/**
	 * Splits the text after the first "?" on "&" and then on "=". Parts without a value are
	 * skipped, and a later duplicate key overwrites an earlier one. For "x?a=1&b&c=2=3" the bundle
	 * holds a=1 and c=2, and a link without "?" yields an empty bundle.
	 */
	public static Bundle getParamMap(String url){
		Bundle params = new Bundle();
		String[] split = StringUtils.substringAfter(url, "?").split("&");
		for (int i = 0; i < split.length; i++) {
			String param = split[i];
			if(TextUtils.isEmpty(param)) continue;
			String[] ps = param.split("=");
			if(ps == null||ps.length<=1) continue;
			params.putString(ps[0], ps[1]);
		}
		return params;
	}
	
	
	/*静态本地json*/
	
	private static JSONObject wapJson;
	
	/**
	 * Joins the asset's lines with no separator and parses them as one JSON object. Any failure
	 * leaves wapJson as it was, so rewriting stays off while it is null.
	 */
	public static void initJson(){
		try {
			InputStream is =Ioc.getApplicationContext().getAssets().open("wap_to_native_page_rule.json");
			if(is != null){
				Scanner s = new Scanner(is);
				StringBuffer stringBuffer = new StringBuffer();
				while(s.hasNext()){
					stringBuffer.append(s.nextLine());
				}
				is.close();s.close();
				wapJson = JSON.parseObject(stringBuffer.toString());
			}
		} catch (Exception e) {
		}
	}
	
	public static String wapToNativeRule(Context context, final String link){
		// Rewriting happens only after initJson has loaded rules, and links already in the app
		// scheme pass through unchanged.
		if(wapJson == null || link.startsWith(appcode + "://")){
			return link;
		}else if(link.contains("forum/threadWapPage")){
			return link.replaceAll("forum/threadWapPage", "forum/threadViewPage");
		}else{
			// Each rule key is a substring looked for in the link, and the first match found
			// during iteration wins. Its value object supplies "pagename" plus any parameter
			// renames.
			for (Map.Entry<String,Object> entry : wapJson.entrySet()) {
				if(entry.getValue()!= null && link.contains(entry.getKey())){
					JSONObject jsonObject = (JSONObject) entry.getValue();
					return appcode + "://" + jsonObject.getString("pagename") + "?" + refactorParams(StringUtils.substringAfter(link, "?"), jsonObject);
				}
			}
			return link;
		}
		
	}
	
	/**
	 * Renames each parameter whose name is a key of jsonObject to the mapped value, drops parts
	 * without a value, and re-encodes the rest. With "tid=9&x=a b" and a rule mapping tid to id,
	 * the result holds "id=9&" and "x=a+b&" in HashMap order.
	 */
	public static String refactorParams(String params, JSONObject jsonObject){
		HashMap<String, Object> map = new HashMap<>();
		String[] split = params.split("&");
		for (int i = 0; i < split.length; i++) {
			String param = split[i];
			if(TextUtils.isEmpty(param)) continue;
			String[] ps = param.split("=");
			if(jsonObject.containsKey(ps[0])){
				ps[0] = jsonObject.getString(ps[0]);
			}
			if(ps == null||ps.length<=1) continue;
			map.put(ps[0], ps[1]);
		}
		return encodeUrl(map);
	}

	
	/**
	 * Returns "" for a null or empty map and skips null values. Otherwise keys are trimmed and
	 * values are URL-encoded as UTF-8.
	 */
	private static String encodeUrl(Map<String, Object> param) {
        if (param == null || param.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : param.keySet()) {
        	if (param.get(key) == null) {
				continue;
			}
            try {
                sb.append(key.trim()).append("=").append(URLEncoder.encode(param.get(key).toString(), "utf8")).append("&");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
	
}
