/*
 * A Serializable record of a line id, an optional name and a selection flag, with TYPE fixed at 0.
 * The name-only constructor leaves lineId at 0, and the id-only constructor leaves name null.
 * isChecked always starts false.
 */
package com.cq.yooyoodayztwo.entitys;

import java.io.Serializable;

public class LouBao implements Serializable {
    public static final int TYPE = 0;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;

    public LouBao(int lineId){
        this.lineId = lineId;
    }

    public LouBao(String name) {
        this.name = name;
    }

    public LouBao(String name, int lineId) {
        this.name = name;
        this.lineId = lineId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    private boolean isChecked = false;

    public int getLineId() {
        return lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    private int lineId;
}
