/*
 * Holds a ResultBean whose list of ListBean entries each describe one send task: its name, date
 * and state, counters, the numbers to send to as a list of strings, the message text and its send
 * settings. Every String and List is null until set and every int reads 0, and getters return the
 * stored objects themselves. The send-setting fields match those of SIMsetUpBean, except that tel
 * here is a list while SIMsetUpBean holds one string.
 */
package com.dx.myapplication.Bean;

import java.util.List;

public class MySmsTaskBean {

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

        public static class ListBean {

            private int id;
            private String taskName;
            private String taskDate;
            private int taskState;
            /**
             * alreadySent and alreadyFail are plain counters set as given; nothing here adds them
             * up or keeps them non-negative.
             */
            private int alreadySent;
            private int alreadyFail;
            /**
             * Kept as text exactly as set; the bean does not compute it from alreadySent and
             * alreadyFail, so with 8 and 2 it still returns whatever string was stored.
             */
            private String successRate;
            /**
             * The numbers to send to; getTel returns this same list, so editing it changes the
             * task.
             */
            private List<String> tel;
            private String smsContent;
            private int taskType;
            /**
             * simCard and sentSet are ints whose values the bean does not check.
             */
            private int simCard;
            private int sentSet;
            /**
             * fixedTime, minTime and maxTime are stored independently; the setters accept a
             * minTime above maxTime, or negative values, as given.
             */
            private int fixedTime;
            private int minTime;
            private int maxTime;
            /**
             * The only boolean, false until set; no code here derives it from the other fields.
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

            public List<String> getTel() {
                return tel;
            }

            public void setTel(List<String> tel) {
                this.tel = tel;
            }

            public String getSmsContent() {
                return smsContent;
            }

            public void setSmsContent(String smsContent) {
                this.smsContent = smsContent;
            }

            public int getTaskType() {
                return taskType;
            }

            public void setTaskType(int taskType) {
                this.taskType = taskType;
            }

            public int getSimCard() {
                return simCard;
            }

            public void setSimCard(int simCard) {
                this.simCard = simCard;
            }

            public int getSentSet() {
                return sentSet;
            }

            public void setSentSet(int sentSet) {
                this.sentSet = sentSet;
            }

            public int getFixedTime() {
                return fixedTime;
            }

            public void setFixedTime(int fixedTime) {
                this.fixedTime = fixedTime;
            }

            public int getMinTime() {
                return minTime;
            }

            public void setMinTime(int minTime) {
                this.minTime = minTime;
            }

            public int getMaxTime() {
                return maxTime;
            }

            public void setMaxTime(int maxTime) {
                this.maxTime = maxTime;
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
