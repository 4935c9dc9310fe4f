/*
 * Pairs an Android PhoneAccountHandle with a Judge flag and a num counter.
 */
package com.dx.myapplication.Bean;

import android.telecom.PhoneAccountHandle;

public class SIMBean {
    private PhoneAccountHandle mPhoneAccountHandle;
    /**
     * Unlike the Judge fields in the other beans, this one has no initial value, so getJudge
     * returns null until setJudge is called.
     */
    private Boolean Judge;
    /**
     * num starts at 1, not 0.
     */
    private int num = 1;

    public PhoneAccountHandle getmPhoneAccountHandle() {
        return mPhoneAccountHandle;
    }

    public void setmPhoneAccountHandle(PhoneAccountHandle mPhoneAccountHandle) {
        this.mPhoneAccountHandle = mPhoneAccountHandle;
    }

    public Boolean getJudge() {
        return Judge;
    }

    public void setJudge(Boolean judge) {
        Judge = judge;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
