/*
 * Holds a list of call entries under a result object. Each entry has an id, a tel string, a dial
 * date, a talk time, remarks and its own list of sign entries. The nesting is three levels deep,
 * from result to list to signList, and any level can be null when unset.
 */
package com.dx.myapplication.Bean;

import java.util.List;

public class SelectTaskContentBean {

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
         * One entry. talkTime is an int that reads 0 when unset, the same as a real zero length,
         * while the string fields read null.
         */
        public static class ListBean {

            private int id;
            private String tel;
            private String dialDate;
            private int talkTime;
            private String remarks;
            private List<SignListBean> signList;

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

            public String getDialDate() {
                return dialDate;
            }

            public void setDialDate(String dialDate) {
                this.dialDate = dialDate;
            }

            public int getTalkTime() {
                return talkTime;
            }

            public void setTalkTime(int talkTime) {
                this.talkTime = talkTime;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            /**
             * Returns the stored list itself, so changes made through it alter this entry.
             */
            public List<SignListBean> getSignList() {
                return signList;
            }

            public void setSignList(List<SignListBean> signList) {
                this.signList = signList;
            }

            /**
             * Attaches sign text to a customer by customerId, an int that reads 0 when unset;
             * nothing here checks that the id refers to an existing customer.
             */
            public static class SignListBean {

                private int customerId;
                private String signContent;

                public int getCustomerId() {
                    return customerId;
                }

                public void setCustomerId(int customerId) {
                    this.customerId = customerId;
                }

                public String getSignContent() {
                    return signContent;
                }

                public void setSignContent(String signContent) {
                    this.signContent = signContent;
                }
            }
        }
    }
}
