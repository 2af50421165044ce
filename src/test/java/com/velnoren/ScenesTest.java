/*
 * Covers the scenes tab: its three filters and pull-to-refresh, running a scene, the swipe-row
 * actions and the reorder screen. It also builds and edits scenes and linkages in the editor,
 * manages the voice commands of a voice scene, and checks refusals for scenes removed through the
 * service. Device effects are read back with CloudService.deviceValue, and changes from outside go
 * straight to the service through get(). The class runs on a 2000dp-tall screen, which gives the
 * lists room to lay out more rows at once; this matters because rows() counts only shown rows.
 */
package com.velnoren;

import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnoren.MODELS.Place;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Menu.UI_confirm_dialog;
import com.velnoren.UI.Menu.UI_setname_dialog;
import com.velnoren.UI.Menu.UI_Menu;
import com.velnoren.UI.Share.UI_seltime;
import com.velnoren.UI.UI_cj_ld;
import com.velnoren.UI.UI_cj_sb;
import com.velnoren.UI.UI_cj_show_main;
import com.velnoren.UI.UI_cj_tj;
import com.velnoren.UI.UI_cj_tj_ds;
import com.velnoren.UI.UI_seq_list;
import com.velnoren.UI.UI_yy_zl;
import com.wx.wheelview.widget.WheelView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import standin.CloudService;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The scenes tab, its rows' actions, the reorder screen, the scene editor and voice commands. */
@Config(qualifiers = "h2000dp")
public class ScenesTest extends AppTest {

    @Test
    public void filtersListScenesLinkagesAndVoiceScenesAndPullRefreshes() {
        View tab = scenesTab();
        // The default filter lists the plain scenes; ldl shows the linkages and yyl the voice
        // scenes, each a one-item list here.
        until(() -> titles(tab).equals(list("回家场景", "离家场景")));
        // A timed scene shows its schedule in the list row with the hour padded, 08:30, while the
        // editor row below shows 8:30.
        assertNotNull(withText(row(tab, "离家场景"), "每个工作日 08:30"));
        click(tab, R.id.ldl);
        until(() -> titles(tab).equals(list("有人移动开灯")));
        click(tab, R.id.yyl);
        until(() -> titles(tab).equals(list("睡觉")));
        click(tab, R.id.cjl);
        until(() -> titles(tab).equals(list("回家场景", "离家场景")));
        // renamed from another phone: the list shows it after being pulled down
        Place p = (Place) ((BaseRow) row(tab, "回家场景").getTag()).getData();
        get("DoRetBool/SetPLACE_NAME/" + p.PLA_CODE + "/-1/-1/-1/%E5%9B%9E%E5%AE%B6/-1"); // 回家
        idle(100);
        // A rename made through the service leaves the shown row as it was; only the pull-down
        // refresh brings in the new title.
        assertNotNull(rowIn(tab, "回家场景"));
        pull((RecyclerView) tab.findViewById(R.id.list));
        until(() -> titles(tab).equals(list("回家", "离家场景")));
    }

    @Test
    public void tappingASceneAsksAndRunsIt() {
        View tab = scenesTab();
        assertEquals("0", CloudService.deviceValue("SB_0202", "SBZ_STATE"));
        // Running 回家场景 turns SB_0202 from 0 to 1 and also sets SB_0210 to 1, both read straight
        // from CloudService.
        row(tab, "回家场景").performClick();
        UI_confirm_dialog d = top(UI_confirm_dialog.class);
        assertEquals("是否触发场景?", d.TV_info.getText().toString());
        click(d.getView(), R.id.bt_ok1);
        toast("场景执行成功");
        assertEquals("1", CloudService.deviceValue("SB_0202", "SBZ_STATE"));
        assertEquals("1", CloudService.deviceValue("SB_0210", "SBZ_STATE"));
    }

