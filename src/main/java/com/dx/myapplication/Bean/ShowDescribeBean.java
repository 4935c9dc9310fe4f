/*
 * Holds a list under resultList whose entries each carry a single describeShow string.
 */
package com.dx.myapplication.Bean;

import java.util.List;

public class ShowDescribeBean {

    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * Single-field entry; describeShow is null until set.
     */
    public static class ResultListBean {

        private String describeShow;

        public String getDescribeShow() {
            return describeShow;
        }

        public void setDescribeShow(String describeShow) {
            this.describeShow = describeShow;
        }
    }
}
