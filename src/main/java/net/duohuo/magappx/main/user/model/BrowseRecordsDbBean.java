/*
 * Plain holder with an int id, code, title, url and a long timestamp.
 */
package net.duohuo.magappx.main.user.model;

public class BrowseRecordsDbBean {
    public int id;
    public String code;
    public String title;
    public String url;
    public long timestamp;
}