    @Test
    public void swipeMenuRenamesSetsOverrideAndDeletes() {
        View tab = scenesTab();
        click(row(tab, "回家场景"), R.id.BT_Edit);
        View name = top(UI_setname_dialog.class).getView();
        type(name, R.id.et_mc, "到家了");
        click(name, R.id.bt_ok1);
        View r = row(tab, "到家了");
        // After BT_fg, answering yes adds [覆盖执行] to the subtitle; the later bt_qx answer removes
        // it again, leaving 点击执行.
        click(r, R.id.BT_fg);
        click(top(UI_confirm_dialog.class).getView(), R.id.bt_ok1); // 是
        until(() -> withText(row(tab, "到家了"), "点击执行[覆盖执行]") != null);
        click(row(tab, "离家场景"), R.id.BT_Del);
        click(top(UI_confirm_dialog.class).getView(), R.id.bt_ok1);
        until(() -> titles(tab).equals(list("到家了")));
        click(main, R.id.back); // the reorder list is what the screen shows
        View seq = top(UI_seq_list.class).getView();
        row(seq, "到家了");
        assertNull(rowIn(seq, "离家场景"));
        top().close();
        assertEquals(list("到家了"), titles(tab));
        // reload() proves that the rename, the override flag and the delete were stored, not only
        // drawn.
        reload(tab);
        until(() -> titles(tab).equals(list("到家了")) && withText(row(tab, "到家了"), "点击执行[覆盖执行]") != null);
        click(row(tab, "到家了"), R.id.BT_fg);
        click(top(UI_confirm_dialog.class).getView(), R.id.bt_qx); // 否 also sends
        until(() -> withText(row(tab, "到家了"), "点击执行") != null);
        reload(tab);
        until(() -> withText(row(tab, "到家了"), "点击执行") != null);
    }

    @Test
    public void reorderScreenMovesScenesAndTheListKeepsTheOrder() {
        View tab = scenesTab();
        until(() -> titles(tab).size() == 2);
        click(main, R.id.back);
        View seq = top(UI_seq_list.class).getView();
        // BT_xy on 回家场景 moves it below 离家场景; after the close, both the tab and a reload show
        // [离家场景, 回家场景].
        click(row(seq, "回家场景"), R.id.BT_xy);
        top().close();
        until(() -> titles(tab).equals(list("离家场景", "回家场景")));
        reload(tab);
        until(() -> titles(tab).equals(list("离家场景", "回家场景")));
    }

    @Test
    public void editorMakesANewTimedSceneWithADelayAndACommand() {
        View tab = scenesTab();
        click(main, R.id.more);
        View ev = top(UI_cj_show_main.class).getView();
        until(() -> withText(ev, "未添加条件") != null && withText(ev, "未添加任务") != null);
        // A new scene has neither trigger nor task, so save is disabled. It stays disabled with
        // the trigger alone and turns on once a task exists.
        assertFalse(ev.findViewById(R.id.save).isEnabled());
        // trigger: 定时执行 at 07:45 on Monday and Wednesday
        click(ev, R.id.addtj);
        row(top(UI_cj_tj.class).getView(), "定时执行").performClick();
        View dv = top(UI_cj_tj_ds.class).getView();
        // Sets the hour wheel to 7 and the minute wheel to 45; the editor shows this as 7:45 and
        // the scene list as 07:45.
        pick(dv, 7, 45);
        click(dv, R.id.lblrept);
        UI_Menu rep = top(UI_Menu.class);
        row(rep.getView(), "自定义").performClick();
        // 自定义 opens a second UI_Menu for the days; waiting until the top UI_Menu is not rep makes
        // sure the day menu is the one tapped.
        until(() -> top() instanceof UI_Menu && top() != rep);
        View days = top().getView();
        row(days, "星期一").performClick();
        row(days, "星期三").performClick();
        click(days, R.id.bt_ok1);
        // Picking 星期一 and 星期三 gives 每周1,3 on the repeat label.
        assertEquals("每周1,3", ((TextView) dv.findViewById(R.id.txt_rept)).getText().toString());
        click(dv, R.id.save);
        View tj = row(ev, "定时执行");
        until(() -> withText(tj, "每周1,3 7:45") != null);
        assertFalse(ev.findViewById(R.id.save).isEnabled());
        // tasks: a 3 s delay, then open the curtain
        click(ev, R.id.addjg);
        View sv = top(UI_cj_sb.class).getView();
        row(sv, "延迟").performClick();
        UI_seltime t = top(UI_seltime.class);
        t.NP_sec.setValue(3);
        // Setting a NumberPicker's value in code does not call its value-change listener, so the
        // listener is called by hand with old 0 and new 3 to let the screen take 3 seconds.
        shadowOf(t.NP_sec).getOnValueChangeListener().onValueChange(t.NP_sec, 0, 3);
        click(t.getView(), R.id.save);
        // child() finds the 打开 row under 窗帘 in the grouped device list, and its CB_sel is ticked.
        click(child(sv, "窗帘", "打开"), R.id.CB_sel);
        click(sv, R.id.save);
        // Task rows read device then command: the delay shows as 延迟 3秒 and the curtain as 窗帘 打开.
        until(() -> tasks(ev).equals(list("延迟 3秒", "窗帘 打开")));
        assertTrue(ev.findViewById(R.id.save).isEnabled());
        save(ev, "晚安");
        toast("保存成功");
        View r = row(tab, "晚安");
        assertNotNull(withText(r, "每周1,3 07:45"));
        // it runs as it was made: the curtain opens after the delay
        r.performClick();
        click(top(UI_confirm_dialog.class).getView(), R.id.bt_ok1);
        toast("场景执行成功");
        // Right after the run, SB_0202 is still 0 and becomes 1 only later, so the 3-second delay
        // is kept when the scene runs.
        assertEquals("0", CloudService.deviceValue("SB_0202", "SBZ_STATE"));
        until(() -> "1".equals(CloudService.deviceValue("SB_0202", "SBZ_STATE")));
    }

