/*
 * Wraps four integer task and call counters in one nested object.
 */
package com.dx.myapplication.Bean;

public class TaskTodayCountBean {

    /**
     * Despite the name resultList, this holds a single ResultListBean object and not a List,
     * unlike the list-typed resultList in ShowUserContentBean.
     */
    private ResultListBean resultList;

    public ResultListBean getResultList() {
        return resultList;
    }

    public void setResultList(ResultListBean resultList) {
        this.resultList = resultList;
    }

    public static class ResultListBean {

        /**
         * All four counters default to 0, and nothing keeps alreadyConnected at or below
         * alreadyDial.
         */
        private int alreadyConnected;
        /**
         * Here telNumber is an int counter, whereas OddNumbersDiaBean uses a String telNumber for
         * the phone number itself.
         */
        private int telNumber;
        private int alreadyDial;
        private int taskNumber;

        public int getAlreadyConnected() {
            return alreadyConnected;
        }

        public void setAlreadyConnected(int alreadyConnected) {
            this.alreadyConnected = alreadyConnected;
        }

        public int getTelNumber() {
            return telNumber;
        }

        public void setTelNumber(int telNumber) {
            this.telNumber = telNumber;
        }

        public int getAlreadyDial() {
            return alreadyDial;
        }

        public void setAlreadyDial(int alreadyDial) {
            this.alreadyDial = alreadyDial;
        }

        public int getTaskNumber() {
            return taskNumber;
        }

        public void setTaskNumber(int taskNumber) {
            this.taskNumber = taskNumber;
        }
    }
}
