/*
 * Edits a single scene (a Place): it loads the scene's trigger condition and ordered command list,
 * lets the user add, replace or delete them, toggles whether the scene is enabled, and saves it
 * under a name. Each server call is a MyTask whose background step calls a TaskCJ method and whose
 * after-handler shows a message or calls Refresh. Edits are sent as they happen, keyed by
 * mPlace.PLA_CODE and guidCode. State is shared across handlers in mPlace, vPlace and OrderList.
 * onCreate must fill the view fields before onDefault, setState and the click listeners use them.
 */
package youdao.haira.smarthome.UI;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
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
import youdao.haira.smarthome.Utils.UIHelp;
import youdao.haira.smarthome.VModels.VCJ;
import youdao.haira.smarthome.VModels.VPlace;

/**
 * The save button is enabled only when a condition type is set and at least one named command
 * exists. setEnable rechecks this after every rebind.
 */
public class UI_cj_show_main extends BaseUI {

    public final static int layout = R.layout.cj_show_main;
    /**
     * Top bar in save mode. setEnable toggles its OK button, and its save click opens the naming
     * dialog.
     */
    public UI_dialog_top top = new UI_dialog_top(this, UI_dialog_top.OperModel.save);

    public ImageView IV_addtj;
    public ImageView IV_addjg;
    public LRecyclerView LRV_tj;
    public LRecyclerView LRV_jg;
    public ImageView IV_en;
    public RelativeLayout RLBottom;

    /**
     * One task per server operation. onInitTask gives each one its background call and its result
     * handler.
     */
    MyTask saveTask = new MyTask(this);
    MyTask delPLA_mxTask = new MyTask(this);
    MyTask setPLA_SECTask = new MyTask(this);
    MyTask setPLA_SBOTask = new MyTask(this);
    MyTask setPLA_TYPETask= new MyTask(this);
    MyTask getPlaceTask = new MyTask(this);
    MyTask setEnableTask = new MyTask(this);

    public Place mPlace;
    /**
     * A fresh random id for each screen instance. It is passed with PLA_CODE to getPlace and to
     * every edit call, so all of this session's edits carry the same value.
     */
    public String guidCode;
    /**
     * Holds the scene's condition. onStart replaces it with an empty VPlace, and a TYPE1 "1" row
     * from getPlace replaces it again; bindTj dereferences it without a null check.
     */
    private VPlace vPlace;
    /**
     * Commands in display order. It feeds the command adapter and isOKJg, and handlers append to
     * it or insert into it.
     */
    public LinkedList<SB_ORDER> OrderList = new LinkedList<SB_ORDER>();
    Cj_addOrder_ArrayAdapter mAddOrder_arrayAdapter = new Cj_addOrder_ArrayAdapter(this);
    Cj_addTj_ArrayAdapter mAddTj_arrayAdapter = new Cj_addTj_ArrayAdapter(this);


    /**
     * A null place becomes a new Place with an empty name and a random PLA_CODE. That way getPlace
     * and every edit call always have a code to send.
     */
    public UI_cj_show_main(BaseUI parent, Place place) {
        super(parent, layout);

        mPlace = place;
        guidCode = UUID.randomUUID().toString();
        if (mPlace == null) {
            mPlace = new Place();
            mPlace.PLA_NAME = "";
            mPlace.PLA_CODE = UUID.randomUUID().toString();
        }
        top.setTitle(mPlace.PLA_NAME);
    }

    public Place getPlace() {
        return mPlace;
    }

    @Override
    public void onDefault() {
        Dialog_full dialog = new Dialog_full(this);
        // Both recycler views must already be assigned by onCreate before they are handed to the
        // adapters.
        mAddOrder_arrayAdapter.setLRecyclerView(LRV_jg, BaseRecyclerAdapter.RecyclerAdapterModel.noRefresh);
        mAddTj_arrayAdapter.setLRecyclerView(LRV_tj, BaseRecyclerAdapter.RecyclerAdapterModel.noRefresh);
    }