    @Test
    public void editorChangesAScenesTasksTriggerAndEnableFromItsDetail() {
        View tab = scenesTab();
        View ev = detail(tab, "离家场景");
        until(() -> tasks(ev).equals(list("开关 关闭", "延迟 5秒", "窗帘 关闭")));
        assertNotNull(withText(row(ev, "定时执行"), "每个工作日 8:30"));
        // insert before the curtain, delete the delay, move the switch down one
        row(ev, "窗帘").performClick();
        View sv = top(UI_cj_sb.class).getView();
        click(child(sv, "扩展彩灯", "关闭"), R.id.CB_sel);
        click(sv, R.id.save);
        settle();
        until(() -> tasks(ev).equals(list("开关 关闭", "延迟 5秒", "扩展彩灯 关闭", "窗帘 关闭")));
        click(row(ev, "延迟"), R.id.BT_Del);
        click(top(UI_confirm_dialog.class).getView(), R.id.bt_ok1);
        settle(); // the editor reloads after the delete; the reorder screen reads its list
        until(() -> tasks(ev).equals(list("开关 关闭", "扩展彩灯 关闭", "窗帘 关闭")));
        // px opens the reorder screen on the editor's tasks; BT_xy on 开关 moves it one place down,
        // below 扩展彩灯.
        click(ev, R.id.px);
        View seq = top(UI_seq_list.class).getView();
        click(row(seq, "开关"), R.id.BT_xy);
        top().close();
        settle();
        until(() -> tasks(ev).equals(list("扩展彩灯 关闭", "开关 关闭", "窗帘 关闭")));
        // trigger: every day at the same time
        row(ev, "定时执行").performClick();
        View dv = top(UI_cj_tj_ds.class).getView();
        click(dv, R.id.lblrept);
        // Choosing 每天 keeps the time, so the trigger row reads 每天 8:30.
        row(top(UI_Menu.class).getView(), "每天").performClick();
        click(dv, R.id.save);
        until(() -> withText(row(ev, "定时执行"), "每天 8:30") != null);
        // disable, then save under the same name
        click(ev, R.id.IV_en);
        toast("设置成功");
        save(ev, null);
        toast("保存成功");
        until(() -> withText(row(tab, "离家场景"), "场景已禁用") != null);
        reload(tab);
        until(() -> withText(row(tab, "离家场景"), "场景已禁用") != null);
        // Reopening the detail after a reload shows that the new order, the trigger and the
        // disabled state came back from the service.
        View ev2 = detail(tab, "离家场景");
        until(() -> tasks(ev2).equals(list("扩展彩灯 关闭", "开关 关闭", "窗帘 关闭")));
        assertNotNull(withText(row(ev2, "定时执行"), "每天 8:30"));
        // a disabled scene does not run
        top().close();
        row(tab, "离家场景").performClick();
        click(top(UI_confirm_dialog.class).getView(), R.id.bt_ok1);
        // Running a disabled scene is refused, and SB_0002 keeps the value 1.
        toast("场景执行失败");
        assertEquals("1", CloudService.deviceValue("SB_0002", "SBZ_STATE"));
    }

