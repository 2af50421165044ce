package youdao.haira.smarthome.UI.Dialog;

import android.app.Dialog;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Base.BaseUI;

public class Dialog_full extends Dialog {

    public BaseUI mBaseUI;

    public Dialog_full(BaseUI baseUI) {
        super(baseUI.getContext(), R.style.processDialog);
        mBaseUI=baseUI;
        setContentView(mBaseUI.getView());
        // Links the BaseUI back to this dialog so it can reach and close it.
        baseUI.setDialog(this);
    }
}
