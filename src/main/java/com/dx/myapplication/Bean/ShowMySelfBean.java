/*
 * Holds one profile result with an id, a nickName, a headOrtrait string, a vip int, a vipDeadline
 * string and an enterSwitch int.
 */
package com.dx.myapplication.Bean;

public class ShowMySelfBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int id;
        private String nickName;
        private String headOrtrait;
        /**
         * vip and enterSwitch are ints, not booleans, so any int value is stored, and an unset one
         * reads 0.
         */
        private int vip;
        /**
         * The deadline is a raw string; nothing here parses it or compares it with the vip value.
         */
        private String vipDeadline;
        private int enterSwitch;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadOrtrait() {
            return headOrtrait;
        }

        public void setHeadOrtrait(String headOrtrait) {
            this.headOrtrait = headOrtrait;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public String getVipDeadline() {
            return vipDeadline;
        }

        public void setVipDeadline(String vipDeadline) {
            this.vipDeadline = vipDeadline;
        }

        public int getEnterSwitch() {
            return enterSwitch;
        }

        public void setEnterSwitch(int enterSwitch) {
            this.enterSwitch = enterSwitch;
        }
    }
}
