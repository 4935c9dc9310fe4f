/*
 * Wraps one ResultListBean holding a version string and a url string, both null until set; nothing
 * here parses or checks them.
 */
package com.dx.myapplication.Bean;

public class GetVersionBean {

    private ResultListBean resultList;

    public ResultListBean getResultList() {
        return resultList;
    }

    public void setResultList(ResultListBean resultList) {
        this.resultList = resultList;
    }

    public static class ResultListBean {

        /**
         * Kept as text, so String.compareTo orders "1.10" before "1.9".
         */
        private String version;
        private String url;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
