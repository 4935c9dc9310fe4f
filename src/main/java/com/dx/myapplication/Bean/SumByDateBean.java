/*
 * Groups summary statistics into one result object with four nested parts: telephone task counts,
 * SMS task counts, dial counts and connection counts. Each part is its own static class of int
 * counters, plus a String wherever a rate appears, so rates arrive already formatted and are never
 * computed here. Every nested reference is null until set, so callers must check getResult and
 * then each part before reading counters. The four parts share no base type, so code that handles
 * them reads each one by its own accessors.
 */
package com.dx.myapplication.Bean;

public class SumByDateBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private TelTaskBean telTask;
        private SmsBean sms;
        /**
         * Inside this file, DialBean means the nested SumByDateBean.ResultBean.DialBean. That
         * nested class shadows com.dx.myapplication.Bean.DialBean, which has entirely different
         * fields.
         */
        private DialBean dial;
        private ConnectedBean connected;

        public TelTaskBean getTelTask() {
            return telTask;
        }

        public void setTelTask(TelTaskBean telTask) {
            this.telTask = telTask;
        }

        public SmsBean getSms() {
            return sms;
        }

        public void setSms(SmsBean sms) {
            this.sms = sms;
        }

        public DialBean getDial() {
            return dial;
        }

        public void setDial(DialBean dial) {
            this.dial = dial;
        }

        public ConnectedBean getConnected() {
            return connected;
        }

        public void setConnected(ConnectedBean connected) {
            this.connected = connected;
        }

        /**
         * Nothing here keeps completed plus incomplete equal to taskNumber. With 8 completed out
         * of 10 tasks, for example, incomplete stays 0 unless a caller sets it to 2.
         */
        public static class TelTaskBean {

            private int taskNumber;
            private int completed;
            private int incomplete;
            /**
             * The rate is a String, so whether it reads as 0.8, 80 or 80% depends entirely on
             * whoever sets it.
             */
            private String completionRate;
            /**
             * The accessors for iCustomerNum are getICustomerNum and setICustomerNum, so the
             * JavaBeans property is ICustomerNum, not iCustomerNum.
             */
            private int iCustomerNum;

            public int getTaskNumber() {
                return taskNumber;
            }

            public void setTaskNumber(int taskNumber) {
                this.taskNumber = taskNumber;
            }

            public int getCompleted() {
                return completed;
            }

            public void setCompleted(int completed) {
                this.completed = completed;
            }

            public int getIncomplete() {
                return incomplete;
            }

            public void setIncomplete(int incomplete) {
                this.incomplete = incomplete;
            }

            public String getCompletionRate() {
                return completionRate;
            }

            public void setCompletionRate(String completionRate) {
                this.completionRate = completionRate;
            }

            public int getICustomerNum() {
                return iCustomerNum;
            }

            public void setICustomerNum(int iCustomerNum) {
                this.iCustomerNum = iCustomerNum;
            }
        }

        /**
         * Has the same four counters as TelTaskBean but replaces iCustomerNum with smsSuccessRate,
         * and the two classes are unrelated by inheritance.
         */
        public static class SmsBean {

            private int taskNumber;
            private int completed;
            private int incomplete;
            private String completionRate;
            /**
             * A second preformatted rate, held independently of completionRate and of the
             * counters.
             */
            private String smsSuccessRate;

            public int getTaskNumber() {
                return taskNumber;
            }

            public void setTaskNumber(int taskNumber) {
                this.taskNumber = taskNumber;
            }

            public int getCompleted() {
                return completed;
            }

            public void setCompleted(int completed) {
                this.completed = completed;
            }

            public int getIncomplete() {
                return incomplete;
            }

            public void setIncomplete(int incomplete) {
                this.incomplete = incomplete;
            }

            public String getCompletionRate() {
                return completionRate;
            }

            public void setCompletionRate(String completionRate) {
                this.completionRate = completionRate;
            }

            public String getSmsSuccessRate() {
                return smsSuccessRate;
            }

            public void setSmsSuccessRate(String smsSuccessRate) {
                this.smsSuccessRate = smsSuccessRate;
            }
        }

        /**
         * dialed plus notDialed is not checked against followCustomer or iCustomer; each counter
         * is set on its own.
         */
        public static class DialBean {

            private int followCustomer;
            private int dialed;
            private int notDialed;
            /**
             * Its accessors are getICustomer and setICustomer, so the derived property name is
             * ICustomer.
             */
            private int iCustomer;

            public int getFollowCustomer() {
                return followCustomer;
            }

            public void setFollowCustomer(int followCustomer) {
                this.followCustomer = followCustomer;
            }

            public int getDialed() {
                return dialed;
            }

            public void setDialed(int dialed) {
                this.dialed = dialed;
            }

            public int getNotDialed() {
                return notDialed;
            }

            public void setNotDialed(int notDialed) {
                this.notDialed = notDialed;
            }

            public int getICustomer() {
                return iCustomer;
            }

            public void setICustomer(int iCustomer) {
                this.iCustomer = iCustomer;
            }
        }

        /**
         * connectedRate is not derived from the counts. With 3 connected and 1 not connected, for
         * example, it stays null until a caller sets it, rather than becoming 75%.
         */
        public static class ConnectedBean {

            private int connected;
            private int notConnected;
            private String connectedRate;
            /**
             * allConnected is a separate counter and is not computed from connected or
             * notConnected.
             */
            private int allConnected;

            public int getConnected() {
                return connected;
            }

            public void setConnected(int connected) {
                this.connected = connected;
            }

            public int getNotConnected() {
                return notConnected;
            }

            public void setNotConnected(int notConnected) {
                this.notConnected = notConnected;
            }

            public String getConnectedRate() {
                return connectedRate;
            }

            public void setConnectedRate(String connectedRate) {
                this.connectedRate = connectedRate;
            }

            public int getAllConnected() {
                return allConnected;
            }

            public void setAllConnected(int allConnected) {
                this.allConnected = allConnected;
            }
        }
    }
}
