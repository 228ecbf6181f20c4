/*
 * Holds a response body as text next to its JSON parse. Null or invalid text parses to an empty
 * object, so the readers return null or false instead of throwing.
 */
package net.duohuo.core.net;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.SafeJsonUtil;

/**
 * A server answer: {success, msg, code, data, list}.
 */
public class Result {
    private final String plain;
    private final JSONObject json;

    public Result(String plain) {
        this.plain = plain;
        json = SafeJsonUtil.parseJSONObject(plain);
    }

    public boolean success() {
        // A missing "success" reads as false, so an unparsable answer counts as failed.
        return json.getBooleanValue("success");
    }

    public String msg() {
        return json.getString("msg");
    }

    public String code() {
        return json.getString("code");
    }

    public JSONObject json() {
        return json;
    }

    public JSONObject getData() {
        return json.getJSONObject("data");
    }

    public JSONArray getList() {
        return json.getJSONArray("list");
    }

    /**
     * A top-level key, else the same key inside data.
     */
    public Object get(String key) {
        Object data = json.get("data");
        // A top-level key wins even when its value is null. data is searched only when it is a
        // JSON object.
        return json.containsKey(key) ? json.get(key) : data instanceof JSONObject ? ((JSONObject) data).get(key) : null;
    }

    public String plain() {
        return plain;
    }
}
