/*
 * Wraps one result string behind a getter and setter; the string stays null until setResult is
 * called.
 */
package com.dx.myapplication.Bean;

public class SelectAboutUsBean {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
