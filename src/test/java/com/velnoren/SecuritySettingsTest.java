/*
 * These Robolectric tests log into the demo account and click through the security tab and the
 * settings pages for device sharing, family members, speakers and gateways. Each test checks what
 * the screen shows after each step. Most tests close a page and open it again, or log in again, to
 * check that the change came back from CloudService and was not only drawn on screen. Scans are
 * simulated by drawing a real QR bitmap, handing it to the scanner activity the app started, and
 * routing that activity's result back to MainActivity.
 */
package com.velnoren;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Menu.UI_Menu;
import com.velnoren.UI.Menu.UI_confirm_dialog;
import com.velnoren.UI.Menu.UI_setname_dialog;
import com.velnoren.UI.Menu.UI_sharesave;
import com.velnoren.UI.UI_Family;
import com.velnoren.UI.UI_activity_reg;
import com.velnoren.UI.UI_addFamily_dialog;
import com.velnoren.UI.UI_capt;
import com.velnoren.UI.UI_cj_show_main;
import com.velnoren.UI.UI_dd_add_step1;
import com.velnoren.UI.UI_sb_DingDong;
import com.velnoren.UI.UI_sb_share;
import com.velnoren.UI.UI_sb_share_detail;
import com.velnoren.UI.UI_sb_wg;
import com.velnoren.UI.UI_tab04;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.CloudService;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The security tab's modes and the settings pages for sharing, family, speakers and gateways. */
@Config(qualifiers = "h4000dp") // a tall screen lays out every list row
public class SecuritySettingsTest extends AppTest {

    @Test
    public void securityTabShowsTheModeWithItsScenesSwitchesItAndAddsAScene() {
        View tab = securityTab(login());
        row(tab, "离家场景");
        assertTrue(chosen(tab, R.id.zjt));
        // Switching to the other mode must replace the scene list, so the old mode's scene row has
        // to disappear while the new mode's scene row appears.
        click(tab, R.id.sml);
        row(tab, "睡觉");
        assertNull(rowIn(tab, "回家场景"));
        assertTrue(chosen(tab, R.id.smt));
        assertFalse(chosen(tab, R.id.zjt));
        // Next login the service gives the mode back.
        MainActivity main = login();
        View again = securityTab(main);
        row(again, "睡觉");
        assertTrue(chosen(again, R.id.smt));
        // The more button on the main window must lead to the scene page, which has to become the
        // top page.
        click(main.getWindow().getDecorView(), R.id.more);
        top(UI_cj_show_main.class);
    }

    @Test
    public void sharesADeviceForControlAndUnsharesIt() {
        View list = settings(login(), "设备共享", UI_sb_share.class);
        row(list, "智能插座").performClick();
        assertNotNull(withText(row(top(UI_sb_share_detail.class).getView(), "李四"), "允许控制"));
        close();
        // A device that has never been shared shows a placeholder row instead of accounts, which
        // is the starting state checked next.
        View d = shares(list, "开关");
        row(d, "该设备未共享过");
        click(d, R.id.ll);
        View save = top(UI_sharesave.class).getView();
        type(save, R.id.et_mc, "13900000000");
        // Ticking cb_kz grants control, so the new row must show the control label rather than the
        // view-only one.
        click(save, R.id.cb_kz);
        click(save, R.id.bt_ok1);
        assertNotNull(withText(row(d, "李四"), "允许控制"));
        row(d, "李四").performClick();
        row(top(UI_Menu.class).getView(), "仅可查看").performClick();
        // The permission change is not checked at once but polled with until, because the row's
        // text changes only after the service answers.
        until(() -> withText(row(d, "李四"), "仅可查看") != null);
        close();
        // Reopening the detail page rebuilds its list, so the view-only label here proves the
        // service stored the change.
        View d2 = shares(list, "开关");
        assertNotNull(withText(row(d2, "李四"), "仅可查看"));
        row(d2, "李四").performClick();
        row(top(UI_Menu.class).getView(), "取消共享").performClick();
        click(top(UI_confirm_dialog.class).getView(), R.id.bt_ok1);
        // Once the share is removed, the placeholder row comes back in the open page before the
        // page is reopened.
        row(d2, "该设备未共享过");
        close();
        assertNull(rowIn(shares(list, "开关"), "李四"));
    }

    @Test
    public void deletesAndAddsFamilyMembers() {
        MainActivity main = login();
        View fam = settings(main, "家庭成员", UI_Family.class);
        View dad = row(fam, "爸爸");
        assertNotNull(withText(dad, "13900000000"));
        click(dad, R.id.BT_Del);
        click(top(UI_confirm_dialog.class).getView(), R.id.bt_ok1);
        // With the only member deleted, the family page falls back to its empty-list row.
        row(fam, "未添加成员");
        click(fam, R.id.more);
        View add = top(UI_addFamily_dialog.class).getView();
        type(add, R.id.et_zh, "13900000000");
        type(add, R.id.et_mc, "李四");
        click(add, R.id.bt_ok1);
        assertNotNull(withText(row(fam, "李四"), "13900000000"));
        close();
        // Opening the page fresh must show the added member and not the deleted one.
        View again = settings(main, "家庭成员", UI_Family.class);
        row(again, "李四");
        assertNull(rowIn(again, "爸爸"));
    }

