// Stand-in for Baidu location SDK's BDLocation: the located address (district only, as read here).
package com.baidu.location;

public class BDLocation {
    private final String mDistrict;

    BDLocation(String district) {
        mDistrict = district;
    }

    public String getDistrict() {
        return mDistrict;
    }
}
