/*
 * Holds a send report for an SMS task: result wraps the count of messages sent, the count that
 * failed, and a success rate.
 */
package com.dx.myapplication.Bean;

public class SmsTaskReportBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Both counts are ints, so a count that was never set reads 0.
         */
        private int alreadySent;
        private int alreadyFail;
        /**
         * successRate is stored as text exactly as set. Nothing here computes it from the two
         * counts, so it need not agree with them.
         */
        private String successRate;

        public int getAlreadySent() {
            return alreadySent;
        }

        public void setAlreadySent(int alreadySent) {
            this.alreadySent = alreadySent;
        }

        public int getAlreadyFail() {
            return alreadyFail;
        }

        public void setAlreadyFail(int alreadyFail) {
            this.alreadyFail = alreadyFail;
        }

        public String getSuccessRate() {
            return successRate;
        }

        public void setSuccessRate(String successRate) {
            this.successRate = successRate;
        }
    }
}
