/*
 * Fetches remote configuration and keeps it in the shared CacheManager, firing EventBus events so
 * other code can react. loadPage copies every non-empty top-level entry of the pages response into
 * the cache under its own key. It leaves index_fragment and option_list alone when fragment_key is
 * unchanged and both are already cached. Ads are fetched per place and filtered by their time
 * window; cached ad lists can be read back without a request. The user's tool bar is stored as
 * JSON under "userstools", and the last server "default" tool list is stored alongside it so a
 * later load can detect changes to the defaults.
 */
package net.duohuo.magappx.common.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.net.cache.CacheManager;
import net.duohuo.core.net.cache.CachePolicy;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.util.MonitorCenter;
import net.duohuo.magappx.find.model.ToolItem;

public class ConfigService {

	/**
	 * Taken from Ioc when the service is constructed and reused for every config-change event
	 * loadPage fires.
	 */
	EventBus bus = Ioc.get(EventBus.class);

	/**
	 * Shared by all loadPage calls: it allows one automatic retry after a failure and is reset on
	 * success or after the second failure, so a later call can retry again.
	 */
	private boolean pageRetried;

	public void loadPage(){
		final String url = "https://api.customer.example/mag/index/v2/index/pages";

		Net net = Net.url(url);
		net.showProgress(false);
		net.get(new Task<Result>() {
			@Override
			public void onError() {
				// On error the same request is sent again once.
				super.onError();
				if (!pageRetried) {
					pageRetried = true;
					loadPage();
				} else {
					pageRetried = false;
				}
			}

			@Override
			public void onResult(Result result) {
				pageRetried = false;
				CacheManager manager = Ioc.get(CacheManager.class);
				JSONObject data = result.json();
				Set<String> keys = data.keySet();
				for (String key : keys) {
					// success is response metadata, and fragment_key is written only after the
					// loop, so neither is cached as a page entry here.
					if(key.equals("success") || key.equals("fragment_key")){
						continue;
					}
					String value = data.getString(key);
					if(!TextUtils.isEmpty(value)) {
						// Any other key with a non-empty value is cached and announced on every
						// load; only these two are conditional.
						if("index_fragment".equals(key) || "option_list".equals(key)){
							// index_fragment and option_list are only replaced when fragment_key changed or the cache is missing
							if(data.getString("fragment_key").equals(manager.get("fragment_key", null))
								&& !TextUtils.isEmpty(manager.get("index_fragment" , null)) && !TextUtils.isEmpty(manager.get("option_list" , null))){
								continue;
							}
							if(key.equals("index_fragment")){
								MonitorCenter.loadConfig = value;
							}
						}
						// The event name is the key itself, so listeners subscribe by the config
						// key they care about.
						manager.create(key, null, value);
						bus.fireEvent(key);
					}
				}
				// Written last on purpose: storing it before the loop would make the comparison
				// above always match and suppress updates to index_fragment and option_list.
				manager.create("fragment_key", null, data.getString("fragment_key"));
			}
		});
	}

	/**
	 * Returns whatever loadPage last cached under this key, with no request.
	 */
	public String loadPage(String key){
		CacheManager manager = Ioc.get(CacheManager.class);
		String data = manager.get(key, null);
		return data;
	}





	public void loadAd(String place, Task<List<PicAd>> task){
		loadAd(place, true, task);
	}
	/**
	 * With fromCache false, net.cache() is skipped for this request.
	 */
	public void loadAd(String place, boolean fromCache, Task<List<PicAd>> task){
		Net net = Net.url("https://api.customer.example//mag/operative/v1/ad/listNotEndByPlace");
		net.showProgress(false);
		net.param("place", place);
		if(fromCache){
			net.cache();
		}
		net.get(new Task<List<PicAd>>() {
			@Override
			public Object buildResult(Result result) {
				if(result.success()){
					List<PicAd> list = JSON.parseArray(result.getList().toString(), PicAd.class);
					List<PicAd> filterList = new ArrayList<>();
					// Ad times are compared in seconds.
					long time = System.currentTimeMillis() / 1000;
					for (PicAd picAd : list) {
						// Both bounds are strict: with now = 1000, an ad with beginTime 1000 or
						// endTime 1000 is dropped.
						if(picAd.beginTime < time && picAd.endTime > time) {
							filterList.add(picAd);
						}
					}
					return filterList;
				}else {
					return null;
				}
			}

			@Override
			public void onResult(List<PicAd> data) {
				// task may be null here, in which case the result is discarded.
				if(task != null)
					task.onResult(data);
			}
		});
	}

