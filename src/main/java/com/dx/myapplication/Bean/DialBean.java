/*
 * Carries the state of one dialled number: its tel and two integer ids, content, two call outcome
 * fields, talk time, label ids and note, and three boolean flags that each start false.
 */
package com.dx.myapplication.Bean;

import java.util.List;

public class DialBean {
    private String tel;
    private int id;
    private String content;
    private boolean MtJudge = false;
    /**
     * This is a boxed Integer, so it stays null until set, unlike callResult, which defaults to 0.
     * Code that unboxes getDialResult must handle null first.
     */
    private Integer dialResult;
    //通话时长
    private int talkTime;
    //标签id的集合
    private List<Integer> labelList;
    //备注
    private String customerNote;
    /**
     * LyJudge and MtJudge are independent of each other and of isNo; each starts false and changes
     * only through its setter.
     */
    private boolean LyJudge = false;

    private int callResult;
    private int telid;
    /**
     * The field is named isNo, but its accessors are isNo() and setNo(), so under JavaBeans naming
     * the property derived from them is no rather than isNo.
     */
    private boolean isNo =false;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isMtJudge() {
        return MtJudge;
    }

    public void setMtJudge(boolean mtJudge) {
        MtJudge = mtJudge;
    }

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
     * Returns the stored list reference itself, so a caller that changes the list changes this
     * bean's data. It is null until setLabelList is called.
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

    public boolean isLyJudge() {
        return LyJudge;
    }

    public void setLyJudge(boolean lyJudge) {
        LyJudge = lyJudge;
    }

    public int getCallResult() {
        return callResult;
    }

    public void setCallResult(int callResult) {
        this.callResult = callResult;
    }

    /**
     * telid and id are separate ints; both stay 0 until set, and nothing here links one to the
     * other.
     */
    public int getTelid() {
        return telid;
    }

    public void setTelid(int telid) {
        this.telid = telid;
    }

    public boolean isNo() {
        return isNo;
    }

    public void setNo(boolean no) {
        isNo = no;
    }
}
