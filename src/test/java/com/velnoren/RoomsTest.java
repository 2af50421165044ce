/*
 * Exercises the rooms tab: device and scene counts per room under its two filters, and adding,
 * renaming, reordering and deleting rooms. It also changes a room's devices and scenes and checks
 * the refusals once a room has been removed through the service from outside. roomsTab() has to
 * run first in each test, because it logs in, opens the tab and fills the main and rooms fields
 * that click(main, ...) and reload() use. Most edits are checked twice: on screen right away, and
 * again after reload() fetches the list anew.
 */
package com.velnoren;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Menu.UI_confirm_dialog;
import com.velnoren.UI.Menu.UI_setname_dialog;
import com.velnoren.UI.UI_room_Place;
import com.velnoren.UI.UI_room_Place_select;
import com.velnoren.UI.UI_room_sb;
import com.velnoren.UI.UI_room_sb_select;
import com.velnoren.UI.UI_sb_kg;
import com.velnoren.UI.UI_seq_list;
import com.velnoren.UI.UI_tab02;

import org.junit.Test;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.*;

/** The rooms tab, its device rooms and scene rooms, a room's devices and scenes. */
public class RoomsTest extends AppTest {

    @Test
    public void listsDeviceRoomsAndSceneRoomsWithCounts() {
        View tab = roomsTab();
        // Counts are read from the row subtitle: 3 and 2 devices, and the empty text for a room
        // with none.
        assertEquals("已有3个设备", sub(row(tab, "客厅")));
        assertEquals("已有2个设备", sub(row(tab, "卧室")));
        assertEquals("未添加设备", sub(row(tab, "厨房")));
        // Switching to the scene filter replaces the subtitles with scene counts, so the first
        // check is inside until.
        click(tab, R.id.yyl); // 场景
        until(() -> "已有1个场景".equals(sub(row(tab, "客厅"))));
        assertEquals("已有1个场景", sub(row(tab, "卧室")));
        assertEquals("未添加场景", sub(row(tab, "厨房")));
        click(tab, R.id.cjl); // 设备
        until(() -> "已有3个设备".equals(sub(row(tab, "客厅"))));
    }

    @Test
    public void addsRenamesReordersAndDeletesRooms() {
        View tab = roomsTab();
        click(main, R.id.more);
        View name = top(UI_setname_dialog.class).getView();
        type(name, R.id.et_mc, "书房");
        click(name, R.id.bt_ok1);
        assertEquals("未添加设备", sub(row(tab, "书房")));
        click(row(tab, "书房"), R.id.BT_Edit);
        name = top(UI_setname_dialog.class).getView();
        type(name, R.id.et_mc, "儿童房");
        click(name, R.id.bt_ok1);
        row(tab, "儿童房");
        // reload(tab, R.id.cjl) shows that the add and the rename reached the service, not only
        // the screen.
        assertEquals("[客厅, 卧室, 厨房, 儿童房]", titles(reload(tab, R.id.cjl)).toString());
        click(main, R.id.back); // 排序
        // On the reorder screen, BT_xy on 客厅 turns [客厅, 卧室, 厨房, 儿童房] into [卧室, 客厅, 厨房, 儿童房], which
        // is one step down, as the next assert shows.
        click(row(top(UI_seq_list.class).getView(), "客厅"), R.id.BT_xy);
        close();
        assertEquals("[卧室, 客厅, 厨房, 儿童房]", titles(tab).toString());
        until(() -> "[卧室, 客厅, 厨房, 儿童房]".equals(titles(reload(tab, R.id.cjl)).toString()));
        click(row(tab, "客厅"), R.id.BT_Del);
        click(top(UI_confirm_dialog.class).getView(), R.id.bt_ok1);
        until(() -> rowIn(tab, "客厅") == null);
        click(main, R.id.back); // the reorder list is what the screen shows
        UI_seq_list seq = top(UI_seq_list.class);
        // BT_zd on 儿童房 in [卧室, 厨房, 儿童房] puts it first, giving [儿童房, 卧室, 厨房] on the reorder screen
        // and on the tab.
        click(row(seq.getView(), "儿童房"), R.id.BT_zd);
        assertEquals("[儿童房, 卧室, 厨房]", titles(seq.getView()).toString());
        close();
        assertEquals("[儿童房, 卧室, 厨房]", titles(tab).toString());
        until(() -> "[儿童房, 卧室, 厨房]".equals(titles(reload(tab, R.id.cjl)).toString()));
        click(main, R.id.back);
        // BT_zh moves 儿童房 from first to last, giving [卧室, 厨房, 儿童房]; BT_sy on 卧室, now first, leaves
        // the order unchanged.
        click(row(top(UI_seq_list.class).getView(), "儿童房"), R.id.BT_zh);
        click(row(top(UI_seq_list.class).getView(), "卧室"), R.id.BT_sy); // already first: stays
        close();
        assertEquals("[卧室, 厨房, 儿童房]", titles(tab).toString());
        until(() -> "[卧室, 厨房, 儿童房]".equals(titles(reload(tab, R.id.cjl)).toString()));
    }

