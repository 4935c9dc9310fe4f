/*
 * Same shape as SelectSignBean: a result list of entries with id, sign and judge. The two are
 * separate types, so one cannot be assigned to the other.
 */
package com.dx.myapplication.Bean;

import java.util.List;

public class SelectSignByUserId2Bean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Unset fields read as defaults: id is 0, sign is null and judge is false.
     */
    public static class ResultBean {

        private int id;
        private String sign;
        private boolean judge;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public boolean isJudge() {
            return judge;
        }

        public void setJudge(boolean judge) {
            this.judge = judge;
        }
    }
}
