/*
 * Carries one token string, null until set, through a getter and setter.
 */
package com.dx.myapplication.Bean;

public class SfLoginBean {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
