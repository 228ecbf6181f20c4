/*
 * One group row: title, group_id and its tags. Each Tag's id is read from the JSON key "tag_id".
 */
package net.duohuo.magappx.main.user.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class InterestSearchUserItem {
    public String title;
    public String group_id;
    public List<Tag> item;


    public static class Tag {
        @JSONField(name = "tag_id")
        public String id;
        public String name;
    }
}
