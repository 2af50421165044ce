/*
 * Callback set that MainService hands to P2PHandler.p2pInit; most overrides are empty and ignore
 * their events. Accept, reject and connect-ready are passed on as broadcasts with
 * MonitoerActivity's actions through the application context. Each timed alarm is saved to the
 * database and posted on RxBus as "EVENT_ALARM". For type 13 it also fetches the device list in a
 * task and, for a device whose SBZ_MAC matches the alarm's contact id, plays a sound and may open
 * MonitoerActivity. The static mediaPlayer is shared by all instances, so each new sound first
 * releases the previous one.
 */
package com.velnoren.gwellui;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.hwangjr.rxbus.RxBus;
import com.velnoren.EZ.EzvizApplication;
import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.MonitoerActivity;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Share.RunContext;
import com.velnoren.Utils.UIHelp;
import com.velnoren.Utils.cmd;
import com.velnoren.gwellui.Utils.DBManager;
import com.velnoren.gwellui.entity.AlarmInfo;
import com.p2p.core.P2PInterface.IP2P;

import java.util.List;

public class P2PListener implements IP2P {
    /**
     * Static, so each play call can find and release the player left by an earlier call, whichever
     * listener instance made it.
     */
    private static MediaPlayer mediaPlayer;
    private static AudioManager audioMgr = null;

    @Override
    public void vRecvAudioVideoData(byte[] data, int i, int j, long l, byte[] buf, int k, long n) {

    }

    @Override
    public void vChangeVideoMask(int i) {

    }

    /**
     * The two ints reach receivers as one int array extra "type", in the order {i, j}.
     */
    @Override
    public void vAccept(int i, int j) {
        Intent intent = new Intent();
        intent.setAction(MonitoerActivity.P2P_ACCEPT);
        int[] types = {i, j};
        intent.putExtra("type", types);
        EzvizApplication.app.sendBroadcast(intent);
    }

    /**
     * Receivers get the reason and both extra codes; devId is not put into the intent.
     */
    @Override
    public void vReject(String devId, int reasonCode, int exCode1, int exCode2) {
        Intent intent = new Intent();
        intent.setAction(MonitoerActivity.P2P_REJECT);
        intent.putExtra("reason_code", reasonCode);
        intent.putExtra("exCode1", exCode1);
        intent.putExtra("exCode2", exCode2);
        EzvizApplication.app.sendBroadcast(intent);
    }

    @Override
    public void vConnectReady() {
        Intent intent = new Intent();
        intent.setAction(MonitoerActivity.P2P_READY);
        EzvizApplication.app.sendBroadcast(intent);
    }

    @Override
    public void vCalling(boolean isNew, String fromId, int serviceType) {

    }

    @Override
    public void vRetUserData(byte type, byte subType, int[] info) {

    }

    @Override
    public void vAllarming(String arg0, int arg1, boolean arg2, int arg3,
                           int channel, boolean timeState) {

    }

