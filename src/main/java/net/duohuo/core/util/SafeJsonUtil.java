package net.duohuo.core.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * fastjson reads that accept null or malformed input and never throw.
 */
public class SafeJsonUtil {

    /**
     * Never null: an empty object for null or invalid text.
     */
    public static JSONObject parseJSONObject(String text) {
        try {
            JSONObject object = JSON.parseObject(text);
            return object == null ? new JSONObject() : object;
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * Never null: an empty array for null or invalid text.
     */
    public static JSONArray parseJSONArray(String text) {
        try {
            JSONArray array = JSON.parseArray(text);
            return array == null ? new JSONArray() : array;
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    public static String getString(JSONObject object, String key) {
        return object == null ? null : object.getString(key);
    }

    /**
     * 0 when missing or not a number.
     */
    public static int getInteger(JSONObject object, String key) {
        try {
            return object.getIntValue(key);
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean getBoolean(JSONObject object, String key) {
        try {
            return object.getBooleanValue(key);
        } catch (Exception e) {
            return false;
        }
    }

    public static JSONObject getJSONObject(JSONObject object, String key) {
        try {
            return object.getJSONObject(key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Never null: an empty list for null or invalid text.
     */
    public static <T> List<T> parseList(String text, Class<T> clazz) {
        try {
            List<T> list = JSON.parseArray(text, clazz);
            return list == null ? new ArrayList<T>() : list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static <T> T parseBean(JSONObject object, Class<T> clazz) {
        try {
            return object == null ? null : object.toJavaObject(clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
