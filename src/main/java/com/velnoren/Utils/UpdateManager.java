/*
 * Handles a single update check on an already opened stream. checkUpdate parses it with a pull
 * parser into VerCode and url text, compares VerCode with the installed versionCode, and shows a
 * dialog whose positive button hands the url to the system as a VIEW intent. The stream is closed
 * after the check, so each instance serves one call.
 */
package com.velnoren.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

/**
 * Reads the update file (appUP.xml: <update><VerCode>3</VerCode><url>...apk</url></update>) and,
 * when VerCode is above the app's versionCode, offers the download of url.
 */
public class UpdateManager {
    private Context mContext;
    private InputStream mStream;

    /**
     * stream may be null (the update file could not be fetched); then checkUpdate does nothing.
     */
    public UpdateManager(Context context, InputStream stream) {
        mContext = context;
        mStream = stream;
    }

    public void checkUpdate() {
        if (mStream == null) return;
        try {
            Version v = parse(mStream);
            int cur = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
            // Example: VerCode " 3 " trims to 3, so with an installed versionCode of 2 the dialog
            // shows, and with 3 nothing happens. A missing tag leaves its field null and skips the
            // dialog. Non-numeric text throws and is caught below.
            if (v.VerCode != null && v.url != null && Integer.parseInt(v.VerCode.trim()) > cur) {
                showNotice(v);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every path. A failure to close is ignored.
            try {
                mStream.close();
            } catch (Exception e) {
            }
        }
    }

    private Version parse(InputStream in) throws Exception {
        Version v = new Version();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, "UTF-8");
        // Only start tags are examined. nextText reads the element's text, and a later tag of the
        // same name overwrites an earlier one.
        for (int t = parser.getEventType(); t != XmlPullParser.END_DOCUMENT; t = parser.next()) {
            if (t != XmlPullParser.START_TAG) continue;
            if (parser.getName().equals("VerCode")) v.VerCode = parser.nextText();
            else if (parser.getName().equals("url")) v.url = parser.nextText().trim();
        }
        return v;
    }

    private void showNotice(final Version v) {
        new AlertDialog.Builder(mContext)
                .setTitle("发现新版本")
                .setMessage("是否下载更新?")
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 由系统下载安装包
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(v.url));
                        // Starting an activity from a context that is not an Activity needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        if (!(mContext instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
