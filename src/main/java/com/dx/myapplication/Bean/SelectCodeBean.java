/*
 * Holds three independent strings: success, code and type. Success is a string rather than a
 * boolean, so callers compare text, not a flag.
 */
package com.dx.myapplication.Bean;

public class SelectCodeBean {

    private String success;
    private String code;
    private String type;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
