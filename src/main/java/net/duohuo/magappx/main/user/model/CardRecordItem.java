/*
 * Record bound by CardRecordItemDataView. Title, name and create_time are shown there, while id is
 * carried but not displayed. create_time stays a string, and formatting is left to the view.
 */
package net.duohuo.magappx.main.user.model;

public class CardRecordItem {
    private String id;
    private String title;
    private String name;
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
