/*
 * List row for one device entry (VSB). The constructor looks up the device's spec from its device
 * ID and zone type and stores it on the VSB. Later rendering and clicks depend on that spec: a
 * null spec means the model is unsupported, which gives a grey warning title, a fallback icon and
 * an inert click. Otherwise the click opens the spec's add dialog, and anything that dialog
 * notifies back is forwarded through doReturn.
 */
package youdao.haira.smarthome.UI.Row;

import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import youdao.haira.smarthome.Devices_Spec.Device_SpecHelper;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Adapter.Base.IRecyclerAdapter;
import youdao.haira.smarthome.UI.Base.IMyUI;
import youdao.haira.smarthome.UI.Base.MyUI;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;
import youdao.haira.smarthome.VModels.VSB;

public class Devices_xh_row extends UI_row {
    VSB mVSB;

    public Devices_xh_row(IRecyclerAdapter baseAdapter, Row_Holder row_holder, int index, VSB vsb) {
        super(baseAdapter, row_holder, index, vsb);
        mVSB = vsb;
        // The spec must be resolved here, before the base class draws the row, because setMid,
        // setLeft and onItemClick all branch on whether it is null.
        mVSB.spec=Device_SpecHelper.getSpec(mVSB.DEVICEID,mVSB.ZONETYPE);
        setHasSwipe(false);
    }

    @Override
    protected void onCreateListener() {
        super.onCreateListener();
        //设置返回处理
        setOnNotifyListener(new IMyUI.OnNotifyListener() {
            @Override
            public Object onNotify(MyUI myUI, Object... objects) {
                doReturn(objects);
                return null;
            }
        });
    }

    @Override
    void setRight(ImageView IV_RightImg, Button BT_Right) {
    }

    @Override
    public void onRightClick() {

    }

    @Override
    void setMid(TextView TV_title, TextView TV_sm) {
        // Unsupported model: the title shows the device ID and zone type joined by an underscore,
        // for example ID 12 and zone 3 give "...12_3". The subtitle is cleared.
        if(mVSB.spec==null){
            TV_title.setText("不支持该设备型号"+mVSB.DEVICEID+"_"+mVSB.ZONETYPE);
            TV_title.setTextColor(Color.parseColor("#ADADAD"));
            TV_sm.setText("");
        }else{
            TV_title.setText(mVSB.SBT_NAME);
            TV_title.setTextColor(getContext().getResources().getColor(R.color.txtMain));
        }

    }

    @Override
    void setLeft(ImageView IV_LeftImg) {
        if(mVSB.spec==null){
            IV_LeftImg.setImageResource(R.drawable.cssafykq0);
        }else{
            IV_LeftImg.setImageResource(mVSB.spec.getOnLineImg());
        }
    }

    @Override
    protected void onDefault() {

    }

    @Override
    public void delete() {

    }

    @Override
    void setEdit() {

    }

    @Override
    public void edit(Object... args) {

    }

    @Override
    protected void onItemClick() {
        // Rows with no spec ignore taps, since there is no dialog to open.
        if (mVSB.spec != null)
            mVSB.spec.showAddDialog(getThis());
    }

    @Override
    protected Boolean onItemLongClick() {
        return null;
    }
}
