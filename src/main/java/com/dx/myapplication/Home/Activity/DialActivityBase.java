/*
 * Abstract base for the dial screen. It holds an Integer state that starts at -1, with a getter
 * and setter, and declares the countdown, note, label, no-flag and save callbacks that
 * DialActivity implements.
 */
package com.dx.myapplication.Home.Activity;

import com.dx.myapplication.Base.BaseActivity;

import java.util.List;

public abstract class DialActivityBase extends BaseActivity
{
    private Integer state = -1;

    public void setState(Integer state)
    {
        this.state = state;
    }

    public Integer getState()
    {
        return state;
    }

    public abstract void updateCountdown(int timeout);

    public abstract void saveNote(String note, List<Integer> signList);

    public abstract void saveLabels(List<Integer> labelList, String customerNote);

    public abstract void setCurrentNo(boolean no);

    public abstract void saveCurrentResult();
}
