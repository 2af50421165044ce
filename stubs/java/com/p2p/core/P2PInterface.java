// Stand-in for the P2P camera/doorbell SDK's listener interfaces (com.p2p.core.P2PInterface):
// the callbacks the app implements; the device stand-in (P2PHandler) calls them on the main thread.
package com.p2p.core;

public class P2PInterface {

    /** 通话、视频和报警回调 */
    public interface IP2P {
        void vRecvAudioVideoData(byte[] data, int i, int j, long l, byte[] buf, int k, long n);

        void vChangeVideoMask(int i);

        void vAccept(int type, int scale);

        void vReject(String devId, int reasonCode, int exCode1, int exCode2);

        void vConnectReady();

        void vCalling(boolean isNew, String fromId, int serviceType);

        void vRetUserData(byte type, byte subType, int[] info);

        void vAllarming(String devId, int type, boolean isSupportExternAlarm, int group, int channel, boolean timeState);

        void vAllarmingWitghTime(String contactId, int alarmType, int channel, int status, int logHigh, int logLow,
                                 String oriPicName, String dstPicName, String displayText1, String displayText2, int differentFlag);

        void vRetPlayNumber(int channel, int[] numbers);

        void vRetPlaySize(int width, int height);

        void vRetPlayBackPos(int length, int pos);

        void vRetPlayBackStatus(int status);

        void vRetNewSystemMessage(int id, int flag);

        void vGXNotifyFlag(int flag);

        void vRetRTSPNotify(int type, String rtspNotify);

        void vRetPostFromeNative(int key, int value, int width, int height, String str);
    }

    /** 设备设置回调 */
    public interface ISetting {
        /** 设备看到的WiFi: netType 1=WiFi, connectStatus 1=已连上curIndex那一个 */
        void vRetWifiList(int netType, int connectStatus, int curIndex, int[] authTypes, int[] strengths, String[] ssids);

        /** 设置WiFi的结果: 9997成功, 9998网络错误(设备看不到该网络), 9999密码错误 */
        void vRetSetWifi(int connectStatus, int result);
    }
}
