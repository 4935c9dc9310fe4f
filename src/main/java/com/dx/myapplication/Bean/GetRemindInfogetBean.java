/*
 * Holds one Integer result; it stays null until set, and unboxing null to int throws
 * NullPointerException.
 */
package com.dx.myapplication.Bean;

public class GetRemindInfogetBean {

    private Integer result;

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }
}
