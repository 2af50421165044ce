package com.velnoren;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.UI_activity_reg;
import com.velnoren.UI.Share.RunContext;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.concurrent.Callable;

import standin.CloudService;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the job tests: the stand-in service runs once per JVM and is reseeded before each test. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.ToastView.class)
public abstract class AppTest {
    /** A device targeting SDK 28 gives a text toast its LinearLayout view (UIHelp.alert scales it); Robolectric's toast has none. */
    @Implements(Toast.class)
    public static class ToastView extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            Toast t = ShadowToast.makeText(context, text, duration);
            LinearLayout l = new LinearLayout(context);
            TextView v = new TextView(context);
            v.setText(text);
            l.addView(v);
            t.setView(l);
            return t;
        }
    }

    @BeforeClass
    public static void service() {
        CloudService.ensureStarted();
    }

    @Before
    public void seed() {
        CloudService.reset();
    }

    /** Runs the main looper until the condition holds; the app's tasks answer through it. */
    public static void until(Callable<Boolean> c) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(c.call())) return;
                if (System.currentTimeMillis() > end) fail("condition not reached in time");
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper at least once, and on for ms milliseconds. */
    public static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        } while (System.currentTimeMillis() < end);
    }

    /** Waits for a toast with the text and returns it. */
    public static void toast(final String text) {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The screen (UI) the app shows on top now. */
    public static BaseUI top() {
        return RunContext.getCurrentBaseUI();
    }

    public static <T extends BaseUI> T top(final Class<T> type) {
        until(() -> type.isInstance(top()));
        return type.cast(top());
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root showing exactly this text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Waits until the app's calls are answered and the answers shown; AsyncTask runs them one at a time. */
    public static void settle() {
        until(() -> {
            if (!drained()) return false;
            shadowOf(Looper.getMainLooper()).idle();
            return drained();
        });
    }

    private static boolean drained() throws Exception {
        Object ex = AsyncTask.SERIAL_EXECUTOR;
        Field q = ex.getClass().getDeclaredField("mTasks"), a = ex.getClass().getDeclaredField("mActive");
        q.setAccessible(true);
        a.setAccessible(true);
        synchronized (ex) {
            return ((Collection<?>) q.get(ex)).isEmpty() && a.get(ex) == null;
        }
    }

    /** The list row showing this text (an item view of a RecyclerView), waited for. */
    public static View row(View root, String text) {
        View[] r = new View[1];
        until(() -> (r[0] = rowIn(root, text)) != null);
        return r[0];
    }

    public static View rowIn(View v, String text) {
        if (v.getParent() instanceof RecyclerView) return withText(v, text) != null ? v : null;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = rowIn(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        return null;
    }

    /** Every text shown under root, one a line. */
    public static String texts(View root) {
        StringBuilder b = new StringBuilder();
        if (root instanceof TextView && root.isShown()) b.append(((TextView) root).getText()).append('\n');
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) b.append(texts(g.getChildAt(i)));
        }
        return b.toString();
    }

    /** Opens registration from the login screen, has the SMS code sent and fills both passwords; the code is still to type. */
    public static View registration(Activity la, String phone, String pwd) {
        click(la.getWindow().getDecorView(), R.id.reg);
        View reg = top(UI_activity_reg.class).getView();
        type(reg, R.id.phone, phone);
        click(reg, R.id.BT_yzm);
        until(() -> !CloudService.lastSmsCode(phone).isEmpty());
        type(reg, R.id.password, pwd);
        type(reg, R.id.password1, pwd);
        return reg;
    }

    /** Logs the demo account in from the login screen and opens the main screen it starts. */
    public static MainActivity login() {
        LoginActivity la = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return mainFrom(la, CloudService.DEMO_PHONE, CloudService.DEMO_PWD);
    }

    public static MainActivity mainFrom(Activity la, String phone, String pwd) {
        type(la.getWindow().getDecorView(), R.id.email, phone);
        type(la.getWindow().getDecorView(), R.id.password, pwd);
        click(la.getWindow().getDecorView(), R.id.email_sign_in_button);
        final Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(la).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }
}
