/*
 * Sets the shared scale factors in RunContext from the screen size, then builds, attaches and
 * shows the login page UI, and closes that UI when the activity is destroyed.
 */
package com.velnoren;

import android.app.Activity;
import android.os.Bundle;

import com.velnoren.UI.Base.IPageUI;
import com.velnoren.UI.Share.RunContext;
import com.velnoren.UI.UI_activity_login;
import com.velnoren.Utils.PhoneHelp;
import com.velnoren.Utils.UIHelp;

public class LoginActivity extends Activity {

    private IPageUI mainUI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the UI is built so the page can read it; screen size in dp divided by 411,
        // so a 411 dp wide screen gives 1.0.
        RunContext.widthjs=UIHelp.px2dip(this.getBaseContext(),PhoneHelp.getScreenWidth(this.getBaseContext()))/411f;
        // Same float division for the height, against 731.
        RunContext.heightjs=UIHelp.px2dip(this.getBaseContext(),PhoneHelp.getScreenHeight(this.getBaseContext()))/731f;

        mainUI = new UI_activity_login(LoginActivity.this);
        setContentView(mainUI.getView());
        mainUI.show();

    }

    @Override
    protected void onDestroy() {
        mainUI.close();
        super.onDestroy();
    }
}
