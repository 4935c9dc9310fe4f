/*
 * Wraps one result holding dialled, connected and not-connected counts and a rate string.
 */
package com.dx.myapplication.Bean;

public class TaskReportBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Dialed and Connected start with an uppercase letter while notConnected and rate do not.
         * The accessors are getDialed and getConnected either way, so the derived property names
         * are dialed and connected.
         */
        private int Dialed;
        private int Connected;
        /**
         * rate is stored as given and is not computed from Connected and Dialed. With 5 connected
         * out of 20 dialled, for example, nothing here sets it to 25%.
         */
        private String rate;
        private int notConnected;

        public int getDialed() {
            return Dialed;
        }

        public void setDialed(int Dialed) {
            this.Dialed = Dialed;
        }

        public int getConnected() {
            return Connected;
        }

        public void setConnected(int Connected) {
            this.Connected = Connected;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public int getNotConnected() {
            return notConnected;
        }

        public void setNotConnected(int notConnected) {
            this.notConnected = notConnected;
        }
    }
}
