/*
 * Holds a single integer task id, exposed both as a public field and through a getter and setter.
 */
package com.dx.myapplication.Bean;

public class AddSingleTaskBean {

    public int taskId;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
