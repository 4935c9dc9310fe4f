/*
 * Holds one customer record as a result object: scalar contact, company, group and reminder
 * fields, plus four lists of nested entries for labels, follow-ups, calls and messages. Each class
 * is a plain holder whose getters return exactly what the matching setter stored, with no checks
 * or copies, so a list handed out is the same instance the bean keeps. Unset object fields stay
 * null and unset int fields stay 0, so readers must tell an absent value from a real zero
 * themselves.
 */
package com.dx.myapplication.Bean;

import java.util.List;

public class SelectByICIdBean {

    /**
     * Null until setResult runs, so callers reaching into the record must check it first.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Flat record of one customer; every field is independent and none is derived from another.
     */
    public static class ResultBean {

        private int id;
        private String name;
        private String icustomerTel;
        /**
         * Plain int, so a record whose sex was never set reads as 0.
         */
        private int sex;
        private String icustomerEmail;
        private String icustomerQq;
        private String icustomerWechat;
        private String companyName;
        private String companyAddress;
        private String notes;
        /**
         * Numeric group id kept beside groupName; nothing here keeps the two in step, so setting
         * one leaves the other as it was.
         */
        private int icustomerGroup;
        private String groupName;
        /**
         * Int value kept apart from remindTimeStamp and remindContent; the setters do not
         * cross-check the three.
         */
        private int remind;
        /**
         * Boxed Long, unlike the int fields, so it can be null; unboxing a null here into a long
         * throws NullPointerException.
         */
        private Long remindTimeStamp;
        private String remindContent;
        private String customerSource;
        private String followState;
        private String nextFollow;
        /**
         * Each of these four lists stays null until set, so iterate only after a null check; an
         * empty list and a missing one are distinct states.
         */
        private List<LabelNameBean> labelName;
        private List<FollowListBean> followList;
        private List<ConnectListBean> connectList;
        private List<SmsListBean> smsList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcustomerTel() {
            return icustomerTel;
        }

        public void setIcustomerTel(String icustomerTel) {
            this.icustomerTel = icustomerTel;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getIcustomerEmail() {
            return icustomerEmail;
        }

        public void setIcustomerEmail(String icustomerEmail) {
            this.icustomerEmail = icustomerEmail;
        }

        public String getIcustomerQq() {
            return icustomerQq;
        }

        public void setIcustomerQq(String icustomerQq) {
            this.icustomerQq = icustomerQq;
        }

        public String getIcustomerWechat() {
            return icustomerWechat;
        }

        public void setIcustomerWechat(String icustomerWechat) {
            this.icustomerWechat = icustomerWechat;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public int getIcustomerGroup() {
            return icustomerGroup;
        }

        public void setIcustomerGroup(int icustomerGroup) {
            this.icustomerGroup = icustomerGroup;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public int getRemind() {
            return remind;
        }

        public void setRemind(int remind) {
            this.remind = remind;
        }

        public Long getRemindTimeStamp() {
            return remindTimeStamp;
        }

        public void setRemindTimeStamp(Long remindTimeStamp) {
            this.remindTimeStamp = remindTimeStamp;
        }

        public String getRemindContent() {
            return remindContent;
        }

        public void setRemindContent(String remindContent) {
            this.remindContent = remindContent;
        }

        public String getCustomerSource() {
            return customerSource;
        }

        public void setCustomerSource(String customerSource) {
            this.customerSource = customerSource;
        }

        public String getFollowState() {
            return followState;
        }

        public void setFollowState(String followState) {
            this.followState = followState;
        }

        public String getNextFollow() {
            return nextFollow;
        }

        public void setNextFollow(String nextFollow) {
            this.nextFollow = nextFollow;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * record.
         */
        public List<LabelNameBean> getLabelName() {
            return labelName;
        }

        public void setLabelName(List<LabelNameBean> labelName) {
            this.labelName = labelName;
        }

        public List<FollowListBean> getFollowList() {
            return followList;
        }

        public void setFollowList(List<FollowListBean> followList) {
            this.followList = followList;
        }

        public List<ConnectListBean> getConnectList() {
            return connectList;
        }

        public void setConnectList(List<ConnectListBean> connectList) {
            this.connectList = connectList;
        }

        public List<SmsListBean> getSmsList() {
            return smsList;
        }

        public void setSmsList(List<SmsListBean> smsList) {
            this.smsList = smsList;
        }

        /**
         * One label entry: a numeric id plus its text content.
         */
        public static class LabelNameBean {

            private int id;
            private String content;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * Follow-up entry whose text and date are both kept as raw strings, with no parsing.
         */
        public static class FollowListBean {

            private String follow;
            private String date;

            public String getFollow() {
                return follow;
            }

            public void setFollow(String follow) {
                this.follow = follow;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }

        /**
         * Call entry: dialDate is a raw string, and talkTime is an int that reads 0 when absent.
         */
        public static class ConnectListBean {

            private String dialDate;
            private int talkTime;

            public String getDialDate() {
                return dialDate;
            }

            public void setDialDate(String dialDate) {
                this.dialDate = dialDate;
            }

            public int getTalkTime() {
                return talkTime;
            }

            public void setTalkTime(int talkTime) {
                this.talkTime = talkTime;
            }
        }

        /**
         * Message entry holding only its date string.
         */
        public static class SmsListBean {

            private String smsDate;

            public String getSmsDate() {
                return smsDate;
            }

            public void setSmsDate(String smsDate) {
                this.smsDate = smsDate;
            }
        }
    }
}
