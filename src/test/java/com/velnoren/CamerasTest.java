/*
 * Drives the app end to end under Robolectric: every test logs the demo account in, walks the
 * devices tab and a type list to a device row, and builds the activity that row starts from the
 * captured Intent. The P2P path needs MainService to be built and started by hand (mainService,
 * startP2P), with RunContext.sloginMl showing the login finished; rings come from P2PHandler.ring,
 * and camera-cloud data and online flags come from CloudService. Results are read from toasts,
 * view texts, started intents, the alarm table in gwell.db, MediaPlayer shadows and files on
 * shadow storage.
 */
package com.velnoren;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnoren.EZ.devicemgt.EZDeviceSettingActivity;
import com.velnoren.EZ.ui.cameralist.EZCameraListActivity;
import com.velnoren.EZ.ui.realplay.EZRealPlayActivity;
import com.velnoren.UI.Share.RunContext;
import com.velnoren.UI.UI_sb_list;
import com.velnoren.gwellui.MainService;
import com.velnoren.gwellui.SmartLink;
import com.velnoren.gwellui.Utils.Util;
import com.p2p.core.P2PHandler;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collection;

import standin.CloudService;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Doorbell monitor, doorbell ring, camera Wi-Fi setup, the second camera cloud. */
public class CamerasTest extends AppTest {

