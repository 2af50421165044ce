/*
 * Builds a new scene from one trigger condition, held in vPlace, and an ordered list of device
 * orders, held in OrderList. onDefault starts getPlaceTask with the place code, or "-1" when no
 * place was given, plus a per-instance UUID, and attaches the two adapters to their lists; onStart
 * then binds both lists. Each change to the condition or the orders rebinds and calls setEnable,
 * which turns on the top bar's OK button only when a condition type is set and the orders yield a
 * non-empty name. Saving opens a name dialog, builds the zl command string from OrderList and
 * submits vPlace through addCjTask; a true result refreshes the parent and closes this screen.
 */
package youdao.haira.smarthome.UI;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import java.util.Collection;
import java.util.LinkedList;
import java.util.UUID;

import youdao.haira.smarthome.Helper.SB_ORDERHelper;
import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.Helper.VPlaceHelper;
import youdao.haira.smarthome.MODELS.Place;
import youdao.haira.smarthome.MODELS.SB_ORDER;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.Task.Base.MyTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskCJ;
import youdao.haira.smarthome.UI.Adapter.Base.BaseRecyclerAdapter;
import youdao.haira.smarthome.UI.Adapter.Base.IBaseAdapter;
import youdao.haira.smarthome.UI.Adapter.Cj_addOrder_ArrayAdapter;
import youdao.haira.smarthome.UI.Adapter.Cj_addTj_ArrayAdapter;
import youdao.haira.smarthome.UI.Base.BaseRow;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.IMyUI;
import youdao.haira.smarthome.UI.Base.MyUI;
import youdao.haira.smarthome.UI.Dialog.Dialog_full;
import youdao.haira.smarthome.UI.InCludeUI.UI_dialog_top;
import youdao.haira.smarthome.UI.Menu.UI_setname_dialog;
import youdao.haira.smarthome.UI.Share.UI_list_dialog;
import youdao.haira.smarthome.VModels.VPlace;

public class UI_cj_add extends BaseUI {

    public static final int layout=R.layout.cj_add;
    @Override
    public void onCreate(View view){
        IV_addtj=(ImageView)view.findViewById(R.id.addtj);
        IV_addjg=(ImageView)view.findViewById(R.id.addjg);
        LRV_tj=(LRecyclerView)view.findViewById(R.id.tj_list);
        LRV_jg=(LRecyclerView)view.findViewById(R.id.jg_list);
    }
    public ImageView IV_addtj,IV_addjg;
    public LRecyclerView LRV_tj,LRV_jg;
    /**
     * Top bar of the dialog; setEnable switches its OK button on and off.
     */
    public UI_dialog_top top =new UI_dialog_top(this,"新建场景",true);
    private VPlace vPlace=new VPlace();
    public MyTask addCjTask=new MyTask(this);
    /**
     * code is a fresh random UUID for every instance and is sent with the place code when
     * getPlaceTask runs in onDefault.
     */
    public UI_cj_add(BaseUI parent, Place place){
        super(parent, layout);
        mPlace=place;
        code= UUID.randomUUID().toString();
    }
    public static UI_cj_add show(BaseUI parent, Place place){
        UI_cj_add ui=new UI_cj_add(parent, place);
        ui.show();
        return ui;
    }
    /**
     * Builds the default name offered in the save dialog. Type "0" gives "点击执行", type "1" gives
     * VPlaceHelper's brief text, and any other type gives an empty prefix. The result is that
     * prefix, "—", the orders' name from SB_ORDERHelper, then "等".
     */
    public String getName() {
        String title = "";
        if (vPlace.PLA_TYPE.equals("0"))
            title = "点击执行";
        if (vPlace.PLA_TYPE.equals("1"))
            title = VPlaceHelper.GetBreaf(vPlace);
        return title + "—" + SB_ORDERHelper.getName(OrderList) + "等";
    }

    MyTask getPlaceTask=new MyTask(this);

