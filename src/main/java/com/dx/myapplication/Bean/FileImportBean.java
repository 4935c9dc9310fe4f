/*
 * Carries resultList, a list of strings that stays null until setResultList is called.
 */
package com.dx.myapplication.Bean;

import java.util.List;

public class FileImportBean {

    private List<String> resultList;

    public List<String> getResultList() {
        return resultList;
    }

    public void setResultList(List<String> resultList) {
        this.resultList = resultList;
    }
}
