/*
 * Holds a ResultBean with two groups of integer settings, SimSetBean and callIntervalBean, reached
 * through getResult() and then getSimSet() or getCallInterval(). Each level is null until its
 * setter runs, so a caller walking the chain must check result, simSet and callInterval before
 * reading an int. The int fields default to 0, so an unset value reads the same as an explicit 0.
 */
package com.dx.myapplication.Bean;

public class GetSetBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static, so it can be created without a GetSetBean; the two groups inside it are independent
     * and either may be null.
     */
    public static class ResultBean {

        private SimSetBean simSet;
        private callIntervalBean callInterval;

        public SimSetBean getSimSet() {
            return simSet;
        }

        public void setSimSet(SimSetBean simSet) {
            this.simSet = simSet;
        }

        public callIntervalBean getCallInterval() {
            return callInterval;
        }

        public void setCallInterval(callIntervalBean callInterval) {
            this.callInterval = callInterval;
        }

        /**
         * Five plain ints; sim1 and sim2 each have a matching Times field, but no code here ties
         * them together or limits their range.
         */
        public static class SimSetBean {

            private int type;
            private int sim1;
            private int sim2;
            private int sim1Times;
            private int sim2Times;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getSim1() {
                return sim1;
            }

            public void setSim1(int sim1) {
                this.sim1 = sim1;
            }

            public int getSim2() {
                return sim2;
            }

            public void setSim2(int sim2) {
                this.sim2 = sim2;
            }

            public int getSim1Times() {
                return sim1Times;
            }

            public void setSim1Times(int sim1Times) {
                this.sim1Times = sim1Times;
            }

            public int getSim2Times() {
                return sim2Times;
            }

            public void setSim2Times(int sim2Times) {
                this.sim2Times = sim2Times;
            }
        }

        /**
         * Four ints with no checks between them: the setters accept any value, so an intervalMin
         * greater than intervalMax or a negative time is stored as given.
         */
        public static class callIntervalBean {

            private int intervalType;
            private int intervalTime;
            private int intervalMax;
            private int intervalMin;

            public int getIntervalType() {
                return intervalType;
            }

            public void setIntervalType(int intervalType) {
                this.intervalType = intervalType;
            }

            public int getIntervalTime() {
                return intervalTime;
            }

            public void setIntervalTime(int intervalTime) {
                this.intervalTime = intervalTime;
            }

            public int getIntervalMax() {
                return intervalMax;
            }

            public void setIntervalMax(int intervalMax) {
                this.intervalMax = intervalMax;
            }

            public int getIntervalMin() {
                return intervalMin;
            }

            public void setIntervalMin(int intervalMin) {
                this.intervalMin = intervalMin;
            }
        }
    }
}
