package net.duohuo.magappx.chat.bean;

import net.duohuo.magappx.common.dataview.model.NearByUserItem;

/**
 * Adds a numeric sex and a sign text to the nearby-user item. NearByDataView shows the sign and
 * hides its line when it is empty.
 */
public class NearByUserInfo extends NearByUserItem {
    private int sex;
    private String sign;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
