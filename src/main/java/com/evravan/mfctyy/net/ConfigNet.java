/*
 * Eagerly created singleton that supplies the Api service for the platform endpoints. It uses its
 * own fixed base URL and keeps the parent class's HTTP setup unchanged.
 */
package com.evravan.mfctyy.net;

import com.evravan.mfctyy.net.utils.BaseNet;

import okhttp3.OkHttpClient;

public class ConfigNet extends BaseNet<Api> {
    private static ConfigNet INSTANCE = new ConfigNet();
    private ConfigNet() {}

    // 获取apiService
    public static Api api() {
        return get().getApi();
    }

    public static ConfigNet get() {
        return INSTANCE;
    }

    @Override
    public String getDefaultBaseUrl() {
        return "http://203.0.113.10:8090/api/platform/";
    }

    @Override
    public void addHttpConfig(OkHttpClient.Builder builder) {
        super.addHttpConfig(builder);
    }
}
