/*
 * Runs the title bar at the top of a dialog-style UI: a back icon, a title, a save button and a
 * "more" icon, driven by an OperModel mode. The mode is fixed at construction, or changed by
 * SetAddModel. onCreateListener uses it to set which control is visible, and onStart uses it to
 * attach the single matching click handler. Clicks go through doSaveClick, doAddClick or
 * doMoreClick to whichever listener the owner registered, and each passes the parent UI along. The
 * back icon and the dialog's back key both go through exit, which may ask for confirmation before
 * closing the parent UI.
 */
package com.velnoren.UI.InCludeUI;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.InCludeUI;
import com.velnoren.UI.Menu.IMenu;
import com.velnoren.UI.Menu.UI_confirm_dialog;

public class UI_dialog_top extends InCludeUI {
    public static final int layout = R.layout.dialog_top;
    private OnSaveClickListener mOnSaveClickListener;
    private OnAddClickListener mOnAddClickListener;
    private OnMoreClickListener mOnMoreClickListener;
    /**
     * Decides which action control is shown (in onCreateListener) and which one gets a click
     * handler (in onStart). In show mode neither control is wired.
     */
    private OperModel mOperModel;
    /**
     * When true, exit asks for confirmation before closing the parent UI. Only the Boolean
     * constructors set it, and they also force save mode.
     */
    private Boolean hasBackAlert=false;

    public enum OperModel {
        add,
        save,
        more,
        show;
    }

    public UI_dialog_top(BaseUI BaseUI) {
        super(BaseUI);
        mOperModel= OperModel.show;
    }

    public UI_dialog_top(BaseUI BaseUI, OperModel operModel) {
        super(BaseUI);
        mOperModel = operModel;
    }

    /**
     * setTitle writes to TV_title, which only onCreate assigns, so the title constructors depend
     * on onCreate having run inside super.
     */
    public UI_dialog_top(BaseUI baseUI, String title) {
        super(baseUI);
        mOperModel=OperModel.show;
        setTitle(title);
    }

    public UI_dialog_top(BaseUI baseUI, Boolean hasBackAlert) {
        super(baseUI);
        this.mOperModel=OperModel.save;
        this.hasBackAlert=hasBackAlert;
    }
    public UI_dialog_top(BaseUI baseUI, String title, OperModel operModel) {
        super(baseUI);
        mOperModel = operModel;
        setTitle(title);
    }
    public UI_dialog_top(BaseUI baseUI, String title, Boolean hasBackAlert) {
        super(baseUI);
        this.mOperModel=OperModel.save;
        this.hasBackAlert=hasBackAlert;
        setTitle(title);
    }
    /**
     * This constructor works from a given view rather than a parent UI. It defaults to save mode
     * with no back alert.
     */
    public UI_dialog_top(Context context, View view) {
        super(context, view);
        mOperModel = OperModel.save;
    }
    /**
     * INVISIBLE hides the save button but keeps its space in the layout, while GONE takes the more
     * icon out of the layout altogether.
     */
    private void SetShowModel() {
        BT_save.setVisibility(View.INVISIBLE);
        IV_more.setVisibility(View.GONE);
    }

    private void SetSaveModel() {
        BT_save.setVisibility(View.VISIBLE);
        IV_more.setVisibility(View.GONE);
    }

    /**
     * Gives the same look as show mode but leaves mOperModel unchanged.
     */
    public void SetNoModel() {
        BT_save.setVisibility(View.INVISIBLE);
        IV_more.setVisibility(View.GONE);
    }

    /**
     * Shows the more icon and hides save. Unlike SetAddModel it leaves mOperModel as it is, so
     * onStart wires IV_more only when the mode given at construction was more.
     */
    public void SetMoreModel() {
        IV_more.setVisibility(View.VISIBLE);
        IV_more.setImageResource(R.drawable.ic_more_horiz_black_24dp);
        BT_save.setVisibility(View.INVISIBLE);
    }

    /**
     * Also switches mOperModel to add. Called before onStart, it makes a tap on IV_more reach
     * doAddClick; called after onStart, it changes only the look.
     */
    public void SetAddModel() {
        mOperModel=OperModel.add;
        IV_more.setVisibility(View.VISIBLE);
        IV_more.setImageResource(R.drawable.csstop_ico);
        BT_save.setVisibility(View.INVISIBLE);
    }

