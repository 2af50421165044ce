package com.velnoren.EZ.ui.cameralist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velnoren.UI.UI_activity_sb_ys;

/**
 * Hosts UI_activity_sb_ys, the 萤石 camera list.
 */
public class EZCameraListActivity extends Activity {
    private UI_activity_sb_ys mUI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUI = new UI_activity_sb_ys(this);
        setContentView(mUI.getView());
        mUI.show();
    }

    /**
     * Back from live play (request 100): the rows start their previews again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            mUI.Refresh();
        }
    }

    @Override
    protected void onDestroy() {
        mUI.close();
        super.onDestroy();
    }
}