    /**
     * Builds the screen and shows it in one step, returning it so the caller can attach listeners.
     */
    public static UI_cj_show_main show(BaseUI parent, Place place) {
        UI_cj_show_main ui = new UI_cj_show_main(parent, place);
        ui.show();
        return ui;
    }

    @Override
    public void onInitTask() {
        saveTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {

                // Returns early when the task did not finish OK. Below that, the result is read as
                // a status code.
                if (!TaskHelper.isTaskOK(taskParam, true)) return;

                // Each code from "0" to "4" shows its own message. Only "1" also closes the
                // screen, and any other value is silently ignored.
                switch (taskParam.result.toString()) {
                    case "0":
                        UIHelp.alert(taskParam.myUI.getContext(), "保存失败");
                        break;
                    case "1":
                        UIHelp.alert(taskParam.myUI.getContext(), "保存成功");
                        getThis().close();
                        break;
                    case "2":
                        UIHelp.alert(taskParam.myUI.getContext(), "场景不存在");
                        break;
                    case "3":
                        UIHelp.alert(taskParam.myUI.getContext(), "请选择执行方式");
                        break;
                    case "4":
                        UIHelp.alert(taskParam.myUI.getContext(), "请选择指令");
                        break;
                }
            }
        });
        saveTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // Sends the whole mPlace, including the name just set in the save dialog, together
                // with guidCode.
                return TaskCJ.save(mPlace, guidCode);
            }
        });

        delPLA_mxTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                // This handler is shared by both delete paths, command and condition. A false
                // result alerts; true calls Refresh on this screen.
                if(TaskHelper.isTaskOK(taskParam,true)){
                    Boolean IsOk=(Boolean)taskParam.result;
                    if(!IsOk){
                        UIHelp.alert(taskParam.myUI.getContext(),"删除失败");
                    }else{
                        getThis().Refresh();
                    }
                }
            }
        });
        delPLA_mxTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // params[0] is a PLI_ID, taken either from the deleted command or from vPlace.
                return TaskCJ.delPLA_mx(params[0].toString());
            }
        });

        setPLA_SECTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if(TaskHelper.isTaskOK(taskParam,true)){
                    Boolean IsOk=(Boolean)taskParam.result;
                    if(!IsOk){
                        UIHelp.alert(taskParam.myUI.getContext(),"保存场景延迟失败");
                    }else{
                        getThis().Refresh();
                    }
                }
            }
        });
        setPLA_SECTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // Callers pass, in order, the order, mPlace.PLA_CODE and guidCode.
                return TaskCJ.setPLA_SEC((SB_ORDER)params[0],params[1].toString(),params[2].toString());
            }
        });

        setPLA_SBOTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if(TaskHelper.isTaskOK(taskParam,true)){
                    Boolean IsOk=(Boolean)taskParam.result;
                    if(!IsOk){
                        UIHelp.alert(taskParam.myUI.getContext(),"保存场景指令失败");
                    }else{
                        getThis().Refresh();
                    }
                }
            }
        });
        setPLA_SBOTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // Same parameter order as setPLA_SECTask, for non-delay commands.
                return TaskCJ.setPLA_SBO((SB_ORDER)params[0],params[1].toString(),params[2].toString());
            }
        });


        setPLA_TYPETask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if(TaskHelper.isTaskOK(taskParam,true)){
                    Boolean IsOk=(Boolean)taskParam.result;
                    if(!IsOk){
                        UIHelp.alert(taskParam.myUI.getContext(),"保存执行方式失败");
                    }else{
                        getThis().Refresh();
                    }
                }
            }
        });
        setPLA_TYPETask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // Reads vPlace from the field instead of from params, so setPlace must update
                // vPlace before Execute is called.
                return TaskCJ.setPLA_TYPE(vPlace,mPlace.PLA_CODE,guidCode);
            }
        });

        setEnableTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskCJ.setEnable(((Place)params[0]));
            }
        });

        setEnableTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                // IS_ENABLE was already flipped by the IV_en click. On failure the flip is undone
                // and the message is chosen from the value attempted: if the user tried "1" it
                // goes back to "0" with the enable-failed message.
                if(TaskHelper.isTaskOK(reParam,true)){
                    Boolean isOk=(Boolean)reParam.result;
                    if(isOk){
                        UIHelp.alert(reParam.myUI.getContext(),"设置成功");
                    }else{
                        // Revert the toggled state on failure
                        if(mPlace.IS_ENABLE.equals("1"))
                        {
                            mPlace.IS_ENABLE="0";
                            UIHelp.alert(reParam.myUI.getContext(),"设置场景启用失败");
                        }else{
                            mPlace.IS_ENABLE="1";
                            UIHelp.alert(reParam.myUI.getContext(),"设置场景禁用失败");
                        }
                    }
                    // Runs after both success and failure, so the icon always shows the final
                    // IS_ENABLE value.
                    setState();
                }
            }
        });

        getPlaceTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {

                if(TaskHelper.isTaskOK(taskParam,true)) {
                    // Each VCJ row is sorted by TYPE1: "1" is the condition, "3" a device command,
                    // "4" a delay; rows with other values are dropped. Orders are appended in the
                    // order they arrive.
                    List<VCJ> cjs=(List<VCJ>)taskParam.result;
                    for (VCJ cj:cjs
                         ) {
                        switch (cj.TYPE1){
                            case "1":{
                                vPlace=new VPlace();
                                vPlace.PLI_ID=cj.PLI_ID;
                                vPlace.PLA_TYPE=cj.PLA_TYPE;
                                vPlace.DO_DAY=cj.DO_DAY;
                                vPlace.DO_HOUR=cj.DO_HOUR;
                                vPlace.DO_MIN=cj.DO_MIN;
                                vPlace.PLA_NAME=cj.TITLE;
                                vPlace.PLA_REPT=cj.PLA_REPT;
                                // A PLA_REPT of "0" forces DO_DAY to "0".
                                if(vPlace.PLA_REPT.equals("0")){
                                    vPlace.DO_DAY="0";
                                }
                                break;
                            }case "3":{
                                SB_ORDER order=new SB_ORDER();
                                order.DEVICEID=cj.DEVICEID;
                                order.PLI_ID=cj.PLI_ID;
                                order.SBO_ID=cj.SBO_ID;
                                order.SBO_NAME=cj.TITLE1;
                                order.SBZ_NAME=cj.TITLE;
                                order.ZONETYPE=cj.ZONETYPE;
                                order.seq_no=cj.SEQ_NO;
                                // Every loaded order gets a new random SBO_CODE instead of a
                                // stored one.
                                order.SBO_CODE=UUID.randomUUID().toString();
                                OrderList.add(order);
                                break;
                            }case"4":{
                                SB_ORDER order=new SB_ORDER();
                                order.DEVICEID=cj.DEVICEID;
                                order.PLI_ID=cj.PLI_ID;
                                order.SBO_ID=cj.SBO_ID;
                                // Delay rows get a fixed ZONETYPE and label, and their name is SEC
                                // followed by a fixed suffix. A SEC of 5, for example, gives "5秒".
                                order.ZONETYPE="00001";
                                order.SBZ_NAME="延迟";
                                order.SBO_NAME=cj.SEC+"秒";
                                order.seq_no=cj.SEQ_NO;
                                order.SBO_CODE=UUID.randomUUID().toString();
                                OrderList.add(order);
                                break;
                            }
                        }
                    }
                    // Both binds call setEnable, so the save button matches the loaded data once
                    // this finishes.
                    bindTj();
                    bindRW();
                }
            }
        });
        getPlaceTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskCJ.getPlace(params[0].toString(),params[1].toString());
            }
        });
    }

    /**
     * Pushes OrderList to the command adapter, with a placeholder text for an empty list, then
     * rechecks the save button.
     */
    public void bindRW(){

        mAddOrder_arrayAdapter.setDataList(OrderList, "未添加任务");
        setEnable();
    }

    public void bindTj(){
        // A null PLA_TYPE passes a null collection, so the placeholder appears; otherwise the
        // adapter gets a one-element array holding vPlace.
        if(vPlace.PLA_TYPE==null){
            mAddTj_arrayAdapter.setDataList((Collection)null, "未添加条件");
        }else{
            mAddTj_arrayAdapter.setDataList(new VPlace[]{vPlace}, "未添加条件");
        }

        setEnable();
    }

    /**
     * A null IS_ENABLE hides the bottom bar, and nothing here makes it visible again. "1" shows
     * the csskg_k icon; any other value shows csskg_g.
     */
    public void setState(){
        if(mPlace.IS_ENABLE==null){
            RLBottom.setVisibility(View.GONE);
        }else {
            if (mPlace.IS_ENABLE.equals("1")) {
                IV_en.setImageResource(R.drawable.csskg_k);
            } else {
                IV_en.setImageResource(R.drawable.csskg_g);
            }
        }
    }
    private void setEnable() {
        if(isOKtj()&&isOKJg()){
            top.SetOkEnable(true);
        }else{
            top.SetOkEnable(false);
        }
    }
    private boolean isOKtj(){
        if(vPlace!=null&&vPlace.PLA_TYPE!=null){
            return true;
        }
        return false;
    }
    private boolean isOKJg(){
        // The list must be non-empty and SB_ORDERHelper.getName must return non-empty text for it.
        if(OrderList.size()>0&&!TextUtils.isEmpty(SB_ORDERHelper.getName(OrderList))){
            return true;
        }
        return false;
    }
    @Override
    public void onCreateListener() {
        top.setOnSaveClickListener(new UI_dialog_top.OnSaveClickListener() {
            @Override
            public void onSaveClick(BaseUI baseUI) {

                // The naming dialog opens on the parent UI, prefilled with the current name. Its
                // returned name is stored in mPlace before saveTask runs.
                UI_setname_dialog ui = UI_setname_dialog.show(UI_cj_show_main.this.getParentUI(), "设置名称", mPlace.PLA_NAME, "场景名称");
                ui.setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI myUI, Object... params) {
                    mPlace.PLA_NAME=params[0].toString();
                    saveTask.Execute();
                    }
                });

            }
        });

        mAddOrder_arrayAdapter.setOnDeletedListener(new IBaseAdapter.OnDeletedListener() {
            @Override
            public void onDeleted(BaseRow baseRow) {
                // The order leaves the local list at once, and the server delete follows by its
                // PLI_ID.
                SB_ORDER order =(SB_ORDER)baseRow.getData();
                OrderList.remove(order);
                delPLA_mxTask.Execute(order.PLI_ID);
            }
        });
        mAddOrder_arrayAdapter.setOnReturnListener(new IBaseAdapter.OnReturnListener() {
            @Override
            public void onReturn(BaseRow baseRow, Object... params) {
                // The picked order takes the seq_no of the order currently at that row and is
                // inserted at the row's index. The list is rebound before the server call.
                SB_ORDER order=(SB_ORDER) params[0];
                int i= baseRow.getIndex();
               SB_ORDER forder= OrderList.get(i);
                order.seq_no=forder.seq_no;
                OrderList.add(i,order);
                bindRW();
                // Orders whose device SBZ_NAME equals the same label used for delay rows go to
                // setPLA_SEC; all others go to setPLA_SBO. The picker row's parent UI is closed
                // afterwards.
                if(order.devices.SBZ_NAME.equals("延迟")){
                    setPLA_SECTask.Execute(order,mPlace.PLA_CODE,guidCode);
                }else{
                    setPLA_SBOTask.Execute(order,mPlace.PLA_CODE,guidCode);
                }
                baseRow.getParentUI().close();

            }
        });
        mAddTj_arrayAdapter.setOnReturnListener(new IBaseAdapter.OnReturnListener() {
            @Override
            public void onReturn(BaseRow baseRow, Object... params) {
                // A first parameter of "0" opens the condition picker again. Anything else is cast
                // to VPlace, merged into vPlace and saved.
                if(params[0].toString().equals("0")){
                    showTJDialog();
                }else{
                setPlace((VPlace)params[0]);
                setPLA_TYPETask.Execute();
                }
            }
        });
        mAddTj_arrayAdapter.setOnDeletedListener(new IBaseAdapter.OnDeletedListener() {
            @Override
            public void onDeleted(BaseRow baseRow) {
                // Deletes the condition by vPlace's PLI_ID. The local vPlace is not cleared here.
                delPLA_mxTask.Execute(vPlace.PLI_ID);
            }
        });
        IV_en.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips IS_ENABLE before the server answers, and setEnableTask's handler reverts
                // it on failure. This calls equals on IS_ENABLE, so it must be non-null here.
                if(mPlace.IS_ENABLE.equals("1")){
                    mPlace.IS_ENABLE="0";
                }else{
                    mPlace.IS_ENABLE="1";
                }
                setEnableTask.Execute(mPlace);
            }
        });
        IV_addjg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks a new command on the parent UI. The returned order gets seq_no "0", is
                // appended at the end, and goes to the delay or command call by the same label
                // test.
                BaseUI dialog = UI_cj_sb.show(UI_cj_show_main.this.getParentUI());
                dialog.setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI myUI, Object... params) {
                SB_ORDER order = (SB_ORDER) params[0];
                order.seq_no="0";
                OrderList.add(order);
                bindRW();
                if (order.devices.SBZ_NAME.equals("延迟")) {
                    setPLA_SECTask.Execute(order, mPlace.PLA_CODE,guidCode);
                } else {
                    setPLA_SBOTask.Execute(order, mPlace.PLA_CODE,guidCode);
                }
                ((BaseUI) myUI).close();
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

    /**
     * Opens the condition picker. The chosen VPlace is merged into vPlace, sent with
     * setPLA_TYPETask, and the picker is closed.
     */
    public void showTJDialog(){
        UI_list_dialog tjui = UI_cj_tj.show(getThis());
        tjui.setOnReturnListeners(new IMyUI.OnReturnListener() {
            @Override
            public void onReturn(MyUI myUI, Object... params) {
                VPlace TPlace = (VPlace)params[0];
                setPlace(TPlace);
                setPLA_TYPETask.Execute();
                ((BaseUI) myUI).close();
            }
        });
    }

    /**
     * Changes the existing vPlace in place rather than replacing it. A PLA_TYPE of "0" goes
     * through SetType0; any other value copies from TPlace through SetType1.
     */
    public void setPlace(VPlace TPlace){
        if(TPlace.PLA_TYPE.equals("0")){
            VPlaceHelper.SetType0(vPlace);
        }else{
            VPlaceHelper.SetType1(vPlace,TPlace);
        }
    }

    @Override
    public void onStart() {
        // Resets the condition and clears the list, because the getPlace handler appends to
        // OrderList and a repeated start would otherwise duplicate rows.
        vPlace=new VPlace();
        OrderList.clear();
        getPlaceTask.Execute(mPlace.PLA_CODE,guidCode);
        setState();
    }

    @Override
    public void onCreate(View view) {
        // Looks up the views that onDefault, setState and the click listeners rely on.
        IV_addtj=(ImageView)view.findViewById(R.id.addtj);
        IV_addjg=(ImageView)view.findViewById(R.id.addjg);
        LRV_tj=(LRecyclerView)view.findViewById(R.id.tj_list);
        LRV_jg=(LRecyclerView)view.findViewById(R.id.jg_list);
        IV_en=(ImageView)view.findViewById(R.id.IV_en);
        RLBottom=(RelativeLayout)view.findViewById(R.id.bottom);
    }
}
