package net.duohuo.magapp.chat.contact;

import java.util.HashMap;
import java.util.Map;

import net.duohuo.magapp.chat.contact.bean.Contact;

/**
 * Names and heads of chat users (type 1) and groups (type 2), as the frames report them.
 */
public class ContactManager {

    private final Map<String, Contact> contacts = new HashMap<>();

    public synchronized void updateContact(String userId, int type, String name, String head) {
        Contact contact = new Contact();
        contact.id = userId;
        contact.type = type;
        contact.showName = name;
        contact.head = head;
        contacts.put(type + ":" + userId, contact);
    }

    public synchronized Contact getContact(String id, int type) {
        return contacts.get(type + ":" + id);
    }
}
