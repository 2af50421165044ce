/*
 * Shows a dialog page that edits one name. It fills in a title, a starting name and a hint, and
 * keeps OK enabled only while the field is non-empty. Tapping the field's right-hand drawable
 * clears the text. Pressing OK returns the entered text through doReturn and closes the page. Both
 * constructors and show variants differ only in taking a Context or a parent BaseUI.
 */
package com.velnoren.UI.Menu;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IPageUI;
import com.velnoren.UI.Dialog.HairaDialog;

public class UI_setname_dialog extends BaseUI implements IPageUI {
    public static final int layout = R.layout.setname;
    public UI_setname_dialog(Context tar,String title, String name, String txthint) {
        super(tar, layout);
        set(title, name, txthint);
    }
    public UI_setname_dialog(BaseUI tar,String title, String name, String txthint) {
        super(tar, layout);
        set(title, name, txthint);
    }

    /**
     * Reads TV_title and ET_mc, which only onCreate assigns, so the views must already be bound
     * when the constructor calls this.
     */
    public void set(String title, String name, String txthint)
    {
        TV_title.setText(title);
        ET_mc.setText(name);
        ET_mc.setHint(txthint);
        HairaDialog d = new HairaDialog(this);
    }



     public static UI_setname_dialog show(Context ctx, String title, String name, String txthint) {
        UI_setname_dialog ui1 = new UI_setname_dialog(ctx,title, name, txthint);
        ui1.show();
        return ui1;

    }
    public static UI_setname_dialog show(BaseUI ui, String title, String name, String txthint) {
        UI_setname_dialog ui1 = new UI_setname_dialog(ui, title, name, txthint);
        ui1.show();
        return ui1;
    }


    public UI_btn_okcancel mUI_btn_okcancel=new UI_btn_okcancel(this);
    public EditText ET_mc;
    public TextView TV_title;


    @Override
    public void onStart() {


    }

    @Override
    public void onDefault() {
        // Brings the OK state in line with the prefilled name: "Lamp" enables it and "" disables
        // it. The cursor is then placed after the last character.
        SettxtEnable(ET_mc.getText());
        Selection.setSelection(ET_mc.getText(),ET_mc.getText().length());
    }


    @Override
    public void onCreateListener() {

        mUI_btn_okcancel.setOnOKClickListener(new IMenu.OnOKClickListener() {
            @Override
            public void onOKClick(BaseUI ui) {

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
        // tapping the right-hand drawable clears the text
        ET_mc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EditText editText = (EditText) v;
                // Index 2 of getCompoundDrawables is the right-hand drawable; without one, touches
                // are never treated as a clear.
                Drawable drawableRight = editText.getCompoundDrawables()[2];
                if (drawableRight!=null&&event.getAction()==MotionEvent.ACTION_UP){
                    Rect bounds = drawableRight.getBounds();

                    final  int x = (int) event.getX();
                    // A release counts as a tap on the drawable when x falls within the rightmost
                    // drawable-width of the view. With width 300 and a 40-wide drawable, x above
                    // 260 clears the text, and the text watcher then disables OK.
                    if (x > editText.getWidth() - bounds.width()) {
                        editText.setText("");
                        // Turning the event into a cancel, while returning false, lets the
                        // EditText still see it but not treat it as a normal tap.
                        event.setAction(MotionEvent.ACTION_CANCEL);
                    }
                }
                return false;
            }
        });

    }

    @Override
    public void onCreate(View view) {
        ET_mc = view.findViewById(R.id.et_mc);
        TV_title = view.findViewById(R.id.tv_title);
    }

    /**
     * OK follows the text length alone, so a name of only spaces still enables it.
     */
    private void SettxtEnable(Editable s)
    {
        if(s.length()>0)
            mUI_btn_okcancel.setOKEnable(true);
        else
            mUI_btn_okcancel.setOKEnable(false);
    }

    @Override
    protected void onInitTask() {

    }
}
