// Stand-in for the panorama SDK's BMapManager (com.baidu.lbsapi): the stand-in has no key to check, so init succeeds.
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {
    public BMapManager(Context context) {
    }

    public boolean init(MKGeneralListener listener) {
        return true;
    }
}