    @Test
    public void newLinkageAsksForItsTriggerAndRunsWhenTheSensorAlarms() {
        View tab = scenesTab();
        click(tab, R.id.ldl);
        until(() -> titles(tab).equals(list("有人移动开灯")));
        click(main, R.id.more);
        UI_cj_ld picker = top(UI_cj_ld.class); // opens by itself over the new linkage's editor
        // The picker's parent UI is the new linkage's editor, so both the editor view and the
        // picker view are taken from the picker.
        View ev = picker.getParentUI().getView(), ld = picker.getView();
        assertTrue(picker.getParentUI() instanceof UI_cj_show_main);
        // Choosing 报警 under 门磁感应器 names the trigger row 门磁感应器报警联动.
        child(ld, "门磁感应器", "报警").performClick();
        row(ev, "门磁感应器报警联动");
        click(ev, R.id.addjg);
        View sv = top(UI_cj_sb.class).getView();
        click(child(sv, "窗帘", "打开"), R.id.CB_sel);
        click(sv, R.id.save);
        until(() -> tasks(ev).equals(list("窗帘 打开")));
        save(ev, "开门开帘");
        toast("保存成功");
        until(() -> titles(tab).equals(list("有人移动开灯", "开门开帘")));
        assertNotNull(withText(row(tab, "开门开帘"), "门磁感应器报警联动"));
        // sensorAlarm with false leaves SB_0202 at 0, and with true sets it to 1; the check right
        // after needs no wait, so the saved linkage has run by the time the call returns.
        CloudService.sensorAlarm("SB_04020015", false);
        assertEquals("0", CloudService.deviceValue("SB_0202", "SBZ_STATE"));
        CloudService.sensorAlarm("SB_04020015", true);
        assertEquals("1", CloudService.deviceValue("SB_0202", "SBZ_STATE"));
    }

    @Test
    public void voiceCommandsOfAVoiceSceneAreListedAddedRenamedDisabledAndDeleted() {
        View tab = scenesTab();
        click(tab, R.id.yyl);
        View yv = voice(tab);
        // Command rows show 已启用 or 已禁用 in the subtitle; BT_zx below switches 我困了 to 已禁用.
        assertNotNull(withText(row(yv, "我要睡觉了"), "已启用"));
        click(yv, R.id.more);
        View n = top(UI_setname_dialog.class).getView();
        type(n, R.id.et_mc, "晚安");
        click(n, R.id.bt_ok1);
        row(yv, "晚安");
        View r = row(yv, "我要睡觉了");
        click(r, R.id.BT_Edit);
        n = top(UI_setname_dialog.class).getView();
        type(n, R.id.et_mc, "我困了");
        click(n, R.id.bt_ok1);
        until(() -> withText(r, "我困了") != null);
        click(r, R.id.BT_zx);
        until(() -> withText(r, "已禁用") != null);
        click(row(yv, "晚安"), R.id.BT_Del);
        click(top(UI_confirm_dialog.class).getView(), R.id.bt_ok1);
        until(() -> rowIn(yv, "晚安") == null);
        top().close();
        // Reopening the voice screen checks that the rename, the disable and the delete were
        // stored.
        View yv2 = voice(tab);
        until(() -> withText(row(yv2, "我困了"), "已禁用") != null);
        assertNull(rowIn(yv2, "晚安"));
    }

