/*
 * Robolectric tests that open each device's screen from the devices tab, tap its controls and
 * check what the screens show. Several tests close a screen and reopen it, so the checked values
 * are the ones the service returns. Most tests begin with open, which logs in, clicks through the
 * tab, the type row and the device row, and stores the device list screen in list so the device
 * can be opened again. next waits until a new screen instance is on top. Rows are found by find,
 * which scans every shown RecyclerView under a root and scrolls it downward until the text
 * appears. CloudService calls change or read the service's data during a test, and untilClock and
 * clock move the main looper's clock forward so delayed messages run.
 */
package com.velnoren;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Menu.UI_Menu;
import com.velnoren.UI.Menu.UI_confirm_dialog;
import com.velnoren.UI.Menu.UI_set_mspwd;
import com.velnoren.UI.Menu.UI_setname_dialog;
import com.velnoren.UI.UI_Lock_User;
import com.velnoren.UI.UI_addLockUser_dialog;
import com.velnoren.UI.UI_cj_select;
import com.velnoren.UI.UI_kt_add_step1;
import com.velnoren.UI.UI_sb_XH;
import com.velnoren.UI.UI_sb_bjyy;
import com.velnoren.UI.UI_sb_hwb_zl;
import com.velnoren.UI.UI_sb_hwb_zl_add_fail;
import com.velnoren.UI.UI_sb_hwb_zl_add_step1;
import com.velnoren.UI.UI_sb_hwb_zl_add_step2;
import com.velnoren.UI.UI_sb_jb;
import com.velnoren.UI.UI_sb_kt;
import com.velnoren.UI.UI_sb_list;
import com.velnoren.UI.UI_sb_ls;
import com.velnoren.UI.UI_sb_ms;
import com.velnoren.UI.UI_sb_wsd;
import com.velnoren.UI.UI_set_wifi;
import com.velnoren.UI.UI_wifi_select;
import com.velnoren.UI.UI_ykq;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import standin.CloudService;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The device panels of the devices tab. */
public class DeviceControlsTest extends AppTest {
    /**
     * Device list screen from the most recent open call. Tests click the device's row here again
     * to reopen it after going back.
     */
    private View list;

    @Test
    public void airConPanelSendsEachControlAndShowsTheStateTheServiceReports() {
        View kt = open("空调面板", "空调面板", UI_sb_kt.class).getView();
        // The panel's values arrive asynchronously, so the test first waits on the setpoint text
        // and only then checks mode, fan text and background colour.
        until(() -> "26℃".equals(txt(kt, R.id.TV_sdwd)));
        assertEquals("制冷", txt(kt, R.id.TV_ms));
        assertEquals("自动", txt(kt, R.id.TV_fl));
        assertEquals(0xFF24292F, bg(kt, R.id.bj));
        // IV_pwd is in the array twice, so it is tapped twice. settle runs after every tap before
        // the next one.
        for (int id : new int[]{R.id.IV_kg, R.id.IV_fl, R.id.IV_ms, R.id.IV_pwd, R.id.IV_pwd, R.id.IV_jwd}) {
            click(kt, id);
            settle();
        }
        click(kt, R.id.back);
        scrolledRow(list, "空调面板").performClick();
        // Right after the row click the old panel can still be on top; next waits for a UI_sb_kt
        // whose view differs from kt.
        View again = next(UI_sb_kt.class, kt);
        until(() -> "27℃".equals(txt(again, R.id.TV_sdwd)));
        assertEquals("制热", txt(again, R.id.TV_ms));
        assertEquals("低档", txt(again, R.id.TV_fl));
        assertEquals("28℃", txt(again, R.id.TV_dqwd));
        assertEquals(0xFF0C62B8, bg(again, R.id.bj));
        click(again, R.id.back);
    }

