package com.dx.myapplication.Dao.entity;

/**
 * A row of the local customer table. The app keeps its sign-in here: name holds the phone number
 * used to sign in and remark the token.
 */
public class Customer {
    private String name;
    private String phone;
    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
