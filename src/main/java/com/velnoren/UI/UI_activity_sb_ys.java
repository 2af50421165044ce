/*
 * Shows the account's camera devices in a refreshable list. onCreate binds the list view,
 * onDefault attaches it to the adapter and routes each refresh to mTask, and onStart triggers the
 * first refresh. mTask fetches devices through the SDK. Its after-listener fills the adapter,
 * closes the activity on either of two error codes, or alerts with the error code.
 */
package com.velnoren.UI;

import android.content.Context;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.videogo.exception.BaseException;
import com.velnoren.EZ.EzvizApplication;
import com.velnoren.Helper.TaskHelper;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Adapter.Sb_EZ_ArrayAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IPageUI;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.Utils.UIHelp;

import java.util.List;

public class UI_activity_sb_ys extends BaseUI implements IPageUI {
    public static final int layout = R.layout.activity_sb_ys;
    MyTask mTask=new MyTask(this);
    protected Sb_EZ_ArrayAdapter mBaseAdapter = new Sb_EZ_ArrayAdapter(this);
    public UI_dialog_top top=new UI_dialog_top(this,"萤石摄像头");
    public UI_activity_sb_ys(Context context) {
        super(context, layout);
    }

    @Override
    protected void onDefault() {
        // This uses LRV_list, which onCreate assigns, so onCreate must have run first.
        mBaseAdapter.setLRecyclerView(LRV_list);
        mBaseAdapter.setOnRefreshListener(new IBaseAdapter.OnRefreshListener() {
            @Override
            public void onRefresh(IBaseAdapter iBaseAdapter) {
                mTask.Execute();
            }
        });
    }

    @Override
    protected void onStart() {
        // 开始刷新数据
        mBaseAdapter.Refresh();
    }

    @Override
    protected void onCreateListener() {
        top.IV_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back finishes the whole hosting activity, not only this page.
                getActivity().finish();

            }
        });
    }

    @Override
    protected void onInitTask() {
        mTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {

            @Override
            public TaskParam onBefore(Object[] objArr) {
                // 萤石云的设备列表(第一页)
                TaskParam param = new TaskParam();
                // A BaseException leaves result unset and stores its numeric error code, as text,
                // in err for the after-listener.
                try { param.result = EzvizApplication.getOpenSDK().getDeviceList(0, 20); }
                catch (BaseException e) { param.err = String.valueOf(e.getErrorCode()); }
                return param;

            }
        });
        mTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
                @Override
                public void onAfterTask(TaskParam param) {
                    if (TaskHelper.isTaskOK(param, false)) {
                        List mData = (List) param.result;
                        mBaseAdapter.setDataList(mData, "未找到萤石设备");
                    } else {
                        // indexOf matches either code anywhere in err, so a longer string that
                        // contains one of them also closes the activity.
                        if(param.err.indexOf("110002")!=-1||param.err.indexOf("110003")!=-1){
                            getActivity().finish();
                        }else{//常规错误
                            UIHelp.alert(getContext(), param.err);
                        }
                    }
                }
            });
    }

    @Override
    protected void onCreate(View baseUI) {
        LRV_list= (LRecyclerView) baseUI.findViewById(R.id.list);
    }

    public LRecyclerView LRV_list;
}
