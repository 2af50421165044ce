/*
 * Displays a static about page inside a full-screen dialog under a titled top bar; it has no
 * inputs, listeners or tasks, so every lifecycle hook except onDefault is empty.
 */
package youdao.haira.smarthome.UI;

import android.view.View;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Dialog.Dialog_full;
import youdao.haira.smarthome.UI.InCludeUI.UI_dialog_top;

public class UI_about extends BaseUI {
    public UI_dialog_top top = new UI_dialog_top(this, "关于我们");
    public static final int layout = R.layout.about;

    public UI_about(BaseUI parent) {
        super(parent, R.layout.about);
    }

    @Override
    protected void onCreate(View view) {

    }

    @Override
    protected void onDefault() {
        new Dialog_full(this);
    }

    @Override
    protected void onStart() {

    }

    @Override
    protected void onCreateListener() {
    }

    /**
     * Builds the page and shows it in one call, and returns it so the caller keeps a handle to it.
     */
    public static UI_about show(BaseUI parent) {
        UI_about u = new UI_about(parent);
        u.show();
        return u;
    }

    @Override
    protected void onInitTask() {

    }
}
