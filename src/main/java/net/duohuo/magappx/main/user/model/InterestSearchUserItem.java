package net.duohuo.magappx.main.user.model;

import java.util.List;

public class InterestSearchUserItem {
    public String title;
    public String group_id;
    public List<Tag> item;


    public static class Tag {
        public String id;
        public String name;
    }
}