	public List<PicAd> listAdFromCache(String place){
		CacheManager manager = Ioc.get(CacheManager.class);
		Map<String, Object> param = new HashMap<>();
		param.put("place", place);
		// Looks up the entry under the same address and place parameter that loadAd requests with.
		// The list is returned as stored, without the time filtering loadAd applies.
		String dataStr = manager.get("https://api.customer.example//mag/operative/v1/ad/listNotEndByPlace",
				param);
		if(!TextUtils.isEmpty(dataStr)){
			JSONObject userData = SafeJsonUtil.parseJSONObject(dataStr);
			List<PicAd> list =
					SafeJsonUtil.parseList(userData.getJSONArray("list").toString(), PicAd.class);
			return list;
		}
		return null;
	}

	public PicAd loadAdFromCache(String place){
		List<PicAd> list = listAdFromCache(place);
		// Returns the first cached ad, or null when the cache is empty or its list is empty.
		if(list != null && list.size() > 0){
			return list.get(0);
		}
		return null;
	}


	public List<ToolItem> loadUserTools(){
		CacheManager manager = Ioc.get(CacheManager.class);
		String data = manager.get("userstools", null);
		if(!TextUtils.isEmpty(data)) {
			List<ToolItem> list = JSON.parseArray(data, ToolItem.class);
			return list;
		}
		// Without saved tools, callers get an empty list rather than null.
		return new ArrayList<>();
	}

	public void saveUserTools(List<ToolItem> tools){
		String data = JSON.toJSONString(tools);
		CacheManager manager = Ioc.get(CacheManager.class);
		manager.create("userstools", null, data);
		// The event is fired after the cache write, so listeners that reload see the new list.
		Ioc.get(EventBus.class).fireEvent("user_tools_change");
	}

	public boolean isDefToolChange(JSONArray defaultData){
		CacheManager manager = Ioc.get(CacheManager.class);
		// Also true when no default has been stored yet, because equals(null) is false.
		boolean result = !defaultData.toJSONString().equals(manager.get("default", null));
		return  result;
	}