    @Test
    public void addsASpeakerByItsScannedSnThenRenamesAndDeletesIt() {
        MainActivity main = login();
        View list = settings(main, "叮咚音箱", UI_sb_DingDong.class);
        assertNotNull(withText(row(list, "客厅音箱"), "SA00000000000001"));
        click(list, R.id.more);
        // After the more button, the scan must produce a speaker SN that differs from the listed
        // one so that a second row appears.
        scan(main, "SA00000000000002");
        UI_dd_add_step1 step1 = top(UI_dd_add_step1.class);
        // The add step shows a code of exactly six digits. Only its shape is checked, because the
        // value is not fixed.
        assertTrue(step1.tv_yzm.getText().toString().matches("\\d{6}"));
        click(step1.getView(), R.id.xyb);
        assertNotNull(withText(row(list, "音箱2"), "SA00000000000002"));
        renameAndDelete(main, list, "音箱2", "卧室音箱", "叮咚音箱", UI_sb_DingDong.class);
    }

    @Test
    public void addsAGatewayByItsScannedCodeThenRenamesAndDeletesIt() {
        MainActivity main = login();
        View list = settings(main, "网关管理", UI_sb_wg.class);
        row(list, "我的网关");
        click(list, R.id.more);
        // The scanned text carries the same gateway id and password that the registration test
        // types into separate fields. The malformed and wrong variants are covered by the refusal
        // test.
        scan(main, "HAGTWG0002pass123456");
        row(list, "新网关1");
        renameAndDelete(main, list, "新网关1", "客厅网关", "网关管理", UI_sb_wg.class);
    }

    @Test
    public void theFirstLoginAfterRegisteringOffersToAddAGateway() {
        LoginActivity la = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View reg = registration(la, "13900000001", "abcde");
        // lastSmsCode returns the code the service sent to this number, so registration passes
        // verification without a real SMS.
        type(reg, R.id.tyzm, CloudService.lastSmsCode("13900000001"));
        click(reg, R.id.email_sign_in_reg);
        ShadowActivity s = shadowOf(la);
        // Registering starts the next activity on its own. The test waits for it and then builds
        // MainActivity from that exact intent, so the first-login state reaches the prompt.
        until(() -> s.peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, s.getNextStartedActivity()).setup().get();
        UI_confirm_dialog ask = top(UI_confirm_dialog.class);
        assertTrue(ask.TV_info.getText().toString().contains("第一次登录是否现在设置网关"));
        click(ask.getView(), R.id.bt_ok1);
        // OK closes the prompt after opening the form, and the prompt's parent counts as current: reach the form's window.
        View gate = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(gate, R.id.zh, "WG0002");
        type(gate, R.id.pwd, "123456");
        type(gate, R.id.name, "客厅网关");
        click(gate, R.id.bt_ok1);
        toast("添加成功");
        row(settings(main, "网关管理", UI_sb_wg.class), "客厅网关");
    }

    @Test
    public void sharingAndFamilyRefuseUnknownAccountsAndYourself() {
        MainActivity main = login();
        View list = settings(main, "设备共享", UI_sb_share.class);
        View d = shares(list, "开关");
        click(d, R.id.ll);
        View save = top(UI_sharesave.class).getView();
        type(save, R.id.et_mc, "13900000009");
        click(save, R.id.bt_ok1);
        toast("账号不存在");
        type(save, R.id.et_mc, CloudService.DEMO_PHONE);
        click(save, R.id.bt_ok1);
        toast("不可共享给自己");
        // The three closes pop the save dialog, the share detail page and the share list, from the
        // top down, before family settings are opened.
        close();
        close();
        close();
        View fam = settings(main, "家庭成员", UI_Family.class);
        click(fam, R.id.more);
        UI_addFamily_dialog add = top(UI_addFamily_dialog.class);
        type(add.getView(), R.id.et_zh, "13900000009");
        // A phone number alone must leave OK disabled. The name has to be filled in too before the
        // unknown account can be rejected.
        assertFalse(add.mUI_btn_okcancel.Bt_ok.isEnabled());
        type(add.getView(), R.id.et_mc, "王五");
        click(add.getView(), R.id.bt_ok1);
        toast("账号不存在");
        type(add.getView(), R.id.et_zh, CloudService.DEMO_PHONE);
        click(add.getView(), R.id.bt_ok1);
        toast("不可添加自己");
        close();
        row(fam, "爸爸");
        assertNull(rowIn(fam, "王五"));
    }

