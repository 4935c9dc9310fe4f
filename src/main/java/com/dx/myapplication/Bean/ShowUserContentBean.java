/*
 * Holds a list of entries, each with an id, path and URL strings, an integer enable value and an
 * untyped note.
 */
package com.dx.myapplication.Bean;

import java.util.List;

public class ShowUserContentBean {

    private List<ResultListBean> resultList;

    /**
     * Returns the stored list itself, which is null until setResultList is called.
     */
    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    public static class ResultListBean {

        private int id;
        private String pPath;
        private String pUrl;
        private int pEnable;
        /**
         * note is typed Object, so callers must check its runtime type, and null, before casting
         * it.
         */
        private Object note;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * The accessors are getPPath and getPUrl with an uppercase P. JavaBeans decapitalisation
         * keeps a name unchanged when its first two letters are uppercase, so the derived
         * properties are PPath and PUrl, not the field names pPath and pUrl.
         */
        public String getPPath() {
            return pPath;
        }

        public void setPPath(String pPath) {
            this.pPath = pPath;
        }

        public String getPUrl() {
            return pUrl;
        }

        public void setPUrl(String pUrl) {
            this.pUrl = pUrl;
        }

        public int getPEnable() {
            return pEnable;
        }

        public void setPEnable(int pEnable) {
            this.pEnable = pEnable;
        }

        public Object getNote() {
            return note;
        }

        public void setNote(Object note) {
            this.note = note;
        }
    }
}