    @Test
    public void doorLockOpensTakesANewPasswordAndShowsItsHistory() {
        View ms = open("门锁", "门锁", UI_sb_ms.class).getView();
        // Waits for the loaded background colour before the first tap on bj.
        until(() -> bg(ms, R.id.bj) == 0xFF0C62B8);
        click(ms, R.id.bj);
        toast("已开锁");
        click(ms, R.id.more);
        menu("设置密码");
        UI_set_mspwd pwd = top(UI_set_mspwd.class);
        // Only np1, np2 and np6 are set; the other pickers keep the dialog's starting values.
        pwd.np1.setValue(6);
        pwd.np2.setValue(5);
        pwd.np6.setValue(1);
        click(pwd.getView(), R.id.bt_ok1);
        toast("设置密码成功");
        click(ms, R.id.more);
        menu("查看历史记录");
        View ls = top(UI_sb_ls.class).getView();
        // The history screen opens from the menu and loads asynchronously; the test waits for a
        // "门锁远程开锁" row.
        until(() -> withText(ls, "门锁远程开锁") != null);
        click(ls, R.id.back);
        click(ms, R.id.back);
    }

    @Test
    public void lockUsersAreListedAddedRenamedAndDeletedAndADuplicateIdIsRefused() {
        View ms = open("门锁", "门锁", UI_sb_ms.class).getView();
        click(ms, R.id.more);
        menu("门锁用户");
        View users = top(UI_Lock_User.class).getView();
        until(() -> find(users, "张三") != null);
        assertNotNull(withText(users, "用户ID:001"));
        // ID 001 is already listed (checked above), so the service refuses it with a toast. bt_qx
        // on the dialog still on top dismisses it.
        addLockUser(users, "001", "李四");
        toast("用户ID已存在");
        click(top().getView(), R.id.bt_qx);
        addLockUser(users, "002", "李四");
        until(() -> find(users, "李四") != null);
        // 李四 is renamed to 王五 and 张三 is deleted, so after reopening neither original name may
        // appear.
        click(scrolledRow(users, "李四"), R.id.BT_Edit);
        View name = top(UI_setname_dialog.class).getView();
        type(name, R.id.et_mc, "王五");
        click(name, R.id.bt_ok1);
        until(() -> find(users, "王五") != null);
        click(scrolledRow(users, "张三"), R.id.BT_Del);
        click(top(UI_confirm_dialog.class).getView(), R.id.bt_ok1);
        until(() -> find(users, "张三") == null);
        // Read back from the service.
        click(users, R.id.back);
        click(ms, R.id.more);
        menu("门锁用户");
        // next rejects the earlier users screen, so the rows checked here were loaded again from
        // the service.
        View again = next(UI_Lock_User.class, users);
        until(() -> find(again, "王五") != null);
        assertNull(find(again, "张三"));
        assertNull(find(again, "李四"));
        click(ms, R.id.back);
    }

    @Test
    public void sensorShowsItsLatestRecordAndHistoryByDay() {
        View jb = open("门磁感应器", "门磁感应器", UI_sb_jb.class).getView();
        until(() -> "正常".equals(txt(jb, R.id.ts)));
        assertEquals(View.GONE, jb.findViewById(R.id.bjts).getVisibility());
        // Changes the sensor's state on the service while its screen is open. The test then
        // reopens the screen to read the new record.
        CloudService.sensorAlarm("SB_04020015", true);
        click(jb, R.id.back);
        scrolledRow(list, "门磁感应器").performClick();
        View again = next(UI_sb_jb.class, jb);
        until(() -> "报警".equals(txt(again, R.id.ts)));
        assertEquals(View.VISIBLE, again.findViewById(R.id.bjts).getVisibility());
        assertEquals(0xFFF3705B, bg(again, R.id.bj));
        click(again, R.id.more);
        View ls = top(UI_sb_ls.class).getView();
        until(() -> withText(ls, "门磁感应器报警") != null);
        // Two days: today (opened, the alarm) and yesterday (closed, the seed record).
        SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd");
        // Yesterday is the current time minus 86,400,000 ms (24 hours), formatted with the same
        // yyyy.MM.dd pattern.
        String today = day.format(new Date()), yesterday = day.format(new Date(System.currentTimeMillis() - 86400000L));
        assertNotNull(find(ls, today));
        // Today's alarm row is visible at once, but yesterday's record only appears after its day
        // row is clicked.
        assertNull(withText(ls, "门磁感应器正常"));
        scrolledRow(ls, yesterday).performClick();
        until(() -> withText(ls, "门磁感应器正常") != null);
        click(ls, R.id.back);
    }

