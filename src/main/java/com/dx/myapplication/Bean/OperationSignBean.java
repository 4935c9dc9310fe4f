/*
 * Holds one int id, which reads 0 until set.
 */
package com.dx.myapplication.Bean;

public class OperationSignBean {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
