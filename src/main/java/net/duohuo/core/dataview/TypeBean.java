/*
 * Splits a JSON array into typed rows for DataPageAdapter.
 */
package net.duohuo.core.dataview;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * A list row with its view type (the element's "_type") and its data.
 */
public class TypeBean {
    private final String type;
    private final Object data;

    public TypeBean(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Each element becomes a TypeBean whose type is its "_type" string (null when absent) and
     * whose data is the whole element converted to defaultBean. For example, [{"_type":"ad"}]
     * gives one row, which DataPageAdapter draws with the view registered for "ad".
     */
    public static List parseList(String jsonArray, Class<?> defaultBean) {
        List<TypeBean> list = new ArrayList<>();
        JSONArray array = JSONArray.parseArray(jsonArray);
        for (int i = 0; i < array.size(); i++) {
            list.add(new TypeBean(array.getJSONObject(i).getString("_type"), array.getJSONObject(i).toJavaObject(defaultBean)));
        }
        return list;
    }

    public String getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
