/*
 * Specialises the scanner activity to bind a music panel from a scanned code. The right title
 * button is hidden, and decoded text goes either to the probe-adding flow or to TaskSb.bindMusic.
 * The bind result decides whether the activity finishes with RESULT_OK or resumes scanning.
 */
package com.velnoren.UI;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.velnoren.EZ.scan.main.CaptureActivity;
import com.velnoren.Helper.TaskHelper;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.Utils.UIHelp;
import com.videogo.util.LogUtil;

public class UI_sb_capture extends CaptureActivity {

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mBtnRight.setVisibility(View.GONE);
    }


    @Override
    public void handleDecode(String result, Bitmap bitmap) {
        mInactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        // A null result is only logged, and no rescan is requested on this path.
        if (result == null) {
            LogUtil.errorLog(TAG, "handleDecode-> resultString is null");
        } else {
            LogUtil.errorLog(TAG, "resultString = " + result);
            // 若从添加探头界面跳转过来
            if (!TextUtils.isEmpty(mA1DeviceSeries)) {
                boolean isCorrect = goAddProbe(result);

                // 识别失败时，按是否为设备二维码给出提示
                if (!isCorrect) {
                    if (isDeviceQRCode(result)) {
                        showToast(R.string.scan_probe_qrcode_error);
                    } else {
                        this.showDecodeFailedTip();
                    }
                    // 失败后继续监听二维码
                    this.reScan();
                }
            } else {
                if (result.startsWith("https://")) {
                    showToast(R.string.scan_probe_qrcode_error);
                    this.reScan();
                } else {
                    doTask(result);
                }
            }
        }
    }

    private void doTask(String result) {
        // A new task is created for each decode, carrying the scanned text as its only parameter.
        MyTask mTask = new MyTask(UI_sb_capture.this);
        mTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                if (TaskHelper.isTaskOK(param, true)) {
                    // Result 1 sets RESULT_OK and finishes, while 0, 2 and 3 show an alert and
                    // rescan. Any other value, or a task that isTaskOK rejects, neither finishes
                    // nor rescans.
                    switch ((Integer) param.result) {
                        case 1:
                            //绑定成功
                            setResult(RESULT_OK, intent);
                            finish();
                            break;
                        case 0:
                            //绑定失败
                            UIHelp.alert(param.context, "绑定失败");
                            reScan();
                            break;
                        case 2:
                            //面板不存在
                            UIHelp.alert(param.context, "面板不存在");
                            reScan();
                            break;
                        case 3:
                            //面板已被他人绑定
                            UIHelp.alert(param.context, "面板已被他人绑定");
                            reScan();
                            break;
                    }

                }
            }
        });
        mTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.bindMusic(params[0].toString());
            }
        });
        mTask.Execute(result);

    }
}
