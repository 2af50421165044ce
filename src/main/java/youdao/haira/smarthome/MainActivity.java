/*
 * Hosts the main screen: onCreate builds UI_activity_main, sets its view as content and shows it,
 * and onDestroy closes that page before the activity's own teardown.
 */
package youdao.haira.smarthome;

import android.app.Activity;
import android.os.Bundle;

import youdao.haira.smarthome.UI.Base.IPageUI;
import youdao.haira.smarthome.UI.UI_activity_main;

public class MainActivity extends Activity {

   IPageUI activity_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //创建窗口
        activity_main= new UI_activity_main(this);
        this.setContentView(activity_main.getView());
        activity_main.show();
    }

    @Override
    protected void onDestroy() {
        activity_main.close();
        super.onDestroy();
    }
}
