/*
 * Eagerly created singleton that supplies the Api service for the music endpoints. Apart from its
 * base URL it matches ConfigNet and keeps the parent's HTTP setup.
 */
package com.evravan.mfctyy.net;

import com.evravan.mfctyy.net.utils.BaseNet;

import okhttp3.OkHttpClient;

public class LoginNet extends BaseNet<Api> {
    private static LoginNet INSTANCE = new LoginNet();
    private LoginNet() {}

    // 获取apiService
    public static Api api() {
        return get().getApi();
    }

    public static LoginNet get() {
        return INSTANCE;
    }

    @Override
    public String getDefaultBaseUrl() {
        return "http://203.0.113.20:2006/api/music/";
    }

    @Override
    public void addHttpConfig(OkHttpClient.Builder builder) {
        super.addHttpConfig(builder);
    }
}