    /**
     * Each test is a fresh start of the app: MainService keeps its login listener (and the context
     * the P2P SDK gets) in a static field, which would otherwise carry an earlier test's service.
     */
    @Before
    public void freshProcess() throws Exception {
        // getDeclaredField throws if the field is renamed or removed, so setup fails at once
        // instead of letting tests share the static listener; the null target works because the
        // field is static.
        Field f = MainService.class.getDeclaredField("subscriberListener");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void doorbellRowOpensTheMonitorAndItsControlsWork() throws Exception {
        View tab = devicesTab();
        // The P2P login has to finish before the row is tapped; a tap before it answers only shows
        // a toast, as the next test checks.
        startP2P();
        Intent i = openDevice(tab, "可视化门铃");
        assertEquals(MonitoerActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("7000001", i.getStringExtra("devID"));
        MonitoerActivity m = Robolectric.buildActivity(MonitoerActivity.class, i).setup().get();
        View v = m.getWindow().getDecorView();
        // The loading layer turning INVISIBLE is the signal that the call is live; the other
        // monitor tests wait on it the same way.
        until(() -> v.findViewById(R.id.realplay_loading_rl).getVisibility() == View.INVISIBLE); // 画面已出
        until(() -> withText(v, "可视化门铃") != null);
        AudioManager am = (AudioManager) m.getSystemService(Context.AUDIO_SERVICE);
        click(v, R.id.sy);
        toast("已调成静音");
        // Mute sets the music stream to 0, and the second press brings it back to the stream's
        // maximum.
        assertEquals(0, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        click(v, R.id.sy);
        toast("已打开声音");
        assertEquals(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), am.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The mic is push-to-talk: down turns it on and up turns it off, so touch() is used rather
        // than click().
        touch(v.findViewById(R.id.mkf), MotionEvent.ACTION_DOWN);
        toast("已打开麦克风");
        touch(v.findViewById(R.id.mkf), MotionEvent.ACTION_UP);
        toast("已关闭麦克风");
        // Storage permission is granted before the screenshot; without it the app refuses with a
        // permission toast, as the next test checks.
        shadowOf(m.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(v, R.id.km);
        toast("截图成功");
        // Checks that the saved file decodes as a JPEG, not merely that it exists; listFiles()[0]
        // takes the first file the folder lists.
        assertTrue(jpeg(new File(Util.getScreenShotPath()).listFiles()[0]));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(v, R.id.sp);
        toast(" 正在录像");
        click(v, R.id.sp);
        toast(" 停止录像");
        File rec = new File(Environment.getExternalStorageDirectory(), "gwellvideorec/7000001");
        // Recordings go under gwellvideorec/<device id> on external storage, and the first file
        // there must also decode as a JPEG.
        assertTrue(jpeg(rec.listFiles()[0]));
        click(v, R.id.fd); // 全屏
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, m.getRequestedOrientation());
        assertEquals(View.GONE, m.top.topPanel.getVisibility());
        // Back while in full screen restores portrait and shows the top panel again; only the
        // later back-arrow click finishes the activity.
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, m.getRequestedOrientation());
        assertEquals(View.VISIBLE, m.top.topPanel.getVisibility());
        m.top.IV_back.performClick();
        assertTrue(m.isFinishing());
    }

    @Test
    public void monitorWaitsForTheP2PLoginAndShowsWhyACallFails() {
        View tab = devicesTab();
        scrolledRow(tab, "门铃").performClick();
        View bell = scrolledRow(top(UI_sb_list.class).getView(), "门铃");
        ServiceController<MainService> svc = mainService(); // 登录还没有回复时点门铃: 只提示并重新登录
        bell.performClick();
        assertNull(shadowOf(ma).getNextStartedActivity());
        toast("正在为您连接服务器");
        until(() -> connects() == 2); // 两次登录都连上了P2P服务器
        bell.performClick();
        Intent i = shadowOf(ma).getNextStartedActivity();
        assertEquals("7000011", i.getStringExtra("devID"));
        // The service is destroyed before the monitor is built, so the call fails and the tip
        // shows the hang-up reason and serves as a retry button.
        svc.destroy(); // 服务被系统结束: P2P断开
        MonitoerActivity m = Robolectric.buildActivity(MonitoerActivity.class, i).setup().get();
        View v = m.getWindow().getDecorView();
        TextView tip = v.findViewById(R.id.realplay_tip_tv);
        until(() -> tip.isShown() && tip.getText().toString().contains("监控挂断(reson:1,"));
        tip.performClick(); // 重新登录并呼叫
        until(() -> RunContext.sloginMl);
        // The first tap only logs in again; the tip stays visible until a second tap places the
        // call.
        assertTrue(tip.isShown());
        tip.performClick();
        until(() -> v.findViewById(R.id.realplay_loading_rl).getVisibility() == View.INVISIBLE);
        // Storage permission is never granted in this test, so the screenshot is refused with a
        // toast; removed media then makes recording refuse too.
        click(v, R.id.km);
        toast("您没有授权STORAGE权限，请在设置中打开授权");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        click(v, R.id.sp);
        toast(" 没有内存卡");
    }

    @Test
    public void doorbellRingStoresTheAlarmRingsAndOpensTheMonitor() {
        login();
        startP2P();
        ShadowMediaPlayer[] bell = ringtone();
        assertTrue(P2PHandler.ring("7000001"));
        Intent i = started();
        assertEquals(MonitoerActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("7000001", i.getStringExtra("devID"));
        assertEquals("1", i.getStringExtra("ml"));
        assertEquals(ShadowMediaPlayer.State.STARTED, bell[0].getState());
        assertEquals(ml1(), bell[0].getDataSource());
        // Exactly one alarm row: the ring is stored once even though it also opens the monitor.
        assertEquals("7000001/13", alarms());
        MonitoerActivity m = Robolectric.buildActivity(MonitoerActivity.class, i).setup().get();
        View v = m.getWindow().getDecorView();
        // With ml=1 the monitor opens on the answer/reject bar instead of calling at once;
        // answering (jt) is what starts the call.
        assertTrue(v.findViewById(R.id.realplay_jt_rl).isShown()); // 接听/拒绝
        click(v, R.id.jt);
        until(() -> v.findViewById(R.id.realplay_loading_rl).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void ringOfAnUnknownBellIsOnlyStoredAndARejectedRingClosesTheMonitor() {
        login();
        startP2P();
        ShadowMediaPlayer[] bell = ringtone();
        assertTrue(P2PHandler.ring("7000002")); // 别人的门铃
        // Waiting for the stored alarm and then settle() gives the app time to act on the ring
        // before checking that it started nothing and created no media player.
        until(() -> alarms().equals("7000002/13"));
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(bell[0]);
        // 7000011 is the 门铃 device on the demo account (see the previous tests), so this ring does
        // open the monitor, and rejecting it (qx) finishes it.
        assertTrue(P2PHandler.ring("7000011"));
        Intent i = started();
        MonitoerActivity m = Robolectric.buildActivity(MonitoerActivity.class, i).setup().get();
        View v = m.getWindow().getDecorView();
        click(v, R.id.qx);
        assertTrue(m.isFinishing());
    }

    @Test
    public void wifiSetupFromTheMonitorSendsThePhonesNetworkToTheCamera() {
        phoneOnWifi("Home");
        MonitoerActivity m = monitor();
        SmartLink sl = smartLink(m);
        View s = sl.getWindow().getDecorView();
        until(() -> withText(s, "Home") != null);
        type(s, R.id.et_pwd, "pass1234");
        click(s, R.id.bt_send);
        until(sl::isFinishing);
        // The four progress lines appear in order in tx_receive before SmartLink finishes with
        // RESULT_OK.
        assertEquals("配网中请稍等\n设备连接成功\n设备设置中\n配网成功\n", text(s, R.id.tx_receive));
        assertEquals(Activity.RESULT_OK, shadowOf(sl).getResultCode());
        // Robolectric does not deliver activity results by itself, so the SmartLink result is
        // passed back to the monitor, which then calls the device again.
        shadowOf(m).receiveResult(shadowOf(m).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(sl).getResultIntent());
        View v = m.getWindow().getDecorView();
        assertTrue(v.findViewById(R.id.realplay_loading).isShown()); // 重新呼叫
        until(() -> v.findViewById(R.id.realplay_loading_rl).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void wifiSetupSendsAnOpenNetworkWithoutPasswordButRefuses5G() {
        phoneOnWifi("Home-5G");
        SmartLink sl = smartLink(monitor());
        View s = sl.getWindow().getDecorView();
        until(() -> withText(s, "Home-5G") != null);
        type(s, R.id.et_pwd, "pass1234");
        click(s, R.id.bt_send);
        // Home-5G's scan entry has a 5180 MHz frequency, and the send is refused with a toast
        // before anything goes out.
        toast("设备不支持5G网络");
        phoneOnWifi("Cafe");
        until(() -> withText(s, "Cafe") != null);
        // Cafe's scan entry has only [ESS], no security, so an empty password is accepted for it.
        type(s, R.id.et_pwd, "");
        click(s, R.id.bt_send);
        until(sl::isFinishing);
        assertEquals("配网中请稍等\n设备连接成功\n设备设置中\n配网成功\n", text(s, R.id.tx_receive));
    }

    @Test
    public void wifiSetupRefusesWhatTheCameraCannotJoin() {
        phoneOnWifi("Attic"); // 设备看不到的网络
        SmartLink sl = smartLink(monitor());
        View s = sl.getWindow().getDecorView();
        until(() -> withText(s, "Attic") != null);
        click(s, R.id.bt_send);
        toast("请输入WiFi密码");
        type(s, R.id.et_pwd, "pass1234");
        // performClick without idling the looper, so the button can be seen disabled while the
        // device's reply is still pending.
        s.findViewById(R.id.bt_send).performClick();
        assertFalse(s.findViewById(R.id.bt_send).isEnabled()); // 等设备回复
        until(() -> text(s, R.id.tx_receive).endsWith("设备连接成功\n设备接收不到此信号\n"));
        assertTrue(s.findViewById(R.id.bt_send).isEnabled());
        phoneOnWifi("Home");
        until(() -> withText(s, "Home") != null);
        type(s, R.id.et_pwd, "123");
        click(s, R.id.bt_send);
        // A wrong password ends in an error line but leaves the activity open with the send button
        // enabled for another try.
        until(() -> text(s, R.id.tx_receive).endsWith("设备设置中\n密码错误\n"));
        assertTrue(s.findViewById(R.id.bt_send).isEnabled());
        assertFalse(sl.isFinishing());
        click(s, R.id.bt_stop);
        assertTrue(text(s, R.id.tx_receive).endsWith("取消设置\n"));
        // The sticky connectivity broadcast from phoneOnWifi is what lets the open screen show
        // that the phone left Wi-Fi.
        phoneOnWifi(null);
        until(() -> withText(s, "请先连接wifi") != null);
        click(s, R.id.bt_send);
        toast("请先将手机连接到WiFi");
    }

    @Test
    public void cameraCloudListsItsCamerasWithSettingsAndLivePlay() {
        View tab = devicesTab();
        Intent i = openDevice(tab, "萤石安防设备");
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // 正在连接萤石私有云: 连上后关闭
        assertEquals(EZCameraListActivity.class.getName(), i.getComponent().getClassName());
        EZCameraListActivity list = Robolectric.buildActivity(EZCameraListActivity.class, i).setup().get();
        View cam = scrolledRow(list.getWindow().getDecorView(), "萤石安防设备");
        View sv = cam.findViewById(R.id.realplay_sv);
        // A BitmapDrawable background on the preview surface means a preview image was loaded; an
        // offline camera keeps a null background, as the next test checks.
        until(() -> sv.getBackground() instanceof BitmapDrawable); // 预览画面
        assertFalse(cam.findViewById(R.id.item_offline).isShown());
        click(cam, R.id.set);
        Intent set = shadowOf(list).getNextStartedActivity();
        View sa = Robolectric.buildActivity(EZDeviceSettingActivity.class, set).setup().get().getWindow().getDecorView();
        // The settings screen shows the camera's name, serial number, status and channel count as
        // CloudService serves them.
        assertTrue(texts(sa).contains("设备名称: 萤石安防设备\n设备序列号: D12345678\n状态: 在线\n通道数: 1\n"));
        sv.performLongClick();
        ShadowActivity.IntentForResult play = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(100, play.requestCode);
        View pa = Robolectric.buildActivity(EZRealPlayActivity.class, play.intent).setup().get().getWindow().getDecorView();
        until(() -> withText(pa, "正在播放") != null);
    }

    @Test
    public void cameraCloudMarksAnOfflineCameraAndClosesWhenItsTokenIsRefused() {
        // The device is marked offline before the list loads, so the first fetch already sees it
        // offline.
        CloudService.setOnline("SB_000m", false);
        EZCameraListActivity list = Robolectric.buildActivity(EZCameraListActivity.class, openDevice(devicesTab(), "萤石安防设备")).setup().get();
        View cam = scrolledRow(list.getWindow().getDecorView(), "萤石安防设备");
        until(() -> cam.findViewById(R.id.item_offline).isShown());
        assertNull(cam.findViewById(R.id.realplay_sv).getBackground());
        cam.findViewById(R.id.realplay_sv).performLongClick();
        View pa = Robolectric.buildActivity(EZRealPlayActivity.class, shadowOf(list).getNextStartedActivityForResult().intent)
                .setup().get().getWindow().getDecorView();
        // Offline, the camera has no channel to play, so live play shows a message instead of a
        // picture.
        assertNotNull(withText(pa, "该设备没有可播放的通道"));
        CloudService.reset(); // 云端重启: 令牌作废
        // Pull-to-refresh sends the token CloudService.reset() made invalid, and the list activity
        // is expected to finish.
        pull(list.findViewById(R.id.list));
        until(list::isFinishing);
    }

    /**
     * Set by devicesTab; openDevice and the P2P-login test read started intents from it. Tests
     * that call login() directly leave it unset.
     */
    private MainActivity ma;

    /** The Application started MainService at start-up; the service logs in to the P2P server. */
    private static void startP2P() {
        // Robolectric only records the service start the app requests, so it is built and started
        // here; sloginMl turns true once the P2P login succeeds.
        mainService();
        until(() -> RunContext.sloginMl);
    }

    /** The phone joins the network (null: leaves Wi-Fi); it sees Home, Office, the open Cafe and the 5G Home-5G around. */
    private static void phoneOnWifi(String ssid) {
        Context c = RuntimeEnvironment.getApplication();
        WifiManager wm = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);
        // Cafe gets open security ([ESS] only) and Home-5G a 5 GHz frequency (5180 MHz); Home and
        // Office keep scan()'s WPA2 capabilities.
        ScanResult open = scan("Cafe"), fast = scan("Home-5G");
        open.capabilities = "[ESS]";
        fast.frequency = 5180;
        shadowOf(wm).setScanResults(Arrays.asList(scan("Home"), scan("Office"), open, fast));
        WifiInfo info = ShadowWifiInfo.newInstance();
        // With ssid null the WifiInfo keeps its default SSID and both network states are
        // DISCONNECTED.
        if (ssid != null) shadowOf(info).setSSID(ssid);
        shadowOf(wm).setConnectionInfo(info);
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                ssid == null ? NetworkInfo.DetailedState.DISCONNECTED : NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                ssid == null ? NetworkInfo.State.DISCONNECTED : NetworkInfo.State.CONNECTED));
        // A sticky broadcast also reaches receivers registered later, so a screen opened after
        // this call still sees the network state.
        c.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static ScanResult scan(String ssid) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        // Every entry starts as a WPA2 network at -50 dBm; phoneOnWifi overrides fields for the
        // open and 5 GHz cases.
        r.capabilities = "[WPA2-PSK-CCMP][ESS]";
        r.level = -50;
        return r;
    }

    /** The live view of the first doorbell, opened from its row. */
    private MonitoerActivity monitor() {
        View tab = devicesTab();
        startP2P();
        MonitoerActivity m = Robolectric.buildActivity(MonitoerActivity.class, openDevice(tab, "可视化门铃")).setup().get();
        // Returns only once the call is live, so the SmartLink tests start from a playing monitor.
        until(() -> m.findViewById(R.id.realplay_loading_rl).getVisibility() == View.INVISIBLE);
        return m;
    }

    /** 配网 on the monitor opens SmartLink for the monitor's device. */
    private static SmartLink smartLink(MonitoerActivity m) {
        assertEquals("配网", m.top.BT_save.getText().toString());
        m.top.BT_save.performClick();
        // peek leaves the intent in the queue, so a later getNextStartedActivityForResult in the
        // test still finds it.
        ShadowActivity.IntentForResult r = shadowOf(m).peekNextStartedActivityForResult();
        assertEquals(2, r.requestCode);
        assertEquals("7000001", r.intent.getStringExtra("devID"));
        return Robolectric.buildActivity(SmartLink.class, r.intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }


    /** Drags the list down past its refresh header and lets go. */
    private static void pull(View rv) {
        long t = SystemClock.uptimeMillis();
        // Down at (100, 10), then twelve moves in 50 px steps from y=60 to y=610 with rising event
        // times, then up at 610: a 600 px downward drag.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 610; y += 50)
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 610, 0));
    }

    /** Registers raw/ml1 with the media player; the player created for it, once there is one. */
    private static ShadowMediaPlayer[] ringtone() {
        // MediaInfo(100, 0) gives a 100 ms duration and no preparation delay; registering it lets
        // the shadow player accept this data source.
        ShadowMediaPlayer.addMediaInfo(ml1(), new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer[] p = new ShadowMediaPlayer[1];
        // The listener keeps the last player created; p[0] stays null if the app never creates
        // one, which the unknown-bell test asserts.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> p[0] = shadow);
        return p;
    }

    private static DataSource ml1() {
        // Built from the same android.resource URI form, so it compares equal to the player's
        // getDataSource().
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse("android.resource://com.velnoren/" + R.raw.ml1));
    }

    private static Intent started() {
        Intent[] n = new Intent[1];
        // Polls the application's queue rather than ma's, because a ring starts the monitor from
        // outside any test activity.
        until(() -> (n[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return n[0];
    }

    /** The alarms the app stored (gwell.db), "device/type" a line. */
    private static String alarms() {
        Context c = RuntimeEnvironment.getApplication();
        StringBuilder b = new StringBuilder();
        // Opens gwell.db read-only and lists rows in id order, e.g. one row gives "7000001/13" and
        // more rows are joined by newlines.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(c.getDatabasePath("gwell.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cur = db.rawQuery("SELECT contactId, alarmType FROM alarm ORDER BY id", null)) {
            while (cur.moveToNext()) b.append(b.length() == 0 ? "" : "\n").append(cur.getString(0)).append('/').append(cur.getInt(1));
        }
        return b.toString();
    }

    /** How many times MainService reported a P2P connection. */
    private static long connects() {
        // Counts every recorded P2P_CONNECT broadcast with connect=true; broadcasts with connect
        // false are not counted.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(b -> "com.example.dansesshou.P2P_CONNECT".equals(b.getAction()) && b.getBooleanExtra("connect", false)).count();
    }

    private static ServiceController<MainService> mainService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent s = shadowOf(app).getNextStartedService();
        // Fails if the app has not asked to start a service, or asked for a different one first.
        assertEquals(MainService.class.getName(), s.getComponent().getClassName());
        // onStartCommand as the system calls it: the login it starts is answered at the next idle, not during the start.
        ServiceController<MainService> c = Robolectric.buildService(MainService.class, s).create();
        c.get().onStartCommand(s, 0, 1);
        return c;
    }

    private View devicesTab() {
        ma = login();
        View main = ma.getWindow().getDecorView();
        click(main, R.id.ll_friend);
        // The tab is ready once it shows a device count of 1, the count the seeded demo account
        // gives.
        until(() -> withText(main, "设备数量:1") != null);
        return main;
    }

    /** Opens the type's list and taps its device; the activity the row starts. */
    private Intent openDevice(View tab, String name) {
        scrolledRow(tab, name).performClick();
        View list = top(UI_sb_list.class).getView();
        scrolledRow(list, name).performClick();
        Intent[] n = new Intent[1];
        // The row's activity is started through ma, so only ma's queue is polled.
        until(() -> (n[0] = shadowOf(ma).getNextStartedActivity()) != null);
        return n[0];
    }

    private static void touch(View v, int action) {
        // Down time and event time 0 at point (1, 1); idle(0) then runs the looper once so the
        // resulting toast can appear.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        idle(0);
    }

    /** The file starts as a JPEG does and decodes to a picture. */
    private static boolean jpeg(File f) throws Exception {
        byte[] b = Files.readAllBytes(f.toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker; decoding as well rejects a file that only
        // begins like one.
        return b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 && BitmapFactory.decodeFile(f.getPath()) != null;
    }

    /** The list row (item view) showing the text; scrolls the lists under root until it shows. */
    private static View scrolledRow(View root, String text) {
        View[] r = new View[1];
        until(() -> (r[0] = find(root, text)) != null);
        return r[0];
    }

    private static View find(View v, String text) {
        // Only shown RecyclerViews are searched, so lists on hidden screens are skipped.
        if (v instanceof RecyclerView && v.isShown()) {
            RecyclerView rv = (RecyclerView) v;
            View t = withText(rv, text);
            while (t == null && rv.canScrollVertically(1)) {
                // Scrolls half the list height at a time until the text appears or the list cannot
                // go further down, then climbs from the text view to the list's direct child, the
                // row.
                rv.scrollBy(0, rv.getHeight() / 2);
                t = withText(rv, text);
            }
            while (t != null && t.getParent() != rv) t = (View) t.getParent();
            return t;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        return null;
    }
}