    @Override
    public void vAllarmingWitghTime(String contactId, int alarmType, int channel, int status, int logHigh,
                                    int logLow, String oriPicName, String dstPicName, String displayText1, String displayText2, int differentFlag) {

        // Saving and posting happen before the type switch, so every alarm type reaches the
        // database and RxBus subscribers.
        AlarmInfo alarm = new AlarmInfo(contactId, alarmType, channel, status, logHigh, logLow, oriPicName, dstPicName, displayText1, displayText2, differentFlag);
        DBManager.getInstance(EzvizApplication.app).insertAlarmInfo(alarm);
        RxBus.get().post("EVENT_ALARM", alarm);
        // Only type 13 goes further; every other type ends after the post.
        switch (alarmType) {
            case 13:
                // The task is built on the static context field of the P2P library's MediaPlayer,
                // which play and the activity launch also use.
                MyTask myTask=new MyTask(com.p2p.core.MediaPlayer.mContext);
                myTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
                    @Override
                    public void onAfterTask(TaskParam taskParam) {
                        // The device list is used only when TaskHelper.isTaskOK accepts the task
                        // result.
                        if (TaskHelper.isTaskOK(taskParam, true)) {
                            List<DEVICES> sbs = (List<DEVICES>) taskParam.result;
                            for (DEVICES b : sbs) {
                                // equals is called on the device's SBZ_MAC, so a null there
                                // throws, while a null contactId only fails to match. The loop
                                // does not stop at the first match, so each further match restarts
                                // the sound.
                                if (b.SBZ_MAC.equals(contactId)) {
                                    play();
                                    boolean istz = cmd.isActivityRunning(com.p2p.core.MediaPlayer.mContext, "com.velnoren.MonitoerActivity");
                                    // Opens the monitor only if it is not already running and
                                    // MainService has finished a successful P2P login.
                                    if (!istz && RunContext.sloginMl) {
                                        MonitoerActivity.mIsLand = false;
                                        MonitoerActivity.isStart = false;
                                        MonitoerActivity.iszp = false;
                                        Intent intent = new Intent(com.p2p.core.MediaPlayer.mContext, MonitoerActivity.class);
                                        intent.putExtra("devID", contactId);
                                        intent.putExtra("ml", "1");
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//如果是以app的Context开始的activity，必须加上该flag，否则无法打开
                                        com.p2p.core.MediaPlayer.mContext.startActivity(intent);
                                    }
                                }
                            }
                        }
                    }
                });
                // This supplies the work: the TaskParam from TaskSb.getKSMList is what onAfterTask
                // later receives.
                myTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
                    @Override
                    public TaskParam onBefore(Object... objects) {
                        return TaskSb.getKSMList();
                    }
                });
                // Called after both listeners are attached so the task runs with its work and its
                // result handler.
                myTask.Execute();
                break;
        }
    }

    /**
     * Releases any earlier player, creates a new one for R.raw.ml1, starts it and attaches
     * listeners that release it when it ends or fails.
     */
    private static void play() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            } catch (IllegalStateException e) {
                // The previous player was already released by its listeners.
            }
        }
        // MediaPlayer.create returns null if the player cannot be created, and the isPlaying call
        // below would then throw NullPointerException.
        mediaPlayer = MediaPlayer.create(com.p2p.core.MediaPlayer.mContext,
                R.raw.ml1);
        audioMgr = (AudioManager) com.p2p.core.MediaPlayer.mContext
                .getSystemService(Context.AUDIO_SERVICE);
        int vol = audioMgr.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        int max = audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int index = 2 * max / 3;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
        }
        try {
            // A failure to start is reported as an alert instead of being thrown to the task
            // callback.
            mediaPlayer.start();
        } catch (Exception e) {
            UIHelp.alert(com.p2p.core.MediaPlayer.mContext, "播放音乐错误");
        }
        // Once playback completes the player is released while the static field still points to
        // it, which is why the release in the next play call can throw IllegalStateException.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                UIHelp.alert(com.p2p.core.MediaPlayer.mContext, "播放过程错误" + what + "|" + extra);
                mp.release();
                return false;
            }
        });
    }

    /**
     * This and the remaining overrides are empty, so playback, system-message and native-post
     * events are ignored.
     */
    @Override
    public void vRetPlayNumber(int channel, int[] numbers) {

    }

    @Override
    public void vRetPlaySize(int arg0, int arg1) {

    }

    @Override
    public void vRetPlayBackPos(int arg0, int arg1) {

    }

    @Override
    public void vRetPlayBackStatus(int arg0) {

    }

    @Override
    public void vRetNewSystemMessage(int arg0, int arg1) {

    }

    @Override
    public void vGXNotifyFlag(int arg0) {

    }

    @Override
    public void vRetRTSPNotify(int arg0, String rtspNotify) {

    }

    @Override
    public void vRetPostFromeNative(int key, int value, int width, int height,
                                    String str) {

    }
}
