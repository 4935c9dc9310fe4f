/*
 * Holds settings for one SIM: a name, a judge flag, and four integer timing values with preset
 * defaults.
 */
package com.dx.myapplication.Bean;

public class MsgSimBean {
    private String name;
    //SIM卡是否用于随即者流程发送短信
    private boolean judge = false;
    /**
     * fixed starts at 0, fixedtime and randomb at 15, and randomtop at 20, so a new bean has
     * randomtop 5 above randomb.
     */
    private int fixed = 0;
    private int fixedtime = 15;
    /**
     * The setters accept any int, including negatives, and nothing keeps randomtop at or above
     * randomb after a change.
     */
    private int randomtop = 20;
    private int randomb = 15;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isJudge() {
        return judge;
    }

    public void setJudge(boolean judge) {
        this.judge = judge;
    }

    public int getFixed() {
        return fixed;
    }

    public void setFixed(int fixed) {
        this.fixed = fixed;
    }

    public int getFixedtime() {
        return fixedtime;
    }

    public void setFixedtime(int fixedtime) {
        this.fixedtime = fixedtime;
    }

    public int getRandomtop() {
        return randomtop;
    }

    public void setRandomtop(int randomtop) {
        this.randomtop = randomtop;
    }

    public int getRandomb() {
        return randomb;
    }

    public void setRandomb(int randomb) {
        this.randomb = randomb;
    }
}
