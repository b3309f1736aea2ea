/*
 * Result callback for ServerApi calls: success passes converted content or null, and errors pass a
 * code, message and optional content.
 */
package com.evravan.mfctyy.net.interceptors;

public interface OnResponseListener {
    void onSuccess(Object obj);

    void onError(String code, String msg, String content);
}