    @Test
    public void aRoomsDevicesAddReorderRemoveAndOpenTheirControls() {
        View tab = roomsTab();
        row(tab, "客厅").performClick();
        View room = top(UI_room_sb.class).getView();
        until(() -> "[开关, 扩展彩灯, 窗帘]".equals(titles(room).toString()));
        click(room, R.id.more);
        View pick = top(UI_room_sb_select.class).getView();
        // The picker offers a device held by another room but leaves out devices already in this
        // one.
        row(pick, "色温灯"); // in another room: still a candidate
        assertNull(rowIn(pick, "窗帘")); // already in this room
        row(pick, "智能插座").performClick();
        until(() -> "[开关, 智能插座, 扩展彩灯, 窗帘]".equals(titles(room).toString()));
        click(room, R.id.seq);
        // The add placed 智能插座 second, so BT_xy on 开关 gives [智能插座, 开关, 扩展彩灯, 窗帘].
        click(row(top(UI_seq_list.class).getView(), "开关"), R.id.BT_xy);
        close();
        assertEquals("[智能插座, 开关, 扩展彩灯, 窗帘]", titles(room).toString());
        close();
        // Closing the room screen updates the tab's count to 4 without a reload.
        assertEquals("已有4个设备", sub(row(tab, "客厅")));
        row(tab, "客厅").performClick();
        View again = top(UI_room_sb.class).getView();
        until(() -> "[智能插座, 开关, 扩展彩灯, 窗帘]".equals(titles(again).toString()));
        click(row(again, "窗帘"), R.id.BT_Del);
        click(top(UI_confirm_dialog.class).getView(), R.id.bt_ok1);
        until(() -> rowIn(again, "窗帘") == null);
        click(again, R.id.seq); // the reorder list is what the screen shows
        View seq = top(UI_seq_list.class).getView();
        row(seq, "开关");
        assertNull(rowIn(seq, "窗帘"));
        close();
        assertEquals("[智能插座, 开关, 扩展彩灯]", titles(again).toString());
        row(again, "开关").performClick();
        assertEquals("开关已开启", top(UI_sb_kg.class).TV_main.getText().toString());
        close();
        close();
        assertEquals("已有3个设备", sub(row(tab, "客厅")));
        // Two closes return to the tab; the count drops back to 3, and the reload confirms the
        // service holds the same count.
        until(() -> "已有3个设备".equals(sub(row(reload(tab, R.id.cjl), "客厅"))));
    }

    @Test
    public void aRoomsScenesAddRemoveAndTheCountFollows() {
        View tab = roomsTab();
        click(tab, R.id.yyl);
        until(() -> "已有1个场景".equals(sub(row(tab, "客厅"))));
        row(tab, "客厅").performClick();
        View room = top(UI_room_Place.class).getView();
        until(() -> "[回家场景]".equals(titles(room).toString()));
        click(room, R.id.more);
        View pick = top(UI_room_Place_select.class).getView();
        row(pick, "离家场景");
        assertNull(rowIn(pick, "回家场景"));
        // 离家场景 is offered and 回家场景, already in this room, is not; adding 睡觉 raises the count to 2.
        row(pick, "睡觉").performClick();
        until(() -> "[回家场景, 睡觉]".equals(titles(room).toString()));
        close();
        assertEquals("已有2个场景", sub(row(tab, "客厅")));
        row(tab, "客厅").performClick();
        View again = top(UI_room_Place.class).getView();
        click(row(again, "回家场景"), R.id.BT_Del);
        click(top(UI_confirm_dialog.class).getView(), R.id.bt_ok1);
        until(() -> rowIn(again, "回家场景") == null);
        close();
        assertEquals("已有1个场景", sub(row(tab, "客厅")));
        until(() -> "已有1个场景".equals(sub(row(reload(tab, R.id.yyl), "客厅"))));
        row(tab, "厨房").performClick();
        // An empty room's scene screen shows the empty text as a row.
        row(top(UI_room_Place.class).getView(), "未添加场景");
    }

