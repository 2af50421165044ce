/*
 * Controls one switchable colour lamp through three tasks that share mDEVICES. getKgTask reads
 * switch and timer details through TaskSb.GetKG_XX with TimerParam(1000 * 15). setStateTask sends
 * an on/off change through TaskSb.SetState, and setTsTask sends hue and saturation through
 * TaskSb.SetTs. Toggling is optimistic: SBZ_STATE is flipped and drawn before the reply, then
 * flipped back if the reply is false. Picking a colour cancels getKgTask, and setTsTask's callback
 * starts it again whatever the outcome.
 */
package com.velnoren.UI;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.R;
import com.velnoren.Task.Base.MyForTask;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.Base.TimerParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IBaseUI;
import com.velnoren.UI.ColorPicker.ColorCircle;
import com.velnoren.UI.ColorPicker.OnColorChangedListener;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.Row.Devices_row;
import com.velnoren.Utils.UIHelp;
import com.velnoren.VModels.VKGXX;

public class UI_sb_cd extends BaseUI implements Devices_row.IDevice {
    public static final int layout = R.layout.sb_cd;
    public DEVICES mDEVICES;
    public UI_dialog_top top = new UI_dialog_top(this, UI_dialog_top.OperModel.more);
    public MyForTask getKgTask = new MyForTask(this, new TimerParam(1000 * 15));
    public MyTask setTsTask = new MyTask(this);
    public MyTask setStateTask = new MyTask(this);

    public ImageView IV_kg;
    public RelativeLayout RL_bj;
    public TextView TV_main, TV_sm;
    public ColorCircle mColorCircle;

    public DEVICES getDEVICES() {
        return mDEVICES;
    }

    public static UI_sb_cd show(BaseUI activity, DEVICES mDEVICES) {
        UI_sb_cd ui_sb_cd = new UI_sb_cd(activity, mDEVICES);
        ui_sb_cd.show();
        return ui_sb_cd;
    }

    public UI_sb_cd(BaseUI activity, DEVICES mDEVICES) {
        super(activity, layout);
        this.mDEVICES = mDEVICES;

        Dialog_full df = new Dialog_full(this);
    }

    //设置状态
    public void setState(DEVICES mDevices) {
        // Only "1" counts as on, with the #0C62B8 background and the kg_kq icon; every other value
        // draws the off look.
        if (mDevices.SBZ_STATE.equals("1")) {
            RL_bj.setBackgroundColor(Color.parseColor("#0C62B8"));
            IV_kg.setImageResource(R.drawable.kg_kq);
            TV_main.setText("开关已开启");
        } else {
            RL_bj.setBackgroundColor(Color.parseColor("#23282C"));
            IV_kg.setImageResource(R.drawable.kg_gb);
            TV_main.setText("开关已关闭");
        }
    }

    /**
     * Converts 0–255 channels to HSL, writing H, S and L into returnHSL, each in the range 0–1.
     * For example, (0, 0, 255) gives L 0.5, S 1 and H (0 + 4) / 6 ≈ 0.667.
     */
    public void rgbToHsl(float r, float g, float b, float[] returnHSL) {
        //首先需要将R，G，B值归一化
        float varR = r / 255;
        float varG = g / 255;
        float varB = b / 255;
        float varMax = Math.max(varR, Math.max(varG, varB));
        float varMin = Math.min(varR, Math.min(varG, varB));
        float sum = varMax + varMin;
        float L = sum / 2f;
        float H = 0;
        float S;
        //下面计算HSL空间的H和S分量
        if (varMax == varMin)//r=g=b的情况
        {
            // Equal channels have no saturation, and H keeps its initial 0.
            S = 0;
        } else {
            float del_Max = varMax - varMin;
            // Saturation divides the channel spread by 2 − max − min when L > 0.5 and by max + min
            // otherwise. For example, (255, 128, 128) gives max 1, min ≈ 0.502, L ≈ 0.751 and S ≈
            // 0.498 / 0.498 = 1.
            S = del_Max / (L > 0.5 ? 2 - varMax - varMin : sum);
            if (varR == varMax) {
                // Adding 6 when green is below blue keeps red-dominant hues non-negative before
                // the division by 6. The three checks are separate ifs, so when two channels tie
                // for the maximum the later branch sets H.
                H = (varG < varB ? 6 : 0) + (varG - varB) / del_Max;
            }
            if (varG == varMax) {
                H = (varB - varR) / del_Max + 2;
            }
            if (varB == varMax) {
                H = (varR - varG) / del_Max + 4;
            }
            H /= 6;
        }
        returnHSL[0] = H;
        returnHSL[1] = S;
        returnHSL[2] = L;
    }

