// Stand-in for the Baidu location SDK: request options; the stand-in client has one fixed source, so none changes its fix.
package com.baidu.location;

public class LocationClientOption {
    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }
}
