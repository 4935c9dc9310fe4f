/*
 * Wraps dial totals in one result object: integer counts of dials and connections, and a connect
 * rate and talk time held as strings.
 */
package com.dx.myapplication.Bean;

public class TodayCountBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int todayDial;
        /**
         * connectRate is stored as given and is not derived from alreadyConnect and todayDial.
         */
        private String connectRate;
        /**
         * talkTime is a String here, while DialBean and OddNumbersDiaBean hold talkTime as an int,
         * so a value copied between them needs an explicit conversion.
         */
        private String talkTime;
        private int alreadyConnect;

        public int getTodayDial() {
            return todayDial;
        }

        public void setTodayDial(int todayDial) {
            this.todayDial = todayDial;
        }

        public int getAlreadyConnect() {
            return alreadyConnect;
        }

        public void setAlreadyConnect(int alreadyConnect) {
            this.alreadyConnect = alreadyConnect;
        }

        public String getTalkTime() {
            return talkTime;
        }

        public void setTalkTime(String talkTime) {
            this.talkTime = talkTime;
        }

        public String getConnectRate() {
            return connectRate;
        }

        public void setConnectRate(String connectRate) {
            this.connectRate = connectRate;
        }
    }
}
