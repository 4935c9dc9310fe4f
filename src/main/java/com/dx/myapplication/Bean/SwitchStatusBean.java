/*
 * Holds the server's on/off state for two SMS sending paths, local and platform, inside a result
 * wrapper with a getter and setter.
 */
package com.dx.myapplication.Bean;

public class SwitchStatusBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Which ways of sending SMS the server has on: 1 on, 0 off.
     */
    public static class ResultBean {

        /**
         * The flags are ints, not booleans, so callers compare them with 1. A flag that was never
         * set reads 0, which means off.
         */
        private int localSms;
        private int platformSms;

        public int getLocalSms() {
            return localSms;
        }

        public void setLocalSms(int localSms) {
            this.localSms = localSms;
        }

        public int getPlatformSms() {
            return platformSms;
        }

        public void setPlatformSms(int platformSms) {
            this.platformSms = platformSms;
        }
    }
}
