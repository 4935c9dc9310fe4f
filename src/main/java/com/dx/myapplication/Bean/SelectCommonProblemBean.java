/*
 * Carries a list of question and answer entries inside a result object, and each entry has an
 * optional list of image strings.
 */
package com.dx.myapplication.Bean;

import java.io.Serializable;
import java.util.List;

public class SelectCommonProblemBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Wraps the list; both this object and its list may be null until set.
     */
    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Implements Serializable so an entry can go through Java serialization; that succeeds
         * only if the list object stored in imgsList is itself serializable, as ArrayList is.
         */
        public static class ListBean implements Serializable {

            private String question;
            private String answer;
            private List<String> imgsList;

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public List<String> getImgsList() {
                return imgsList;
            }

            public void setImgsList(List<String> imgsList) {
                this.imgsList = imgsList;
            }
        }
    }
}
