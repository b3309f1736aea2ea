// Stand-in for the private ad library's ad listener (not served here).
package com.hhjz.adlib.adUtils.interceptors;

public interface ADSDKListener {
    void show();

    void success();

    void error(int errCode, String errMsg);

    void skip();
}