    Place mPlace;
    private String code;
    @Override
    protected void onDefault() {
        if(mPlace!=null){
            // Both arguments reach TaskCJ.getPlace as params[0] and params[1].
            getPlaceTask.Execute(mPlace.PLA_CODE, code);
        }else {
            getPlaceTask.Execute("-1",code);
        }
        new Dialog_full(this);
        // Both lists use the noRefresh model.
        mAddOrder_arrayAdapter.setLRecyclerView(LRV_jg, BaseRecyclerAdapter.RecyclerAdapterModel.noRefresh);
        mAddTj_arrayAdapter.setLRecyclerView(LRV_tj, BaseRecyclerAdapter.RecyclerAdapterModel.noRefresh);
    }

    @Override
    public void onInitTask() {
        getPlaceTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if(TaskHelper.isTaskOK(taskParam, true)) {
                }
            }
        });
        getPlaceTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskCJ.getPlace((String)params[0],(String)params[1]);
            }
        });

        addCjTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskCJ.addCJ((VPlace)params[0]);
            }
        });
        addCjTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                if(TaskHelper.isTaskOK(reParam, true)) {
                    // The task result is cast to Boolean. On true the parent is refreshed before
                    // this UI closes; on false a toast reports the failure and the screen stays
                    // open.
                    Boolean isOK=(Boolean)reParam.result;
                    if(isOK) {
                        getParentUI().Refresh();
                        getThis().close();
                    }else{
                        Toast.makeText(reParam.myUI.getActivity(),"添加场景失败",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    public void bindRW(){
        // "未添加任务" is the empty-list text. setEnable runs after every rebind so the OK button
        // follows the list.
        mAddOrder_arrayAdapter.setDataList(OrderList,"未添加任务");
        setEnable();
    }
    public void bindTj(){
        // With no condition type, a null collection shows the empty text. Otherwise the single
        // condition is shown as a one-element array.
        if(vPlace.PLA_TYPE==null){
            mAddTj_arrayAdapter.setDataList((Collection)null,"未添加条件");
        }else {
            mAddTj_arrayAdapter.setDataList(new VPlace[]{vPlace},"未添加条件");
        }
        setEnable();
    }
    private void setEnable(){
        if(isOKtj()&&isOKJg()){
            top.SetOkEnable(true);
        }else{
            top.SetOkEnable(false);
        }
    }

    private boolean isOKtj(){
        return vPlace.PLA_TYPE!=null;
    }
    private boolean isOKJg(){
        // Needs at least one order and a non-empty joined name, so orders whose names are all
        // empty still leave OK disabled.
        return (OrderList.size()>0&&!TextUtils.isEmpty(SB_ORDERHelper.getName(OrderList)));
    }

    public LinkedList<SB_ORDER> OrderList=new LinkedList<>();
    Cj_addOrder_ArrayAdapter mAddOrder_arrayAdapter=new Cj_addOrder_ArrayAdapter(this);
    Cj_addTj_ArrayAdapter mAddTj_arrayAdapter=new Cj_addTj_ArrayAdapter(this);
    @Override
    public void onCreateListener() {
        mAddOrder_arrayAdapter.setOnDeletedListener(new IBaseAdapter.OnDeletedListener() {
            @Override
            public void onDeleted(BaseRow baseRow) {
                // Removes the row's data object from OrderList, which drops the first equal
                // element, then re-checks the OK button without rebinding the list.
                OrderList.remove(baseRow.getData());
                setEnable();
            }
        });
        mAddOrder_arrayAdapter.setOnReturnListener(new IBaseAdapter.OnReturnListener() {
            @Override
            public void onReturn(BaseRow baseRow, Object... params) {
                SB_ORDER order=(SB_ORDER)params[0];
                // Inserts the returned order at the row's index and shifts the later orders down.
                // For example, index 1 in [A,B] gives [A,new,B].
                int index=baseRow.getIndex();
                OrderList.add(index,order);
                bindRW();
            }
        });
        mAddTj_arrayAdapter.setOnReturnListener(new IBaseAdapter.OnReturnListener() {
            @Override
            public void onReturn(BaseRow baseRow, Object... params) {
                // A parameter whose string form is "0" reopens the condition picker; any other
                // value must be a VPlace.
                if(params[0].toString().equals("0")){
                    showTJDialog();
                }else {
                    setPlace((VPlace)params[0]);
                }
            }
        });
        mAddTj_arrayAdapter.setOnDeletedListener(new IBaseAdapter.OnDeletedListener() {
            @Override
            public void onDeleted(BaseRow baseRow) {

            }
        });

        top.setOnSaveClickListener(new UI_dialog_top.OnSaveClickListener() {
            @Override
            public void onSaveClick(BaseUI baseUI) {
                final UI_setname_dialog ui= UI_setname_dialog.show(UI_cj_add.this,"设置名称",getName(), "场景名称");
                ui.setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI myUI, Object... params) {
                        vPlace.PLA_NAME=params[0].toString();
                        // zl is rebuilt from OrderList on every save, so it starts as "".
                        vPlace.zl="";
                        // Comma-separated command list: delay orders as "S<seconds>", others by their order id
                        for(SB_ORDER order:OrderList){
                            // For example, a delay order named "5秒" adds ",S5", and any other
                            // order adds "," plus its SBO_ID.
                            if(order.devices.ZONETYPE.equals("00001")){
                                vPlace.zl+=",S"+ order.SBO_NAME.replace("秒","");
                            }else {
                                vPlace.zl += "," + order.SBO_ID;
                            }
                        }
                        // Only the first comma is stripped. For example, ",S5,12" becomes "S5,12".
                        if(vPlace.zl.startsWith(",")){
                            vPlace.zl=vPlace.zl.replaceFirst(",","");
                        }
                        // With no orders the loop adds nothing, so zl is sent as null rather than
                        // an empty string.
                        if(vPlace.zl.equals("")){
                            vPlace.zl=null;
                        }
                        addCjTask.Execute(vPlace);
                    }
                });
            }
        });
        IV_addjg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The order picker is opened under this screen's parent. Each returned order
                    // is appended at the end of OrderList and the picker is closed.
                    BaseUI baseUI=UI_cj_sb.show(getParentUI());
                    baseUI.setOnReturnListeners(new IMyUI.OnReturnListener() {
                        @Override
                        public void onReturn(MyUI myUI, Object... params) {
                            SB_ORDER order=(SB_ORDER)params[0];
                            OrderList.add(order);
                            bindRW();
                            ((BaseUI)myUI).close();
                        }
                    });
            }
        });
        IV_addtj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTJDialog();
            }
        });
    }

    public void showTJDialog(){
        // The condition picked in the dialog is applied through setPlace, then the dialog is
        // closed.
        UI_list_dialog tjui=UI_cj_tj.show(getThis());
        tjui.setOnReturnListeners(new IMyUI.OnReturnListener() {
            @Override
            public void onReturn(MyUI myUI, Object... params) {
                VPlace TPlace=(VPlace)params[0];
                setPlace(TPlace);
                ((BaseUI)myUI).close();
            }
        });
    }

    public void setPlace(VPlace TPlace){
        // Fills the existing vPlace in place instead of replacing it: type "0" goes through
        // SetType0, any other type through SetType1 with the picked place. bindTj then refreshes
        // the list and the OK button.
        if(TPlace.PLA_TYPE.equals("0")){
            VPlaceHelper.SetType0(vPlace);
        }else{
            VPlaceHelper.SetType1(vPlace,TPlace);
        }
        bindTj();
    }

    @Override
    public void onStart() {
        // Binding both lists on start shows their empty texts and sets the OK button's initial
        // state.
        bindTj();
        bindRW();
    }

}
