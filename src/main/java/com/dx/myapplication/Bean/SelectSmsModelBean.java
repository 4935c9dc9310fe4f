/*
 * Holds a list of entries under a result object, each entry an int id with a smsModel string.
 */
package com.dx.myapplication.Bean;

import java.util.List;

public class SelectSmsModelBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Both result and its list stay null until set, so reach the entries only after checking each
     * level.
     */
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
            private String smsModel;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSmsModel() {
                return smsModel;
            }

            public void setSmsModel(String smsModel) {
                this.smsModel = smsModel;
            }
        }
    }
}
