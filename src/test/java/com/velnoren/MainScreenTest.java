/*
 * Checks the main screen after sign-in: the top bar's name, date, district and weather, and the
 * five tabs with the lists they load. It also covers the update offer and a session closed because
 * the account is in use elsewhere. From settings it tests password change, exit and account
 * switch, and about, and it checks the push alias and a notification that opens the main screen.
 * Most settings checks go through setting(), which opens the settings tab, scrolls its list until
 * the row with the title is shown, taps it and returns the view of the screen it opened. rowOf()
 * climbs from a text view up to its list row.
 */
package com.velnoren;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velnoren.UI.Menu.UI_confirm_dialog;
import com.velnoren.UI.Menu.UI_pwd_edit;
import com.velnoren.UI.UI_Switch;
import com.velnoren.UI.UI_about;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import cn.jpush.android.api.JPushInterface;
import standin.CloudService;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The main screen after logging in, its top bar, tabs and the settings basics. */
public class MainScreenTest extends AppTest {

    @Test
    public void topBarShowsNameDateCityAndWeather() throws Exception {
        // The district is fed in through a system property; the finally block clears it so later
        // tests in the same JVM do not see it.
        System.setProperty("baidu.location.district", "福田区");
        try {
            MainActivity m = login();
            View v = m.getWindow().getDecorView();
            until(() -> "福田区".equals(text(v, R.id.city)));
            until(() -> !text(v, R.id.tq).isEmpty());
            assertEquals(CloudService.DEMO_NAME, text(v, R.id.name));
            Calendar c = Calendar.getInstance();
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 picks one of
            // the seven characters: Saturday gives 7 - 1 = 6, the character 六, and Sunday gives
            // index 0, 天.
            assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(c.getTime()) + " 星期"
                    + "天一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1), text(v, R.id.rq));
            JSONObject data;
            // The expected temperature and weather type come from fetching the weather data
            // directly, with no proxy; the Scanner with delimiter \A returns the whole body as one
            // token, which is then parsed as JSON.
            try (InputStream in = new URL("http://www.sojson.com/open/api/weather/json.shtml?city=%E7%A6%8F%E7%94%B0%E5%8C%BA")
                    .openConnection(Proxy.NO_PROXY).getInputStream()) {
                data = new JSONObject(new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject("data");
            }
            assertEquals(data.getString("wendu") + "℃", text(v, R.id.wd));
            assertEquals(data.getJSONArray("forecast").getJSONObject(0).getString("type"), text(v, R.id.tq));
            assertFalse(m.isFinishing());
        } finally {
            System.clearProperty("baidu.location.district");
        }
    }

    @Test
    public void tabsSwitchThePageAndLoadTheirLists() {
        int[] tabs = {R.id.ll_home, R.id.ll_address, R.id.ll_friend, R.id.ll_jk, R.id.ll_setting};
        // 李四 has no scenes or rooms (only a shared device): those lists show their empty text.
        LoginActivity la = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity e = mainFrom(la, "13900000000", "123456");
        // Indices into tabs for the pages that are empty for this account, paired with empty:
        // index 0 and index 3 show the empty-scene text, and index 1 shows the empty-room text.
        int[] emptyTabs = {0, 1, 3};
        String[] empty = {"未添加场景", "未添加房间", "未添加场景"};
        for (int i = 0; i < empty.length; i++) {
            click(e.getWindow().getDecorView(), tabs[emptyTabs[i]]);
            View page = e.activity_main.currentTab.getView();
            String t = empty[i];
            until(() -> withText(page, t) != null);
        }
        MainActivity m = mainFrom(la, CloudService.DEMO_PHONE, CloudService.DEMO_PWD);
        View v = m.getWindow().getDecorView();
        String[] titles = {"场景", "房间", "设备", "安防列表", "设置"}, items = {"回家场景", "客厅", "开关", "回家场景", "修改密码"};
        // Walks from index 4 down to 0, and each step checks the pager page, the title and one
        // row; for example, index 2 expects the title 设备 and a row 开关.
        for (int i = tabs.length - 1; i >= 0; i--) {
            click(v, tabs[i]);
            assertEquals(i, m.activity_main.VP_tab.getCurrentItem());
            assertEquals(titles[i], text(v, R.id.txt_title));
            View page = m.activity_main.currentTab.getView();
            String item = items[i];
            until(() -> withText(page, item) != null);
        }
    }

    @Test
    public void updateIsOfferedOnlyWhenTheFileHasANewerVersion() {
        View v = login().getWindow().getDecorView();
        until(() -> !text(v, R.id.tq).isEmpty()); // the update check ran before the weather
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The first login above gets no offer; with an update version of 2 in CloudService, the
        // next login shows the 发现新版本 dialog.
        CloudService.setUpdateVersion(2);
        MainActivity m = login();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(d).getTitle().toString());
        while (shadowOf(m).getNextStartedActivity() != null) ; // the logins' own starts
        // The loop before this line empties the intents queued by the logins, so the next started
        // intent read below is the one the positive button sends: a view action on the package
        // link.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("http://www.app-vendor.example/img/app.apk", i.getDataString());
    }

