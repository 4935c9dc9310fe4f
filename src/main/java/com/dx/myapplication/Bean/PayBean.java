/*
 * Pairs an orderString with a string-to-string map; both are null until set, and getParaMapApp
 * returns the stored map itself, so edits to it change the bean.
 */
package com.dx.myapplication.Bean;

import java.util.Map;

public class PayBean {

    private String orderString;
    private Map<String, String> paraMapApp;

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }

    public Map<String, String> getParaMapApp() {
        return paraMapApp;
    }

    public void setParaMapApp(Map<String, String> paraMapApp) {
        this.paraMapApp = paraMapApp;
    }
}
