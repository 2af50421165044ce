/*
 * Carries one device alarm as a plain data holder: every field is public and mutable, so any code
 * holding an instance can read or change them directly.
 */
package com.velnoren.gwellui.entity;

/**
 * One alarm reported by a P2P device (type 13 is a doorbell ring).
 */
public class AlarmInfo {
    public String contactId;
    public int alarmType;
    public int channel;
    public int status;
    public int logHigh;
    public int logLow;
    public String oriPicName;
    public String dstPicName;
    public String displayText1;
    public String displayText2;
    public int differentFlag;

    /**
     * Assigns each of the eleven arguments to the field of the same name; nothing is checked, so
     * null strings and any int value, zero or negative, are stored as given.
     */
    public AlarmInfo(String contactId, int alarmType, int channel, int status, int logHigh, int logLow,
                     String oriPicName, String dstPicName, String displayText1, String displayText2, int differentFlag) {
        this.contactId = contactId;
        this.alarmType = alarmType;
        this.channel = channel;
        this.status = status;
        this.logHigh = logHigh;
        this.logLow = logLow;
        this.oriPicName = oriPicName;
        this.dstPicName = dstPicName;
        this.displayText1 = displayText1;
        this.displayText2 = displayText2;
        this.differentFlag = differentFlag;
    }
}
