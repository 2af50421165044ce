package youdao.haira.smarthome.UI.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Base.BaseUI;

public  class Dialog_Bottom extends Dialog{
    public BaseUI mBaseUI;

    public Dialog_Bottom(BaseUI baseUI) {
        super(baseUI.getContext());
        mBaseUI=baseUI;

        // The no-title feature must be requested before setContentView; Android throws if content
        // is already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mBaseUI.getView());
        final Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params= window.getAttributes();

        params.width= ViewGroup.LayoutParams.MATCH_PARENT;
        params.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        // Applies the edited attributes so the dialog spans the full width at the bottom and is
        // only as tall as its content.
        onWindowAttributesChanged(params);

        window.setWindowAnimations(youdao.haira.smarthome.R.style.mystyle);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
        // Every dismissal, including back key and outside touch, also closes the BaseUI.
        mBaseUI.close();
        }
        });

        // Links the BaseUI back to this dialog so it can reach and close it.
        baseUI.setDialog(this);
    }
}
