// Stand-in for the panorama SDK's MKGeneralListener (com.baidu.lbsapi): told the state of the SDK's key check.
package com.baidu.lbsapi;

public interface MKGeneralListener {
    void onGetPermissionState(int state);
}
