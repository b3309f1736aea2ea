/*
 * OkHttp interceptor that appends every stored parameter to each outgoing request's query string
 * before continuing the chain; parameters are registered through addUrlParameter or
 * addUrlParameters.
 */
package com.evravan.mfctyy.net.interceptors;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AppendUrlParamInterceptor implements Interceptor {
    private Map<String, String> urlParameters = new HashMap<>();

    public void addUrlParameter(String key, String value) {
        urlParameters.put(key, value);
    }

    public void addUrlParameters(Map<String, String> params) {
        urlParameters.putAll(params);
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder httpUrlBuilder = request.url()
                .newBuilder();
        for (String key : urlParameters.keySet()) {
            // addQueryParameter encodes the pair and appends it, so a same-named parameter already
            // on the URL stays and a duplicate is added.
            httpUrlBuilder.addQueryParameter(key, urlParameters.get(key));
        }

        HttpUrl httpUrl = httpUrlBuilder.build();

        request = request.newBuilder()
                .url(httpUrl)
                .build();

        return chain.proceed(request);
    }
}