    @Test
    public void actionsOnScenesDeletedFromAnotherPhoneAreRefused() {
        View tab = scenesTab();
        // The scene is removed through the service while the tab still shows it. Run, rename,
        // override and delete each then fail with a toast, and the row remains.
        deleteElsewhere(tab, "回家场景");
        row(tab, "回家场景").performClick();
        click(top(UI_confirm_dialog.class).getView(), R.id.bt_ok1);
        toast("场景执行失败");
        click(row(tab, "回家场景"), R.id.BT_Edit);
        View n = top(UI_setname_dialog.class).getView();
        type(n, R.id.et_mc, "到家了");
        click(n, R.id.bt_ok1);
        toast("修改失败");
        click(row(tab, "回家场景"), R.id.BT_fg);
        click(top(UI_confirm_dialog.class).getView(), R.id.bt_ok1);
        toast("设置失败");
        click(row(tab, "回家场景"), R.id.BT_Del);
        click(top(UI_confirm_dialog.class).getView(), R.id.bt_ok1);
        toast("删除失败");
        assertNotNull(rowIn(tab, "回家场景"));
        // a voice scene's commands go with it
        click(tab, R.id.yyl);
        // Removing the voice scene 睡觉 the same way leaves its command screen on 暂无指令 and refuses a
        // new command. After closing, both filters show the removal.
        deleteElsewhere(tab, "睡觉");
        View yv = voice(tab);
        until(() -> withText(yv, "暂无指令") != null);
        click(yv, R.id.more);
        n = top(UI_setname_dialog.class).getView();
        type(n, R.id.et_mc, "晚安");
        click(n, R.id.bt_ok1);
        toast("添加语音失败");
        top().close();
        click(tab, R.id.yyl);
        until(() -> withText(tab, "未添加场景") != null);
        click(tab, R.id.cjl);
        until(() -> titles(tab).equals(list("离家场景")));
    }

    @Test
    public void editorSavesOnlyWithATriggerAndATaskAndDropsUnsavedEdits() {
        View tab = scenesTab();
        View ev = detail(tab, "回家场景");
        until(() -> tasks(ev).size() == 3);
        assertTrue(ev.findViewById(R.id.save).isEnabled());
        click(row(ev, "点击执行"), R.id.BT_Del);
        click(top(UI_confirm_dialog.class).getView(), R.id.bt_ok1);
        // Deleting the only trigger keeps the three tasks but disables save.
        until(() -> withText(ev, "未添加条件") != null && tasks(ev).size() == 3 && !ev.findViewById(R.id.save).isEnabled());
        click(ev, R.id.addtj);
        row(top(UI_cj_tj.class).getView(), "点击执行").performClick();
        until(() -> rowIn(ev, "点击执行") != null && ev.findViewById(R.id.save).isEnabled());
        for (String d : new String[]{"开关", "扩展彩灯", "窗帘"}) {
            click(row(ev, d), R.id.BT_Del);
            click(top(UI_confirm_dialog.class).getView(), R.id.bt_ok1);
            until(() -> rowIn(ev, d) == null);
            settle(); // the editor's next delete would cancel this one were it still queued
        }
        until(() -> withText(ev, "未添加任务") != null && !ev.findViewById(R.id.save).isEnabled());
        // leaving without saving: the scene keeps its trigger and tasks
        click(ev, R.id.back);
        View ev2 = detail(tab, "回家场景");
        until(() -> tasks(ev2).equals(list("开关 打开", "扩展彩灯 打开", "窗帘 打开")) && rowIn(ev2, "点击执行") != null);
    }

    // ------------------------------------------------------------------ helpers

    private View main;

    /** Logs in; the main screen opens on the scenes tab. Returns the tab's page. */
    private View scenesTab() {
        MainActivity m = login();
        // main is kept for the top-bar buttons, such as back and more, that the tests click on the
        // activity's window.
        main = m.getWindow().getDecorView();
        View tab = m.activity_main.currentTab.getView();
        until(() -> rowIn(tab, "回家场景") != null);
        return tab;
    }


    /**
     * The scene's PLA_CODE comes from the Place held in its row's BaseRow tag.
     */
    private static void deleteElsewhere(View tab, String scene) {
        get("DoRetBool/DelPLACE/" + ((Place) ((BaseRow) row(tab, scene).getTag()).getData()).PLA_CODE + "/0/GUS1/0");
    }

    /** A request to the service as another phone of the account would send it. */
    private static void get(String path) {
        // The body is read to its end before the test goes on; any failure becomes an
        // AssertionError, which fails the test.
        try (InputStream in = new URL("http://service.example/SocketService.svc/" + path).openConnection(Proxy.NO_PROXY).getInputStream()) {
            while (in.read() >= 0) ;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Switches the filter away and back, so the list reloads from the service. */
    private static void reload(View tab) {
        // Waiting for the linkage list makes sure the filter really changed, so the cjl tap that
        // follows loads the scene list anew instead of tapping the filter already shown.
        click(tab, R.id.ldl);
        until(() -> titles(tab).equals(list("有人移动开灯")));
        click(tab, R.id.cjl);
    }

    /** Drags the list down past its refresh header and lets go. */
    private static void pull(RecyclerView rv) {
        long t = SystemClock.uptimeMillis();
        // Down at y 10, then twelve moves from y 60 to 610 in steps of 50, each timed y ms after
        // the down, then up at 610 at 700 ms: a 600-pixel drag.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 610; y += 50)
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 610, 0));
    }

