/*
 * Holds a list of price options under resultList, each with an id, a BigDecimal smsPrice, an int
 * smsRange and a judge flag.
 */
package com.dx.myapplication.Bean;

import java.math.BigDecimal;
import java.util.List;

public class SelectTypeBean {

    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    public static class ResultListBean {

        private int id;
        /**
         * BigDecimal keeps the price exact in decimal. Compare prices with compareTo, because
         * equals also checks scale, so 1.0 and 1.00 are not equal.
         */
        private BigDecimal smsPrice;
        private int smsRange;
        /**
         * Primitive boolean, false until set.
         */
        private boolean judge;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public BigDecimal getSmsPrice() {
            return smsPrice;
        }

        public void setSmsPrice(BigDecimal smsPrice) {
            this.smsPrice = smsPrice;
        }

        public int getSmsRange() {
            return smsRange;
        }

        public void setSmsRange(int smsRange) {
            this.smsRange = smsRange;
        }

        public boolean isJudge() {
            return judge;
        }

        public void setJudge(boolean judge) {
            this.judge = judge;
        }
    }
}