    @Test
    public void scansThatAreNoSnOrNoGoodGatewayAreRefused() {
        MainActivity main = login();
        View speakers = settings(main, "叮咚音箱", UI_sb_DingDong.class);
        click(speakers, R.id.more);
        scan(main, "HELLO");
        toast("HELLO该码不是SN号");
        // A refused SN must not move on to the add step.
        assertFalse(top() instanceof UI_dd_add_step1);
        close();
        View gates = settings(main, "网关管理", UI_sb_wg.class);
        click(gates, R.id.more);
        scan(main, "GTWG0002pass000000");
        toast("网关密码错误");
        click(gates, R.id.more);
        scan(main, "GTWG9999pass123456");
        toast("网关不存在");
        click(gates, R.id.more);
        scan(main, "WG0002");
        toast("二维码错误");
        // Only the seeded gateway remains, so none of the three refused codes added a row.
        assertEquals(1, count(gates));
    }

    // ---------------------------------------------------------------- steps

    private static View securityTab(MainActivity main) {
        click(main.getWindow().getDecorView(), R.id.ll_jk);
        // The tab click makes UI_tab04 the current tab. If it did not, the cast would throw.
        return ((UI_tab04) main.activity_main.currentTab).getView();
    }

    /** Whether the mode toggle with this text view shows as chosen (white text on the blue pill). */
    private static boolean chosen(View tab, int textId) {
        TextView t = tab.findViewById(textId);
        // Both conditions must hold: white text alone or the pill background alone does not count
        // as chosen.
        return t.getCurrentTextColor() == Color.WHITE && ((View) t.getParent()).getBackground() != null;
    }

    private static <T extends BaseUI> View settings(MainActivity main, String page, Class<T> type) {
        View v = main.getWindow().getDecorView();
        click(v, R.id.ll_setting);
        row(v, page).performClick();
        // top checks that the page the row opened is of the expected class before its view is
        // returned.
        return top(type).getView();
    }

    private static View shares(View list, String device) {
        row(list, device).performClick();
        return top(UI_sb_share_detail.class).getView();
    }

    /** Renames the row through its edit button, checks the service keeps the name, then deletes it. */
    private static <T extends BaseUI> void renameAndDelete(MainActivity main, View list, String name, String newName,
                                                           String page, Class<T> type) {
        click(row(list, name), R.id.BT_Edit);
        View dlg = top(UI_setname_dialog.class).getView();
        type(dlg, R.id.et_mc, newName);
        click(dlg, R.id.bt_ok1);
        row(list, newName);
        close();
        // The settings page is reopened so the new name is read again from the service, and the
        // row is deleted from that fresh view.
        View again = settings(main, page, type);
        click(row(again, newName), R.id.BT_Del);
        click(top(UI_confirm_dialog.class).getView(), R.id.bt_ok1);
        // Deletion is confirmed by polling until the row disappears, because the list refreshes
        // only after the service replies.
        until(() -> rowIn(again, newName) == null);
        // One row is left, which is the item the page was seeded with.
        assertEquals(1, count(again));
    }

    /** What the scanner started by the app reads from a QR code showing text; the result goes back to MainActivity as Android hands it. */
    private static void scan(MainActivity main, String text) {
        // This takes the request MainActivity started, which also checks that the more button
        // really launched the scanner.
        ShadowActivity.IntentForResult req = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(UI_capt.class.getName(), req.intent.getComponent().getClassName());
        UI_capt capt = Robolectric.buildActivity(UI_capt.class, req.intent).setup().get();
        // decode returns true only when it can read the bitmap. The activity must then be
        // finishing, which means it has already set its result.
        assertTrue(capt.decode(qr(text)));
        assertTrue(capt.isFinishing());
        // receiveResult matches the result to the request by its intent, so MainActivity's
        // onActivityResult gets the right request code along with the scanner's result code and
        // data.
        shadowOf(main).receiveResult(req.intent, shadowOf(capt).getResultCode(), shadowOf(capt).getResultIntent());
        idle(50);
    }

    private static Bitmap qr(String text) {
        try {
            // This encodes the text into a 240 by 240 module matrix, which is then copied pixel by
            // pixel into a bitmap, with set modules drawn black and clear ones white.
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            Bitmap b = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < 240; x++)
                for (int y = 0; y < 240; y++) b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            return b;
        } catch (Exception e) {
            // An encoding failure is wrapped in an AssertionError, so the test fails and keeps the
            // cause.
            throw new AssertionError(e);
        }
    }

    private static void close() {
        // The page on top is closed, and idle lets the close and any refresh it posts run before
        // the next step.
        top().close();
        idle(50);
    }


    /** The number of items the list dialog's list holds. */
    private static int count(View list) {
        RecyclerView rv = list.findViewById(R.id.list);
        // The library's wrapping adapter may also count header and footer views, so the count is
        // taken from the inner adapter, which holds only the data rows.
        return ((LRecyclerViewAdapter) rv.getAdapter()).getInnerAdapter().getItemCount();
    }
}
