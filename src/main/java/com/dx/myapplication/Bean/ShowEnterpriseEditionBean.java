/*
 * Holds one result object with a text string and a url string; result is a single object, not a
 * list.
 */
package com.dx.myapplication.Bean;

public class ShowEnterpriseEditionBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Neither field is checked, and both read null until set.
     */
    public static class ResultBean {

        private String text;
        private String url;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