    @Test
    public void temperatureHumiditySensorShowsItsLatestReadings() {
        View wsd = open("温湿度感应器", "温湿度感应器", UI_sb_wsd.class).getView();
        // Humidity is checked once the temperature text has arrived, because both come from the
        // same asynchronous load.
        until(() -> "25.5℃".equals(txt(wsd, R.id.txt_wd)));
        assertEquals("45.0%", txt(wsd, R.id.txt_sd));
    }

    @Test
    public void sceneSwitchBindsTriggersAndUnbindsAScene() {
        // screen is null because the test works on the switch's row in list rather than on a
        // screen of its own.
        open("场景开关", "场景开关", null);
        until(() -> withText(scrolledRow(list, "场景开关"), "未设置场景") != null);
        scrolledRow(list, "场景开关").performClick();
        View sel = top(UI_cj_select.class).getView();
        until(() -> find(sel, "回家场景") != null);
        scrolledRow(sel, "回家场景").performClick();
        until(() -> withText(scrolledRow(list, "场景开关"), "回家场景") != null);
        scrolledRow(list, "场景开关").performClick();
        // With a scene bound, a row tap asks for confirmation before triggering it. A long press
        // opens the menu that unbinds it.
        click(top(UI_confirm_dialog.class).getView(), R.id.bt_ok1);
        toast("触发成功");
        scrolledRow(list, "场景开关").performLongClick();
        menu("取消设置场景");
        until(() -> withText(scrolledRow(list, "场景开关"), "未设置场景") != null);
        // Lets late responses land before the test checks that the scene name has left the row.
        settle();
        assertNull(withText(scrolledRow(list, "场景开关"), "回家场景"));
    }

    @Test
    public void irHubAddsAndDeletesRemotesAndRunsRenamesAndDeletesKeys() {
        View ykq = open("红外宝", "红外宝", UI_ykq.class).getView();
        until(() -> find(ykq, "电视") != null);
        // more on the remote list opens a name dialog; the typed name becomes a new remote, which
        // the test then deletes.
        click(ykq, R.id.more);
        View name = top(UI_setname_dialog.class).getView();
        type(name, R.id.et_mc, "空调");
        click(name, R.id.bt_ok1);
        until(() -> find(ykq, "空调") != null);
        click(scrolledRow(ykq, "空调"), R.id.BT_Del);
        click(top(UI_confirm_dialog.class).getView(), R.id.bt_ok1);
        until(() -> find(ykq, "空调") == null);
        scrolledRow(ykq, "电视").performClick();
        View keys = top(UI_sb_hwb_zl.class).getView();
        until(() -> find(keys, "音量+") != null);
        // Tapping a key row runs that key. BT_Edit and BT_Del on a row rename and delete it.
        scrolledRow(keys, "开关").performClick();
        toast("执行成功");
        click(scrolledRow(keys, "音量+"), R.id.BT_Edit);
        View kn = top(UI_setname_dialog.class).getView();
        type(kn, R.id.et_mc, "音量加");
        click(kn, R.id.bt_ok1);
        until(() -> find(keys, "音量加") != null);
        click(scrolledRow(keys, "开关"), R.id.BT_Del);
        click(top(UI_confirm_dialog.class).getView(), R.id.bt_ok1);
        until(() -> find(keys, "开关") == null);
        // Read back from the service.
        click(keys, R.id.back);
        click(ykq, R.id.back);
        scrolledRow(list, "红外宝").performClick();
        // Both lists are reopened through next, so the checks read freshly loaded remotes and keys
        // rather than the screens already on the stack.
        View again = next(UI_ykq.class, ykq);
        until(() -> find(again, "电视") != null);
        assertNull(find(again, "空调"));
        scrolledRow(again, "电视").performClick();
        View keys2 = next(UI_sb_hwb_zl.class, keys);
        until(() -> find(keys2, "音量加") != null);
        assertNull(find(keys2, "开关"));
    }

