/*
 * A screen for editing one scene, a Place, made of one trigger condition and an ordered list of
 * actions. onStart loads both through TaskCJ.getPlace. They are shown in two recycler lists and
 * the result is kept in the shared fields vPlace and OrderList. Each user edit runs a dedicated
 * MyTask. Its executor calls a TaskCJ method and its after-listener alerts on failure, or on
 * success calls Refresh or closes the screen. The per-instance guidCode goes with the load call,
 * the save call and every setPLA_* write. The top bar's save button is enabled only while both a
 * condition and a named action list exist.
 */
package com.velnoren.UI;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.velnoren.Devices_Spec.Device_SpecHelper;
import com.velnoren.Devices_Spec.IDevSpec;
import com.velnoren.Helper.SB_ORDERHelper;
import com.velnoren.Helper.TaskHelper;
import com.velnoren.Helper.VPlaceHelper;
import com.velnoren.MODELS.Place;
import com.velnoren.MODELS.SB_ORDER;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskCJ;
import com.velnoren.UI.Adapter.Base.BaseRecyclerAdapter;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Adapter.Cj_addOrder_ArrayAdapter;
import com.velnoren.UI.Adapter.Cj_addTj_ArrayAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IBaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.ISEQ;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.Menu.UI_setname_dialog;
import com.velnoren.Utils.UIHelp;
import com.velnoren.VModels.VCJ;
import com.velnoren.VModels.VPlace;
import com.velnoren.VModels.VSEQ;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * Implements ISEQ so a reorder screen can read the actions through getSeqList, hand back a new
 * order through setSeqList and persist it through setSeqTask.
 */
public class UI_cj_show_main extends BaseUI implements ISEQ {
    public static final int layout = R.layout.cj_show_main;
    /**
     * Opens in save mode; setEnable toggles its OK button and the save click is handled in
     * onCreateListener.
     */
    public UI_dialog_top top = new UI_dialog_top(this, "新建场景", UI_dialog_top.OperModel.save);
    public ImageView IV_px, IV_addtj, IV_addjg,IV_en;
    /**
     * Each MyTask is wired in onInitTask with an executor that calls one TaskCJ method and an
     * after-listener that handles its result.
     */
    MyTask saveTask = new MyTask(this);
    MyTask delPLA_mxTask = new MyTask(this);
    MyTask setPLA_SECTask = new MyTask(this);
    MyTask setPLA_SBOTask = new MyTask(this);
    MyTask setPLA_TYPETask = new MyTask(this);
    MyTask getPlaceTask = new MyTask(this);
    MyTask setEnableTask =new MyTask(this);
    public List<Place> mList = null;
    public MyTask setSeqTask = new MyTask(this);
    public RelativeLayout RLBottom;
    public LRecyclerView LRV_tj, LRV_jg;
    /**
     * Passed to TaskCJ.save. When it is 1, the condition editor is UI_cj_ld instead of UI_cj_tj,
     * and a new unnamed scene with no PLA_REPT opens that editor automatically.
     */
    private int flag = -1;
    /**
     * The scene's single condition. onStart replaces it with an empty VPlace, and a type "1" row
     * from the load replaces it again.
     */
    private VPlace vPlace;

    /**
     * Actions in display order, built from type "3" and "4" load rows and appended or inserted by
     * the add dialogs; setSeqList swaps in a new list.
     */
    public LinkedList<SB_ORDER> OrderList = new LinkedList<>();
    Cj_addOrder_ArrayAdapter mAddOrder_arrayAdapter = new Cj_addOrder_ArrayAdapter(this);
    Cj_addTj_ArrayAdapter mAddTj_arrayAdapter = new Cj_addTj_ArrayAdapter(this);

    public Place mPlace;
    /**
     * Random for every screen instance and sent with the load, the save and each setPLA_* call.
     */
    public String guidCode;

