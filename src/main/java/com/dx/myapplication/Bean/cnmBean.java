/*
 * Holds a list of reminder entries inside a result wrapper. result carries a list of ListBean, and
 * each entry has an int id plus the reminder's status, content and date as strings, each with a
 * getter and setter.
 */
package com.dx.myapplication.Bean;

import java.util.List;

public class cnmBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null until setList is called, so a reader must check for null before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * An int, so an id that was never set reads 0.
             */
            private int id;
            /**
             * Status and date are kept as raw strings with no parsing or checking here, so their
             * format is whatever the caller set.
             */
            private String remindStatus;
            private String remindContent;
            private String remindDate;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getRemindStatus() {
                return remindStatus;
            }

            public void setRemindStatus(String remindStatus) {
                this.remindStatus = remindStatus;
            }

            public String getRemindContent() {
                return remindContent;
            }

            public void setRemindContent(String remindContent) {
                this.remindContent = remindContent;
            }

            public String getRemindDate() {
                return remindDate;
            }

            public void setRemindDate(String remindDate) {
                this.remindDate = remindDate;
            }
        }
    }
}