    @Test
    public void irHubLearnsKeys() {
        // learn stops after step 2. keyLearned makes the service report a key, after which a "按键3"
        // row must appear and step 1 must be closed.
        View keys = learn();
        CloudService.keyLearned();
        toast("成功添加1个按键");
        until(() -> find(keys, "按键3") != null);
        assertTrue(step1.getIsClosed());
    }

    @Test
    public void learningNoKeyOpensTheFailScreen() {
        // Without a keyLearned call the flow ends on the fail screen. After its xyb is tapped,
        // step 1's button reads "下一步" again and no key is added.
        View keys = learn();
        click(top(UI_sb_hwb_zl_add_fail.class).getView(), R.id.xyb);
        assertEquals("下一步", txt(step1.getView(), R.id.xyb));
        assertNull(find(keys, "按键3"));
    }

    @Test
    public void doorbellIsBoundByIdAndTheServiceAnswersShowTheirTexts() {
        // Another account: the demo account's bell 7000001 is someone else's to it.
        MainActivity main = mainFrom(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13900000000", "123456");
        View root = main.getWindow().getDecorView();
        click(root, R.id.ll_friend);
        // Three IDs, three outcomes: one bound by someone else, one unknown, and one that binds
        // and adds the bell to the list.
        bindBell(root, "7000001");
        toast("门铃已被他人绑定");
        bindBell(root, "7000099");
        toast("门铃不存在");
        bindBell(root, "7000002");
        toast("成功添加1个设备");
        until(() -> find(root, "可视化门铃") != null);
    }

    /**
     * After a refused ID the model list can still be on top, so more is clicked only when it is
     * not. Each call picks the doorbell model and types the ID into the name dialog.
     */
    private static void bindBell(View root, String id) {
        if (!(top() instanceof UI_sb_XH)) click(root, R.id.more);
        View xh = top(UI_sb_XH.class).getView();
        until(() -> find(xh, "可视化门铃") != null);
        scrolledRow(xh, "可视化门铃").performClick();
        View d = top(UI_setname_dialog.class).getView();
        type(d, R.id.et_mc, id);
        click(d, R.id.bt_ok1);
    }

    @Test
    public void airConPanelBindingTakesASavedNetworkFromTheWifiListAndStopsBeforeTheModule() {
        WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Four results: HomeNet at -70 and -40 dBm, Office at -60 and one with an empty SSID. The
        // selection list is expected to show two rows.
        shadowOf(wm).setScanResults(Arrays.asList(scan("HomeNet", -70), scan("Office", -60), scan("HomeNet", -40), scan("", -30)));
        MainActivity main = login();
        View root = main.getWindow().getDecorView();
        click(root, R.id.ll_friend);
        View set = setWifi(root);
        click(set, R.id.xyb);
        // With no network chosen, next sets an error on zh instead of moving on.
        assertEquals("未选择网络", ((EditText) set.findViewById(R.id.zh)).getError().toString());
        click(set, R.id.BT_Ss);
        View sel = top(UI_wifi_select.class).getView();
        until(() -> find(sel, "Office") != null);
        // One row per network (the strongest), hidden ones left out.
        assertEquals(2, ((LRecyclerViewAdapter) lists(sel, new ArrayList<>()).get(0).getAdapter()).getInnerAdapter().getItemCount());
        scrolledRow(sel, "HomeNet").performClick();
        assertEquals("HomeNet", txt(set, R.id.zh));
        type(set, R.id.pwd, "pass1234");
        // 300 is outside an IPv4 octet's 0..255 range, so the IP field gets the format error; the
        // later .20 passes.
        type(set, R.id.IP, "198.51.100.300");
        click(set, R.id.xyb);
        assertEquals("IP格式不正确", ((EditText) set.findViewById(R.id.IP)).getError().toString());
        type(set, R.id.IP, "198.51.100.20");
        click(set, R.id.xyb);
        click(top(UI_kt_add_step1.class).getView(), R.id.back);
        click(set, R.id.back);
        // The saved network comes back on the next start.
        View again = setWifi(root);
        until(() -> "HomeNet".equals(txt(again, R.id.zh)));
        assertEquals("pass1234", txt(again, R.id.pwd));
        assertEquals("198.51.100.20", txt(again, R.id.IP));
        click(again, R.id.xyb);
        View step = top(UI_kt_add_step1.class).getView();
        // The module's own network is not in range, so the step retries until cancelled; it
        // would otherwise join it and load the module's pages.
        click(step, R.id.xyb);
        assertEquals("连接设备中...", txt(step, R.id.txtsm));
        untilClock(() -> "设备不在范围内".equals(txt(step, R.id.txtsm)));
        assertEquals("取消", txt(step, R.id.xyb));
        // Tapping the button while it reads "取消" stops the retries and relabels it "重试连接设备".
        click(step, R.id.xyb);
        assertEquals("重试连接设备", txt(step, R.id.xyb));
        // Runs ten more seconds of main-looper time after the cancel, as 100 slices of 100 ms.
        clock(10000);
    }

    /**
     * Uses the same top check as bindBell. The 空调面板 model opens the network form, which on a
     * second visit is filled from the saved values.
     */
    private static View setWifi(View root) {
        if (!(top() instanceof UI_sb_XH)) click(root, R.id.more);
        View xh = top(UI_sb_XH.class).getView();
        until(() -> find(xh, "空调面板") != null);
        scrolledRow(xh, "空调面板").performClick();
        return top(UI_set_wifi.class).getView();
    }

    /**
     * The BSSID suffix is derived from the level, so results with the same SSID still differ: -70
     * gives suffix 120 and -40 gives 90.
     */
    private static ScanResult scan(String ssid, int level) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.BSSID = "02:00:00:00:00:" + (50 - level);
        r.level = level;
        return r;
    }

