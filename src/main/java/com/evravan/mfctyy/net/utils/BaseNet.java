/*
 * Lazily builds a Retrofit service of type T on the first getApi call and caches it with the base
 * URL it used. Later calls compare the current URL and rebuild the client and service only when it
 * differs. Subclasses supply the default URL and may extend addHttpConfig, which getApi calls on a
 * fresh OkHttpClient.Builder for each build.
 */
package com.evravan.mfctyy.net.utils;

import android.os.Handler;
import android.os.Looper;

import com.evravan.mfctyy.net.interceptors.AppendHeaderParamInterceptor;
import com.evravan.mfctyy.net.interceptors.AppendUrlParamInterceptor;

import java.lang.reflect.ParameterizedType;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * OkHttp and Retrofit for the service interface T named by the subclass. The base URL is the JVM
 * property server.url when set, else getDefaultBaseUrl(); the service is built again when it
 * changes. Callbacks run on the main thread, as Retrofit does on a device.
 */
public abstract class BaseNet<T> {
    private final Class<T> apiClass;
    private T api;
    private String apiBaseUrl;

    @SuppressWarnings("unchecked")
    protected BaseNet() {
        // Reads T from the subclass's declared superclass; for example, Net extends BaseNet<Api>
        // yields Api.class. A subclass that does not name T directly makes this cast fail.
        apiClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
    }

    public abstract String getDefaultBaseUrl();

    /**
     * Installs the header interceptor, which also logs each request, and the URL parameter
     * interceptor. Subclasses call super first.
     */
    public void addHttpConfig(OkHttpClient.Builder builder) {
        builder.addInterceptor(new AppendUrlParamInterceptor());
        builder.addInterceptor(new AppendHeaderParamInterceptor());
    }

    public synchronized T getApi() {
        String baseUrl = System.getProperty("server.url", getDefaultBaseUrl());
        // Retrofit rejects a base URL without a trailing slash, so one is added: a property value
        // ending in /music becomes /music/.
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        // Both the first call and any URL change lead here; an unchanged URL returns the cached
        // service without new clients.
        if (api == null || !baseUrl.equals(apiBaseUrl)) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            addHttpConfig(builder);
            Handler mainHandler = new Handler(Looper.getMainLooper());
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(builder.build())
                    .callbackExecutor(mainHandler::post)
                    .build()
                    .create(apiClass);
            apiBaseUrl = baseUrl;
        }
        return api;
    }
}
