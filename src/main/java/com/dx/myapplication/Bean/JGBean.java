/*
 * Holds one JPush string behind a plain getter and setter.
 */
package com.dx.myapplication.Bean;

public class JGBean {
    private String JPush;

    public String getJPush() {
        return JPush;
    }

    public void setJPush(String JPush) {
        this.JPush = JPush;
    }
}
