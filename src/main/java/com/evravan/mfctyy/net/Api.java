/*
 * Declares the Retrofit endpoints shared by all three clients. Every call returns the raw
 * ResponseBody, so decoding is left to the caller. Paths are relative without a leading slash, so
 * Retrofit resolves them under the base URL's path, which BaseNet always ends with a slash. @Body
 * parameters are sent as the given RequestBody, and @Query values are appended to the URL.
 */
package com.evravan.mfctyy.net;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The music server's endpoints, relative to the base URL of Net, LoginNet or BaiDuNet. Every
 * answer except Baidu's is the envelope {code, message, content} that ServerApi reads.
 */
public interface Api {
    @POST("user/delete")
    Call<ResponseBody> deleteUser();

    @POST("user/login")
    Call<ResponseBody> login(@Body RequestBody body);

    @POST("user/loginByAccount")
    Call<ResponseBody> loginByAccount(@Body RequestBody body);

    @POST("user/loginByQQ")
    Call<ResponseBody> loginByQQ(@Body RequestBody body);

    @POST("user/drawOutForAli")
    Call<ResponseBody> drawOutForAli(@Body RequestBody body);

    @GET("user/aliAuth")
    Call<ResponseBody> getAliAuth();

    @GET("config/systemSwitch")
    Call<ResponseBody> getSystemSwitch(@Query("flavorType") int flavorType);

    /**
     * This is a POST whose only input is the allGold query parameter; no body is sent.
     */
    @POST("money/firstPay")
    Call<ResponseBody> firstPay(@Query("allGold") int allGold);

    @GET("money/record")
    Call<ResponseBody> getMoneyRecord();

    @GET("member/detail")
    Call<ResponseBody> getMemberDetail();

    @POST("reward/bubble")
    Call<ResponseBody> getBubbleReward(@Body RequestBody body);

    @GET("reward/todayGold")
    Call<ResponseBody> getTodayGoldReward();

    @GET("sign/list")
    Call<ResponseBody> getSignList();

    /**
     * type travels as a query string on a POST, not in a body.
     */
    @POST("sign/in")
    Call<ResponseBody> clickSignIn(@Query("type") String type);

    @GET("bullet/list")
    Call<ResponseBody> getBulletScreens();

    @GET("bullet/sign")
    Call<ResponseBody> getSignBulletScreens();

    @POST("resources/operation")
    Call<ResponseBody> addOperation(@Body RequestBody body);

    @POST("resources/search")
    Call<ResponseBody> searchResources(@Body RequestBody body);

    /**
     * Unlike the GET lists below, this takes a RequestBody, so the request's inputs come in
     * whatever body the caller builds.
     */
    @POST("music/list")
    Call<ResponseBody> getMusic(@Body RequestBody body);

    @GET("music/recommend")
    Call<ResponseBody> getRecommendMusicList();

    @GET("music/rank")
    Call<ResponseBody> getRankMusicList();

    /**
     * Baidu reverse geocoding, through BaiDuNet.
     */
    @GET("reverse_geocoding/v3/")
    Call<ResponseBody> getBaiduAddressDetails(@Query("ak") String ak, @Query("output") String output,
                                              @Query("coordtype") String coordtype,
                                              @Query("location") String location);
}
