/*
 * Describes one number to dial together with its call settings and results. It covers the phone
 * number and id, repeat-call options, dial counters and time, speakerphone and recording switches,
 * and the same four outcome fields DialBean carries.
 */
package com.dx.myapplication.Bean;

import java.util.List;

public class OddNumbersDiaBean {

    //拨打结果1= 接通 2= 未接通
    private Integer dialResult;
    //通话时长
    private int talkTime;
    //标签id的集合
    private List<Integer> labelList;
    //备注
    private String customerNote;
    
    /**
     * id stays 0 and telNumber stays null until set.
     */
    private int id;
    private String telNumber;
    //是否需要重复打电话
    private int repeatCall;
    //重复拨打的间隔
    private int repeatCallInterval;
    //拨打第几次
    private int timeDial;
    /**
     * dialTimes is separate from timeDial; both are plain ints, and no relation between them is
     * enforced here.
     */
    private int dialTimes;
    //拨打的时间，以时间戳的形式显示
    private long timeDialDate;
    //设置为免提接听
    private int onSpeakerphone;
    //拨打电话时，开启录音
    private int soundRecording;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public void setTelNumber(String telNumber) {
        this.telNumber = telNumber;
    }

    /**
     * repeatCall, onSpeakerphone and soundRecording are ints, not booleans, and nothing here
     * limits them to 0 or 1.
     */
    public int getRepeatCall() {
        return repeatCall;
    }

    public void setRepeatCall(int repeatCall) {
        this.repeatCall = repeatCall;
    }

    public int getRepeatCallInterval() {
        return repeatCallInterval;
    }

    public void setRepeatCallInterval(int repeatCallInterval) {
        this.repeatCallInterval = repeatCallInterval;
    }

    public int getTimeDial() {
        return timeDial;
    }

    public void setTimeDial(int timeDial) {
        this.timeDial = timeDial;
    }

    public int getDialTimes() {
        return dialTimes;
    }

    public void setDialTimes(int dialTimes) {
        this.dialTimes = dialTimes;
    }

    /**
     * Stored as a long, so a timestamp larger than Integer.MAX_VALUE (2147483647) fits without
     * overflow. It is 0 until set.
     */
    public long getTimeDialDate() {
        return timeDialDate;
    }

    public void setTimeDialDate(long timeDialDate) {
        this.timeDialDate = timeDialDate;
    }

    public int getOnSpeakerphone() {
        return onSpeakerphone;
    }

    public void setOnSpeakerphone(int onSpeakerphone) {
        this.onSpeakerphone = onSpeakerphone;
    }

    public int getSoundRecording() {
        return soundRecording;
    }

    public void setSoundRecording(int soundRecording) {
        this.soundRecording = soundRecording;
    }

    /**
     * Stays null until set. Unboxing it into an int before a result is recorded throws
     * NullPointerException.
     */
    public Integer getDialResult() {
        return dialResult;
    }

    public void setDialResult(Integer dialResult) {
        this.dialResult = dialResult;
    }

    public int getTalkTime() {
        return talkTime;
    }

    public void setTalkTime(int talkTime) {
        this.talkTime = talkTime;
    }

    /**
     * Returns the same list reference that was set, with no copy made.
     */
    public List<Integer> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<Integer> labelList) {
        this.labelList = labelList;
    }

    public String getCustomerNote() {
        return customerNote;
    }

    public void setCustomerNote(String customerNote) {
        this.customerNote = customerNote;
    }
}
