/*
 * Describes one file entry: the File object, its name and pinyin, its time and size as strings,
 * and a Judge flag.
 */
package com.dx.myapplication.Bean;

import java.io.File;

public class FileBean {

    private String FileName;
    /**
     * Starts as Boolean false, so getJudge is non-null unless null is explicitly set.
     */
    private Boolean Judge = false;
    private File mFile;
    private String pinyin;
    /**
     * Time and Size are plain strings that nothing here derives from mFile, so they match the file
     * only if the caller sets them together with it.
     */
    private String Time;
    private String Size;

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    /**
     * The accessors keep the m prefix as getmFile and setmFile, so the property name derived from
     * them is mFile.
     */
    public File getmFile() {
        return mFile;
    }

    public void setmFile(File mFile) {
        this.mFile = mFile;
    }

    public Boolean getJudge() {
        return Judge;
    }

    public void setJudge(Boolean judge) {
        Judge = judge;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }
}
