/*
 * An eager single instance of BaseNet for the music server. api() returns its cached Api, which
 * BaseNet rebuilds when the base URL changes.
 */
package com.evravan.mfctyy.net;

import com.evravan.mfctyy.net.utils.BaseNet;

import okhttp3.OkHttpClient;

/**
 * The music server that ServerApi calls for everything but the LoginNet sign-in calls.
 */
public class Net extends BaseNet<Api> {
    private static Net INSTANCE = new Net();
    private Net() {}

    public static Api api() {
        return get().getApi();
    }

    public static Net get() {
        return INSTANCE;
    }

    @Override
    public String getDefaultBaseUrl() {
        return "http://localhost:8090/api/music/";
    }

    @Override
    public void addHttpConfig(OkHttpClient.Builder builder) {
        // Calls super only, so this client gets the base URL and header interceptors and nothing
        // more.
        super.addHttpConfig(builder);
    }
}
