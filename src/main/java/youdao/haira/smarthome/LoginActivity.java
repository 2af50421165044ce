/*
 * Starts the login screen: stores screen scale factors in RunContext, then builds
 * UI_activity_login, sets its view as content, shows it, and closes it when the activity is
 * destroyed.
 */
package youdao.haira.smarthome;

import android.app.Activity;
import android.os.Bundle;

import youdao.haira.smarthome.UI.Base.IPageUI;
import youdao.haira.smarthome.UI.Share.RunContext;
import youdao.haira.smarthome.UI.UI_activity_login;
import youdao.haira.smarthome.Utils.PhoneHelp;
import youdao.haira.smarthome.Utils.UIHelp;

@SuppressWarnings("SpellCheckingInspection")
public class LoginActivity extends Activity {

    private IPageUI mainUI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //执行初始化
        // 以 411x731 dp 为基准计算缩放比例
        RunContext.widthjs=((float)UIHelp.px2dip(getBaseContext(),(float)PhoneHelp.getScreenWidth(getBaseContext())))/411;
        // Width and height scale independently, so on a screen not shaped 411:731 the two factors
        // differ.
        RunContext.heightjs =((float)UIHelp.px2dip(getBaseContext(),(float) PhoneHelp.getScreenHeight(getBaseContext())))/731;

        mainUI=new UI_activity_login(this);
        this.setContentView(mainUI.getView());

        mainUI.show();


    }

    @Override
    protected void onDestroy() {
        mainUI.close();
        super.onDestroy();
    }
}
