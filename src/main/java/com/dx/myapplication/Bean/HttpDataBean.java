/*
 * Reply envelope that HttpGo reads: code 100 passes it to the caller's onNext, and any other code
 * shows msg in a dialog.
 */
package com.dx.myapplication.Bean;

public class HttpDataBean {
    /**
     * An unset code is 0, which HttpGo handles like any other non-100 reply.
     */
    private int code;
    private String msg;
    /**
     * Typed only as Object, so a reader must cast it.
     */
    private Object extend;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getExtend() {
        return extend;
    }

    public void setExtend(Object extend) {
        this.extend = extend;
    }
}