    /**
     * Step 1 of the last learn call, kept so tests can check afterwards whether it closed or what
     * its button reads.
     */
    private UI_sb_hwb_zl_add_step1 step1;

    /** Opens the TV remote's keys and starts learning (steps 1 and 2); returns the key list. */
    private View learn() {
        View ykq = open("红外宝", "红外宝", UI_ykq.class).getView();
        until(() -> find(ykq, "电视") != null);
        scrolledRow(ykq, "电视").performClick();
        View keys = top(UI_sb_hwb_zl.class).getView();
        until(() -> find(keys, "音量+") != null);
        click(keys, R.id.more);
        step1 = top(UI_sb_hwb_zl_add_step1.class);
        // xyb is tapped on step 1 and then on step 2; the outcome then depends on whether the test
        // calls keyLearned.
        click(step1.getView(), R.id.xyb);
        click(top(UI_sb_hwb_zl_add_step2.class).getView(), R.id.xyb);
        return keys;
    }

    @Test
    public void musicPanelPlaysPausesChangesVolumeAndLoopModeFromThePolledState() {
        UI_sb_bjyy mu = open("背景音乐", "背景音乐", UI_sb_bjyy.class);
        View v = mu.getView();
        // Playback state is read from the resource ID the background drawable was created from.
        // The first poll must show bj_bfbg_bf before bf is tapped.
        until(() -> res(v.findViewById(R.id.imgL).getBackground()) == R.drawable.bj_bfbg_bf);
        assertEquals(R.drawable.bj_sx1, img(v, R.id.sx));
        click(v, R.id.bf);
        until(() -> res(v.findViewById(R.id.imgL).getBackground()) == R.drawable.bj_bfbg_zt);
        click(v, R.id.sj);
        until(() -> img(v, R.id.sj) == R.drawable.bj_sxh1);
        assertEquals(R.drawable.bj_sx, img(v, R.id.sx));
        // Volume up and down each settle so their replies arrive. The check only requires that the
        // failure toast is not the latest toast.
        click(v, R.id.jia);
        settle();
        click(v, R.id.jian);
        settle();
        assertNotEquals("执行指令失败", ShadowToast.getTextOfLatestToast());
        click(v, R.id.bf);
        until(() -> res(v.findViewById(R.id.imgL).getBackground()) == R.drawable.bj_bfbg_bf);
        click(v, R.id.back);
    }

