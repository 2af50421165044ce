package com.velnoren.Utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.velnoren.MODELS.kt_wifi;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Phone facts (version, device id, Wi-Fi address and network) and Wi-Fi switching.
 */
public class cmd {

    /**
     * Outcome of openWifi. OK means the network was added and connecting started, Faile means
     * adding or connecting was refused, and noArea means the scan does not list the SSID.
     */
    public enum WifiState {
        OK, Faile, noArea
    }

    private static WifiManager getWm(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static String getVersionName(Context context) throws Exception {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /**
     * The Android id, used as the push alias.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getMacAddress(Context context) {
        WifiInfo info = getWm(context).getConnectionInfo();
        String mac = info == null ? null : info.getMacAddress();
        // An empty string stands for no MAC, so callers never get null.
        return mac == null ? "" : mac;
    }

    public static String getIpAddress(Context context) {
        WifiInfo info = getWm(context).getConnectionInfo();
        int ip = info == null ? 0 : info.getIpAddress();
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    /**
     * The network the phone is on now. SSID is null when it is on none; never returns null.
     */
    public static kt_wifi getWifi(Context context) {
        kt_wifi w = new kt_wifi();
        WifiInfo info = getWm(context).getConnectionInfo();
        if (info != null) {
            String ssid = info.getSSID();
            // The system wraps a named SSID in quotes, so "Home" with its quotes becomes Home. The
            // length check stops a lone quote character from being cut.
            if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"") && ssid.length() > 1) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
            // Not being on a network shows up as the unknown placeholder or an empty name. In that
            // case SSID, BSSID and NetID stay unset.
            if (ssid != null && !ssid.equals("<unknown ssid>") && ssid.length() > 0) {
                w.SSID = ssid;
                w.BSSID = info.getBSSID();
                w.NetID = String.valueOf(info.getNetworkId());
            }
            w.MAC = info.getMacAddress();
        }
        return w;
    }

    /**
     * Scanned networks, one per SSID (the strongest), hidden ones left out.
     */
    public static Collection<ScanResult> getWifiList(Context context) {
        WifiManager wm = getWm(context);
        // startScan only requests a new scan, and getScanResults returns the latest results the
        // system holds, so a network that has just appeared may be missing.
        wm.startScan();
        LinkedHashMap<String, ScanResult> map = new LinkedHashMap<>();
        List<ScanResult> list = wm.getScanResults();
        if (list != null) {
            for (ScanResult r : list) {
                if (TextUtils.isEmpty(r.SSID)) continue;
                ScanResult o = map.get(r.SSID);
                // Higher level means stronger signal, so for a duplicate SSID the stronger entry
                // replaces the weaker one, and the first-seen order of SSIDs is kept.
                if (o == null || o.level < r.level) map.put(r.SSID, r);
            }
        }
        return map.values();
    }

    /**
     * Joins the WPA network ssid with pwd. noArea when a scan does not see it.
     */
    public static WifiState openWifi(Context context, String ssid, String pwd) {
        WifiManager wm = getWm(context);
        // Enabling Wi-Fi does not finish at once, so a scan made right after may still report the
        // network as out of range.
        if (!wm.isWifiEnabled()) wm.setWifiEnabled(true);
        boolean inArea = false;
        // ssid must not be null, because it is the receiver of equals.
        for (ScanResult r : getWifiList(context)) {
            if (ssid.equals(r.SSID)) inArea = true;
        }
        if (!inArea) return WifiState.noArea;
        List<WifiConfiguration> configs = wm.getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration c : configs) {
                // Saved entries store the SSID in quotes. Removing any saved entry of the same
                // name lets the new password take effect instead of an old one.
                if (("\"" + ssid + "\"").equals(c.SSID)) wm.removeNetwork(c.networkId);
            }
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        // The SSID and the passphrase are both given in quotes, which marks them as text rather
        // than hex.
        config.preSharedKey = "\"" + pwd + "\"";
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        int id = wm.addNetwork(config);
        // addNetwork returns −1 when the system rejects the entry.
        if (id == -1) return WifiState.Faile;
        // enableNetwork with true turns the other saved networks off, so the phone tries only this
        // one.
        if (wm.enableNetwork(id, true) && wm.reconnect()) return WifiState.OK;
        return WifiState.Faile;
    }

    /**
     * Turns Wi-Fi off and on, so the phone goes back to its usual network.
     */
    public static void reStartWifi(Context context) {
        WifiManager wm = getWm(context);
        wm.setWifiEnabled(false);
        wm.setWifiEnabled(true);
    }

    public static boolean isActivityRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to 100 running tasks. className must be the full class name, and it matches
        // either the top activity or the base activity of a task.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
        if (tasks == null) return false;
        for (ActivityManager.RunningTaskInfo t : tasks) {
            if ((t.topActivity != null && className.equals(t.topActivity.getClassName()))
                    || (t.baseActivity != null && className.equals(t.baseActivity.getClassName()))) {
                return true;
            }
        }
        return false;
    }
}
