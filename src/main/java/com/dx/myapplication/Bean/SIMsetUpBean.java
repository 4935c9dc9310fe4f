/*
 * Holds one task's send settings as a flat object: id, name, one tel string, message text and six
 * int options, with strings null and ints 0 until set. Its int fields match those in
 * MySmsTaskBean's entries, but tel is a single String here, and nothing in the bean splits or
 * joins numbers.
 */
package com.dx.myapplication.Bean;

public class SIMsetUpBean {

    private int id;
    private String taskName;
    private String tel;
    private String smsContent;
    private int taskType;
    /**
     * simCard, like the other int options, takes any value; nothing here checks it.
     */
    private int simCard;
    private int sentSet;
    private int fixedTime;
    /**
     * minTime and maxTime are stored independently, so the setters accept a minimum above the
     * maximum.
     */
    private int minTime;
    private int maxTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getSimCard() {
        return simCard;
    }

    public void setSimCard(int simCard) {
        this.simCard = simCard;
    }

    public int getSentSet() {
        return sentSet;
    }

    public void setSentSet(int sentSet) {
        this.sentSet = sentSet;
    }

    public int getFixedTime() {
        return fixedTime;
    }

    public void setFixedTime(int fixedTime) {
        this.fixedTime = fixedTime;
    }

    public int getMinTime() {
        return minTime;
    }

    public void setMinTime(int minTime) {
        this.minTime = minTime;
    }

    public int getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }
}
