/*
 * Holds a parsed reply about something to share. The result field wraps one ResultBean, whose url,
 * title, logo and content are plain strings with a getter and setter each.
 */
package com.dx.myapplication.Bean;

public class ShowShareBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * One share entry. Every field starts null and changes only through its setter, so a reader
     * must allow for any of the four being null.
     */
    public static class ResultBean {

        private String url;
        private String title;
        private String logo;
        private String content;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
