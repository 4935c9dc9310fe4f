/*
 * Holds a list of options under resultList, each with an id, a name, a double price and a judge
 * flag.
 */
package com.dx.myapplication.Bean;

import java.util.List;

public class SelectVipTypeBean {

    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    public static class ResultListBean {

        private int id;
        private String name;
        /**
         * Price is a double, unlike the BigDecimal in SelectTypeBean, so decimal amounts are
         * approximate: 0.1 + 0.2 gives 0.30000000000000004, not 0.3.
         */
        private double price;
        private boolean judge;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public boolean isJudge() {
            return judge;
        }

        public void setJudge(boolean judge) {
            this.judge = judge;
        }
    }
}
