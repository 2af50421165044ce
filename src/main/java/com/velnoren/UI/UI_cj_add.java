/*
 * Builds a new scene from one trigger condition (vPlace) and a list of device orders (OrderList),
 * then names it and saves it. onDefault starts getPlaceTask with the place code, or "-1" when
 * there is none, plus a fresh UUID, and attaches both list adapters. onStart binds both lists.
 * Every change to the condition or the orders calls setEnable, so the save button is enabled only
 * when a condition type is set and the orders produce a non-empty name. Saving asks for a name,
 * packs the orders into vPlace.zl, and runs addCjTask, which refreshes the parent and closes this
 * dialog when the result is true.
 */
package com.velnoren.UI;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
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
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.Menu.UI_setname_dialog;
import com.velnoren.VModels.VPlace;

import java.util.Collection;
import java.util.LinkedList;
import java.util.UUID;

public class UI_cj_add extends BaseUI {
	Place mPlace;
	public static final int layout = R.layout.cj_add;

	public ImageView IV_addtj;
	public ImageView IV_addjg;
	public LRecyclerView LRV_tj;
	public LRecyclerView LRV_jg;
	
	public UI_dialog_top top = new UI_dialog_top(this,"新建场景",true);
	private int flag = -1;
	private VPlace vPlace = new VPlace();
	public MyTask addCjTask = new MyTask(this);
	/**
	 * A new random code is made for each dialog instance and sent with the getPlace request.
	 */
	private String code;
	public UI_cj_add(BaseUI parent, Place plac, int p) {
		super(parent, layout);
		mPlace = plac;
		flag = p;
		code = UUID.randomUUID().toString();
	}

	/**
	 * Builds the suggested scene name. For example, PLA_TYPE "0" gives "点击执行—" followed by the
	 * orders' name and "等"; type "1" uses VPlaceHelper.GetBreaf in place of the first part.
	 */
	public String getName(){
		String s = "";
		if (vPlace.PLA_TYPE.equals("0")){
			s+="点击执行";
		}
		if (vPlace.PLA_TYPE.equals("1")){
			s+= VPlaceHelper.GetBreaf(vPlace);
		}
		s+="—"+SB_ORDERHelper.getName(OrderList)+"等";
		return s;
	}

	public static UI_cj_add show(BaseUI ui, Place plac, int p) {
		UI_cj_add dialog=new UI_cj_add(ui, plac, p);
		dialog.show();
		return dialog;
	}
	
	@Override
	protected void onDefault() {
		if(mPlace != null){
			// The place code and this dialog's UUID are passed as the two strings that the execute
			// step casts back.
			getPlaceTask.Execute(mPlace.PLA_CODE, code);
		}else{
			// With no place given, "-1" takes the place of the place code.
			getPlaceTask.Execute("-1", code);
		}
		new Dialog_full(this);
		mAddOrder_arrayAdapter.setLRecyclerView(LRV_jg, BaseRecyclerAdapter.RecyclerAdapterModel.noRefresh);
		mAddTj_arrayAdapter.setLRecyclerView(LRV_tj, BaseRecyclerAdapter.RecyclerAdapterModel.noRefresh);
	}
	
