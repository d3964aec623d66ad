/*
 * Generic contract for one state item: a typed value, a units string, a name and a boolean instr
 * flag.
 */
package com.cq.yooyoodayztwo.mvp.bean;

public interface DevicesStateInterface<T> {
    public T getValue();

    public void setValue(T value);

    public String getUnits();

    public void setUnits(String s);

    public void setInstr(boolean b);

    public boolean getInstr();

    public void setName(String s);

    public String getName();
}
