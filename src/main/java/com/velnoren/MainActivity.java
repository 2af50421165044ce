/*
 * Hosts the main page UI and routes activity results: request code 1 refreshes the current tab,
 * and any other code passes the returned "Code" extra to currentDialog.
 */
package com.velnoren;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.UI_activity_main;

public class MainActivity extends Activity {
    UI_activity_main activity_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity_main = new UI_activity_main(MainActivity.this);
        setContentView(activity_main.getView());
        activity_main.show();

    }

    /**
     * Assigned from outside this class; while it is null, results for request codes other than 1
     * are dropped.
     */
    public BaseUI currentDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            activity_main.currentTab.Refresh();
        } else {
            // Also drops results that come back without an Intent.
            if (currentDialog == null || data == null) return;
            currentDialog.doNotify(activity_main, data.getStringExtra("Code"));
        }
    }

    @Override
    protected void onDestroy() {
        activity_main.close();
        super.onDestroy();
    }
}
