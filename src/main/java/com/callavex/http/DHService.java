/*
 * Declares the doorbell service's HTTP endpoints for Retrofit, which turns each method into an
 * Observable bound to the base URL of whichever Retrofit instance creates it. Most calls post form
 * fields; two upload a multipart file and one streams a download. Replies typed DHBaseResult hold
 * only error_code and error, while JsonObject replies are left for the caller to read. No request
 * is sent until the Observable is subscribed, and each new subscription sends it again.
 */
package com.callavex.http;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import rx.Observable;

/**
 * 门铃服务接口(DHSender的服务器)
 */
public interface DHService {
    @FormUrlEncoded
    @POST("login")
    Observable<JsonObject> login(@Field("aAccount") String aAccount, @Field("aPassword") String aPassword, @Field("aToken") String aToken,
                                 @Field("aType") String aType, @Field("aService") String aService, @Field("sign") String sign, @Field("version") String version);

    @FormUrlEncoded
    @POST("getPhoneSmsCode")
    Observable<DHBaseResult> getPhoneSmsCode(@Field("aPhone") String aPhone, @Field("aService") String aService, @Field("aType") String aType, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("checkPhoneSmsCode")
    Observable<DHBaseResult> checkPhoneSmsCode(@Field("aPhone") String aPhone, @Field("aCode") String aCode, @Field("aService") String aService,
                                               @Field("aType") String aType, @Field("sign") String sign);

    /**
     * The path string is sent exactly as written, so renaming the Java method is harmless, but
     * editing "phoneRigster" changes the URL that is requested.
     */
    @FormUrlEncoded
    @POST("phoneRigster")
    Observable<JsonObject> phoneRigster(@Field("aPhone") String aPhone, @Field("aCode") String aCode, @Field("aPassword") String aPassword,
                                        @Field("aService") String aService, @Field("sign") String sign, @Field("aVersion") String aVersion);

    @FormUrlEncoded
    @POST("pwdReset")
    Observable<DHBaseResult> pwdReset(@Field("aPhone") String aPhone, @Field("aCode") String aCode, @Field("aPassword") String aPassword, @Field("sign") String sign);

    /**
     * Unlike pwdReset, this call sends no phone field and no sign field.
     */
    @FormUrlEncoded
    @POST("pwdModify")
    Observable<DHBaseResult> pwdModify(@Field("aCode") String aCode, @Field("aPassword") String aPassword, @Field("aNewPassword") String aNewPassword);

    @FormUrlEncoded
    @POST("logout")
    Observable<DHBaseResult> logout(@Field("aUsr") String aUsr, @Field("aToken") String aToken, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("updateUserInfo")
    Observable<DHBaseResult> updateUserInfo(@Field("aUsr") String aUsr, @Field("aToken") String aToken, @Field("aUserInfo") String aUserInfo);

    @FormUrlEncoded
    @POST("queryUserInfo")
    Observable<JsonObject> queryUserInfo(@Field("aAccount") String aAccount);

    @Multipart
    @POST("uploadUserHead")
    Observable<JsonObject> uploadUserHead(@Query("aUsr") String aUsr, @Part MultipartBody.Part aImage);

    @FormUrlEncoded
    @POST("unbindDevice")
    Observable<DHBaseResult> unbindDevice(@Field("aUsr") String aUsr, @Field("aDeviceId") String aDeviceId);

    /**
     * Page number and page size are sent as strings, so callers format them before the call.
     */
    @FormUrlEncoded
    @POST("getDeviceSongList")
    Observable<JsonObject> getDeviceSongList(@Field("aUsr") String aUsr, @Field("aToken") String aToken, @Field("aDeviceId") String aDeviceId,
                                             @Field("aPage") String aPage, @Field("aPageSize") String aPageSize);

    @FormUrlEncoded
    @POST("getMyDeviceList")
    Observable<JsonObject> getMyDeviceList(@Field("aUsr") String aUsr, @Field("aToken") String aToken, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getDeviceInfo")
    Observable<JsonObject> getDeviceInfo(@Field("aUsr") String aUsr, @Field("aDid") String aDid);

    /**
     * Group calls name the user field aUserAccount here but aUsr in deleteGroupMember and later
     * calls. Field names are sent as written, so they cannot be unified without changing the
     * request.
     */
    @FormUrlEncoded
    @POST("createGroup")
    Observable<JsonObject> createGroup(@Field("aUserAccount") String aUserAccount, @Field("aToken") String aToken, @Field("aGroupName") String aGroupName);

    @FormUrlEncoded
    @POST("updateGroupInfo")
    Observable<DHBaseResult> updateGroupInfo(@Field("aUserAccount") String aUserAccount, @Field("aToken") String aToken, @Field("aGroupInfo") String aGroupInfo);

    @FormUrlEncoded
    @POST("addGroupMember")
    Observable<DHBaseResult> addGroupMember(@Field("aUserAccount") String aUserAccount, @Field("aToken") String aToken, @Field("aGid") String aGid,
                                            @Field("aMemberAccount") String aMemberAccount);

    @FormUrlEncoded
    @POST("deleteGroupMember")
    Observable<DHBaseResult> deleteGroupMember(@Field("aUsr") String aUsr, @Field("aToken") String aToken, @Field("aMemberAccount") String aMemberAccount);

    @FormUrlEncoded
    @POST("getMyGroupList")
    Observable<JsonObject> getMyGroupList(@Field("aUsr") String aUsr, @Field("aToken") String aToken, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getGroupInfo")
    Observable<JsonObject> getGroupInfo(@Field("aUsr") String aUsr, @Field("aGroupId") String aGroupId);

    @FormUrlEncoded
    @POST("joinGroup")
    Observable<DHBaseResult> joinGroup(@Field("aUsr") String aUsr, @Field("aGroupId") String aGroupId);

    @FormUrlEncoded
    @POST("saveUserFeedback")
    Observable<DHBaseResult> saveUserFeedback(@Field("aUsr") String aUsr, @Field("aToken") String aToken, @Field("aFeedback") String aFeedback);

    @FormUrlEncoded
    @POST("getAppUpgradeAddress")
    Observable<JsonObject> getAppUpgradeAddress(@Field("aService") String aService, @Field("sign") String sign);

    /**
     * Same multipart shape as uploadUserHead, but the query string carries the token instead of
     * the user.
     */
    @Multipart
    @POST("uploadVoiceFile")
    Observable<JsonObject> uploadVoiceFile(@Query("aToken") String aToken, @Part MultipartBody.Part aVoice);

    @Streaming
    @GET("downloadVoiceFile")
    Observable<ResponseBody> downloadVoiceFile(@Query("aVid") String aVid);
}