    private TextView TV_title;

    public void setTitle(String title) {
        TV_title.setText(title);
    }

    /**
     * Acts only while the save button is visible; in the other modes the call does nothing.
     * Disabling blocks clicks and switches the button to a second text colour.
     */
    public void SetOkEnable(Boolean isEnable) {
        if (BT_save.getVisibility() == View.VISIBLE) {
            if (isEnable) {
                BT_save.setEnabled(true);
                BT_save.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                BT_save.setEnabled(false);
                BT_save.setTextColor(Color.parseColor("#F0F0F0"));
            }
        }
    }

    public ImageView IV_back;
    public Button BT_save;
    public ImageView IV_more, IV_Seq;
    public RelativeLayout topPanel;

    @Override
    public void onCreateListener() {
        IV_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });
        // The back key is routed to exit only when this bar sits in a parent UI that has a dialog;
        // otherwise only IV_back triggers exit.
        if (getParentUI()!=null&&getParentUI().getDialog() != null) {
            getParentUI().getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // onKey fires for both the press and the release of a key, so checking
                    // ACTION_DOWN makes one back press call exit once.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                        exit();
                    }
                    // The back key is consumed so that only exit decides whether to close. Other keys
                    // are left unconsumed.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
        // Sets the visible controls from the mode; the click handlers are attached later, in
        // onStart.
        switch (mOperModel) {
            case add:
                SetAddModel();
                break;
            case more:
                SetMoreModel();
                break;
            case save:
                SetSaveModel();
                break;
            case show:
                SetShowModel();
                break;
        }
    }

    @Override
    public void onStart() {
        // Attaches only the handler that matches the mode, and show has no case, so no control
        // gets one. Each handler calls a do*Click method, which reads the listener field at click
        // time, so a listener set after onStart is still used.
        switch (mOperModel) {
            case add:
                IV_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doAddClick();
                    }
                });
                break;
            case more:
                IV_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doMoreClick();
                    }
                });
                break;

            case save:
                BT_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doSaveClick();
                    }
                });
                break;
        }
    }

    @Override
    protected void onDefault() {

    }

    @Override
    public void onCreate(View rootView) {
        IV_back = (ImageView) rootView.findViewById(R.id.back);
        TV_title = (TextView) rootView.findViewById(R.id.row_text);
        BT_save = (Button) rootView.findViewById(R.id.save);
        IV_more = (ImageView) rootView.findViewById(R.id.more);
        IV_Seq = (ImageView) rootView.findViewById(R.id.seq);
        topPanel = (RelativeLayout) rootView.findViewById(R.id.topPanel);
    }

    /**
     * With hasBackAlert set, only the OK callback of the confirm dialog closes the parent UI.
     * Without it, the parent closes at once.
     */
    public void exit() {
        if(hasBackAlert){
            UI_confirm_dialog.show(getThis().getParentUI(),"退出后修改将丢失，是否确定退出?")
                    .setOnOKClickListener(new IMenu.OnOKClickListener() {
                        @Override
                        public void onOKClick(BaseUI BaseUI) {
                            getThis().getParentUI().close();
                        }
                    });
        }else {
            getThis().getParentUI().close();
        }

    }

    /**
     * Each do*Click passes the parent UI to its registered listener and does nothing when none is
     * set.
     */
    public void doMoreClick() {
        if (mOnMoreClickListener != null) {
            mOnMoreClickListener.onMoreClick(getParentUI());
        }
    }

    public void doAddClick() {
        if (mOnAddClickListener != null) {
            mOnAddClickListener.onAddClick(getParentUI());
        }
    }

    public void doSaveClick() {
        if (mOnSaveClickListener != null) {
            mOnSaveClickListener.onSaveClick(getParentUI());
        }
    }

    public void setOnSaveClickListener(OnSaveClickListener onSaveClickListener) {
        this.mOnSaveClickListener = onSaveClickListener;
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.mOnAddClickListener = onAddClickListener;
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.mOnMoreClickListener = onMoreClickListener;
    }

    /**
     * The callbacks receive the parent UI, not this bar.
     */
    public interface OnSaveClickListener {
        void onSaveClick(BaseUI BaseUI);
    }

    public interface OnAddClickListener {
        void onAddClick(BaseUI BaseUI);
    }

    public interface OnMoreClickListener {
        public void onMoreClick(BaseUI BaseUI);
    }
}
