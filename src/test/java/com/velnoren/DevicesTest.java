/*
 * Robolectric tests for the devices tab and its lists: device counts per type, adding a device
 * through the gateway, renaming, reordering and deleting, and the switch, socket, countdown,
 * timer, light and curtain screens. Tests find screens and rows by their text. reopen closes a
 * device list and opens the type again, so rows are reloaded. CloudService.deviceValue reads a
 * stored field for a device ID, so the tests can confirm what a tap sent. Images and button
 * backgrounds are matched against expected resources by comparing drawable constant states.
 * devicesTab logs in and keeps the decor view in main.
 */
package com.velnoren;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.ColorPicker.ColorCircle;
import com.velnoren.UI.Menu.UI_Menu;
import com.velnoren.UI.Menu.UI_confirm_dialog;
import com.velnoren.UI.Menu.UI_setname_dialog;
import com.velnoren.UI.Menu.UI_settime_dialog;
import com.velnoren.UI.UI_sb_cd;
import com.velnoren.UI.UI_sb_cl;
import com.velnoren.UI.UI_sb_cz;
import com.velnoren.UI.UI_sb_kg_djs;
import com.velnoren.UI.UI_sb_kg_ds;
import com.velnoren.UI.UI_sb_kg_ds_add;
import com.velnoren.UI.UI_sb_tg;
import com.velnoren.UI.UI_seq_list;
import com.velnoren.UI.UI_sb_add_fail;
import com.velnoren.UI.UI_sb_add_step1;
import com.velnoren.UI.UI_sb_add_step2;
import com.velnoren.UI.UI_sb_XH;
import com.velnoren.UI.UI_sb_kg;
import com.velnoren.UI.UI_sb_list;

import com.wx.wheelview.widget.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.CloudService;

import static org.junit.Assert.*;

/** The devices tab, its device lists and the switch, light and curtain screens. */
@Config(qualifiers = "h4000dp") // a tall screen lays out every type row
public class DevicesTest extends AppTest {

    @Test
    public void listsTypesWithCountsAndATypesDevicesWithIconAndState() {
        View tab = devicesTab();
        View type = row(tab, "开关");
        // The seed data gives the switch and curtain types one device each.
        assertNotNull(withText(type, "设备数量:1"));
        assertNotNull(withText(row(tab, "窗帘"), "设备数量:1"));
        View list = open(tab, "开关");
        View sw = row(list, "开关");
        assertNotNull(withText(sw, "开关已开启"));
        // shows matches the state icon and the quick-switch icon against the expected drawables.
        assertTrue(shows(sw, R.id.imgVS, R.drawable.csskg1));
        assertTrue(shows(sw, R.id.btnCz, R.drawable.csskg_k));
        close();
        View cz = row(open(tab, "智能插座"), "智能插座");
        assertNotNull(withText(cz, "插座已关闭"));
        assertTrue(shows(cz, R.id.btnCz, R.drawable.csskg_g));
    }

    @Test
    public void addsADeviceThroughTheGateway() {
        View tab = devicesTab();
        addSwitch(tab);
        toast("成功添加1个设备");
        // The added switch raises the 开关 count to 2, read from the tab after the toast.
        until(() -> withText(row(tab, "开关"), "设备数量:2") != null);
    }

