/*
 * Base for swipeable list rows that bind a Row_Holder. The constructor turns on the swipe menu.
 * onStart hands the holder's left image, title and summary texts, and right image and button to
 * subclass hooks. onCreateListener wires the swipe delete and edit buttons and the right button:
 * delete runs only after a confirm dialog's OK, and edit opens a name dialog seeded from the texts
 * stored by setEdit, passing its returned values to edit(). The abstract hooks are
 * package-private, so subclasses must live in this package.
 */
package youdao.haira.smarthome.UI.Row;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Adapter.Base.IBaseAdapter;
import youdao.haira.smarthome.UI.Base.BaseRow;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.IMyUI;
import youdao.haira.smarthome.UI.Base.MyUI;
import youdao.haira.smarthome.UI.Menu.IMenu;
import youdao.haira.smarthome.UI.Menu.UI_confirm_dialog;
import youdao.haira.smarthome.UI.Menu.UI_setname_dialog;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;
import youdao.haira.smarthome.view.SwipeMenuView;

public abstract class UI_row extends BaseRow implements IUI_Row {

    /**
     * Default title, hint and content for the name dialog. setEdit replaces them, and the edit
     * button reads them at click time, so later changes still apply.
     */
    private String mTitle = "设置名称";
    private String mHint = "输入名称";
    private String mDefaultTxt = "";
    Row_Holder mRow_holder;

    public UI_row(IBaseAdapter baseAdapter, Row_Holder row_holder, int index, Object data) {
        super(baseAdapter, row_holder, index, data);
        mRow_holder = row_holder;
        // Runs after mRow_holder is assigned, because setHasSwipe reads it; every row therefore
        // starts swipe-enabled with the slide icon.
        setHasSwipe(true);
    }

    public Row_Holder getRow_holder() {
        return mRow_holder;
    }

    /**
     * Only a SwipeMenuView item view gets its swipe switched on or off. The right icon changes
     * either way: the slide hint when swiping, an arrow otherwise.
     */
    public void setHasSwipe(Boolean hasSwipe) {
        if (hasSwipe) {
            if (mRow_holder.getItemView() instanceof SwipeMenuView) {
                ((SwipeMenuView) mRow_holder.getItemView()).setIos(false).setSwipeEnable(true);
                ((SwipeMenuView) mRow_holder.getItemView()).setIos(false).setLeftSwipe(true);
            }
            mRow_holder.IV_RightImg.setImageResource(R.drawable.leftslide);
        } else {
            if (mRow_holder.getItemView() instanceof SwipeMenuView) {
                ((SwipeMenuView) mRow_holder.getItemView()).setIos(false).setSwipeEnable(false);
            }
            mRow_holder.IV_RightImg.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
        }

    }

    /**
     * Passing true hides RL_right; passing false also switches swipe off through
     * setHasSwipe(false) and shows RL_right.
     */
    public void setHasRight(Boolean hasRight) {
        if (hasRight) {
            this.mRow_holder.RL_right.setVisibility(View.GONE);
        } else {
            setHasSwipe(false);
            this.mRow_holder.RL_right.setVisibility(View.VISIBLE);
        }
    }

    public void setEdit(String title, String defaultTxt, String hint) {
        mTitle = title;
        mHint = hint;
        mDefaultTxt = defaultTxt;
    }

    @Override
    protected void onStart() {
        // setEdit() runs first so a subclass can supply its dialog texts before the views are
        // filled.
        setEdit();
        setLeft(mRow_holder.IV_LeftImg);
        setMid(mRow_holder.TV_title, mRow_holder.TV_sm);
        setRight(mRow_holder.IV_RightImg, mRow_holder.BT_Right);
    }

    @Override
    protected void onCreateListener() {
        mRow_holder.BT_Del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion waits for OK in the confirm dialog, because only onOKClick calls
                // delete().
                UI_confirm_dialog dialog = UI_confirm_dialog.show(getParentUI(), "请确认删除!");
                dialog.setOnOKClickListener(new IMenu.OnOKClickListener() {
                    @Override
                    public void onOKClick(BaseUI dialogBaseUI) {
                        delete();
                    }
                });
            }
        });
        mRow_holder.BT_Edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values the dialog returns are forwarded unchanged to edit().
                UI_setname_dialog dialog = UI_setname_dialog.show(getParentUI(), mTitle, mDefaultTxt, mHint);
                dialog.setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI ui, Object... objects) {
                        edit(objects);
                    }
                });
            }
        });
        mRow_holder.BT_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick();
            }
        });
    }


    abstract void setLeft(ImageView imageView);

    abstract void setMid(TextView title, TextView sm);

    abstract void setRight(ImageView imageView, Button button);

    abstract void setEdit();

    abstract void onRightClick();

}