    @Test
    public void aSessionLoggedInElsewhereIsClosed() {
        CloudService.setLoggedInElsewhere(true);
        MainActivity m = login();
        toast("该账号已在其他地方登录!");
        assertTrue(m.isFinishing());
    }

    @Test
    public void changesThePassword() {
        MainActivity m = login();
        View p = setting(m, "修改密码", UI_pwd_edit.class);
        pwd(p, "000000", "654321", "654321");
        toast("密码错误");
        p = setting(m, "修改密码", UI_pwd_edit.class);
        pwd(p, CloudService.DEMO_PWD, "654321", "654320");
        // New passwords that differ are caught on the screen: pwd3 gets an error and the password
        // screen stays on top.
        assertEquals("两次输入新密码不相同", ((EditText) p.findViewById(R.id.pwd3)).getError().toString());
        assertTrue(top() instanceof UI_pwd_edit);
        pwd(p, CloudService.DEMO_PWD, "654321", "654321");
        toast("修改成功");
        // The saved old password no longer logs in; the new one does.
        LoginActivity la = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The new login screen first tries the saved password, which is still the old one, so the
        // refusal toast appears before the new password is typed.
        toast("账号或密码错误！");
        assertNotNull(mainFrom(la, CloudService.DEMO_PHONE, "654321"));
    }

    @Test
    public void exitAsksAndReturnsToLoginThenSwitchesAccount() {
        LoginActivity la = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity m = mainFrom(la, "13900000000", "123456");
        View d = setting(m, "退出", UI_confirm_dialog.class);
        // bt_qx dismisses the exit dialog and leaves the main screen up. bt_ok1 finishes the main
        // screen while the login screen stays alive for the next account.
        click(d, R.id.bt_qx);
        assertFalse(m.isFinishing());
        d = setting(m, "退出", UI_confirm_dialog.class);
        click(d, R.id.bt_ok1);
        assertTrue(m.isFinishing());
        assertFalse(la.isFinishing());
        // Back on the login screen another account logs in; both are listed for this device.
        m = mainFrom(la, CloudService.DEMO_PHONE, CloudService.DEMO_PWD);
        View list = setting(m, "切换账号", UI_Switch.class);
        until(() -> withText(list, "13900000000") != null && withText(list, CloudService.DEMO_PHONE) != null);
        // Tapping the listed account finishes the main screen. Its start intent is fed to a new
        // login screen, which must start the main screen by itself. The name 李四 on that screen
        // shows the selected account was used.
        rowOf(list, "13900000000").performClick();
        assertTrue(m.isFinishing());
        Intent i = shadowOf(m).getNextStartedActivity();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, i).setup().get();
        Intent next = waitStarted(again);
        MainActivity m2 = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("李四", text(m2.getWindow().getDecorView(), R.id.name));
    }

    @Test
    public void aboutShowsTheVersion() {
        View a = setting(login(), "关于我们", UI_about.class);
        assertEquals("1.0", text(a, R.id.version));
    }

    @Test
    public void pushAliasIsSetAndAnOpenedNotificationOpensTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // ANDROID_ID is set first because the alias stored in the JPushInterface preferences after
        // login is expected to equal it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        login();
        assertEquals("a1b2c3d4", app.getSharedPreferences("JPushInterface", 0).getString("alias", null));
        // The intent is sent to this package with the app's category; the activity it starts must
        // be MainActivity, and it must carry the extra unchanged.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory("com.velnoren").setPackage(app.getPackageName());
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"k\":\"v\"}");
        app.sendBroadcast(push);
        idle(100);
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("{\"k\":\"v\"}", i.getStringExtra(JPushInterface.EXTRA_EXTRA));
        MainActivity m = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        assertEquals(CloudService.DEMO_NAME, text(m.getWindow().getDecorView(), R.id.name));
    }

    /** Opens the settings tab and the row with the title; returns the view of the screen it shows. */
    private static View setting(MainActivity m, String title, Class<? extends com.velnoren.UI.Base.BaseUI> screen) {
        View v = m.getWindow().getDecorView();
        click(v, R.id.ll_setting);
        View page = m.activity_main.currentTab.getView();
        RecyclerView list = page.findViewById(R.id.list);
        // The list must hold more than one item before the scan starts. Positions are then
        // scrolled to one by one until a view with the title appears or every position has been
        // tried, and rowOf fails the test if the row is still missing.
        until(() -> list.getAdapter().getItemCount() > 1);
        for (int i = 0; withText(page, title) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(50);
        }
        rowOf(page, title).performClick();
        return top(screen).getView();
    }

    private static void pwd(View p, String old, String pwd, String again) {
        type(p, R.id.pwd1, old);
        type(p, R.id.pwd2, pwd);
        type(p, R.id.pwd3, again);
        click(p, R.id.bt_ok1);
    }

    private static Intent waitStarted(android.app.Activity a) {
        // A one-slot array lets the lambda keep the intent it polls, because
        // getNextStartedActivity removes what it returns and a second call would not give it back.
        final Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The list row (item view) showing the text. */
    private static View rowOf(View root, String text) {
        // From the text view it climbs parents until the parent is a RecyclerView, so the click
        // lands on the whole item view rather than the label.
        View v = withText(root, text);
        assertNotNull("no row " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
