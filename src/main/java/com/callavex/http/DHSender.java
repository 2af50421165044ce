/*
 * Sends account, device, group, feedback, upgrade and voice-file requests to a fixed HTTP server
 * through a Retrofit proxy of DHService, and delivers each result to a caller-supplied
 * DHSubscriberListener. Every public method follows the same path: it wraps the listener and a
 * showProgress flag in a DHProgressSubscriber, gets an Observable from DHService, and hands both
 * to toSubscribe. toSubscribe runs the request on the RxJava io scheduler and delivers results on
 * the Android main thread. Password arguments pass through the shared MD5 helper before reaching
 * DHService, so only their hashed form is sent. The two upload methods report a missing file as an
 * error through the same subscriber path. The download method writes the response body to disk and
 * emits a Boolean.
 */
package com.callavex.http;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.cydara.http.HttpMethods;
import com.cydara.utils.MD5;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DHSender {

    /**
     * Base URL that every relative DHService endpoint path is resolved against, so changing it
     * redirects all requests made by this class.
     */
    private static final String DOORBELL_HTTP_URL = "http://192.168.1.251";

    /**
     * Timeout in seconds, applied separately to the connect, read and write phases, so a single
     * call can run longer than this in total.
     */
    private static final int DEFAULT_TIMEOUT = 10;

    /**
     * The two builders stay in fields after the constructor uses them; the request methods
     * themselves only go through service.
     */
    private OkHttpClient.Builder httpBuilder;

    private Retrofit.Builder retrofitBuilder;

    private Retrofit retrofit;

    private DHService service;

    /**
     * Set only by initContext; none of the request methods in this class read it.
     */
    private Context context;

    /**
     * One MD5 helper shared by login, phoneRigster, pwdReset and pwdModify, which hash their
     * password arguments before passing them to DHService.
     */
    private MD5 md5;

    /**
     * Holder idiom: the JVM initializes INSTANCE once, the first time getInstance touches this
     * nested class, so no explicit locking is needed.
     */
    private static class DHSenderHolder{
        private static final DHSender INSTANCE = new DHSender();
    }

    /**
     * Returns the shared instance; the constructor is also public, so calling new DHSender()
     * builds a second, independent client stack.
     */
    public static DHSender getInstance() {
        return DHSenderHolder.INSTANCE;
    }

    public DHSender() {
        // retryOnConnectionFailure lets OkHttp retry some connection failures on its own before
        // the subscriber sees an error.
        httpBuilder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT,TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);

        retrofitBuilder = new Retrofit.Builder()
                .client(httpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(DOORBELL_HTTP_URL);

        // The built Retrofit turns each DHService method into an HTTP call, with Gson decoding the
        // body and the RxJava adapter returning it as an Observable.
        retrofit = retrofitBuilder.build();
        service = retrofit.create(DHService.class);
        md5 = new MD5();
    }

    public void initContext(Context context) {
        this.context = context;
        // Forwards the same context to the HttpMethods singleton, so both HTTP helpers hold it
        // after this one call.
        HttpMethods.getInstance().initContext(context);
    }

    /**
     * 订阅开始时通知订阅者，在IO线程发起请求，在主线程回调结果
     * 调用者自己对请求数据进行处理
     */
    private <T> void toSubscribe(Observable<T> o, DHProgressSubscriber<T> s){
        // doOnSubscribe sits before subscribeOn, so onSubscriberStart is invoked on the io
        // scheduler thread that performs the subscription, not on the calling thread.
        o.doOnSubscribe(new Action0() {
            @Override
            public void call() {
                s.onSubscriberStart();
            }
        }).subscribeOn(Schedulers.io())  //I/O请求、网络请求
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * The password is hashed before the call; the literal "2" is always passed as the fourth
     * DHService argument and is not taken from the caller.
     */
    public void login(String aAccoount, String aPassword, String aToken,
                      String aService, String sign, String version, DHSubscriberListener<JsonObject> listener, boolean showProgress) {
        DHProgressSubscriber<JsonObject> sub = new DHProgressSubscriber<JsonObject>(listener, showProgress);
        Observable<JsonObject> observable = service.login(aAccoount, md5.getMD5ofStr(aPassword),
                aToken, "2", aService, sign, version);
        toSubscribe(observable, sub);
    }

    /**
     * Passes every argument through unchanged and reports only a DHBaseResult; the same holds for
     * checkPhoneSmsCode below.
     */
    public void getPhoneSmsCode(String aPhone, String aService, String aType, String sign,
                                DHSubscriberListener<DHBaseResult> listener, boolean showProgress) {
        DHProgressSubscriber<DHBaseResult> sub = new DHProgressSubscriber<DHBaseResult>(listener, showProgress);
        Observable<DHBaseResult> observable = service.getPhoneSmsCode(aPhone, aService, aType, sign);
        toSubscribe(observable, sub);
    }

    public void checkPhoneSmsCode(String aPhone, String aCode, String aService, String aType, String sign,
                                  DHSubscriberListener<DHBaseResult> listener, boolean showProgress) {
        DHProgressSubscriber<DHBaseResult> sub = new DHProgressSubscriber<DHBaseResult>(listener, showProgress);
        Observable<DHBaseResult> observable = service.checkPhoneSmsCode(aPhone, aCode, aService, aType, sign);
        toSubscribe(observable, sub);
    }

    /**
     * Registration hashes the password the same way login does, so both send the same hashed form
     * for the same password.
     */
    public void phoneRigster(String aPhone, String aCode, String aPassword, String aService, String sign, String aVersion,
                             DHSubscriberListener<JsonObject> listener, boolean showProgress) {
        DHProgressSubscriber<JsonObject> sub = new DHProgressSubscriber<JsonObject>(listener, showProgress);
        Observable<JsonObject> observable = service.phoneRigster(aPhone, aCode, md5.getMD5ofStr(aPassword),
                aService, sign, aVersion);
        toSubscribe(observable, sub);
    }

    /**
     * Only the new password is hashed; phone, code and sign are forwarded as given.
     */
    public void pwdReset(String aPhone, String aCode, String aPassword, String sign,
                         DHSubscriberListener<DHBaseResult> listener, boolean showProgress) {
        DHProgressSubscriber<DHBaseResult> sub = new DHProgressSubscriber<DHBaseResult>(listener, showProgress);
        Observable<DHBaseResult> observable = service.pwdReset(aPhone, aCode, md5.getMD5ofStr(aPassword), sign);
        toSubscribe(observable, sub);
    }

    /**
     * Both the current and the new password are hashed separately before the call.
     */
    public void pwdModify(String aCode, String aPassword, String aNewPassword,
                          DHSubscriberListener<DHBaseResult> listener, boolean showProgress) {
        DHProgressSubscriber<DHBaseResult> sub = new DHProgressSubscriber<DHBaseResult>(listener, showProgress);
        Observable<DHBaseResult> observable = service.pwdModify(aCode, md5.getMD5ofStr(aPassword), md5.getMD5ofStr(aNewPassword));
        toSubscribe(observable, sub);
    }

    public void logout(String aUsr, String aToken, String sign,
                       DHSubscriberListener<DHBaseResult> listener, boolean showProgress) {
        DHProgressSubscriber<DHBaseResult> sub = new DHProgressSubscriber<DHBaseResult>(listener, showProgress);
        Observable<DHBaseResult> observable = service.logout(aUsr, aToken, sign);
        toSubscribe(observable, sub);
    }

    public void updateUserInfo(String aUsr, String aToken, String aUserInfo,
                               DHSubscriberListener<DHBaseResult> listener, boolean showProgress) {
        DHProgressSubscriber<DHBaseResult> sub = new DHProgressSubscriber<DHBaseResult>(listener, showProgress);
        Observable<DHBaseResult> observable = service.updateUserInfo(aUsr, aToken, aUserInfo);
        toSubscribe(observable, sub);
    }

    /**
     * Takes no token or sign, unlike most account calls here; only the account string reaches
     * DHService.
     */
    public void queryUserInfo(String aAccount, DHSubscriberListener<JsonObject> listener, boolean showProgress) {
        DHProgressSubscriber<JsonObject> sub = new DHProgressSubscriber<JsonObject>(listener, showProgress);
        Observable<JsonObject> observable = service.queryUserInfo(aAccount);
        toSubscribe(observable, sub);
    }

    /**
     * Uploads a local file as a multipart part named "aImage", using the file's own name as the
     * part filename.
     */
    public void uploadUserHead(String aUsr, String aFilePath, DHSubscriberListener<JsonObject> listener, boolean showProgress) {
        File img = new File(aFilePath);
        // A missing file does not throw: an error Observable carrying FileNotFoundException goes
        // through toSubscribe, so the listener gets the failure on the main thread like a network
        // error.
        if(!img.exists()) {
            Log.e("wxy","file not exists");
            toSubscribe(Observable.<JsonObject>error(new FileNotFoundException(aFilePath)),
                    new DHProgressSubscriber<JsonObject>(listener, showProgress));
            return;
        }
        DHProgressSubscriber<JsonObject> sub = new DHProgressSubscriber<JsonObject>(listener, showProgress);
        // RequestBody.create with a File reads the file's bytes only when OkHttp writes the
        // request on the io thread, not here.
        RequestBody requestImgBody = RequestBody.create(MediaType.parse("application/octet-stream"), img);
        MultipartBody.Part imgBody = MultipartBody.Part.createFormData("aImage", img.getName(), requestImgBody);
        Observable<JsonObject> observable = service.uploadUserHead(aUsr, imgBody);
        toSubscribe(observable, sub);
    }

    public void unbindDevice(String aUsr, String aDeviceId,
                             DHSubscriberListener<DHBaseResult> listener, boolean showProgress) {
        DHProgressSubscriber<DHBaseResult> sub = new DHProgressSubscriber<DHBaseResult>(listener, showProgress);
        Observable<DHBaseResult> observable = service.unbindDevice(aUsr, aDeviceId);
        toSubscribe(observable, sub);
    }

    /**
     * Paging values are strings and go to DHService unchanged, with no range check here.
     */
    public void getDeviceSongList(String aUsr, String aToken, String aDeviceId, String aPage, String aPageSize,
                                  DHSubscriberListener<JsonObject> listener, boolean showProgress) {
        DHProgressSubscriber<JsonObject> sub = new DHProgressSubscriber<JsonObject>(listener, showProgress);
        Observable<JsonObject> observable = service.getDeviceSongList(aUsr, aToken, aDeviceId, aPage, aPageSize);
        toSubscribe(observable, sub);
    }

    public void getMyDeviceList(String aUsr, String aToken, String sign,
                                DHSubscriberListener<JsonObject> listener, boolean showProgress) {
        DHProgressSubscriber<JsonObject> sub = new DHProgressSubscriber<JsonObject>(listener, showProgress);
        Observable<JsonObject> observable = service.getMyDeviceList(aUsr, aToken, sign);
        toSubscribe(observable, sub);
    }

    public void getDeviceInfo(String aUsr, String aDid,
                              DHSubscriberListener<JsonObject> listener, boolean showProgress) {
        DHProgressSubscriber<JsonObject> sub = new DHProgressSubscriber<JsonObject>(listener, showProgress);
        Observable<JsonObject> observable = service.getDeviceInfo(aUsr, aDid);
        toSubscribe(observable, sub);
    }

    public void createGroup(String aUserAccount, String aToken, String aGroupName,
                            DHSubscriberListener<JsonObject> listener, boolean showProgress) {
        DHProgressSubscriber<JsonObject> sub = new DHProgressSubscriber<JsonObject>(listener, showProgress);
        Observable<JsonObject> observable = service.createGroup(aUserAccount, aToken, aGroupName);
        toSubscribe(observable, sub);
    }

    public void updateGroupInfo(String aUserAccount, String aToken, String aGroupInfo,
                                DHSubscriberListener<DHBaseResult> listener, boolean showProgress) {
        DHProgressSubscriber<DHBaseResult> sub = new DHProgressSubscriber<DHBaseResult>(listener, showProgress);
        Observable<DHBaseResult> observable = service.updateGroupInfo(aUserAccount, aToken, aGroupInfo);
        toSubscribe(observable, sub);
    }

    public void addGroupMember(String aUserAccount, String aToken, String aGid, String aMemberAccount,
                               DHSubscriberListener<DHBaseResult> listener, boolean showProgress) {
        DHProgressSubscriber<DHBaseResult> sub = new DHProgressSubscriber<DHBaseResult>(listener, showProgress);
        Observable<DHBaseResult> observable = service.addGroupMember(aUserAccount, aToken, aGid, aMemberAccount);
        toSubscribe(observable, sub);
    }

    public void deleteGroupMember(String aUsr, String aToken, String aMemberAccount,
                                  DHSubscriberListener<DHBaseResult> listener, boolean showProgress) {
        DHProgressSubscriber<DHBaseResult> sub = new DHProgressSubscriber<DHBaseResult>(listener, showProgress);
        Observable<DHBaseResult> observable = service.deleteGroupMember(aUsr, aToken, aMemberAccount);
        toSubscribe(observable, sub);
    }

    public void getMyGroupList(String aUsr, String aToken, String sign,
                               DHSubscriberListener<JsonObject> listener, boolean showProgress) {
        DHProgressSubscriber<JsonObject> sub = new DHProgressSubscriber<JsonObject>(listener, showProgress);
        Observable<JsonObject> observable = service.getMyGroupList(aUsr, aToken, sign);
        toSubscribe(observable, sub);
    }

    public void getGroupInfo(String aUsr, String aGroupId,
                             DHSubscriberListener<JsonObject> listener, boolean showProgress) {
        DHProgressSubscriber<JsonObject> sub = new DHProgressSubscriber<JsonObject>(listener, showProgress);
        Observable<JsonObject> observable = service.getGroupInfo(aUsr, aGroupId);
        toSubscribe(observable, sub);
    }

    public void joinGroup(String aUsr, String aGroupId,
                          DHSubscriberListener<DHBaseResult> listener, boolean showProgress) {
        DHProgressSubscriber<DHBaseResult> sub = new DHProgressSubscriber<DHBaseResult>(listener, showProgress);
        Observable<DHBaseResult> observable = service.joinGroup(aUsr, aGroupId);
        toSubscribe(observable, sub);
    }

    public void saveUserFeedback(String aUsr, String aToken, String aFeedback,
                                 DHSubscriberListener<DHBaseResult> listener, boolean showProgress) {
        DHProgressSubscriber<DHBaseResult> sub = new DHProgressSubscriber<DHBaseResult>(listener, showProgress);
        Observable<DHBaseResult> observable = service.saveUserFeedback(aUsr, aToken, aFeedback);
        toSubscribe(observable, sub);
    }

    /**
     * Takes only aService and sign, with no user or token.
     */
    public void getAppUpgradeAddress(String aService, String sign,
                                     DHSubscriberListener<JsonObject> listener, boolean showProgress) {
        DHProgressSubscriber<JsonObject> sub = new DHProgressSubscriber<JsonObject>(listener, showProgress);
        Observable<JsonObject> observable = service.getAppUpgradeAddress(aService, sign);
        toSubscribe(observable, sub);
    }

    /**
     * Same flow as uploadUserHead, but the multipart part is named "aVoice" and the token rather
     * than a user account goes with it.
     */
    public void uploadVoiceFile(String aToken, String aFilePath, DHSubscriberListener listener, boolean showProgress) {
        File voice = new File(aFilePath);
        // As with the image upload, a missing file becomes an onError with FileNotFoundException
        // instead of a thrown exception.
        if(!voice.exists()) {
            Log.e("wxy","file not exists");
            toSubscribe(Observable.<JsonObject>error(new FileNotFoundException(aFilePath)),
                    new DHProgressSubscriber<JsonObject>(listener, showProgress));
            return;
        }
        DHProgressSubscriber<JsonObject> sub = new DHProgressSubscriber<JsonObject>(listener, showProgress);
        RequestBody requestVoiceBody = RequestBody.create(MediaType.parse("application/octet-stream"), voice);
        MultipartBody.Part voiceBody = MultipartBody.Part.createFormData("aVoice", voice.getName(), requestVoiceBody);
        Observable<JsonObject> observable = service.uploadVoiceFile(aToken, voiceBody);
        toSubscribe(observable, sub);
    }

    /**
     * Downloads the body for aVid and saves it at savePath/fileName; the map step sits upstream of
     * observeOn, so the disk writes run on the io thread, not the main thread.
     */
    public void downloadVoiceFile(String aVid, final String savePath, final String fileName,
                                  DHSubscriberListener listener, boolean showProgress) {
        // The subscriber is typed Boolean because map turns the raw ResponseBody into true on a
        // full copy or false on an IOException.
        DHProgressSubscriber<Boolean> sub = new DHProgressSubscriber<Boolean>(listener, showProgress);
        Observable<Boolean> observable = service.downloadVoiceFile(aVid)
                .map(new Func1<ResponseBody, Boolean>() {
                    @Override
                    public Boolean call(ResponseBody responseBody) {
                        InputStream in = null;
                        OutputStream out = null;
                        try {
                            File saveDir = new File(savePath);
                            // The mkdirs result is not checked; if the directory still cannot be
                            // created, opening the output stream throws FileNotFoundException,
                            // which the catch below turns into false.
                            if(!saveDir.exists()) {
                                saveDir.mkdirs();
                            }
                            String fname = savePath + File.separator + fileName;
                            File saveFile = new File(fname);
                            // Any file already at the target path is removed first, so the result
                            // holds only this download's bytes.
                            if(saveFile.exists()) {
                                saveFile.delete();
                            }
                            // contentLength is -1 when the server sends no length, so this logged
                            // value may not match the bytes actually copied.
                            Log.e("wxy", "responseBody size:"+responseBody.contentLength());
                            // Copies in 4096-byte chunks; for a 10000-byte body, read returns
                            // 4096, 4096, then 1808, then -1.
                            byte[] buf = new byte[4096];
                            in = responseBody.byteStream();
                            out = new FileOutputStream(fname);
                            while(true) {
                                Log.e("wxy", "aa");
                                int l = in.read(buf);
                                // -1 marks the end of the stream; the output is flushed before
                                // leaving the loop so all buffered bytes reach the file.
                                if (l == -1) {
                                    out.flush();
                                    break;
                                }
                                // Only the first l bytes are written, because the last read
                                // usually fills just part of the buffer.
                                out.write(buf,0,l);
                            }
                            return true;
                        } catch (IOException e) {
                            Log.e("wxy", e.toString());
                            return false;
                        } finally {
                            // Runs on success and failure alike, closing the response stream,
                            // which also releases the body, and then the file stream.
                            try {
                                if (in != null) {
                                    in.close();
                                }
                                if (out != null) {
                                    out.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
        // The mapped Observable goes through the same io and main-thread scheduling as every other
        // request.
        toSubscribe(observable, sub);
    }

}