	/**
	 * task must not be null, since onResult calls it unchecked.
	 */
	public void loadUserTools(final Task<List<ToolItem>> task){
		final String url = "https://api.customer.example/mag/config/v1/Tools/toolsAllGet";

		Net net = Net.url(url);

		net.cache(CachePolicy.POLICY_BEFORE_AND_AFTER_NET);
		net.showProgress(false);
		net.get(new Task<List<ToolItem>>() {
			@Override
			public Object buildResult(Result result) {
				if(!result.success()) return null;
				Map<String, JSONObject> markingmap = new HashMap<>();
				JSONArray alldata =  result.getData().getJSONArray("all");
				// Indexes every tool in every group of "all" by marking; with duplicate markings,
				// the last one wins.
				for(int i = 0; i < alldata.size(); i++) {
					JSONObject item = alldata.getJSONObject(i);
					JSONArray items = item.getJSONArray("items");
					for (int j = 0; j < items.size(); j++){
						JSONObject toolItem = items.getJSONObject(j);
						markingmap.put(toolItem.getString("marking"), toolItem);
					}
				}

				CacheManager manager = Ioc.get(CacheManager.class);
				String data = manager.get("userstools", null);
				JSONArray userData = new JSONArray();;
				// On first use the user's bar becomes the server defaults that also appear in
				// "all", each flagged isAdd; defaults missing from "all" are dropped.
				if(TextUtils.isEmpty(data)) {//用户首次使用
					JSONArray defaultData =  result.getData().getJSONArray("default");
					for (int i = 0; i < defaultData.size(); i ++) {
						JSONObject defaultItem = defaultData.getJSONObject(i);
						JSONObject jsonObject = markingmap.get(defaultItem.getString("marking"));
						if(jsonObject != null) {
							jsonObject.put("isAdd", true);
							userData.add(jsonObject);
						}
					}
				}else {
					if(isDefToolChange(result.getData().getJSONArray("default"))){ //根据用户首次使用时的default数组和当前接口匹配出来哪些是用户添加的
						// Example: old default [A,B], user tools [A,B,C], new default [A,D].
						// Removing matches to the old default leaves [C]; nothing matches the new
						// default; the result is [A,D,C].
						List<ToolItem> userTools = JSON.parseArray(JSONArray.parseArray(data).toJSONString(), ToolItem.class);

						List<ToolItem> oldDefault = JSON.parseArray(manager.get("default", null), ToolItem.class);
						if(oldDefault == null){
							oldDefault = new ArrayList<>();
						}
						List<ToolItem> newDefault =JSON.parseArray(result.getData().getJSONArray("default").toJSONString(), ToolItem.class);
						List<ToolItem> applytools = new ArrayList<>();
						for(int i = 0; i < oldDefault.size(); i++){//遍历原始default的工具,从用户的工具中找到用户是否原始工具
							ToolItem toolItem = oldDefault.get(i);
							for(int j = 0; j < userTools.size(); j ++){
								ToolItem toolItem1 = userTools.get(j);
								// Tools are matched by picId, not marking, so every picId in the
								// old default must be non-null.
								if(toolItem.picId.equals(toolItem1.picId)){
									applytools.add(toolItem1);
								}
							}
						}
						// applytools is cleared after each pass so the next pass collects only its
						// own matches.
						userTools.removeAll(applytools); //用户数据移除原default工具

						applytools.clear();
						for(int i = 0; i < newDefault.size(); i++){//遍历现在default的工具,从用户的工具中找到与当前默认工具重复的工具
							ToolItem toolItem = newDefault.get(i);
							for(int j = 0; j < userTools.size(); j ++){
								ToolItem toolItem1 = userTools.get(j);
								if(toolItem.picId.equals(toolItem1.picId)){
									applytools.add(toolItem1);
								}
							}
						}
						userTools.removeAll(applytools); //移除与当前default重复的工具
						applytools.clear();
						// This third removal relies on ToolItem equality rather than picId.
						userTools.removeAll(newDefault); //移除与当前default相同的工具

						newDefault.addAll(userTools);  //当前default工具加上用户剩余的工具就是新的用户工具栏列表
						//保存用户的工具栏列表
						String userDataStr = JSON.toJSONString(newDefault);
						// Only this branch rewrites "userstools"; the other branches build the
						// returned list without saving it.
						manager.create("userstools", null, userDataStr);
						userData = JSONArray.parseArray(userDataStr);
					}else {
						// Defaults unchanged: rebuilds the saved list from current server data by
						// marking, flagged isAdd, silently dropping tools no longer in "all".
						JSONArray userToolsData =  JSONArray.parseArray(data);
						for (int i = 0; i < userToolsData.size(); i ++) {
							JSONObject userToolItem = userToolsData.getJSONObject(i);
							JSONObject jsonObject = markingmap.get(userToolItem.getString("marking"));
							if(jsonObject != null) {
								jsonObject.put("isAdd", true);
								userData.add(jsonObject);
							}
						}
					}
				}
				// Stored after isDefToolChange has run, so the next load compares against this
				// response's default.
				manager.create("default", null, result.getData().getJSONArray("default").toJSONString());
				return JSON.parseArray(userData.toJSONString(), ToolItem.class);
			}

			@Override
			public void onResult(List<ToolItem> list) {
				task.onResult(list);
			}

		});
	}


}