    /**
     * Opens the add dialog with more and submits the ID and name. The caller checks the outcome,
     * because a refused ID leaves the dialog open.
     */
    private void addLockUser(View users, String id, String name) {
        click(users, R.id.more);
        View add = top(UI_addLockUser_dialog.class).getView();
        type(add, R.id.et_zh, id);
        type(add, R.id.et_mc, name);
        click(add, R.id.bt_ok1);
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in, opens the devices tab, the type and the device; returns the screen the device opens. */
    private <T extends BaseUI> T open(String type, String dev, Class<T> screen) {
        MainActivity main = login();
        View root = main.getWindow().getDecorView();
        click(root, R.id.ll_friend);
        until(() -> find(root, type) != null);
        scrolledRow(root, type).performClick();
        // Stored in the field so tests can click the device's row again after going back.
        list = top(UI_sb_list.class).getView();
        until(() -> find(list, dev) != null);
        scrolledRow(list, dev).performClick();
        // A null screen means the caller needs no screen object, only the device list.
        return screen == null ? null : top(screen);
    }

    /**
     * Finds and clicks the item in the menu on top, then runs pending main-looper work with
     * idle(0) before the caller continues.
     */
    private static void menu(String item) {
        View m = top(UI_Menu.class).getView();
        until(() -> find(m, item) != null);
        scrolledRow(m, item).performClick();
        idle(0);
    }


    /** Like until, with the main looper's clock moving on (delayed messages run). */
    private static void untilClock(Callable<Boolean> c) {
        // Each poll first moves the main looper forward 100 ms, so delayed messages such as the
        // connect step's retries can run between checks.
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return c.call();
        });
    }

    /**
     * Moves the main looper forward in 100 ms slices, calling idle(10) after each. A remainder
     * under 100 still gets a full slice: clock(150) runs two slices.
     */
    private static void clock(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            idle(10);
        }
    }

    /** The view of a new screen of this type, once it is the current one (not the one shown before). */
    private static View next(Class<? extends BaseUI> type, View before) {
        // The view check skips the earlier instance of the same type, which can still be on top
        // while the new one is being shown.
        until(() -> type.isInstance(top()) && top().getView() != before);
        return top().getView();
    }

    /**
     * Returns the resource ID that Robolectric's shadow records for how the drawable was created.
     */
    private static int res(Drawable d) {
        return shadowOf(d).getCreatedFromResId();
    }

    private static int img(View root, int id) {
        return res(((ImageView) root.findViewById(id)).getDrawable());
    }

    private static String txt(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the background's ARGB colour, compared with constants such as 0xFF0C62B8. A
     * background that is not a ColorDrawable throws ClassCastException.
     */
    private static int bg(View root, int id) {
        return ((ColorDrawable) root.findViewById(id).getBackground()).getColor();
    }

    /** The list row (item view) showing the text; scrolls the lists under root until it shows. */
    private static View scrolledRow(View root, String text) {
        // find does the scrolling. This wrapper fails the test with "no row" plus the text instead
        // of returning null.
        View v = find(root, text);
        assertNotNull("no row " + text, v);
        return v;
    }

    /**
     * Searches each list in tree order and returns the first match. A list is scrolled down half
     * its height at a time until the text shows or it cannot scroll further, and it stays where it
     * stopped. Only downward scrolling is checked, so a row above the current position is found
     * only while it is still laid out.
     */
    private static View find(View root, String text) {
        for (RecyclerView rv : lists(root, new ArrayList<>())) {
            View v = withText(rv, text);
            while (v == null && rv.canScrollVertically(1)) {
                rv.scrollBy(0, rv.getHeight() / 2);
                v = withText(rv, text);
            }
            if (v == null) continue;
            while (v.getParent() != rv) v = (View) v.getParent();
            return v;
        }
        return null;
    }

    /**
     * Collects, depth first, each RecyclerView that is shown and has an adapter. A skipped view's
     * children are still visited.
     */
    private static List<RecyclerView> lists(View v, List<RecyclerView> l) {
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getAdapter() != null) l.add((RecyclerView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), l);
        return l;
    }
}
