/*
 * Groups record entries by a date string key and keeps the groups sorted in reverse key order
 * whenever a map is set. Each entry holds an order number, specification text, a pay mode, a
 * BigDecimal amount and its own date string.
 */
package com.dx.myapplication.Bean;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SelectRecordByDateBean {

    /**
     * Date to that date's records. Kept newest date first: the records screen appends page after
     * page, so the groups of one page follow the same order as the pages.
     */
    private Map<String, List<SelectRecordByDateList>> result;

    public Map<String, List<SelectRecordByDateList>> getResult() {
        return result;
    }

    /**
     * Copies the given map into a TreeMap ordered by Collections.reverseOrder, so keys sort as
     * descending strings: keys "9" and "10" come out as "9" then "10", because the comparison is
     * by character, not by number. Date keys therefore sort newest first only when they all share
     * one fixed-width layout. The bean then holds the copy, not the caller's map, so later changes
     * to that map do not show here, though the lists inside are shared. Null skips the copy and
     * stores null. A null key makes putAll throw NullPointerException, because the comparator
     * calls compareTo on it.
     */
    public void setResult(Map<String, List<SelectRecordByDateList>> result) {
        if (result != null) {
            Map<String, List<SelectRecordByDateList>> byDate = new TreeMap<>(Collections.<String>reverseOrder());
            byDate.putAll(result);
            result = byDate;
        }
        this.result = result;
    }

    /**
     * Key and list pair shaped like one entry of the result map; setResult neither builds nor uses
     * it.
     */
    public static class SelectRecordByDateListBean {

        private String key;
        private List<SelectRecordByDateList> datas;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public List<SelectRecordByDateList> getDatas() {
            return datas;
        }

        public void setDatas(List<SelectRecordByDateList> datas) {
            this.datas = datas;
        }
    }

    public static class SelectRecordByDateList {

        private String orderNumber;
        private String commoditySpecifications;
        private String payMode;
        /**
         * BigDecimal keeps the amount exact in decimal, without the binary rounding a double would
         * have.
         */
        private BigDecimal payMoney;
        private String date;

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getCommoditySpecifications() {
            return commoditySpecifications;
        }

        public void setCommoditySpecifications(String commoditySpecifications) {
            this.commoditySpecifications = commoditySpecifications;
        }

        public String getPayMode() {
            return payMode;
        }

        public void setPayMode(String payMode) {
            this.payMode = payMode;
        }

        public BigDecimal getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(BigDecimal payMoney) {
            this.payMoney = payMoney;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