    /**
     * A null place becomes a blank Place with an empty name and a fresh random PLA_CODE, so later
     * calls always have a code. The title changes only for a non-empty name.
     */
    public UI_cj_show_main(BaseUI parentWc, Place place, int _flag) {
        super(parentWc, layout);
        this.flag = _flag;
        mPlace = place;
        guidCode = UUID.randomUUID().toString();
        if (mPlace == null) {
            mPlace = new Place();
            mPlace.PLA_NAME = "";
            mPlace.PLA_CODE = UUID.randomUUID().toString();
        }
        if (!TextUtils.isEmpty(mPlace.PLA_NAME)) {
            top.setTitle(mPlace.PLA_NAME);
        }
    }

    public Place getPlace() {
        return mPlace;
    }

    @Override
    public void onDefault() {

        // Created and not kept.
        new Dialog_full(this);

        // Both adapters are bound in noRefresh mode; their content comes only from bindRW and
        // bindTj.
        mAddOrder_arrayAdapter.setLRecyclerView(LRV_jg, BaseRecyclerAdapter.RecyclerAdapterModel.noRefresh);
        mAddTj_arrayAdapter.setLRecyclerView(LRV_tj, BaseRecyclerAdapter.RecyclerAdapterModel.noRefresh);
    }

    public static UI_cj_show_main show(BaseUI parentWc, Place place, int _flag) {
        UI_cj_show_main uiMain = new UI_cj_show_main(parentWc, place, _flag);
        uiMain.show();
        return uiMain;
    }