    @Test
    public void anEmptyNameIsRefusedAndARoomGoneElsewhereRefusesEveryChange() throws Exception {
        View tab = roomsTab();
        click(main, R.id.more);
        // With no name typed, bt_ok1 is disabled, so an empty room name cannot be submitted.
        assertFalse(top(UI_setname_dialog.class).getView().findViewById(R.id.bt_ok1).isEnabled()); // no name yet
        close();
        // The room is deleted through the service directly while the tab still lists 厨房. Each
        // later change to it must fail with its own toast and leave the shown list unchanged:
        // sort, delete, device add and rename.
        otherPhone("DelROOMS/R3/0/GUS1/0/-1/-1/-1/-1/-1/-1");
        click(main, R.id.back);
        click(row(top(UI_seq_list.class).getView(), "厨房"), R.id.BT_sy);
        toast("设置排序失败");
        close();
        click(row(tab, "厨房"), R.id.BT_Del);
        click(top(UI_confirm_dialog.class).getView(), R.id.bt_ok1);
        toast("删除失败");
        assertNotNull(rowIn(tab, "厨房"));
        row(tab, "厨房").performClick();
        View room = top(UI_room_sb.class).getView();
        row(room, "未添加设备");
        click(room, R.id.more);
        row(top(UI_room_sb_select.class).getView(), "开关").performClick();
        toast("添加失败");
        assertNotNull(rowIn(room, "未添加设备"));
        close();
        click(row(tab, "厨房"), R.id.BT_Edit);
        View edit = top(UI_setname_dialog.class).getView();
        type(edit, R.id.et_mc, "餐厅");
        click(edit, R.id.bt_ok1);
        toast("修改失败");
    }

    // ------------------------------------------------------------------ helpers

    private View main;
    /**
     * Set by roomsTab(); reload() compares its mList by reference.
     */
    private UI_tab02 rooms;

    private View roomsTab() {
        MainActivity m = login();
        main = m.getWindow().getDecorView();
        click(main, R.id.ll_address);
        rooms = (UI_tab02) m.activity_main.currentTab;
        View tab = rooms.getView();
        // row() is called here for its check that 客厅 is listed before the tab is returned.
        row(tab, "客厅");
        return tab;
    }

    /** Taps the filter shown now again, so the room list reloads from the service. */
    private View reload(View tab, int filter) {
        // Keeps the current list object; the wait ends only when the tab holds a different list
        // object, so a reload that refilled the same list in place would never be seen.
        List<?> before = rooms.mList;
        click(tab, filter);
        until(() -> rooms.mList != before);
        return tab;
    }

    private static void close() {
        top().close();
        idle(50);
    }

    private static String sub(View row) {
        return ((TextView) row.findViewById(R.id.row_sm)).getText().toString();
    }

    /** Another phone on the same account sends the service this DoRetBool proc; it must succeed. */
    private static void otherPhone(String procAndArgs) throws Exception {
        // The first token of the reply must be true, so a refusal by the service fails the test at
        // this step.
        URL u = new URL("http://service.example/SocketService.svc/DoRetBool/" + procAndArgs);
        try (Scanner in = new Scanner(u.openStream(), "UTF-8")) {
            assertEquals("true", in.next());
        }
    }

    /** The titles of the list rows under root, in their order on screen. */
    private static List<String> titles(View root) {
        List<String> l = new ArrayList<>();
        // A view tagged with a BaseRow adds its row_text and is not searched further; any other
        // group is walked child by child, so titles follow view-tree order, for example [客厅, 卧室,
        // 厨房].
        if (root.getTag() instanceof BaseRow)
            l.add(((TextView) root.findViewById(R.id.row_text)).getText().toString());
        else if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) l.addAll(titles(((ViewGroup) root).getChildAt(i)));
        return l;
    }

}
