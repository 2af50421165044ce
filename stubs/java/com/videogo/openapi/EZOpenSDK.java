// Stand-in for the Ezviz open SDK entry (EZOpenSDK): logs in to the camera cloud and reads its
// devices over HTTP from the server given to initLib; creates players for the cameras.
package com.videogo.openapi;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class EZOpenSDK {
    /** 网络不通时的错误码; 云端的错误码code返回为100000+code(如10002令牌失效 -> 110002) */
    public static final int ERROR_NETWORK = 99991;

    private static EZOpenSDK instance;

    private final String server;
    private final OkHttpClient client = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build();
    private final Gson gson = new Gson();
    private String accessToken;

    private EZOpenSDK(String server) {
        this.server = server;
    }

    /** server: 云端接口的根地址, 以/结尾 */
    public static void initLib(Application application, String server) {
        instance = new EZOpenSDK(server);
    }

    public static EZOpenSDK getInstance() {
        return instance;
    }

    /** GET server+path, 回复{"code":"200","data":...}; 返回data */
    private JsonElement get(String path, String... query) throws BaseException {
        HttpUrl.Builder url = HttpUrl.get(server + path).newBuilder();
        for (int i = 0; i + 1 < query.length; i += 2) {
            url.addQueryParameter(query[i], query[i + 1]);
        }
        JsonObject reply;
        try (Response response = client.newCall(new Request.Builder().url(url.build()).build()).execute()) {
            reply = gson.fromJson(response.body().string(), JsonObject.class);
        } catch (IOException | RuntimeException e) {
            throw new BaseException(e.toString(), ERROR_NETWORK);
        }
        String code = reply.get("code").getAsString();
        if (!"200".equals(code)) {
            JsonElement msg = reply.get("msg");
            throw new BaseException(msg == null ? code : msg.getAsString(), 100000 + Integer.parseInt(code));
        }
        return reply.get("data");
    }

    /** 以账号取得访问令牌 */
    public void login(String account) throws BaseException {
        accessToken = get("token", "account", account).getAsJsonObject().get("accessToken").getAsString();
    }

    public void logout() {
        accessToken = null;
    }

    public List<EZDeviceInfo> getDeviceList(int pageIndex, int pageSize) throws BaseException {
        JsonElement data = get("devices", "accessToken", accessToken,
                "pageStart", String.valueOf(pageIndex), "pageSize", String.valueOf(pageSize));
        return gson.fromJson(data, new TypeToken<List<EZDeviceInfo>>() {
        }.getType());
    }

    public EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        return gson.fromJson(get("device", "accessToken", accessToken, "deviceSerial", deviceSerial), EZDeviceInfo.class);
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(this, deviceSerial, cameraNo);
    }
}
