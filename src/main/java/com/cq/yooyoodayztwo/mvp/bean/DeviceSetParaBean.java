/*
 * Serializable holder for one settable parameter: a fixed name and unit, a mutable value of any
 * type T, and a fault-action flag string that defaults to empty.
 */
package com.cq.yooyoodayztwo.mvp.bean;

import java.io.Serializable;

/**
 * 一个可设置的参数：名称、数值、单位，以及故障动作开关（"0"关、"1"开、"3"不可设）
 */
public class DeviceSetParaBean<T> implements Serializable {
    private final String name;
    private T value;
    private final String units;
    /**
     * Stays "" when the three-argument constructor is used, so it then matches none of the flag
     * codes.
     */
    private String faultsAct = "";

    public DeviceSetParaBean(String name, T value, String units) {
        this.name = name;
        this.value = value;
        this.units = units;
    }

    public DeviceSetParaBean(String name, T value, String units, String faultsAct) {
        // Delegates to the three-argument constructor, then overwrites the empty default flag.
        this(name, value, units);
        this.faultsAct = faultsAct;
    }

    public String getName() {
        return name;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public String getUnits() {
        return units;
    }

    public String getFaultsAct() {
        return faultsAct;
    }

    public void setFaultsAct(String faultsAct) {
        this.faultsAct = faultsAct;
    }
}
