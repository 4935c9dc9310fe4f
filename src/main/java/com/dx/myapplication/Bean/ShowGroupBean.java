/*
 * Holds groups of customers three levels deep: a result object lists groups, each group lists
 * customers, and each customer carries labels, follow-up dates, calls, messages and follow
 * entries. Group and customer each have a showFlag boolean that the setters never link, so
 * flipping one level leaves the other unchanged. Every getter returns the stored reference, so
 * lists read out are the bean's own lists, and edits through them change the bean. Any object or
 * list field stays null until set, while int and boolean fields fall back to 0 or false.
 */
package com.dx.myapplication.Bean;

import java.util.List;

public class ShowGroupBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Wrapper whose only field is the group list.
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
         * One group: an int id, its groupContent text, a showFlag and its customers.
         */
        public static class ListBean {

            private int id;
            private String groupContent;
            /**
             * Primitive boolean, false until set; a group's flag is kept apart from the flags of
             * its customers.
             */
            private boolean showFlag;
            /**
             * Null until set: an empty list means a group with no customers, while null means no
             * list was given.
             */
            private List<CustomerListBean> customerList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGroupContent() {
                return groupContent;
            }

            public void setGroupContent(String groupContent) {
                this.groupContent = groupContent;
            }

            public boolean isShowFlag() {
                return showFlag;
            }

            public void setShowFlag(boolean showFlag) {
                this.showFlag = showFlag;
            }

            public List<CustomerListBean> getCustomerList() {
                return customerList;
            }

            public void setCustomerList(List<CustomerListBean> customerList) {
                this.customerList = customerList;
            }

            /**
             * One customer in a group, with contact fields, labels, dates and activity lists.
             */
            public static class CustomerListBean {

                private int id;
                private String name;
                private String icustomerTel;
                /**
                 * Labels are plain strings here, unlike SelectByICIdBean, where each label is an
                 * object with an id and content.
                 */
                private List<String> labelName;
                /**
                 * Int that reads 0 when unset.
                 */
                private int remind;
                private String addTime;
                /**
                 * A list, though each of its entries holds only a followDate string; callers
                 * choose which entry to read.
                 */
                private List<MaxFollowBean> maxFollow;
                /**
                 * Customer-level flag, false until set, independent of the enclosing group's
                 * showFlag.
                 */
                private boolean showFlag;
                private List<ConnectListBean> connectList;
                private List<SmsListBean> smsList;
                /**
                 * Entries carry followDate and followContent, not the follow and date fields used
                 * by the follow entries in SelectByICIdBean.
                 */
                private List<FollowListBean> followList;
                private String notes;
                private int i;
                private String nr;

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

                public List<String> getLabelName() {
                    return labelName;
                }

                public void setLabelName(List<String> labelName) {
                    this.labelName = labelName;
                }

                public int getRemind() {
                    return remind;
                }

                public void setRemind(int remind) {
                    this.remind = remind;
                }

                public String getAddTime() {
                    return addTime;
                }

                public void setAddTime(String addTime) {
                    this.addTime = addTime;
                }

                public List<MaxFollowBean> getMaxFollow() {
                    return maxFollow;
                }

                public void setMaxFollow(List<MaxFollowBean> maxFollow) {
                    this.maxFollow = maxFollow;
                }

                public boolean isShowFlag() {
                    return showFlag;
                }

                public void setShowFlag(boolean showFlag) {
                    this.showFlag = showFlag;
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

                public List<FollowListBean> getFollowList() {
                    return followList;
                }

                public void setFollowList(List<FollowListBean> followList) {
                    this.followList = followList;
                }

                public String getNotes() {
                    return notes;
                }

                public void setNotes(String notes) {
                    this.notes = notes;
                }

                public int getI() {
                    return i;
                }

                public void setI(int i) {
                    this.i = i;
                }

                public String getNr() {
                    return nr;
                }

                public void setNr(String nr) {
                    this.nr = nr;
                }

                /**
                 * Entry with a single followDate string.
                 */
                public static class MaxFollowBean {

                    private String followDate;

                    public String getFollowDate() {
                        return followDate;
                    }

                    public void setFollowDate(String followDate) {
                        this.followDate = followDate;
                    }
                }

                /**
                 * Call entry: dialDate is a raw string, and talkTime is an int that reads 0 when
                 * unset.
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
                 * Message entry holding only smsDate.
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

                /**
                 * Follow entry pairing a date string with its content string.
                 */
                public static class FollowListBean {

                    private String followDate;
                    private String followContent;

                    public String getFollowDate() {
                        return followDate;
                    }

                    public void setFollowDate(String followDate) {
                        this.followDate = followDate;
                    }

                    public String getFollowContent() {
                        return followContent;
                    }

                    public void setFollowContent(String followContent) {
                        this.followContent = followContent;
                    }
                }
            }
        }
    }
}
