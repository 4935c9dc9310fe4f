/*
 * Holds a ResultBean whose list of ListBean entries each describe one task with its own list of
 * TelListBean numbers, so a number is reached through
 * getResult().getList().get(i).getTelList().get(j). Every object and list along that path is null
 * until set. Getters hand back the stored list itself, so adding to or removing from it changes
 * the bean.
 */
package com.dx.myapplication.Bean;

import java.util.List;

public class MyDialTaskBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, one level below the outer bean; list is its only field.
     */
    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One task entry. Its int fields read 0 and judge false until set, so an unset state and
         * an explicit 0 look the same.
         */
        public static class ListBean {

            private int id;
            private String taskName;
            private String taskDate;
            private int taskState;
            /**
             * hangUpSms and onSpeakerphone are stored as ints rather than booleans, so any number
             * is accepted; nothing here restricts the range.
             */
            private int hangUpSms;
            /**
             * A String id, unlike the int id above; smsNodelId is kept as text and not parsed.
             */
            private String smsNodelId;
            private int onSpeakerphone;
            private List<TelListBean> telList;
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

            public int getHangUpSms() {
                return hangUpSms;
            }

            public void setHangUpSms(int hangUpSms) {
                this.hangUpSms = hangUpSms;
            }

            public String getSmsNodelId() {
                return smsNodelId;
            }

            public void setSmsNodelId(String smsNodelId) {
                this.smsNodelId = smsNodelId;
            }

            public int getOnSpeakerphone() {
                return onSpeakerphone;
            }

            public void setOnSpeakerphone(int onSpeakerphone) {
                this.onSpeakerphone = onSpeakerphone;
            }

            public List<TelListBean> getTelList() {
                return telList;
            }

            public void setTelList(List<TelListBean> telList) {
                this.telList = telList;
            }

            public boolean isJudge() {
                return judge;
            }

            public void setJudge(boolean judge) {
                this.judge = judge;
            }

            /**
             * One number inside a task. Its id is a separate field from the enclosing ListBean's
             * id, and callResult is a plain int that reads 0 when unset.
             */
            public static class TelListBean {

                private int id;
                private String tel;
                private int callResult;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getTel() {
                    return tel;
                }

                public void setTel(String tel) {
                    this.tel = tel;
                }

                public int getCallResult() {
                    return callResult;
                }

                public void setCallResult(int callResult) {
                    this.callResult = callResult;
                }
            }
        }
    }
}
