/*
 * Base class for list rows that have a left image, a title, a subtitle, a right area and swipe
 * buttons. onStart calls the subclass hooks in a fixed order, starting with setEdit so the rename
 * dialog texts are ready. onCreateListener wires four things: the delete button to a confirm
 * dialog that calls delete, the edit button to a name dialog whose result goes to edit, and the
 * right and left controls to onRightClick and onLeftClick. setHasSwipe and setHasRight switch the
 * swipe menu and the right-side views.
 */
package com.velnoren.UI.Row;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.R;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.Menu.IMenu;
import com.velnoren.UI.Menu.UI_confirm_dialog;
import com.velnoren.UI.Menu.UI_setname_dialog;
import com.velnoren.UI.ViewHolders.Row_Holder;
import com.velnoren.view.SwipeMenuView;

public abstract class UI_row extends BaseRow implements IUI_Row {

    Row_Holder mRow_holder;
    /**
     * Texts for the rename dialog, together with the two fields below. Subclasses replace them
     * through setEdit; otherwise these defaults are shown.
     */
    private String mTitle = "设置名称";
    private String mHint = "输入名称";
    private String mDefaultTxt = "";

    public UI_row(IBaseAdapter adapter, Row_Holder row_holder, int position, Object mData) {
        super(adapter, row_holder, position, mData);
        this.mRow_holder = row_holder;
        // Rows start out swipeable, and subclasses call setHasSwipe(false) after super to turn
        // this off.
        setHasSwipe(true);
        // BT_Yy and BT_Fg are hidden for every row built on this class.
        mRow_holder.BT_Yy.setVisibility(View.GONE);
        mRow_holder.BT_Fg.setVisibility(View.GONE);
    }

    public Row_Holder getRow_holder() {
        return mRow_holder;
    }

    public void setHasSwipe(Boolean b) {
        if (b) {
            // Swipe settings change only when the item view is a SwipeMenuView, but the right
            // image changes in either case: leftslide when swipe is on, an arrow when it is off.
            if (mRow_holder.getItemView() instanceof SwipeMenuView) {
                ((SwipeMenuView) (mRow_holder.getItemView())).setIos(false).setSwipeEnable(true);
                ((SwipeMenuView) mRow_holder.getItemView()).setIos(false).setLeftSwipe(true);
            }
            mRow_holder.IV_RightImg.setImageResource(R.drawable.leftslide);
        } else {
            if (mRow_holder.getItemView() instanceof SwipeMenuView) {
                ((SwipeMenuView) (mRow_holder.getItemView())).setIos(false).setSwipeEnable(false);
            }
            mRow_holder.IV_RightImg.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
        }

    }

    /**
     * True hides RL_right. False shows it and also turns swipe off, so a visible right area never
     * comes with swipe on.
     */
    public void setHasRight(Boolean b) {
        if (b) {
            mRow_holder.RL_right.setVisibility(View.GONE);
        } else {
            setHasSwipe(false);
            mRow_holder.RL_right.setVisibility(View.VISIBLE);
        }
    }
    public void setEdit(String title, String defaultTxt, String hint){
        mTitle=title;
        mHint=hint;
        mDefaultTxt=defaultTxt;
    }


    abstract void setLeft(ImageView IV_LeftImg);

    abstract void setMid(TextView TV_title,TextView TV_sm);

    abstract void setRight(ImageView IV_RightImg, Button BT_Ry);

    abstract void onRightClick();

    abstract void setEdit();

    @Override
    protected void onStart() {

        // setEdit runs before the views are filled, so text such as Room_row's current ROO_NAME is
        // read again on each start.
        setEdit();
        setLeft(mRow_holder.IV_LeftImg);
        setMid(mRow_holder.TV_title,mRow_holder.TV_sm);
        setRight(mRow_holder.IV_RightImg, mRow_holder.BT_Right);
    }

    @Override
    protected void onCreateListener() {
        mRow_holder.BT_Del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // delete runs only after the user confirms in the dialog.
                UI_confirm_dialog.show(getParentUI(), "请确认移除!").setOnOKClickListener(new IMenu.OnOKClickListener() {
                    @Override
                    public void onOKClick(BaseUI mBaseUI) {
                        delete();
                    }
                });


            }
        });
        mRow_holder.BT_Edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI_setname_dialog.show(getParentUI(), mTitle, mDefaultTxt, mHint).setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI this_UI, Object... o) {
                        // The dialog's return values are passed on whole, and Room_row reads o[0]
                        // as the new name.
                        edit(o);
                    }
                });
            }
        });
        mRow_holder.IV_RightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick();
            }
        });
        mRow_holder.BT_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick();
            }
        });
        mRow_holder.IV_LeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftClick();
            }
        });
    }

    /**
     * Empty by default; subclasses override it to act on taps on the left image.
     */
    public void onLeftClick() {
    }
}