    @Test
    public void renamesReordersAndDeletesDevices() {
        View tab = devicesTab();
        addSwitch(tab);
        toast("成功添加1个设备");
        View list = open(tab, "开关");
        // rows collects row views by their BaseRow tag in screen order, so indexes 0 and 1 are
        // positions on screen.
        until(() -> rows(list).size() == 2);
        click(rows(list).get(0), R.id.BT_Edit);
        View name = top(UI_setname_dialog.class).getView();
        type(name, R.id.et_mc, "走廊灯");
        click(name, R.id.bt_ok1);
        // Reopening reloads the list, so the renamed first title comes from stored data.
        View l2 = reopen(tab, "开关");
        until(() -> rows(l2).size() == 2 && "走廊灯".equals(title(rows(l2).get(0))));
        click(l2, R.id.more);
        View seq = top(UI_seq_list.class).getView();
        // BT_xy on 走廊灯 in the reorder list moves it to second place, which the reopened list
        // checks.
        click(row(seq, "走廊灯"), R.id.BT_xy);
        close();
        View l3 = reopen(tab, "开关");
        until(() -> rows(l3).size() == 2 && "走廊灯".equals(title(rows(l3).get(1))));
        click(row(l3, "走廊灯"), R.id.BT_Del);
        click(top(UI_confirm_dialog.class).getView(), R.id.bt_ok1);
        until(() -> rowIn(l3, "走廊灯") == null);
        click(l3, R.id.more); // the reorder list is what the screen shows
        UI_seq_list s = top(UI_seq_list.class);
        // The reorder list loads asynchronously; getList stays null until it has loaded.
        until(() -> s.getList() != null);
        assertNull(rowIn(s.getView(), "走廊灯"));
        close();
        // l3 is the list left open under the reorder screen. It already holds a single row without
        // being reloaded.
        assertEquals(1, rows(l3).size());
        View l4 = reopen(tab, "开关");
        until(() -> rows(l4).size() == 1 && rowIn(l4, "走廊灯") == null);
    }

    @Test
    public void withNoDeviceJoiningTheAddEndsOnTheFailScreen() {
        View tab = devicesTab();
        click(tab, R.id.more);
        // No CloudService.deviceJoins call is made here, unlike addSwitch, so step 2 ends on
        // UI_sb_add_fail.
        row(top(UI_sb_XH.class).getView(), "智能插座").performClick();
        click(top(UI_sb_add_step1.class).getView(), R.id.xyb);
        click(top(UI_sb_add_step2.class).getView(), R.id.xyb);
        top(UI_sb_add_fail.class);
        assertNotNull(withText(row(tab, "智能插座"), "设备数量:1"));
    }

