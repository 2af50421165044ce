/*
 * Builds the title bar of a dialog-hosted screen: a back icon, a title, and one right-hand control
 * whose role comes from OperModel. The mode is fixed in the constructor. onCreate binds the views,
 * onCreateListener shows or hides the save button and the more icon for that mode, and onStart
 * attaches the click handler the mode needs. Clicks are forwarded to whichever listener was
 * registered, passing the parent UI. Leaving through the back icon or the back key goes through
 * exit, which can first ask for confirmation.
 */
package youdao.haira.smarthome.UI.InCludeUI;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.InCludeUI;
import youdao.haira.smarthome.UI.Menu.IMenu;
import youdao.haira.smarthome.UI.Menu.UI_confirm_dialog;

public class UI_dialog_top extends InCludeUI {
    public static final int layout= R.layout.dialog_top;

    public interface OnSaveClickListener{//用于接收当保存按钮被点击时的事件
        public void onSaveClick(BaseUI baseUI);
    }
    private OnSaveClickListener mOnSaveClickListener;
    public interface OnAddClickListener{//用于接收当Add按钮被点击时事件
        public void onAddClick(BaseUI baseUI);
    }
    private OnAddClickListener mOnAddClickListener;
    public interface OnMoreClickListener{//用于接收当More按钮被点击时的事件
        public void onMoreClick(BaseUI baseUI);
    }
    private OnMoreClickListener mOnMoreClickListener;
    /**
     * add and more share the IV_more view with different icons and callbacks, while save uses
     * BT_save; show wires no extra click at all.
     */
    public enum OperModel{
        add,//如需点击添加按钮后的操作则将mOperModel设置为add模式
        save,//如点击保存按钮后但能提交数据则设置为Save模式
        more,//如需点击右上角的更多菜单则设置为More模式
        show//如只是显示返回按钮，中间标题则为默认设置
    }
    private OperModel mOperModel;
    /**
     * Only the save-mode constructors can set this, so the confirm prompt applies to save mode
     * only.
     */
    private Boolean hasBackAlert=false;//默认不需要返回提示

    private ImageView IV_back;
    private TextView TV_title;
    private Button BT_save;
    private ImageView IV_more;

    public UI_dialog_top(BaseUI parent) {
        super(parent);
        mOperModel=OperModel.show;
    }
    /**
     * Any OperModel can be given here, but hasBackAlert stays false, so even save mode chosen this
     * way exits without a prompt.
     */
    public UI_dialog_top(BaseUI parent,OperModel operModel) {
        super(parent);
        mOperModel=operModel;
    }
    //用于设置退出时是否需要提示
    public UI_dialog_top(BaseUI parent,Boolean saveModelHasBackAlert) {
        super(parent);
        mOperModel=OperModel.save;
        this.hasBackAlert=saveModelHasBackAlert;
    }

    private void SetShowModel(){
        // INVISIBLE rather than GONE keeps the save button's space in the layout.
        BT_save.setVisibility(View.INVISIBLE);
        IV_more.setVisibility(View.GONE);
    }
    private void SetSaveModel(){
        BT_save.setVisibility(View.VISIBLE);
        IV_more.setVisibility(View.GONE);
    }

    /*
        使IV_more可见并显示更多图标，而BT_save设置为不可见
         */
    private void SetMoreModel(){
        IV_more.setVisibility(View.VISIBLE);
        IV_more.setImageResource(R.drawable.ic_more_horiz_black_24dp);
        BT_save.setVisibility(View.INVISIBLE);
    }
    private void SetAddModel(){
        IV_more.setVisibility(View.VISIBLE);
        IV_more.setImageResource(R.drawable.csstop_ico);
        BT_save.setVisibility(View.INVISIBLE);
    }
    public UI_dialog_top(BaseUI parent,String title) {//当只需要显示返回按钮和中间标题的时候
        super(parent);
        mOperModel=OperModel.show;
        setTitle(title);
    }
    //保存模式，并设置标题及退出时是否需要提示
    public UI_dialog_top(BaseUI parent,String title,Boolean saveModelHasBackAlert) {
        super(parent);
        mOperModel=OperModel.save;
        this.hasBackAlert=saveModelHasBackAlert;
        setTitle(title);
    }
    public UI_dialog_top(BaseUI parent,String title,OperModel operModel) {
        super(parent);
        mOperModel=operModel;
        setTitle(title);
    }
    /*
    用于设置中间的标题
     */
    public void setTitle(String title){ TV_title.setText(title);}
    /*
    用于设置保存按钮是否可用，可用为白色，不可用为灰色
     */
    public void SetOkEnable(Boolean enable) {
        // Only acts while the save button is visible, so in show, add and more modes the call
        // changes nothing.
        if (BT_save.getVisibility()==View.VISIBLE) {
            if (enable) {//如保存按钮可用
                BT_save.setEnabled(true);//使保存按钮可点击
                BT_save.setTextColor(Color.parseColor("#FFFFFF"));//调整保存按钮文字颜色为可用颜色（白色）
            } else {//如保存按钮不可用
                BT_save.setEnabled(false);//使保存按钮不可点击
                BT_save.setTextColor(Color.parseColor("#F0F0F0"));//调整保存按钮文字颜色为不可用颜色（灰色）
            }
        }
    }

    @Override
    public void onCreateListener() {
        IV_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });

        // Needs the parent UI to already have a dialog attached, since getDialog() is dereferenced
        // here. Returning false leaves the key unconsumed, so the dialog's own key handling still
        // receives the event after exit runs.
        getParentUI().getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is acted on, so one back press calls exit once rather than once
                // for the press and again for the release.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
                    exit();
                }
                return false;
            }
        });

        switch (mOperModel){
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
    /**
     * Show mode matches no case here, so no click handler is attached to BT_save or IV_more.
     */
    @Override
    public void onStart() {
        //启动时刻处理数据
        switch (mOperModel){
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
    public void onCreate(View v) {
        IV_back=v.findViewById(R.id.back);
        TV_title=v.findViewById(R.id.row_text);
        BT_save=v.findViewById(R.id.save);
        IV_more=v.findViewById(R.id.more);
    }

    @Override
    protected void onDefault() {

    }

    public void exit(){
        // With the alert on, the parent is closed only when OK is pressed in the confirm dialog;
        // otherwise it stays open.
        if(hasBackAlert){
            UI_confirm_dialog bd=UI_confirm_dialog.show(getThis().getParentUI(),"退出后修改将丢失，是否确定退出?");
            bd.setOnOKClickListener(new IMenu.OnOKClickListener() {
                @Override
                public void onOKClick(BaseUI baseUI) {
                    getThis().getParentUI().close();
                }
            });
        }else {
            getThis().getParentUI().close();
        }
    }

    public void doMoreClick(){
        // With no listener registered the click is silently ignored. Each do method passes the
        // parent UI, not this bar, to its listener.
        if(mOnMoreClickListener!=null){
            mOnMoreClickListener.onMoreClick(getParentUI());
        }
    }
    public void doAddClick(){
        if(mOnAddClickListener!=null){
            mOnAddClickListener.onAddClick(getParentUI());
        }
    }
    public void doSaveClick(){
        if(mOnSaveClickListener!=null){
            mOnSaveClickListener.onSaveClick(getParentUI());
        }
    }

    /**
     * Each setter replaces any earlier listener, so only one listener per button is kept.
     */
    public void setOnSaveClickListener(OnSaveClickListener onSaveClickListener) {
        mOnSaveClickListener = onSaveClickListener;
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        mOnAddClickListener = onAddClickListener;
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        mOnMoreClickListener = onMoreClickListener;
    }
}
