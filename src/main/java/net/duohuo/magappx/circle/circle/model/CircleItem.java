/*
 * Holds one circle row: id, icons, name, descriptions, link, counts, a new-message flag, a list of
 * new content titles and the joined flag. joined is a public field that CircleDataView reads and
 * writes directly, and isjoined returns it too. updateCount is written through its setter by
 * ShowAllCircleActivity as the total less a stored count.
 */
package net.duohuo.magappx.circle.circle.model;

import java.util.List;

public class CircleItem {
    /**
     * Public so CircleDataView can set it after a join or leave call succeeds.
     */
    public boolean joined;
    private String id;
    private String iconSmall;
    private String name;
    private String simpledes;
    private String des;
    private String link;
    /**
     * ShowAllCircleActivity subtracts a stored count from this to get updateCount; for example, 25
     * less 20 gives 5.
     */
    private int totalcount;
    private int updateCount;
    /**
     * Drives the row's dot in CircleDataView, which clears it locally once the row is tapped.
     */
    private boolean hasNewMsg;
    private List<NewContent> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIconSmall() {
        return iconSmall;
    }

    public void setIconSmall(String iconSmall) {
        this.iconSmall = iconSmall;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSimpledes() {
        return simpledes;
    }

    public void setSimpledes(String simpledes) {
        this.simpledes = simpledes;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public int getUpdateCount() {
        return updateCount;
    }

    public void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
    }

    public boolean isHasNewMsg() {
        return hasNewMsg;
    }

    public void setHasNewMsg(boolean hasNewMsg) {
        this.hasNewMsg = hasNewMsg;
    }

    public List<NewContent> getList() {
        return list;
    }

    public void setList(List<NewContent> list) {
        this.list = list;
    }
    /**
     * Reads the public joined field; the binding code uses it to choose between the add and exit
     * buttons.
     */
    public boolean isjoined() {
        return joined;
    }

    /**
     * One piece of new content, carrying only its title text.
     */
    public static class NewContent {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
