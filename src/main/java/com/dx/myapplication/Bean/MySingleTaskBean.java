/*
 * Holds a ResultBean whose list of ListBean entries each carry one task with a single telNumber
 * string and its dialing options as ints. Each level (result, list and entry) is null until set,
 * and getList returns the stored list itself, so changes to it show in the bean.
 */
package com.dx.myapplication.Bean;

import java.util.List;

public class MySingleTaskBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Unlike MyDialTaskBean's entries, which hold a list of numbers, each entry here has one
         * telNumber string.
         */
        public static class ListBean {

            private int id;
            private String taskName;
            private String taskDate;
            /**
             * taskState and the option ints below read 0 until set, so an unset option and an
             * explicit 0 cannot be told apart.
             */
            private int taskState;
            private String telNumber;
            /**
             * repeatCall, repeatCallInterval and dialTimes take any int; no check here keeps them
             * non-negative or relates the interval to the count.
             */
            private int repeatCall;
            private int repeatCallInterval;
            private int dialTimes;
            /**
             * onSpeakerphone and soundRecording are ints, not booleans, so any number is stored as
             * given.
             */
            private int onSpeakerphone;
            private int soundRecording;
            /**
             * judge is the one boolean and defaults to false; no code here sets it from the other
             * fields.
             */
            private boolean judge;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTaskName() {
                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public String getTaskDate() {
                return taskDate;
            }

            public void setTaskDate(String taskDate) {
                this.taskDate = taskDate;
            }

            public int getTaskState() {
                return taskState;
            }

            public void setTaskState(int taskState) {
                this.taskState = taskState;
            }

            public String getTelNumber() {
                return telNumber;
            }

            public void setTelNumber(String telNumber) {
                this.telNumber = telNumber;
            }

            public int getRepeatCall() {
                return repeatCall;
            }

            public void setRepeatCall(int repeatCall) {
                this.repeatCall = repeatCall;
            }

            public int getRepeatCallInterval() {
                return repeatCallInterval;
            }

            public void setRepeatCallInterval(int repeatCallInterval) {
                this.repeatCallInterval = repeatCallInterval;
            }

            public int getDialTimes() {
                return dialTimes;
            }

            public void setDialTimes(int dialTimes) {
                this.dialTimes = dialTimes;
            }

            public int getOnSpeakerphone() {
                return onSpeakerphone;
            }

            public void setOnSpeakerphone(int onSpeakerphone) {
                this.onSpeakerphone = onSpeakerphone;
            }

            public int getSoundRecording() {
                return soundRecording;
            }

            public void setSoundRecording(int soundRecording) {
                this.soundRecording = soundRecording;
            }

            public boolean isJudge() {
                return judge;
            }

            public void setJudge(boolean judge) {
                this.judge = judge;
            }
        }
    }
}
