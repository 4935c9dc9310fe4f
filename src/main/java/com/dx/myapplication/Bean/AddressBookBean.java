package com.dx.myapplication.Bean;

/**
 * Holds one contact entry made of name, telephone and PingYing strings plus a Judge flag, read and
 * written only through plain accessors.
 */
public class AddressBookBean {
    private String Name;
    private String Telephone;
    private String PingYing;
    /**
     * This is a boxed Boolean that starts at false, so getJudge returns non-null unless a caller
     * passes null to setJudge.
     */
    private Boolean Judge = false;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public String getPingYing() {
        return PingYing;
    }

    public void setPingYing(String pingYing) {
        PingYing = pingYing;
    }

    public Boolean getJudge() {
        return Judge;
    }

    public void setJudge(Boolean judge) {
        Judge = judge;
    }
}
