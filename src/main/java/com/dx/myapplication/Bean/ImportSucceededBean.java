/*
 * Pairs a tel string with a judge flag; judge reads false and tel null until set.
 */
package com.dx.myapplication.Bean;

public class ImportSucceededBean {

    private String tel;
    private boolean judge;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public boolean isJudge() {
        return judge;
    }

    public void setJudge(boolean judge) {
        this.judge = judge;
    }
}
