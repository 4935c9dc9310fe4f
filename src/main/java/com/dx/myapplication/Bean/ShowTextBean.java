/*
 * Holds a list of typed text items: resultList carries ResultListBean entries, and each entry
 * pairs a type string with its content string.
 */
package com.dx.myapplication.Bean;

import java.util.List;

public class ShowTextBean {

    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    public static class ResultListBean {

        /**
         * type is kept as text, so any check on it is a string comparison, not a numeric one.
         */
        private String type;
        private String content;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
