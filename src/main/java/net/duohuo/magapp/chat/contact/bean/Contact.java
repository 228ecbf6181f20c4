/*
 * Plain holder of one user's or group's id, type, showName and head.
 */
package net.duohuo.magapp.chat.contact.bean;

public class Contact {

    public String id;

    public int type;

    public String showName;

    public String head;
}