    /** The command rows of the scene editor: "device command" each. */
    private static List<String> tasks(View editor) {
        List<String> l = new ArrayList<>();
        // Task rows come from rows(), so a row without a BT_Del view, or not shown, is not listed;
        // each entry joins the title and the subtitle with one space, for example 延迟 5秒.
        for (View r : rows(editor.findViewById(R.id.jg_list)))
            l.add(((TextView) r.findViewById(R.id.row_text)).getText() + " " + ((TextView) r.findViewById(R.id.row_sm)).getText());
        return l;
    }

    /** Opens a scene's editor from its swipe menu (明细). */
    private static View detail(View tab, String scene) {
        click(row(tab, scene), R.id.BT_mx);
        return top(UI_cj_show_main.class).getView();
    }

    /** Opens the voice commands of the 睡觉 scene from its swipe menu. */
    private static View voice(View tab) {
        click(row(tab, "睡觉"), R.id.BT_yy);
        return top(UI_yy_zl.class).getView();
    }

    /** Presses the editor's save and names the scene (null: keeps the name). */
    private static void save(View editor, String name) {
        // Asserting that save is enabled first turns a missing trigger or task into a plain
        // failure before the name dialog is expected.
        assertTrue(editor.findViewById(R.id.save).isEnabled());
        click(editor, R.id.save);
        View n = top(UI_setname_dialog.class).getView();
        if (name != null) type(n, R.id.et_mc, name);
        click(n, R.id.bt_ok1);
    }

    /** Turns the timer editor's wheels to hh:mm. */
    private static void pick(View editor, int h, int m) {
        ((WheelView) editor.findViewById(R.id.hour_wheelview)).setSelection(h);
        idle(50);
        ((WheelView) editor.findViewById(R.id.minute_wheelview)).setSelection(m);
        idle(50);
    }

    /** In an expanded list, the first row showing text child after the row showing text parent; scrolls down to it. */
    private static View child(View root, String parent, String child) {
        View[] r = new View[1];
        RecyclerView rv = root.findViewById(R.id.list);
        // Each poll scans the laid-out children from top to bottom. The parent row itself is never
        // returned, because seen is set only after a row has been checked. With no match visible,
        // the list scrolls by a third of its height and the poll reports false so it can try
        // again.
        until(() -> {
            boolean seen = false;
            for (int i = 0; i < rv.getChildCount(); i++) {
                View v = rv.getChildAt(i);
                // The assignment stores the match and yields true, since v is not null.
                if (seen && withText(v, child) != null) return (r[0] = v) != null;
                seen |= withText(v, parent) != null;
            }
            rv.scrollBy(0, rv.getHeight() / 3);
            return false;
        });
        return r[0];
    }

    /**
     * Builds an ArrayList, so it compares equal by contents with the lists that titles() and
     * tasks() build.
     */
    private static List<String> list(String... s) {
        List<String> l = new ArrayList<>();
        for (String x : s) l.add(x);
        return l;
    }

    /** The titles of the rows of the list on the current tab, in their order on screen. */
    private static List<String> titles(View root) {
        List<String> l = new ArrayList<>();
        for (View r : rows(root)) l.add(((TextView) r.findViewById(R.id.row_text)).getText().toString());
        return l;
    }

    private static List<View> rows(View root) {
        List<View> l = new ArrayList<>();
        // A view counts as a row only if its tag is a BaseRow, it holds a BT_Del view and it is
        // shown. Otherwise its children are searched, so the order follows the view tree.
        if (root.getTag() instanceof BaseRow && root.findViewById(R.id.BT_Del) != null && root.isShown()) l.add(root);
        else if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) l.addAll(rows(((ViewGroup) root).getChildAt(i)));
        return l;
    }

}
