/*
 * Holds a list of id and content pairs directly as its result, with no intermediate wrapper
 * object.
 */
package com.dx.myapplication.Bean;

import java.util.List;

public class SelectGroupBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One entry: an int id, which reads 0 when unset, and its content string.
     */
    public static class ResultBean {

        private int id;
        private String content;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
