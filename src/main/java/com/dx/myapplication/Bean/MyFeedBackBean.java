/*
 * Holds a ResultBean whose list carries ListBean feedback entries, each with a date, an int
 * result, and, on both the feedback side and the result side, a date, text and an image list. All
 * strings and lists are null until set, and getters return the stored lists themselves.
 */
package com.dx.myapplication.Bean;

import java.io.Serializable;
import java.util.List;

public class MyFeedBackBean {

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
         * Only this inner class is Serializable, so a single entry can be serialized without its
         * enclosing beans. With no serialVersionUID declared, Java derives one from the class
         * shape, so changing fields can break reading entries serialized earlier. Its List fields
         * serialize only when the list object set into them is itself serializable, as ArrayList
         * is.
         */
        public static class ListBean implements Serializable {

            private String feedbackDate;
            private int result;
            private String feedbackContent;
            private List<String> feedBackImgList;
            private String resulrDate;
            private String resultContent;
            private List<String> resultImgList;

            public String getFeedbackDate() {
                return feedbackDate;
            }

            public void setFeedbackDate(String feedbackDate) {
                this.feedbackDate = feedbackDate;
            }

            public int getResult() {
                return result;
            }

            public void setResult(int result) {
                this.result = result;
            }

            public String getFeedbackContent() {
                return feedbackContent;
            }

            public void setFeedbackContent(String feedbackContent) {
                this.feedbackContent = feedbackContent;
            }

            public List<String> getFeedBackImgList() {
                return feedBackImgList;
            }

            public void setFeedBackImgList(List<String> feedBackImgList) {
                this.feedBackImgList = feedBackImgList;
            }

            public String getResulrDate() {
                return resulrDate;
            }

            public void setResulrDate(String resulrDate) {
                this.resulrDate = resulrDate;
            }

            public String getResultContent() {
                return resultContent;
            }

            public void setResultContent(String resultContent) {
                this.resultContent = resultContent;
            }

            public List<String> getResultImgList() {
                return resultImgList;
            }

            public void setResultImgList(List<String> resultImgList) {
                this.resultImgList = resultImgList;
            }
        }
    }
}
