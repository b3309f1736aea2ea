/*
 * Wraps the app's HTTP calls: each public method builds a JSON body or arguments, gets a Retrofit
 * Call from Net, LoginNet or BaiDuNet, and passes it to request or requestArray, which enqueue it
 * asynchronously. On response, dealResponse or dealArrayResponse checks the HTTP status and
 * compares the body's code field with SUCCESS_CODE. On success, the content (raw string, parsed
 * object or JSON array) goes to OnResponseListener.onSuccess; otherwise a code, message and
 * content go to onError. Failures are reported through onError, not thrown. createRingList only
 * updates local storage and answers synchronously.
 */
package com.evravan.mfctyy.net;

import android.text.TextUtils;
import android.util.Log;

import com.evravan.mfctyy.MusicPlayerSdk;
import com.evravan.mfctyy.bean.LoginInfo;
import com.evravan.mfctyy.bean.MusicCategory;
import com.evravan.mfctyy.bean.MusicListBean;
import com.evravan.mfctyy.bean.MyAppServerConfigInfo;
import com.evravan.mfctyy.bean.RingListDetails;
import com.evravan.mfctyy.net.interceptors.OnResponseListener;
import com.evravan.mfctyy.net.utils.AppUtils;
import com.evravan.mfctyy.utils.JsonParser;
import com.evravan.mfctyy.utils.SharePreferenceUtils;
import com.evravan.mfctyy.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class ServerApi {

    /**
     * Error code string sent to onError when the HTTP status is not 200 or the body cannot be read
     * or parsed.
     */
    public static final int API_RESULT_ERROR = -2;
    /**
     * Error code sent by requestArray when the call fails in transport; request uses its own
     * literal code instead.
     */
    public static final int API_NET_ERROR = -3;
    /**
     * Value of the body's code field that means success; this is separate from the HTTP status,
     * which must also be 200.
     */
    public static final int SUCCESS_CODE = 100;

    /**
     * List variant: on HTTP 200 with code 100 it passes content as a JSONArray, or null when
     * content is absent. Any other code yields onError(code, message, content or null); for
     * example {"code":201,"message":"x"} gives onError("201", "x", null).
     */
    private static void dealArrayResponse(retrofit2.Response<ResponseBody> response,
                                          OnResponseListener listener) {
        try {
            if (response.code() == 200) {
                // string() consumes the body, so it can be read only once per response.
                String result = response.body().string();
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.getInt("code");
                System.out.println("返回数据：" + jsonObject.toString());
                if (code == SUCCESS_CODE) {

                    if (jsonObject.has("content")) {
                        // getJSONArray throws if content is not an array; the catch below then
                        // reports API_RESULT_ERROR with an empty message.
                        listener.onSuccess(jsonObject.getJSONArray("content"));
                    } else {
                        listener.onSuccess(null);
                    }
                } else {
                    if (jsonObject.has("content")) {
                        listener.onError(code + "", jsonObject.getString("message"),
                                jsonObject.getString("content"));
                    } else {
                        listener.onError(code + "", jsonObject.getString("message"), null);

                    }
                }
            } else {
                listener.onError(API_RESULT_ERROR + "", response.message(), null);
            }
        } catch (Exception e) {
            // Every Exception is caught, including runtime ones, so a missing code or message
            // field also ends here as API_RESULT_ERROR with an empty message and null content.
            e.printStackTrace();
            listener.onError(API_RESULT_ERROR + "", "", null);
        }
    }

    /**
     * Serializes the map with JsonParser and sends it labelled application/json.
     */
    public static RequestBody getAliRequestBody(HashMap<String, Object> map) {
        String str = JsonParser.toJson(map);

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                str);
    }

    /**
     * Wraps one file as a multipart form part under the given field name and the file's own name,
     * labelled image/png whatever the file holds.
     */
    public static RequestBody getFileRequestBody(String key, File file) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"),
                file);
        // 构造RequestBody
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(key, file.getName(), fileBody)
                .build();
    }

    /**
     * Object variant of dealArrayResponse. With code 100, String.class yields the content text
     * unchanged, any other class yields JsonParser.fromJson of that text, and a null class or
     * missing content yields null. For example, content {"id":1} with LoginInfo.class gives a
     * LoginInfo object.
     */
    private static void dealResponse(retrofit2.Response<ResponseBody> response,
                                     OnResponseListener listener,
                                     Class<?> clazz) {
        try {
            if (response.code() == 200) {
                String result = response.body().string();
                Log.d("ServerApi","原始响应数据：" + result);
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.getInt("code");
                System.out.println("返回数据：" + jsonObject.toString());
                if (code == SUCCESS_CODE) {

                    // A null clazz discards content even when it is present, so callers passing
                    // null get onSuccess(null) on every success.
                    if (jsonObject.has("content") && clazz != null) {
                        System.out.println("返回对象：" + jsonObject.getString("content"));
                        if (clazz == String.class) {
                            // optString returns content as text, turning a JSON object or number
                            // into its string form.
                            listener.onSuccess(jsonObject.optString("content"));
                        } else {
                            listener.onSuccess(JsonParser.fromJson(jsonObject.optString("content"),
                                    clazz));
                        }

                    } else {
                        listener.onSuccess(null);

                    }
                } else {
                    if (jsonObject.has("content")) {
                        // getString turns a non-string content into text, so error details arrive
                        // as a string whatever their JSON type.
                        listener.onError(code + "", jsonObject.getString("message"),
                                jsonObject.getString("content"));
                    } else {
                        listener.onError(code + "", jsonObject.getString("message"), null);

                    }
                }
            } else {
                listener.onError(API_RESULT_ERROR + "", response.message(), null);
            }
        } catch (IOException | JSONException e) {
            // Only IOException and JSONException are caught here, unlike dealArrayResponse, so a
            // runtime exception from JsonParser or the listener propagates to the Retrofit
            // callback.
            e.printStackTrace();
            Log.e("ServerApi","解析响应失败", e);
            listener.onError(API_RESULT_ERROR + "", "", null);
        }
    }


    /**
     * Same JSON text as getAliRequestBody but labelled text/plain; every request body built in
     * this class uses this form.
     */
    public static RequestBody getRequestBody(HashMap<String, Object> map) {
        String str = JsonParser.toJson(map);

        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"),
                str);
    }

    /**
     * Enqueues the call and routes the outcome through dealResponse, with clazz deciding how
     * content is converted; a null listener means the result is ignored.
     */
    private static void request(Call<ResponseBody> call, final OnResponseListener listener,
                                final Class clazz) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call,
                                   retrofit2.Response<ResponseBody> response) {
                if (listener == null) {
                    return;
                }
                // 对返回数据进行处理
                dealResponse(response, listener, clazz);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (listener != null) {
                    // Transport failures here report the literal code -311111 with a network-error
                    // message, not API_NET_ERROR.
                    listener.onError("-311111", "网络错误", null);
                }
            }
        });
    }

    /**
     * Success content is delivered as a JSONArray, and transport failures report API_NET_ERROR.
     */
    private static void requestArray(Call<ResponseBody> call,
                                     final OnResponseListener listener) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call,
                                   retrofit2.Response<ResponseBody> response) {
                // 对返回数据进行处理
                dealArrayResponse(response, listener);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (listener != null) {
                    listener.onError(API_NET_ERROR + "", "网络错误", null);
                }
            }
        });
    }

    public static void registerUser(OnResponseListener listener) {
        request(Net.api().deleteUser(), listener, null);
    }

    public static void deleteUser(OnResponseListener listener) {
        request(Net.api().deleteUser(), listener, null);
    }


    /**
     * Sends device details to the login service through LoginNet and delivers the returned content
     * as a String. deviceId is picked in this order: the OAID when it is non-empty and does not
     * contain the checked pattern, else the IMEI when non-empty, else StringUtils.getRandomId.
     */
    public static void login(OnResponseListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", AppUtils.getChannelId() + "");
        map.put("codeVersion", AppUtils.getVersionCode(MusicPlayerSdk.getmInstance())
        );
        //如果有手机IMEI号或者OAID号则上传该值，否则手机本地生产的ID
        if (!TextUtils.isEmpty(MusicPlayerSdk.oaId) && !MusicPlayerSdk.oaId.contains(
                "00000000-0000-0000")) {
            map.put("deviceId", MusicPlayerSdk.oaId);
        } else if (!TextUtils.isEmpty(AppUtils.getImei(MusicPlayerSdk.getmInstance()))) {
            map.put("deviceId", AppUtils.getImei(MusicPlayerSdk.getmInstance()));
        } else {
            map.put("deviceId",
                    StringUtils.getRandomId(MusicPlayerSdk.getmInstance()));
        }

        // imei and oaid are sent as they are, even when empty, alongside the chosen deviceId;
        // phoneNo and position are always empty strings.
        map.put("imei", AppUtils.getImei(MusicPlayerSdk.getmInstance()));

        map.put("oaid", MusicPlayerSdk.oaId);
        map.put("phoneNo", "");
        map.put("position", "");
        request(LoginNet.api().login(getRequestBody(map)),
                listener, String.class);
    }


    public static void drawOutForAli(String phoneNo, OnResponseListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("auth_code", phoneNo);

        request(Net.api().drawOutForAli(getRequestBody(map)),
                listener, null);
    }

    /**
     * Credentials go in a text/plain JSON body, and success content is parsed into LoginInfo.
     */
    public static void loginByAccount(String account, String pwd, OnResponseListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userName", account);
        map.put("password", pwd);

        request(LoginNet.api().loginByAccount(getRequestBody(map)),
                listener, LoginInfo.class);
    }

    /**
     * Mutates the caller's map, adding channel and a locally generated deviceId before sending;
     * any values already under those keys are overwritten.
     */
    public static void loginByQQ(HashMap<String, Object> map,
                                 OnResponseListener listener) {
        map.put("channel", AppUtils.getChannelId() + "");
        map.put("deviceId", StringUtils.getRandomId(MusicPlayerSdk.getmInstance()));

        request(LoginNet.api().loginByQQ(getRequestBody(map)),
                listener, LoginInfo.class);
    }


    public static void getSystemConfig(OnResponseListener listener) {
        // The flavor type selects which server switches are returned, parsed into
        // MyAppServerConfigInfo.
        request(Net.api().getSystemSwitch(StringUtils.getFlavorType()),
                listener, MyAppServerConfigInfo.class);
    }

    /**
     * 首次提现
     */

    public static void withdrawMoney(int allGold,
                                     OnResponseListener listener) {
        // With a null class, a successful withdrawal reports onSuccess(null); only the error path
        // carries server detail.
        request(Net.api().firstPay(allGold),
                listener, null);
    }

    /**
     * 提现明细记录
     */
    public static void getMoneyRecord(OnResponseListener listener) {
        requestArray(Net.api().getMoneyRecord(), listener
        );
    }


    /**
     * 获取会员
     */
    public static void getMemberDetail(OnResponseListener
                                               listener) {
        requestArray(Net.api().getMemberDetail(), listener);
    }

    /**
     * 领取气泡奖励
     * rewardType
     */
    public static void getBubbleReward(int rewardType, boolean isAd,
                                       OnResponseListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        // rewardType goes as a string and isAd as "1" or "0"; the reward content arrives as a
        // String.
        map.put("rewardType", rewardType + "");
        map.put("type", isAd ? "1" : "0");
        request(Net.api().getBubbleReward(getRequestBody(map)),
                listener, String.class);
    }

    /**
     * 获取今日的气泡奖励的金币
     */

    public static void getTodayGoldReward(OnResponseListener listener) {
        request(Net.api().getTodayGoldReward(),
                listener, String.class);
    }

    /**
     * 获取签到列表
     */
    public static void getSignList(OnResponseListener listener) {
        requestArray(Net.api().getSignList(),
                listener);
    }

    public static void signIn(boolean isAd, OnResponseListener listener) {
        request(Net.api().clickSignIn(isAd ? "1" : "0"),
                listener, String.class);
    }

    /**
     * 获取弹幕
     */

    public static void getBulletScreens(OnResponseListener listener) {
        requestArray(Net.api().getBulletScreens(),
                listener);
    }

    /**
     * 获取签到观看视屏弹幕
     */
    public static void getVideoBulletScreens(OnResponseListener listener) {
        requestArray(Net.api().getSignBulletScreens(), listener);
    }

    /**
     * Fire-and-forget: with a null listener, request ignores both success and failure, so callers
     * get no confirmation. The resource code is sent under the videoId key.
     */
    public static void postOperation(String resourcesCode, int opeartionType,
                                     int resourcesType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("opeartionType", opeartionType);
        map.put("resourcesType", resourcesType);
        map.put("videoId", resourcesCode);
        request(Net.api().addOperation(getRequestBody(map)),
                null, null);
    }

    /**
     * 通过关键词搜索资源
     */

    public static void getResourcesBySearch(int source, String content,
                                            OnResponseListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        // resourcesType is 2 only when source is 2; any other source, such as 0 or 3, sends 1.
        map.put("resourcesType", source == 2 ? source : 1);
        requestArray(Net.api().searchResources(getRequestBody(map)),
                listener);
    }

    /**
     * Page size is fixed at 10 and page is passed through unchanged; content is parsed into
     * MusicListBean.
     */
    public static void getMusic(int catetory, int page, OnResponseListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", catetory);
        map.put("page", page);
        map.put("pageSize", 10);
        request(Net.api().getMusic(getRequestBody(map)),
                listener, MusicListBean.class);
    }

    /**
     * 根据经纬度获取百度地址详情
     */
    public static void getBaiduAddressDetails(double latitude, double longitude,
                                              OnResponseListener listener) {

        String ak = "YOUR_BAIDU_MAP_AK";

        // Location is sent as "latitude,longitude" with output json and coordinate type bd09ll;
        // the null class means success delivers null rather than the address.
        request(BaiDuNet.api().getBaiduAddressDetails(ak, "json", "bd09ll",
                latitude + "," + longitude),
                listener, null);
    }

    /**
     * 获取推荐歌单列表
     */

    public static void getRecommendMusicList(OnResponseListener listener) {
        requestArray(Net.api().getRecommendMusicList(),
                listener);
    }

    /**
     * 获取排行榜榜单
     */
    public static void getRankMusicList(OnResponseListener listener) {
        // Uses request, not requestArray, so content is expected as one object parsed into
        // MusicCategory.
        request(Net.api().getRankMusicList(), listener, MusicCategory.class);
    }


    /**
     * 新建铃声歌单并保存到本地
     */
    public static void createRingList(RingListDetails details, OnResponseListener listener) {
        // Purely local: loads the saved list, appends, saves, then calls onSuccess(null)
        // synchronously on the caller's thread; listener must not be null.
        List<RingListDetails> list =
                SharePreferenceUtils.getRingDetailsList(MusicPlayerSdk.getmInstance());
        // The new id is the count before adding plus one; for example, three saved lists give id
        // "4".
        details.setId(list.size() + 1 + "");
        list.add(details);
        SharePreferenceUtils.saveRingDetailsList(MusicPlayerSdk.getmInstance(), list);
        listener.onSuccess(null);
    }

    /**
     * 获取阿里授权
     */
    public static void getAliAuth(OnResponseListener listener) {
        request(Net.api().getAliAuth(), listener, String.class);
    }
}