    @Test
    public void aSharedDeviceCannotBeDeletedOrSortedAndANameIsNeeded() {
        // Logs in as another account and sets main directly, without devicesTab.
        main = mainFrom(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13900000000", "123456")
                .getWindow().getDecorView();
        click(main, R.id.ll_friend);
        View list = open(main, "智能插座");
        View cz = row(list, "智能插座");
        assertEquals(View.GONE, cz.findViewById(R.id.BT_Del).getVisibility());
        click(cz, R.id.BT_Edit);
        View name = top(UI_setname_dialog.class).getView();
        // An empty name disables bt_ok1, so the dialog is left with bt_qx.
        type(name, R.id.et_mc, "");
        assertFalse(name.findViewById(R.id.bt_ok1).isEnabled());
        click(name, R.id.bt_qx);
        click(list, R.id.more);
        UI_seq_list seq = top(UI_seq_list.class);
        until(() -> seq.getList() != null);
        // The shared device is left out of the reorder list, which loads empty.
        assertTrue(seq.getList().isEmpty());
        assertNull(rowIn(seq.getView(), "智能插座"));
    }

    @Test
    public void switchAndSocketTurnOnAndOffFromTheirScreensAndTheRow() {
        View tab = devicesTab();
        View list = open(tab, "开关");
        row(list, "开关").performClick();
        UI_sb_kg kg = top(UI_sb_kg.class);
        assertEquals("开关已开启", kg.TV_main.getText().toString());
        // TV_main changes at once on the tap. The service's stored state is polled separately
        // until it reads "0".
        click(kg.getView(), R.id.btndkg);
        assertEquals("开关已关闭", kg.TV_main.getText().toString());
        until(() -> "0".equals(CloudService.deviceValue("SB_0002", "SBZ_STATE")));
        close();
        assertNotNull(withText(row(list, "开关"), "开关已关闭"));
        View sw = row(reopen(tab, "开关"), "开关");
        assertNotNull(withText(sw, "开关已关闭"));
        click(sw, R.id.btnCz); // the row's quick switch
        // The quick switch updates sw in place; the reopened list then confirms the stored state.
        until(() -> withText(sw, "开关已开启") != null);
        assertNotNull(withText(row(reopen(tab, "开关"), "开关"), "开关已开启"));
        close();
        row(open(tab, "智能插座"), "智能插座").performClick();
        UI_sb_cz cz = top(UI_sb_cz.class);
        assertEquals("插座已关闭", cz.TV_main.getText().toString());
        click(cz.getView(), R.id.kg);
        assertEquals("插座已开启", cz.TV_main.getText().toString());
        close();
        assertNotNull(withText(row(reopen(tab, "智能插座"), "智能插座"), "插座已开启"));
    }

    @Test
    public void countdownStartsFromPresetsAndCustomTimeStopsAndCancels() {
        UI_sb_kg kg = switchScreen();
        click(kg.getView(), R.id.btndjs);
        View djs = top(UI_sb_kg_djs.class).getView();
        until(() -> withText(djs, "0分钟后关闭") != null);
        assertFalse(djs.findViewById(R.id.bt_ok).isEnabled()); // 0/0: nothing to start
        row(djs, "3分钟").performClick();
        assertNotNull(withText(djs, "3分钟后关闭"));
        click(djs, R.id.bt_ok);
        // Starting sets djs to "1" on the service and replaces the preset buttons with
        // btn_okcancel_row.
        until(() -> "1".equals(CloudService.deviceValue("SB_0002", "djs")) && djs.findViewById(R.id.btn_okcancel_row).isShown());
        row(djs, "1分钟").performClick();
        // A preset tap while a countdown runs is refused with this toast.
        toast("请先取消当前倒计时");
        settle(); // a state poll answered after the tap would replace the stop request's data
        click(djs, R.id.bt_ok1); // 停止
        // bt_ok1 toggles between "停止" and "启用", with djs going between "0" and "1".
        until(() -> "0".equals(CloudService.deviceValue("SB_0002", "djs")) && "启用".equals(label(djs)));
        settle();
        click(djs, R.id.bt_ok1); // 启用
        until(() -> "1".equals(CloudService.deviceValue("SB_0002", "djs")) && "停止".equals(label(djs)));
        settle();
        click(djs, R.id.bt_ok1);
        until(() -> "启用".equals(label(djs)));
        click(djs, R.id.bt_qx); // 取消
        // Cancelling clears djs to an empty string and brings back btn_row with the presets.
        until(() -> CloudService.deviceValue("SB_0002", "djs").isEmpty() && djs.findViewById(R.id.btn_row).isShown());
        row(djs, "自定义").performClick();
        // The wheels are set to 1 and 30 below, for 1 hour 30 minutes; idle(50) lets the selection
        // apply before OK.
        View t = top(UI_settime_dialog.class).getView();
        ((WheelView) t.findViewById(R.id.hour_wheelview)).setSelection(1);
        ((WheelView) t.findViewById(R.id.minute_wheelview)).setSelection(30);
        idle(50);
        click(t, R.id.bt_ok);
        until(() -> "1".equals(CloudService.deviceValue("SB_0002", "djs")) && "停止".equals(label(djs)));
        close();
        // The switch screen shows the remaining time, which may already have dropped by a minute,
        // so the pattern accepts 29 or 30.
        until(() -> kg.TV_sm.isShown() && kg.TV_sm.getText().toString().matches("1小时(29|30)分钟后关闭电源"));
    }

    @Test
    public void countdownOnASwitchedOffDeviceSwitchesItOn() {
        UI_sb_kg kg = switchScreen();
        // With the switch off, the countdown text reads "0分钟后开启" instead of the closing text.
        click(kg.getView(), R.id.kg);
        until(() -> "0".equals(CloudService.deviceValue("SB_0002", "SBZ_STATE")));
        click(kg.getView(), R.id.btndjs);
        View djs = top(UI_sb_kg_djs.class).getView();
        until(() -> withText(djs, "0分钟后开启") != null);
    }

    @Test
    public void timersAreAddedWithDaysAndTimesEnabledAndDeleted() {
        UI_sb_kg kg = switchScreen();
        click(kg.getView(), R.id.Btnds);
        View ds = top(UI_sb_kg_ds.class).getView();
        // The seed timer 开启 07:30 is marked "每天".
        assertNotNull(withText(row(ds, "开启  07:30"), "每天"));
        click(ds, R.id.more);
        UI_sb_kg_ds_add add = top(UI_sb_kg_ds_add.class);
        View a = add.getView();
        // Saving with no time set is refused with a toast.
        click(a, R.id.save);
        toast("还没设置时间");
        row(a, "开启时间").performClick();
        pick(a, 8, 15);
        row(a, "重复").performClick();
        // 重复 opens a menu; its 每个工作日 item becomes the timer's repeat text.
        row(top(UI_Menu.class).getView(), "每个工作日").performClick();
        row(a, "关闭时间").performClick();
        pick(a, 22, 0);
        click(a, R.id.save);
        View ds2 = top(UI_sb_kg_ds.class).getView();
        View on = row(ds2, "开启  08:15");
        assertNotNull(withText(on, "每个工作日"));
        row(ds2, "关闭  22:00");
        click(on, R.id.BT_zx); // disable
        // bg compares BT_zx's background with csskg_g by constant state.
        until(() -> bg(row(ds2, "开启  08:15"), R.drawable.csskg_g));
        click(row(ds2, "开启  07:30"), R.id.BT_Del);
        click(top(UI_confirm_dialog.class).getView(), R.id.bt_ok1);
        until(() -> rowIn(ds2, "开启  07:30") == null);
        // Closing and reopening the timer list reloads it: the disabled timer keeps csskg_g, the
        // 22:00 one shows csskg_k, and the deleted one is gone.
        close();
        click(kg.getView(), R.id.Btnds);
        View ds3 = top(UI_sb_kg_ds.class).getView();
        until(() -> bg(row(ds3, "开启  08:15"), R.drawable.csskg_g) && bg(row(ds3, "关闭  22:00"), R.drawable.csskg_k)
                && rowIn(ds3, "开启  07:30") == null);
    }

    @Test
    public void colourLightSendsThePickedColourAndSwitches() {
        View tab = devicesTab();
        row(open(tab, "扩展彩灯"), "扩展彩灯").performClick();
        UI_sb_cd cd = top(UI_sb_cd.class);
        ColorCircle c = cd.mColorCircle;
        until(() -> c.getWidth() > 0);
        // Touch down at the centre and up at x 0 on the same height pick a colour. The service
        // must then hold the expected _TS and _BHD strings.
        float cx = c.getWidth() / 2f, cy = c.getHeight() / 2f;
        c.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx, cy, 0));
        c.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, cy, 0)); // left edge: cyan, full
        until(() -> "78".equals(CloudService.deviceValue("SB_0210", "_TS")));
        assertEquals("f0", CloudService.deviceValue("SB_0210", "_BHD"));
        idle(300); // the state read that follows the colour lands first
        // kg turns the light on and TV_main changes at once; the stored state follows.
        click(cd.getView(), R.id.kg);
        assertEquals("开关已开启", cd.TV_main.getText().toString());
        until(() -> "1".equals(CloudService.deviceValue("SB_0210", "SBZ_STATE")));
    }

    @Test
    public void dimmableLightSendsTheSliderBrightnessAndSwitches() {
        View tab = devicesTab();
        row(open(tab, "色温灯"), "色温灯").performClick();
        UI_sb_tg tg = top(UI_sb_tg.class);
        // setProgress updates TV_per at once, while the service's _LD value is polled afterwards.
        tg.SB_LD.setProgress(40);
        assertEquals("40", tg.TV_per.getText().toString());
        until(() -> "64".equals(CloudService.deviceValue("SB_0220", "_LD"))); // 40 * 2.5 = 100
        tg.SB_LD.setProgress(10);
        until(() -> "25".equals(CloudService.deviceValue("SB_0220", "_LD"))); // below 15: 15 * 2.5 = 37
        click(tg.getView(), R.id.iv_kg);
        until(() -> "1".equals(CloudService.deviceValue("SB_0220", "SBZ_STATE")));
    }

    @Test
    public void curtainOpensPausesAndCloses() {
        View tab = devicesTab();
        row(open(tab, "窗帘"), "窗帘").performClick();
        View cl = top(UI_sb_cl.class).getView();
        // Each step holds a view ID as a string, the toast the tap shows and the SBZ_STATE the
        // service must hold. The ID is parsed back before the click.
        String[][] steps = {{"" + R.id.IV_kq, "开启中", "1"}, {"" + R.id.IV_zt, "已暂停", "2"}, {"" + R.id.IV_gb, "关闭中", "0"}};
        for (String[] s : steps) {
            click(cl, Integer.parseInt(s[0]));
            toast(s[1]);
            // There is no wait before this read: the state must already be stored once the toast
            // has appeared.
            assertEquals(s[2], CloudService.deviceValue("SB_0202", "SBZ_STATE"));
        }
    }

    // ------------------------------------------------------------------ helpers

    private View main;

    /**
     * Logs in, opens the tab, stores the decor view in main and waits for a count row, so the type
     * rows have loaded.
     */
    private View devicesTab() {
        main = login().getWindow().getDecorView();
        click(main, R.id.ll_friend);
        until(() -> withText(main, "设备数量:1") != null);
        return main;
    }

    /** + on the tab, the switch model, step 1, a switch joins the gateway, step 2 polls. */
    private void addSwitch(View tab) {
        click(tab, R.id.more);
        row(top(UI_sb_XH.class).getView(), "开关").performClick();
        View s1 = top(UI_sb_add_step1.class).getView();
        // Step 1 for the switch model shows the dkkg image.
        assertTrue(shows(s1, R.id.kg, R.drawable.dkkg));
        click(s1, R.id.xyb);
        View s2 = top(UI_sb_add_step2.class).getView();
        // A join is registered with the service for model 0002 before step 2 goes on.
        // withNoDeviceJoiningTheAddEndsOnTheFailScreen skips this call and ends on the fail
        // screen.
        assertFalse(CloudService.deviceJoins("0002", "").isEmpty());
        click(s2, R.id.xyb);
    }

    /**
     * Opens the single seeded switch's screen from a fresh login.
     */
    private UI_sb_kg switchScreen() {
        row(open(devicesTab(), "开关"), "开关").performClick();
        return top(UI_sb_kg.class);
    }

    /** Turns the timer editor's wheels to hh:mm. */
    private static void pick(View editor, int h, int m) {
        ((WheelView) editor.findViewById(R.id.hour_wheelview)).setSelection(h);
        // idle after each wheel lets its selection apply before the next wheel turns.
        idle(50);
        ((WheelView) editor.findViewById(R.id.minute_wheelview)).setSelection(m);
        idle(50);
    }

    /** Closes the device list on top and opens the type again, so it reloads from the service. */
    private static View reopen(View tab, String type) {
        close();
        return open(tab, type);
    }

    /** The rows of the list under root, in their order on screen. */
    private static List<View> rows(View root) {
        List<View> l = new ArrayList<>();
        // A view tagged with a BaseRow counts as one row and its children are not searched.
        if (root.getTag() instanceof BaseRow) l.add(root);
        else if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) l.addAll(rows(((ViewGroup) root).getChildAt(i)));
        return l;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.row_text)).getText().toString();
    }

    /** The stop/enable button of the countdown screen. */
    private static String label(View djs) {
        return ((TextView) djs.findViewById(R.id.bt_ok1)).getText().toString();
    }

    /**
     * Matches when BT_zx's background has the same constant state as a fresh drawable of res. A
     * missing background never matches.
     */
    private static boolean bg(View row, int res) {
        View b = row.findViewById(R.id.BT_zx);
        return b.getBackground() != null && b.getBackground().getConstantState() == b.getContext().getDrawable(res).getConstantState();
    }


    /**
     * Clicks the type row on the tab and returns the device list screen it opens.
     */
    private static View open(View tab, String type) {
        row(tab, type).performClick();
        return top(UI_sb_list.class).getView();
    }

    /** The back arrow of the screen on top. */
    private static void close() {
        click(top().getView(), R.id.back);
    }

    /**
     * Like bg but for an ImageView's drawable; it returns false when the view has no drawable.
     */
    private static boolean shows(View root, int id, int res) {
        ImageView v = root.findViewById(id);
        return v.getDrawable() != null && v.getDrawable().getConstantState() == v.getContext().getDrawable(res).getConstantState();
    }
}