    @Override
    public void onInitTask() {
        setSeqTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam task) {

                // A null task, a null result or false all count as failure; failure only alerts
                // and nothing is reloaded.
                if (task == null || task.result == null || !(Boolean) task.result) {
                    UIHelp.alert(getContext(), "设置排序失败");
                }
            }
        });
        setSeqTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // params are the ids and seq strings passed in by setSeqTask(ids, seq).
                return TaskCJ.SetSbSeq(params[0].toString(), params[1].toString());
            }
        });
        saveTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam task) {
                if (TaskHelper.isTaskOK(task, true)) {

                    // Result codes "0" to "4" each map to an alert. Only "1" closes the screen,
                    // and any other string shows nothing.
                    switch (task.result.toString()) {
                        case "0":
                            UIHelp.alert(task.myUI.getContext(), "保存失败");
                            break;
                        case "1":
                            UIHelp.alert(task.myUI.getContext(), "保存成功");
                            getThis().close();
                            break;
                        case "2":
                            UIHelp.alert(task.myUI.getContext(), "场景不存在");
                            break;
                        case "3":
                            UIHelp.alert(task.myUI.getContext(), "请选择执行方式");
                            break;
                        case "4":
                            UIHelp.alert(task.myUI.getContext(), "请选择指令");
                            break;
                    }

                }
            }
        });
        saveTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {

                // Sends mPlace as it stands at run time, including the PLA_NAME just set by the
                // name dialog.
                return TaskCJ.save(mPlace,guidCode, flag);
            }
        });
        delPLA_mxTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam task) {
                if (TaskHelper.isTaskOK(task, true)) {
                    // On false this only alerts, so a row already removed from OrderList by the
                    // delete listener stays removed locally. On true Refresh is called.
                    if (!(Boolean) task.result) {
                        UIHelp.alert(task.myUI.getContext(), "删除失败");
                    }else {
                        getThis().Refresh();
                    }
                }
            }
        });
        delPLA_mxTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // params[0] is a PLI_ID, either from a deleted action row or from the condition.
                return TaskCJ.delPLA_mx(params[0].toString());
            }
        });
        setPLA_SECTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam task) {
                if (TaskHelper.isTaskOK(task, true)) {
                    if (!(Boolean) task.result) {
                        UIHelp.alert(task.myUI.getContext(), "保存场景延迟失败");
                    }else {
                        getThis().Refresh();
                    }
                }
            }
        });
        setPLA_SECTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // params are the delay SB_ORDER, the scene's PLA_CODE and guidCode, as passed by
                // the add listeners.
                return TaskCJ.setPLA_SEC((SB_ORDER) params[0], params[1].toString(), params[2].toString());
            }
        });
        setPLA_SBOTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam task) {
                if (TaskHelper.isTaskOK(task, true)) {
                    if (!(Boolean) task.result) {
                        UIHelp.alert(task.myUI.getContext(), "保存场景指令失败");
                    }else {
                        getThis().Refresh();
                    }
                }
            }
        });
        setPLA_SBOTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // params are a comma-separated SBO_ID list, its starting seq, the PLA_CODE and
                // guidCode.
                return TaskCJ.setPLA_SBO(params[0].toString(), params[1].toString(), params[2].toString(), params[3].toString());
            }
        });

        setPLA_TYPETask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam task) {
                if (TaskHelper.isTaskOK(task, true)) {
                    if (!(Boolean) task.result) {
                        UIHelp.alert(task.myUI.getContext(), "保存执行方式失败");
                    }else {
                        getThis().Refresh();
                    }
                }
            }
        });
        setPLA_TYPETask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // Reads the vPlace field at run time, so setPlace must update vPlace before
                // Execute is called, as every caller does.
                return TaskCJ.setPLA_TYPE(vPlace, mPlace.PLA_CODE,guidCode);
            }
        });
        setEnableTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // Receives mPlace with IS_ENABLE already flipped by the IV_en click.
                return TaskCJ.setEnable((Place) params[0]);
            }
        });
        setEnableTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam task) {
                if (TaskHelper.isTaskOK(task, true)) {
                    // On failure the flag is flipped back. For example, "0" is clicked to "1"; the
                    // request fails; "1" matches the first branch, which restores "0" and shows
                    // the enable-failed alert. setState then redraws the icon either way.
                    if (!(Boolean) task.result){
                        if (mPlace.IS_ENABLE.equals("1")){
                            mPlace.IS_ENABLE="0";
                            UIHelp.alert(task.myUI.getContext(), "设置场景启用失败");
                        }else{
                            mPlace.IS_ENABLE="1";
                            UIHelp.alert(task.myUI.getContext(), "设置场景禁用失败");
                        }
                    }else{
                        UIHelp.alert(task.myUI.getContext(), "设置成功");
                    }
                    setState();
                }
            }
        });

        getPlaceTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam task) {
                if (TaskHelper.isTaskOK(task, true)) {

                    // TYPE1 chooses the row kind: "1" is the condition, "3" a device action and
                    // "4" a delay; other kinds are ignored. Actions keep the order the result
                    // gives them.
                    for (VCJ item : (List<VCJ>) task.result) {
                        switch (item.TYPE1) {
                            case "1":
                                vPlace = new VPlace();
                                vPlace.PLI_ID = item.PLI_ID;
                                vPlace.PLA_TYPE = item.PLA_TYPE;
                                vPlace.DO_DAY = item.DO_DAY;
                                vPlace.DO_HOUR = item.DO_HOUR;
                                vPlace.DO_MIN = item.DO_MIN;
                                vPlace.PLA_NAME = item.TITLE;
                                vPlace.PLA_REPT = item.PLA_REPT;
                                // A PLA_REPT of "0" forces DO_DAY to "0".
                                if (vPlace.PLA_REPT.equals("0")){
                                    vPlace.DO_DAY="0";
                                }
                                break;
                            case "3":
                                SB_ORDER order = new SB_ORDER();
                                order.DEVICEID = item.DEVICEID;
                                order.PLI_ID = item.PLI_ID;
                                order.SBO_ID = item.SBO_ID;
                                order.SBO_NAME = item.TITLE1;
                                order.SBZ_NAME = item.TITLE;
                                order.ZONETYPE = item.ZONETYPE;
                                order.seq_no = item.SEQ_NO;
                                // Each loaded action gets a new random SBO_CODE locally.
                                order.SBO_CODE = UUID.randomUUID().toString();
                                OrderList.add(order);
                                break;
                            case "4":
                                SB_ORDER order1 = new SB_ORDER();
                                order1.DEVICEID = item.DEVICEID;
                                order1.PLI_ID = item.PLI_ID;
                                order1.SBO_ID = item.SBO_ID;
                                // Delay rows get a fixed ZONETYPE and title, and SBO_NAME shows
                                // the seconds with a suffix, so SEC "5" becomes "5秒".
                                order1.ZONETYPE = "00001";
                                order1.SBZ_NAME = "延迟";
                                order1.SBO_NAME = item.SEC + "秒";
                                order1.seq_no = item.SEQ_NO;
                                order1.SBO_CODE = UUID.randomUUID().toString();
                                OrderList.add(order1);
                                break;
                        }
                    }
                    // Both binds call setEnable, so the save button reflects the loaded data.
                    bindTj();
                    bindRW();
                }
            }
        });
        getPlaceTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskCJ.getPlace(params[0].toString(), params[1].toString());
            }
        });
    }

    /**
     * Pushes the current OrderList to the action adapter, with a placeholder when it is empty, and
     * rechecks whether saving is allowed.
     */
    public void bindRW() {
        mAddOrder_arrayAdapter.setDataList(OrderList, "未添加任务");
        setEnable();
    }

    /**
     * The condition list holds zero or one item, depending on whether vPlace has a PLA_TYPE. It
     * needs vPlace to be non-null, which onStart ensures.
     */
    public void bindTj() {

        if (vPlace.PLA_TYPE == null) {
            mAddTj_arrayAdapter.setDataList((Collection<VPlace>) null, "未添加条件");
        } else {
            mAddTj_arrayAdapter.setDataList(new VPlace[]{vPlace}, "未添加条件");
        }
        setEnable();
        // Opens the linkage editor automatically only for flag 1, an empty scene name and a
        // condition with no PLA_REPT.
        if (flag == 1 && mPlace.PLA_NAME.equals("") && vPlace.PLA_REPT ==null){
            showLD();
        }
    }
    /**
     * When the linkage editor returns, its VPlace is merged into vPlace, the type is saved and the
     * child screen is closed.
     */
    public void showLD(){
        UI_cj_ld.show(getThis()).setOnReturnListeners(new IMyUI.OnReturnListener() {
            @Override
            public void onReturn(MyUI ui, Object... result) {
                VPlace place = (VPlace) result[0];
                setPlace(place);
                setPLA_TYPETask.Execute();
                ((BaseUI)ui).close();
            }
        });
    }

    /**
     * A null IS_ENABLE hides the bottom bar and leaves the icon alone; otherwise "1" shows the on
     * drawable and anything else the off drawable.
     */
    public void setState(){
        if (mPlace.IS_ENABLE==null){
            RLBottom.setVisibility(View.GONE);
            return;
        }
        if (mPlace.IS_ENABLE.equals("1")){
            IV_en.setImageResource(R.drawable.csskg_k);
        }else{
            IV_en.setImageResource(R.drawable.csskg_g);
        }
    }

    private void setEnable() {
        if (isOKtj() && isOKJg()) {
            top.SetOkEnable(true);
        } else {
            top.SetOkEnable(false);
        }
    }

    private boolean isOKtj() {
        return vPlace != null && vPlace.PLA_TYPE != null;
    }

    /**
     * Needs at least one action and a non-empty name from SB_ORDERHelper.getName over the list.
     */
    private boolean isOKJg() {
        return !(OrderList.size() <= 0 || TextUtils.isEmpty(SB_ORDERHelper.getName(OrderList)));
    }

    @Override
    public void onCreateListener() {
        IV_px.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reorder screen reads this screen through ISEQ; on close, its list replaces
                // OrderList through setSeqList.
                final UI_seq_list ui = UI_seq_list.show(getThis(), UI_cj_show_main.this);
                ui.setOnCloseListener(new IBaseUI.OnCloseListener() {
                    @Override
                    public void OnClose(BaseUI baseUI) {
                        setSeqList(ui.getList());
                        setOnReturnListeners(null);
                    }
                });
            }
        });
        top.setOnSaveClickListener(new UI_dialog_top.OnSaveClickListener() {
            @Override
            public void onSaveClick(BaseUI ui) {
                // Saving first asks for a name, defaulting to the current one; saveTask runs only
                // after that dialog returns.
                UI_setname_dialog.show(getParentUI(), "设置名称", mPlace.PLA_NAME, "场景名称").setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI ui, Object... result) {
                        mPlace.PLA_NAME = result[0].toString();
                        saveTask.Execute();
                    }
                });
            }
        });
        mAddOrder_arrayAdapter.setOnDeletedListener(new IBaseAdapter.OnDeletedListener() {
            @Override
            public void onDeleted(BaseRow row) {
                SB_ORDER order = (SB_ORDER) row.getData();
                // The row is removed locally before the server delete by PLI_ID.
                OrderList.remove(order);
                delPLA_mxTask.Execute(order.PLI_ID);
            }
        });
        mAddOrder_arrayAdapter.setOnReturnListener(new IBaseAdapter.OnReturnListener() {
            @Override
            public void onReturn(BaseRow row, Object... result) {
                // New items are inserted at the clicked row's index, before that row, and
                // numbering starts at that row's seq_no. For example, with clicked seq_no "3" and
                // items [delayA, delayB, deviceX], delayA gets "3" and delayB gets "4", and "X" is
                // then sent with seq "5".
                Collection<SB_ORDER> temp = (Collection<SB_ORDER>) result[0];
                int index = row.getIndex();
                SB_ORDER _order = OrderList.get(index);
                OrderList.addAll(index, temp);
                int seq= Integer.parseInt(_order.seq_no);
                bindRW();
                String sbo_ids = "";
                for (SB_ORDER item : temp) {

                    // Items with null devices are saved one at a time through setPLA_SECTask; the
                    // rest are gathered into one id list for a single setPLA_SBOTask call.
                    if (item.devices == null) {
                        item.seq_no = seq+"";
                        seq++;
                        setPLA_SECTask.Execute(item,mPlace.PLA_CODE,guidCode);
                    } else {
                        sbo_ids += "," + item.SBO_ID;
                    }
                }
                // Drops only the leading comma, so ",12,15" becomes "12,15".
                if (sbo_ids.startsWith(",")){
                    sbo_ids = sbo_ids.replaceFirst(",","");
                }
                if (!TextUtils.isEmpty(sbo_ids)){
                    setPLA_SBOTask.Execute(sbo_ids,seq+"",mPlace.PLA_CODE,guidCode);
                }
            }
        });

        mAddTj_arrayAdapter.setOnReturnListener(new IBaseAdapter.OnReturnListener() {
            @Override
            public void onReturn(BaseRow row, Object... result) {

                // A result of "0" asks for the condition editor; any other result is a VPlace to
                // apply.
                if (result[0].toString().equals("0")) {
                    showTJDialog();
                } else {
                    setPlace((VPlace) result[0]);
                    setPLA_TYPETask.Execute();
                }
            }
        });

        mAddTj_arrayAdapter.setOnDeletedListener(new IBaseAdapter.OnDeletedListener() {
            @Override
            public void onDeleted(BaseRow row) {
                // Deleting the condition sends the PLI_ID that vPlace got from the load.
                delPLA_mxTask.Execute(vPlace.PLI_ID);
            }
        });
        IV_en.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips before the request; the after-listener flips it back if the
                // server reports failure.
                if (mPlace.IS_ENABLE.equals("1")){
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
                // Picked actions are appended to the end. Each delay is sent with seq "0", and the
                // device id list also starts at "0".
                UI_cj_sb.show(getParentUI()).setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI ui, Object... result) {
                        Collection<SB_ORDER> temp = (Collection<SB_ORDER>) result[0];
                        OrderList.addAll(temp);

                        String sbo_ids = "";
                        for (SB_ORDER item : temp) {

                            if (item.devices == null) {
                                item.seq_no = "0";
                                setPLA_SECTask.Execute(item,mPlace.PLA_CODE,guidCode);
                            } else {
                                sbo_ids += "," + item.SBO_ID;
                            }
                        }
                        if (sbo_ids.startsWith(",")){
                            sbo_ids = sbo_ids.replaceFirst(",","");
                        }
                        if (!TextUtils.isEmpty(sbo_ids)){
                            setPLA_SBOTask.Execute(sbo_ids,"0",mPlace.PLA_CODE,guidCode);
                        }
                        ((BaseUI)ui).close();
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
     * flag 1 uses the linkage editor, any other flag uses UI_cj_tj. Both save the result the same
     * way.
     */
    public void showTJDialog(){
        if (flag==1){
            showLD();
        }else{
            UI_cj_tj.show(getThis()).setOnReturnListeners(new IMyUI.OnReturnListener() {
                @Override
                public void onReturn(MyUI ui, Object... result) {
                    VPlace place = (VPlace) result[0];
                    setPlace(place);
                    setPLA_TYPETask.Execute();
                    ((BaseUI)ui).close();
                }
            });
        }

    }
    /**
     * Changes the existing vPlace through VPlaceHelper: a PLA_TYPE of "0" resets it with SetType0,
     * and anything else copies from place with SetType1.
     */
    public void setPlace(VPlace place){
        if (place.PLA_TYPE.equals("0")) {
            VPlaceHelper.SetType0(vPlace);
        } else {
            VPlaceHelper.SetType1(vPlace,place);
        }
    }
    @Override
    public void onStart() {
        // Resets the condition and actions before each load, so starting again does not duplicate
        // rows appended by the load listener.
        vPlace = new VPlace();
        OrderList.clear();
        getPlaceTask.Execute(mPlace.PLA_CODE,guidCode);
        setState();
    }

    @Override
    public void onCreate(View baseView) {
        // Finds the views that the listeners, setState and onDefault use; all of them must exist
        // in cj_show_main.
        IV_px = baseView.findViewById(R.id.px);
        IV_addtj = baseView.findViewById(R.id.addtj);
        IV_addjg = baseView.findViewById(R.id.addjg);
        LRV_tj = baseView.findViewById(R.id.tj_list);
        LRV_jg = baseView.findViewById(R.id.jg_list);
        IV_en = baseView.findViewById(R.id.IV_en);
        RLBottom = baseView.findViewById(R.id.bottom);
    }

    /**
     * Builds one VSEQ per action, with a title, a subtitle and an icon from the device spec or a
     * default drawable. obj keeps the SB_ORDER so setSeqList can rebuild the list from it, and id
     * is its PLI_ID.
     */
    @Override
    public List<VSEQ> getSeqList() {
        List<VSEQ> result = new ArrayList<>();
        if (OrderList == null) {
            return null;
        }
        for (SB_ORDER item : OrderList) {
            VSEQ vseq = new VSEQ();
            vseq.title = item.SBZ_NAME;
            vseq.sm = item.SBO_NAME;
            IDevSpec spec = Device_SpecHelper.getSpec(item.DEVICEID,item.ZONETYPE);
            if (spec!=null){
                vseq.img = spec.getOnLineImg();
            }else{
                vseq.img = R.drawable.csskg1;
            }
            vseq.obj=item;
            vseq.id = item.PLI_ID;
            result.add(vseq);
        }
        return result;
    }

    /**
     * Replaces OrderList with a new list in the order given and rebinds it. This does not save;
     * persisting the order goes through setSeqTask.
     */
    @Override
    public void setSeqList(List<VSEQ> list) {
        OrderList = new LinkedList<>();
        for (VSEQ item : list) {
            OrderList.add((SB_ORDER) item.obj);
        }
        bindRW();
    }

    /**
     * ISEQ callback used to persist an order; the after-listener alerts only on failure.
     */
    @Override
    public void setSeqTask(String ids, String seq) {
        setSeqTask.Execute(ids, seq);
    }
}
