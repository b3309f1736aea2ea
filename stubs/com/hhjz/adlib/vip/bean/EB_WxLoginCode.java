// Stand-in for the private ad library's WeChat sign-in event (not served here): the code that a
// WeChat sign-in hands back.
package com.hhjz.adlib.vip.bean;

public class EB_WxLoginCode {
    public String code;

    public EB_WxLoginCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
