/*
 * Declares the P2P account service's endpoints for Retrofit. Every path starts with p2p/ and is
 * resolved against the base URL that HttpSender.cutoverService last set. Only login has a typed
 * reply; the rest return a raw JsonObject, which HttpResultFunc type 0 turns into an error when
 * error_code is present and not "0". A request goes out only when its Observable is subscribed.
 */
package com.cydara.http;

import com.cydara.entity.LoginResult;
import com.google.gson.JsonObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * P2P账号服务接口(相对ServiceHub给出的服务器)
 */
public interface HttpService {
    /**
     * Form POST whose reply Gson maps onto LoginResult. A body that is not a JSON object fails
     * through onError rather than reaching onNext.
     */
    @FormUrlEncoded
    @POST("p2p/login")
    Observable<LoginResult> login(@Field("User") String user, @Field("Pwd") String pwd, @Field("AppOS") String appOS);

    /**
     * Option is a query value; Retrofit omits a null query parameter entirely.
     */
    @GET("p2p/account")
    Observable<JsonObject> getAccountInfo(@Query("Option") String option);

    @GET("p2p/devices")
    Observable<JsonObject> getDeviceList(@Query("token") String token);

    @GET("p2p/bindAccounts")
    Observable<JsonObject> getBindDeviceAccountList(@Query("token") String token, @Query("snCode") String snCode);

    /**
     * Page index and page size are passed as strings in the query.
     */
    @GET("p2p/alarmRecords")
    Observable<JsonObject> getAlarmRecordList(@Query("token") String token, @Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("p2p/modifyPassword")
    Observable<JsonObject> modifyLoginPassword(@Field("loginName") String loginName, @Field("oldPwd") String oldPwd, @Field("newPwd") String newPwd);

    /**
     * Same p2p/account path as getAccountInfo, but as a form POST carrying the values to change.
     * Option travels in the body here and in the query string there.
     */
    @FormUrlEncoded
    @POST("p2p/account")
    Observable<JsonObject> setAccountInfo(@Field("Option") String option, @Field("NickName") String nickName, @Field("HeadUrl") String headUrl,
                                          @Field("Sex") String sex, @Field("Pwd") String pwd, @Field("Birthday") String birthday, @Field("Region") String region);

    /**
     * All five values go in the URL query string, and any null argument is left out.
     */
    @GET("p2p/setBindAccount")
    Observable<JsonObject> setBindDeviceAccount(@Query("token") String token, @Query("shareRemark") String shareRemark, @Query("snCode") String snCode,
                                                @Query("parentId") String parentId, @Query("shareType") String shareType);

    @GET("p2p/modifyNickName")
    Observable<JsonObject> modifyNikeName(@Query("nickName") String nickName, @Query("headUrl") String headUrl, @Query("token") String token);

    @GET("p2p/deleteBindAccount")
    Observable<JsonObject> deleteBindDeviceAccount(@Query("token") String token, @Query("beShareToken") String beShareToken, @Query("snCode") String snCode);

    @GET("p2p/alarmMessages")
    Observable<JsonObject> getAlarmMessage(@Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize);

    @GET("p2p/phoneCode")
    Observable<JsonObject> getPhoneCode(@Query("phoneNO") String phoneNO, @Query("lang") String lang);

    @GET("p2p/accountExist")
    Observable<JsonObject> getAccountExist(@Query("account") String account);

    @GET("p2p/verifyPhoneCode")
    Observable<JsonObject> verifyPhoneCode(@Query("phoneNO") String phoneNO, @Query("code") String code, @Query("vKey") String vKey);

    /**
     * Eight form fields; a null argument drops its field from the body rather than sending an
     * empty value.
     */
    @FormUrlEncoded
    @POST("p2p/register")
    Observable<JsonObject> register(@Field("phoneNO") String phoneNO, @Field("nickName") String nickName, @Field("infoUrl") String infoUrl,
                                    @Field("eMail") String eMail, @Field("loginName") String loginName, @Field("loginPassword") String loginPassword,
                                    @Field("eSign") String eSign, @Field("vtype") String vtype);

    @GET("p2p/sendEmail")
    Observable<JsonObject> sendEmail(@Query("eMail") String eMail);

    /**
     * A null phoneNO or eMail is left out of the body, not sent empty.
     */
    @FormUrlEncoded
    @POST("p2p/resetPwd")
    Observable<JsonObject> resetPwd(@Field("phoneNO") String phoneNO, @Field("eMail") String eMail, @Field("newPwd") String newPwd, @Field("appName") String appName);

    @GET("p2p/accountByPhone")
    Observable<JsonObject> getAccountByPhoneNO(@Query("phoneNO") String phoneNO, @Query("countryCode") String countryCode);

    @GET("p2p/checkPhoneVKey")
    Observable<JsonObject> getCheckPhoneVKey(@Query("phoneNO") String phoneNO, @Query("countryCode") String countryCode, @Query("appName") String appName,
                                             @Query("chkCode") String chkCode, @Query("vKey") String vKey);

    @GET("p2p/systemMessages")
    Observable<JsonObject> getSystemMessage(@Query("token") String token, @Query("pageSize") String pageSize, @Query("pageIndex") String pageIndex);

    /**
     * Same path as getSystemMessage with an extra msgId query. Retrofit appends query parameters
     * in declaration order.
     */
    @GET("p2p/systemMessages")
    Observable<JsonObject> getSystemMessageByMsgId(@Query("token") String token, @Query("msgId") String msgId, @Query("pageSize") String pageSize,
                                                   @Query("pageIndex") String pageIndex);

    @GET("p2p/logoStart")
    Observable<JsonObject> getLogoStartInfo(@Query("appName") String appName);

    @GET("p2p/mallUrl")
    Observable<JsonObject> getMallUrl(@Query("accid") String accid);

    @GET("p2p/storeId")
    Observable<JsonObject> setStoreId(@Query("data") String data);

    /**
     * Every value, the signature included, is sent as a GET query parameter, so all of them appear
     * in the request URL.
     */
    @GET("p2p/thirdLogin")
    Observable<JsonObject> ThirdLogin(@Query("loginType") String loginType, @Query("openAccid") String openAccid, @Query("publicKey") String publicKey,
                                      @Query("signature") String signature, @Query("nickName") String nickName, @Query("headUrl") String headUrl,
                                      @Query("sexType") String sexType);

    /**
     * Takes no parameters, so the request is the bare path against the current base URL.
     */
    @GET("p2p/exit")
    Observable<JsonObject> exit_application();
}
