// Stand-in for the private sign-in and tracking library (not served here, and no sign-in service is
// rebuilt): every request is refused through its callback, on the main thread.
package com.svkj.lib_trackz;

import android.os.Handler;
import android.os.Looper;

public class TrackManager {
    public static final int REFUSED = -1;
    private static final TrackManager INSTANCE = new TrackManager();

    /** The outcome of a sign-in request. */
    public interface LoginCallback {
        void onSuccess(String userId);

        void onFailure(int code, String message);
    }

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public void sendVerifyCode(String phone, LoginCallback callback) {
        refuse(callback);
    }

    public void loginByPhone(String phone, String code, LoginCallback callback) {
        refuse(callback);
    }

    public void loginByWx(String code, LoginCallback callback) {
        refuse(callback);
    }

    private void refuse(LoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(REFUSED, "登录服务不可用"));
    }
}
