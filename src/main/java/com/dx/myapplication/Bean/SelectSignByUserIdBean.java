/*
 * Holds sign entries one level deeper than SelectSignBean: result is an object whose list holds id
 * and sign pairs, with no judge flag.
 */
package com.dx.myapplication.Bean;

import java.util.List;

public class SelectSignByUserIdBean {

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
         * One sign entry; id reads 0 and sign reads null until set.
         */
        public static class ListBean {

            private int id;
            private String sign;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
