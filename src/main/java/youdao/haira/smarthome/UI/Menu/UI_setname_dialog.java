/*
 * Reusable bottom dialog that asks for one line of text under a given title, prefilled with a
 * default and showing a hint. OK is enabled only while the field is non-empty, and pressing it
 * passes the text to doReturn and closes the dialog. A tap on the field's right-hand compound
 * drawable empties it, which then disables OK through the text watcher.
 */
package youdao.haira.smarthome.UI.Menu;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.IPageUI;
import youdao.haira.smarthome.UI.Dialog.Dialog_Bottom;

public class UI_setname_dialog extends BaseUI implements IPageUI {
    public static final int layout=R.layout.setname;
    public EditText ET_mc;
    public TextView TV_title;
    public UI_btn_okcancel mUI_btn_okcancel;

    public UI_setname_dialog(BaseUI Paraent, String title,String defalutTxt,String hint) {
        super(Paraent, R.layout.setname);
        mUI_btn_okcancel=new UI_btn_okcancel(this);
        set(title,defalutTxt,hint);
    }
    /**
     * Writes into TV_title and ET_mc, so onCreate must already have assigned those views when the
     * constructor calls this.
     */
    public void set(String title,String defalutTxt,String hint){
        TV_title.setText(title);
        ET_mc.setText(defalutTxt);
        ET_mc.setHint(hint);
        new Dialog_Bottom(this);
    }
    public static UI_setname_dialog show(BaseUI parent,String title,String defalutTxt,String hint){
        UI_setname_dialog ui=new UI_setname_dialog(parent,title,defalutTxt,hint);
        ui.show();
        return ui;
    }

    @Override
    public void onDefault() {
        // Sets OK's starting state from the prefilled text without waiting for an edit, then puts
        // the caret at the end; a default of "Lamp" leaves it after index 4.
        SettxtEnable(ET_mc.getText());
        Selection.setSelection(ET_mc.getText(), ET_mc.getText().length());
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCreateListener() {
        mUI_btn_okcancel.setOnOKClickListener(new IMenu.OnOKClickListener() {
            @Override
            public void onOKClick(BaseUI baseUI) {
                // doReturn receives the text exactly as typed, with no trimming.
                doReturn(ET_mc.getText().toString());
                getThis().close();
            }
        });
        ET_mc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               SettxtEnable(s);
            }
        });
        // a tap on the right-hand drawable clears the text
        ET_mc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EditText et=(EditText)v;
                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the
                // right-hand drawable. With none set, touches pass through unchanged.
                Drawable drawableClear = et.getCompoundDrawables()[2];
                if(drawableClear!=null) {
                    if(event.getAction() == MotionEvent.ACTION_UP){
                        Rect rBounds = drawableClear.getBounds();
                        final int x = (int) event.getX();
                        // A tap counts when x lies within the drawable's width of the right edge.
                        // For example, view width 600 and drawable width 48 clear for x above 552.
                        if (x > et.getWidth() - rBounds.width()) {
                            et.setText("");
                            // Turning the up event into a cancel stops the EditText's own handling
                            // from treating this tap as a click or a cursor placement. Because
                            // false is returned, the EditText still receives the altered event.
                            event.setAction(MotionEvent.ACTION_CANCEL);
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onInitTask() {

    }

    @Override
    public void onCreate(View view) {
        ET_mc=(EditText)view.findViewById(R.id.et_mc);
        TV_title=(TextView)view.findViewById(R.id.tv_title);
    }

    /**
     * Any non-empty text enables OK, including whitespace only; for example, a single space
     * enables it.
     */
    private void SettxtEnable(Editable s){
        if(s.length()>0){
            mUI_btn_okcancel.setOKEnable(true);
        }else {
            mUI_btn_okcancel.setOKEnable(false);
        }
    }
}