    @Override
    public void onCreateListener() {

        mColorCircle.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(View v, int color) {
                // Polling stops while the colour command is sent; setTsTask's after-callback
                // restarts it.
                getKgTask.Cancel();

                float[] hsv = new float[3];
                Color.colorToHSV(color, hsv);

                // 色相与饱和度换算到 0~240 后以十六进制下发
                float H = (hsv[0] / 360) * 240;
                float S = hsv[1] * 240;

                // Both values are truncated to int and sent as lowercase, unpadded hex. Hue 180°
                // and saturation 0.5 give 120 and 120, sent as "78" and "78". Because colorToHSV
                // returns hue below 360, H stays under 240.
                setTsTask.Execute(mDEVICES, Integer.toHexString((int) H), Integer.toHexString((int) S));
            }

            @Override
            public void onColorPicked(View v, int color) {

            }
        });


        top.setOnMoreClickListener(new UI_dialog_top.OnMoreClickListener() {
            @Override
            public void onMoreClick(final BaseUI currentUI) {
                // Polling restarts once the timer screen closes, so a schedule set there shows up
                // in TV_sm.
                UI_sb_kg_ds mUI = UI_sb_kg_ds.show(UI_sb_cd.this, mDEVICES);
                mUI.setOnCloseListener(new IBaseUI.OnCloseListener() {
                    @Override
                    public void OnClose(BaseUI baseActivity) {
                        getKgTask.Execute(mDEVICES);
                    }
                });
            }
        });

        IV_kg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is flipped before the command is sent: "1" becomes "0" and anything
                // else becomes "1". setStateTask's callback undoes this if the device reports
                // false.
                if (mDEVICES.SBZ_STATE.equals("1")) {
                    mDEVICES.SBZ_STATE = "0";
                } else {
                    mDEVICES.SBZ_STATE = "1";
                }
                setStateTask.Execute(mDEVICES);
                setState(mDEVICES);
            }

        });

    }

    @Override
    protected void onInitTask() {
        getKgTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(final TaskParam param) {
                if (TaskHelper.isTaskOK(param, true)) {
                    final VKGXX mKgxx = (VKGXX) param.result;
                    // A successful poll overwrites the local on/off state, so an optimistic toggle
                    // is replaced by whatever the device reports.
                    mDEVICES.SBZ_STATE = mKgxx.SBZ_STATE;
                    setState(mDEVICES);

                    // Timer fields are parsed as integers, and -1 for both hides TV_sm. Otherwise
                    // the positive parts build the text: 2 and 30 give "2小时30分钟后" plus SBO_NAME,
                    // and 0 and 0 give "1分钟后" plus SBO_NAME.
                    int thour = Integer.parseInt(mKgxx.TXTHOUR);
                    int tmin = Integer.parseInt(mKgxx.TXTMIN);
                    if (thour == -1 && tmin == -1) {
                        TV_sm.setVisibility(View.GONE);
                    } else {
                        String sj_time = "";
                        if (thour > 0)
                            sj_time += thour + "小时";
                        if (tmin > 0)
                            sj_time += tmin + "分钟";
                        sj_time += ((tmin == 0) & (thour == 0)) ? "1分钟" : "";
                        sj_time += "后" + mKgxx.SBO_NAME;
                        TV_sm.setText(sj_time);
                        TV_sm.setVisibility(View.VISIBLE);
                    }

                }


            }
        });
        getKgTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.GetKG_XX((DEVICES) params[0]);
            }
        });

        setStateTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(final TaskParam param) {
                if (TaskHelper.isTaskOK(param, true)) {
                    if ((Boolean) param.result == false) {
                        // 结果为 Boolean，回滚当前设备的状态
                        final DEVICES mDevices = mDEVICES;

                        String kg = "";
                        // Because the state was flipped before sending, "0" here means an attempt
                        // to switch off failed. It goes back to "1" and the toast reads 关闭失败;
                        // otherwise the state returns to "0".
                        if (mDevices.SBZ_STATE.equals("0")) {
                            kg = "关闭";
                            mDevices.SBZ_STATE = "1";
                        } else {
                            kg = "开启";
                            mDevices.SBZ_STATE = "0";
                        }

                        Toast.makeText(getContext(), kg + "失败!", Toast.LENGTH_SHORT).show();
                        setState(mDevices);
                    }
                }
            }
        });
        setStateTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.SetState((DEVICES) params[0]);
            }
        });

        setTsTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(final TaskParam param) {
                // Polling restarts before the result is checked, so it resumes even when isTaskOK
                // rejects the task.
                getKgTask.Execute(mDEVICES);
                if (TaskHelper.isTaskOK(param, true)) {
                    if ((Boolean) param.result == false) {
                        UIHelp.alert(getContext(), "调色失败");
                    }
                }
            }
        });
        setTsTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.SetTs((DEVICES) params[0], params[1].toString(), params[2].toString());
            }
        });


    }

    @Override
    protected void onDefault() {

    }


    @Override
    public void onStart() {
        // The cached SBZ_STATE is drawn at once, before the first poll reply replaces it.
        top.setTitle(mDEVICES.SBZ_NAME);
        setState(mDEVICES);
        getKgTask.Execute(mDEVICES);
    }

    @Override
    public void onCreate(View view) {
        mColorCircle = (ColorCircle) view.findViewById(R.id.colorcircle);
        IV_kg = (ImageView) view.findViewById(R.id.kg);
        RL_bj = (RelativeLayout) view.findViewById(R.id.bj);
        TV_main = (TextView) view.findViewById(R.id.txt_v);
        TV_sm = (TextView) view.findViewById(R.id.txt_sm);

    }

}