	@Override
	public void onInitTask() {
		getPlaceTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
			@Override
			public void onAfterTask(TaskParam param) {
				// The result is not used here; the call only checks for and reports failure.
				TaskHelper.isTaskOK(param, true);
			}
		});
		getPlaceTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
			@Override
			public TaskParam onBefore(Object... objs) {
				return TaskCJ.getPlace((String)objs[0], (String)objs[1]);
			}
		});
		addCjTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
			@Override
			public TaskParam onBefore(Object... objs) {
				return TaskCJ.addCJ((VPlace)objs[0], -1);
			}
		});
		addCjTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
			@Override
			public void onAfterTask(TaskParam param) {
				if (TaskHelper.isTaskOK(param, true)) {
					// The result is cast to boolean; only true counts as a saved scene.
					if ((boolean)param.result){
						// The parent is refreshed before this dialog closes, so its list can show
						// the new scene.
						getParentUI().Refresh();
						getThis().close();
					}else{
						Toast.makeText(param.myUI.getActivity(), "添加场景失败", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}

	MyTask getPlaceTask = new MyTask(this);
	public LinkedList<SB_ORDER> OrderList=new LinkedList<>();
	Cj_addOrder_ArrayAdapter mAddOrder_arrayAdapter = new Cj_addOrder_ArrayAdapter(this);
	public void bindRW() {
		mAddOrder_arrayAdapter.setDataList(OrderList, "未添加任务");
		setEnable();
	}

	Cj_addTj_ArrayAdapter mAddTj_arrayAdapter = new Cj_addTj_ArrayAdapter(this);
	public void bindTj() {
		// A null PLA_TYPE means no condition has been chosen, so the list shows its empty text.
		if(vPlace.PLA_TYPE==null){
			mAddTj_arrayAdapter.setDataList((Collection) null, "未添加条件");
		}else{
			// The single condition is shown as a one-row list.
			mAddTj_arrayAdapter.setDataList(new VPlace[]{vPlace}, "未添加条件");
		}
		setEnable();
	}
	
	private void setEnable(){
		if (isOKtj() && isOKJg()) {
			top.SetOkEnable(true);
		}else{
			top.SetOkEnable(false);
		}
	}
	private boolean isOKtj(){
		return vPlace.PLA_TYPE==null?false:true;
	}
	private boolean isOKJg(){
		// The orders must be non-empty and SB_ORDERHelper must also give them a non-empty name.
		return OrderList.size()>0 && !TextUtils.isEmpty(SB_ORDERHelper.getName(OrderList))?true:false;
	}

	@Override
	public void onCreateListener() {
		mAddOrder_arrayAdapter.setOnDeletedListener(new IBaseAdapter.OnDeletedListener() {
			@Override
			public void onDeleted(BaseRow baseRow) {
				// Removes the deleted row's order from the list by its data object, then rechecks
				// the save button.
				OrderList.remove(baseRow.getData());
				setEnable();
			}
		});
		mAddOrder_arrayAdapter.setOnReturnListener(new IBaseAdapter.OnReturnListener() {
			@Override
			public void onReturn(BaseRow fromRow, Object... values) {
				Collection<SB_ORDER> os = (Collection<SB_ORDER>) values[0];
				int i = fromRow.getIndex();
				// LinkedList.addAll(index, ...) inserts before the row that asked. For example,
				// returning [X] from index 1 of [A,B,C] gives [A,X,B,C].
				OrderList.addAll(i, os);
				bindRW();
			}
		});
		mAddTj_arrayAdapter.setOnReturnListener(new IBaseAdapter.OnReturnListener() {
			@Override
			public void onReturn(BaseRow fromRow, Object... values) {
				// The value "0" reopens the condition picker; any other value is treated as a
				// chosen VPlace.
				if(values[0].toString().equals("0")){
					showTJDialog();
				}else{
					setPlace((VPlace)values[0]);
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
				UI_setname_dialog.show(UI_cj_add.this, "设置名称", getName(), "场景名称").setOnReturnListeners(new IMyUI.OnReturnListener() {
					@Override
					public void onReturn(MyUI fromUI, Object... values) {
						// The name from the name dialog becomes the scene name.
						vPlace.PLA_NAME = values[0].toString();
						vPlace.zl = "";
						for (SB_ORDER o : OrderList) {
							if(o.devices.ZONETYPE.equals("00001")){
								// Timed orders become "S" plus the name with "秒" removed; all
								// other orders use their SBO_ID. For example, "5秒" and ID 12 give
								// ",S5,12".
								vPlace.zl+=",S"+o.SBO_NAME.replace("秒", "");
							}else{
								vPlace.zl+=","+o.SBO_ID;
							}
						}
						if(vPlace.zl.startsWith(",")){
							// Removes the leading comma, so the example above becomes "S5,12".
							vPlace.zl = vPlace.zl.replaceFirst(",", "");
						}
						if(vPlace.zl.equals("")){
							// With no orders, zl is sent as null rather than an empty string.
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
				// The order picker is opened on the parent UI; the orders it returns are appended
				// to the end of the list, and the picker is then closed.
				UI_cj_sb.show(getParentUI()).setOnReturnListeners(new IMyUI.OnReturnListener() {
					@Override
					public void onReturn(MyUI fromUI, Object... values) {
						Collection<SB_ORDER> os = (Collection<SB_ORDER>) values[0];
						OrderList.addAll(os);
						bindRW();
						((BaseUI)fromUI).close();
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
		// Opens the condition picker; the chosen VPlace is applied through setPlace and the picker
		// is closed.
		UI_cj_tj.show(getThis()).setOnReturnListeners(new IMyUI.OnReturnListener() {
			@Override
			public void onReturn(MyUI fromUI, Object... values) {
				VPlace  vp = (VPlace) values[0];
				setPlace(vp);
				((BaseUI)fromUI).close();
			}
		});
	}
	public void setPlace(VPlace vp){
		// The dialog's own vPlace is updated through VPlaceHelper rather than replaced by vp: type
		// "0" sets it up as type 0, any other type uses the values in vp.
		if(vp.PLA_TYPE.equals("0")){
			VPlaceHelper.SetType0(vPlace);
		}else{
			VPlaceHelper.SetType1(vPlace, vp);
		}
		bindTj();
	}
	@Override
	public void onStart() {
		// Binding both lists also sets the initial state of the save button.
		bindTj();
		bindRW();
	}

	@Override
	public void onCreate(View view) {
		IV_addtj = (ImageView)view.findViewById(R.id.addtj);
		IV_addjg = (ImageView)view.findViewById(R.id.addjg);
		LRV_tj = (LRecyclerView)view.findViewById(R.id.tj_list);
		LRV_jg = (LRecyclerView)view.findViewById(R.id.jg_list);
	}
}
