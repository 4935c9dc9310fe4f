/*
 * Holds one url string, read and set through its getter and setter.
 */
package com.dx.myapplication.Bean;

public class TaskExportBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
