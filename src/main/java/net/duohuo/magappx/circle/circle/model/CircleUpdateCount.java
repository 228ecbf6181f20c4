/*
 * Public-field record that pairs a circle id and a category id with a count.
 */
package net.duohuo.magappx.circle.circle.model;

public class CircleUpdateCount {
    public int id;
    public String catid;
    public int count;
}
