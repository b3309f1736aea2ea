/*
 * OkHttp interceptor that copies every stored key/value pair onto each outgoing request's headers,
 * logs the method and URL, then continues the chain. Pairs are registered through addHeader or
 * addHeaders, and a later put replaces an earlier value for the same key.
 */
package com.evravan.mfctyy.net.interceptors;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AppendHeaderParamInterceptor implements Interceptor {
    private Map<String, String> headers = new HashMap<>();

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public void addHeaders(Map<String, String> hds) {
        headers.putAll(hds);
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request original = chain.request();

        Headers.Builder builder = original.headers().newBuilder();
        for (String key : headers.keySet()) {
            String value = headers.get(key);
            // A null value becomes an empty string because OkHttp rejects null header values.
            if (value == null) {
                value = "";
            }
            // add appends, so a header the request already has keeps its value and gains a second
            // one.
            builder.add(key, value);
        }
        Request request = original.newBuilder()
                .headers(builder.build())
                .build();
        Log.d("NetRequest", request.method() + " " + request.url().toString());
        return chain.proceed(request);
    }
}
