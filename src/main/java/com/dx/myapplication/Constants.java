package com.dx.myapplication;

import com.dx.myapplication.Bean.FileBean;
import com.dx.myapplication.Bean.GetSetBean;
import com.dx.myapplication.Bean.SIMBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Session state shared by the whole app. The server's base URL is the setting "dx.baseUrl"
 * (a system property); by default it is a server on this machine.
 */
public class Constants {
    private static final Constants mConstants = new Constants();

    private String token;
    private String channelCode;
    private String registrationID;
    private List<FileBean> files = new ArrayList<>();
    private List<SIMBean> SIM;
    private GetSetBean mGetSetBean;

    public static Constants getConstants() {
        return mConstants;
    }

    public String getBaseUrl() {
        return System.getProperty("dx.baseUrl", "http://localhost:8080/");
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getRegistrationID() {
        return registrationID;
    }

    public void setRegistrationID(String registrationID) {
        this.registrationID = registrationID;
    }

    public List<FileBean> getFiles() {
        return files;
    }

    public List<SIMBean> getSIM() {
        return SIM;
    }

    public void setSIM(List<SIMBean> SIM) {
        this.SIM = SIM;
    }

    /**
     * The dial settings from dialRecord/getSet; null until they are loaded after sign-in.
     */
    public GetSetBean getmGetSetBean() {
        return mGetSetBean;
    }

    public void setmGetSetBean(GetSetBean mGetSetBean) {
        this.mGetSetBean = mGetSetBean;
    }
}
