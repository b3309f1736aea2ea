/*
 * A single eager instance of BaseNet bound to Baidu's map service base URL; api() returns the
 * Retrofit Api built on it.
 */
package com.evravan.mfctyy.net;

import com.evravan.mfctyy.net.utils.BaseNet;

/**
 * Baidu's map web service, for getBaiduAddressDetails.
 */
public class BaiDuNet extends BaseNet<Api> {
    private static BaiDuNet INSTANCE = new BaiDuNet();
    private BaiDuNet() {}

    public static Api api() {
        return get().getApi();
    }

    public static BaiDuNet get() {
        return INSTANCE;
    }

    @Override
    public String getDefaultBaseUrl() {
        return "https://api.map.baidu.com/";
    }
}
