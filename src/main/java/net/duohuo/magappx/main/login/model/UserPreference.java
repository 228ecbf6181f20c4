/*
 * Reads every session field once, in the constructor, from the private "user_preference" store,
 * using 0, false or an empty string when a key is absent. Callers then read and change the public
 * fields directly, or through the getters and setHead. Nothing reaches the store until commit()
 * copies all ten fields back in one edit.
 */
package net.duohuo.magappx.main.login.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user's session, kept in SharedPreferences. Fields change in memory; commit()
 * stores them. userId 0 means logged out.
 */
public class UserPreference {

    public int userId;

    public String name;

    public String phone;

    public String head;

    public String token;

    public boolean isManage;

    public boolean hasBindQQ;

    public boolean hasBindWX;

    public String qqname;

    public String wxname;

    /**
     * The same store feeds the constructor and takes every write from commit().
     */
    private final SharedPreferences sp;

    public UserPreference(Context context) {
        sp = context.getSharedPreferences("user_preference", Context.MODE_PRIVATE);
        userId = sp.getInt("userId", 0);
        name = sp.getString("name", "");
        phone = sp.getString("phone", "");
        head = sp.getString("head", "");
        token = sp.getString("token", "");
        isManage = sp.getBoolean("isManage", false);
        hasBindQQ = sp.getBoolean("hasBindQQ", false);
        hasBindWX = sp.getBoolean("hasBindWX", false);
        qqname = sp.getString("qqname", "");
        wxname = sp.getString("wxname", "");
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getHead() {
        return head;
    }

    /**
     * Changes memory only; the new head is gone after a restart unless commit() follows.
     */
    public void setHead(String head) {
        this.head = head;
    }

    public void commit() {
        // All ten fields are written every time, so an unchanged in-memory value also overwrites
        // the stored one; apply() queues the disk write and returns at once.
        sp.edit()
                .putInt("userId", userId)
                .putString("name", name)
                .putString("phone", phone)
                .putString("head", head)
                .putString("token", token)
                .putBoolean("isManage", isManage)
                .putBoolean("hasBindQQ", hasBindQQ)
                .putBoolean("hasBindWX", hasBindWX)
                .putString("qqname", qqname)
                .putString("wxname", wxname)
                .apply();
    }
}
