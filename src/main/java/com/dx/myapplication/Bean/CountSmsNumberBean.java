/*
 * Nests three integer SMS counters inside one result object. getResult returns null until
 * setResult is called.
 */
package com.dx.myapplication.Bean;

public class CountSmsNumberBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The counters default to 0. Nothing here checks that used plus surplusNum equals allSms, so
     * callers should read each value rather than derive one from the others.
     */
    public static class ResultBean {

        private int allSms;
        private int used;
        private int surplusNum;

        public int getAllSms() {
            return allSms;
        }

        public void setAllSms(int allSms) {
            this.allSms = allSms;
        }

        public int getUsed() {
            return used;
        }

        public void setUsed(int used) {
            this.used = used;
        }

        public int getSurplusNum() {
            return surplusNum;
        }

        public void setSurplusNum(int surplusNum) {
            this.surplusNum = surplusNum;
        }
    }
}
