// Stand-in for the P2P camera/doorbell SDK's P2PHandler: the P2P server session and the devices are
// simulated in memory; results go back through the app's IP2P / ISetting listeners on the main thread.
package com.p2p.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class P2PHandler {
    /** vReject的原因: 挂断、未连上P2P服务器、设备号无效 */
    public static final int REASON_HANGUP = 0;
    public static final int REASON_NOT_CONNECTED = 1;
    public static final int REASON_NO_DEVICE = 2;
    /** 门铃按下的报警类型 */
    public static final int ALARM_DOORBELL = 13;

    private static final P2PHandler INSTANCE = new P2PHandler();

    /** 模拟的设备 */
    private static class Device {
        final String id;
        boolean ringing;
        int videoMode = 7;
        int netType;
        String ssid;

        Device(String id) {
            this.id = id;
        }
    }

    private final Map<String, Device> devices = new HashMap<>();
    private Context context;
    private P2PInterface.IP2P p2p;
    private P2PInterface.ISetting setting;
    private String[] session;
    private boolean connected;
    private Device calling;
    volatile boolean playing;
    P2PView view;
    private String shotDir, shotName;
    private OutputStream record;
    private int recordFrames;

    public static P2PHandler getInstance() {
        return INSTANCE;
    }

    /** 测试用: 让已连上服务器的设备按门铃(报警类型13); 未连上时返回false */
    public static boolean ring(final String deviceId) {
        final P2PHandler h = INSTANCE;
        Device d = h.device(deviceId);
        if (!h.connected || d == null) {
            return false;
        }
        d.ringing = true;
        final long t = System.currentTimeMillis() / 1000;
        post(new Runnable() {
            @Override
            public void run() {
                h.p2p.vAllarmingWitghTime(deviceId, ALARM_DOORBELL, 0, 0, (int) (t >>> 32), (int) t, "", "", "", "", 0);
            }
        });
        return true;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** P2P设备号是数字 */
    private Device device(String id) {
        if (id == null || !id.matches("[0-9]+")) {
            return null;
        }
        Device d = devices.get(id);
        if (d == null) {
            d = new Device(id);
            devices.put(id, d);
        }
        return d;
    }

    public void p2pInit(Context context, P2PInterface.IP2P p2p, P2PInterface.ISetting setting) {
        this.context = context;
        this.p2p = p2p;
        this.setting = setting;
        MediaPlayer.mContext = context;
    }

    /** HttpSend登录成功后记下账号和验证码, p2pConnect用它们验证 */
    void setSession(String userId, String code1, String code2) {
        session = new String[]{userId, code1, code2};
    }

    public boolean p2pConnect(String userId, int code1, int code2) {
        connected = p2p != null && session != null && session[0].equals(userId)
                && session[1].equals(String.valueOf(code1)) && session[2].equals(String.valueOf(code2));
        return connected;
    }

    public void p2pDisconnect() {
        hangUp(false);
        connected = false;
    }

    /** 把这些设备加为好友 */
    public void getFriendStatus(String[] ids, int count) {
        for (int i = 0; i < count && i < ids.length; i++) {
            device(ids[i]);
        }
    }

    /** 设备密码的数字形式: 纯数字原样, 否则取其散列 */
    public String EntryPassword(String password) {
        if (password.matches("[0-9]{1,9}")) {
            return password;
        }
        return String.valueOf(password.hashCode() & 0x7fffffff);
    }

    /**
     * In this stub any all-digit device number answers at once, with no network involved.
     */
    public void call(String userId, String password, boolean isOutCall, int callType, final String callId,
                     String ipFlag, String pushMessage, int videoType, String callId2) {
        if (p2p == null) {
            return;
        }
        final Device d = device(callId);
        final int reason = !connected ? REASON_NOT_CONNECTED : d == null ? REASON_NO_DEVICE : -1;
        if (reason != -1) {
            post(new Runnable() {
                @Override
                public void run() {
                    p2p.vReject(callId, reason, 0, 0);
                }
            });
            return;
        }
        hangUp(false);
        d.ringing = false;
        calling = d;
        post(new Runnable() {
            @Override
            public void run() {
                if (calling == d) {
                    p2p.vConnectReady();
                }
            }
        });
    }

    /** P2PView.sendStartBrod: 请求设备开始传视频, 设备以视频类型和画面比例(高清为1)接受 */
    void startMonitor() {
        final Device d = calling;
        if (d == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (calling == d) {
                    p2p.vAccept(1, d.videoMode == 7 ? 1 : 0);
                }
            }
        });
    }

    public void openAudioAndStartPlaying(int mode) {
        if (calling != null) {
            playing = true;
            redraw();
        }
    }

    public void reject() {
        hangUp(true);
    }

    private void hangUp(boolean report) {
        final Device d = calling;
        if (d == null) {
            return;
        }
        stopRecoding();
        calling = null;
        playing = false;
        MediaPlayer.getInstance().mute = true;
        redraw();
        if (report) {
            post(new Runnable() {
                @Override
                public void run() {
                    p2p.vReject(d.id, REASON_HANGUP, 0, 0);
                }
            });
        }
    }

    /** 门铃响后用户不接: 设备停止响铃 */
    public void setReceiveDoorBell(String deviceId) {
        Device d = device(deviceId);
        if (d != null) {
            d.ringing = false;
        }
    }

    /** 5标清 6流畅 7高清 */
    public void setVideoMode(int mode) {
        if (calling != null) {
            calling.videoMode = mode;
            redraw();
        }
    }

    public int setScreenShotpath(String dir, String name) {
        shotDir = dir;
        shotName = name;
        return new File(dir).isDirectory() ? 1 : 0;
    }

    /** 把当前画面存为setScreenShotpath给的JPEG文件 */
    boolean captureFrame() {
        if (!playing || shotDir == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(new File(shotDir, shotName))) {
            return frame().compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** 录像写成MJPEG: 开始和结束时各写一帧JPEG */
    public boolean starRecoding(String path) {
        if (!playing || path == null || path.isEmpty()) {
            return false;
        }
        stopRecoding();
        try {
            record = new FileOutputStream(path);
            frame().compress(Bitmap.CompressFormat.JPEG, 80, record);
            recordFrames = 1;
            return true;
        } catch (IOException e) {
            record = null;
            return false;
        }
    }

    /** 返回写下的帧数, 0表示没有在录像 */
    public int stopRecoding() {
        if (record == null) {
            return 0;
        }
        int frames = recordFrames;
        try {
            if (playing && frame().compress(Bitmap.CompressFormat.JPEG, 80, record)) {
                frames++;
            }
            record.close();
        } catch (IOException e) {
            frames = 0;
        }
        record = null;
        recordFrames = 0;
        return frames;
    }

    void redraw() {
        if (view != null) {
            view.postInvalidate();
        }
    }

    /** 设备当前的一帧: 设备号、清晰度、时间, 讲话时加麦克风标记 */
    Bitmap frame() {
        Device d = calling;
        boolean hd = d != null && d.videoMode == 7;
        Bitmap bmp = Bitmap.createBitmap(hd ? 640 : 320, hd ? 360 : 240, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.rgb(30, 60, 90));
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.WHITE);
        p.setTextSize(bmp.getHeight() / 12f);
        c.drawText(d == null ? "" : d.id, 10, bmp.getHeight() / 6f, p);
        c.drawText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()), 10, bmp.getHeight() - 10, p);
        if (!MediaPlayer.getInstance().mute) {
            p.setColor(Color.RED);
            c.drawCircle(bmp.getWidth() - 20, 20, 8, p);
        }
        return bmp;
    }

    public void setNetType(String deviceId, String password, int netType) {
        Device d = device(deviceId);
        if (d != null) {
            d.netType = netType;
        }
    }

    /** 设备在手机旁, 看到的WiFi与手机扫描到的相同 */
    private List<ScanResult> scan() {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> list = wm == null ? null : wm.getScanResults();
        return list == null ? new ArrayList<ScanResult>() : list;
    }

    /** 认证方式, 与SmartLink的AuthMode编号相同 */
    private static int authType(String capabilities) {
        String c = capabilities == null ? "" : capabilities.toUpperCase(Locale.ROOT);
        boolean wpa2 = c.contains("WPA2"), wpa = c.replace("WPA2", "").contains("WPA");
        if (wpa && wpa2) return 9;
        if (wpa2) return 7;
        if (wpa) return 4;
        if (c.contains("WEP")) return 1;
        return 0;
    }

    public void getWifiList(String deviceId, String password) {
        final Device d = device(deviceId);
        if (d == null || setting == null) {
            return;
        }
        List<ScanResult> list = scan();
        final String[] ssids = new String[list.size()];
        final int[] auths = new int[list.size()];
        final int[] strengths = new int[list.size()];
        int cur = -1;
        for (int i = 0; i < list.size(); i++) {
            ssids[i] = list.get(i).SSID;
            auths[i] = authType(list.get(i).capabilities);
            strengths[i] = WifiManager.calculateSignalLevel(list.get(i).level, 5);
            if (ssids[i].equals(d.ssid)) {
                cur = i;
            }
        }
        final int curIndex = cur;
        post(new Runnable() {
            @Override
            public void run() {
                setting.vRetWifiList(d.netType, curIndex == -1 ? 0 : 1, curIndex, auths, strengths, ssids);
            }
        });
    }

    public void setWifi(String deviceId, String password, int authType, String ssid, String wifiPassword) {
        Device d = device(deviceId);
        if (d == null || setting == null) {
            return;
        }
        boolean seen = false;
        for (ScanResult r : scan()) {
            seen |= r.SSID.equals(ssid);
        }
        final int result;
        if (!seen) {
            result = 9998;
        } else if (authType >= 3 && (wifiPassword == null || wifiPassword.length() < 8 || wifiPassword.length() > 63)) {
            result = 9999;
        } else {
            d.ssid = ssid;
            d.netType = 1;
            result = 9997;
        }
        post(new Runnable() {
            @Override
            public void run() {
                setting.vRetSetWifi(result == 9997 ? 1 : 0, result);
            }
        });
    }
}
