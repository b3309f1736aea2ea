/*
 * Eagerly created singleton that exposes the Api interface through BaseNet, supplying its own
 * fixed base URL and no HTTP settings beyond those BaseNet adds.
 */
package com.evravan.mfctyy.net;

import com.evravan.mfctyy.net.utils.BaseNet;

import okhttp3.OkHttpClient;

public class TestNet extends BaseNet<Api> {
    private static TestNet INSTANCE = new TestNet();

    private TestNet() {
    }

    public static TestNet get() {
        return INSTANCE;
    }

    @Override
    public String getDefaultBaseUrl() {
        return "http://10.0.0.7:8090/api/platform/";
    }

    @Override
    public void addHttpConfig(OkHttpClient.Builder builder) {
        super.addHttpConfig(builder);

    }

    public static Api api() {
        return get().getApi();
    }
}
