package com.dx.myapplication.Dao.entity;

/**
 * A row of the local SMS template table.
 */
public class SmsTemplate {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
