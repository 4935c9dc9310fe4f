/*
 * Holds one ossUrl string behind a plain getter and setter.
 */
package com.dx.myapplication.Bean;

public class UploadMoreBean {

    private String ossUrl;

    public String getOssUrl() {
        return ossUrl;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }
}
