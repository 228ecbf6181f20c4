/*
 * Certification data: certId, name, icon and des. UserAuthenticationHeadView treats a null or
 * empty certId as no certification. UserAuthenticationItem reuses all four fields.
 */
package net.duohuo.magappx.main.user.model;

public class UserAuthenticationHeadItem {
    private String certId;
    private String name;
    private String icon;
    private String des;

    public String getCertId() {
        return certId;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
