/*
 * Defines the contract that DeviceState meets with Double values and DeviceStateL meets with Long
 * values. The child list uses the same type parameter, so a state and its children always hold
 * values of one type.
 */
package com.cq.yooyoodayztwo.entitys;

import java.util.ArrayList;

public interface DevicesStateInterface<T> {
    String getName();

    void setName(String name);

    T getValue();

    void setValue(T value);

    String getUnits();

    void setUnits(String units);

    long getMax();

    void setMax(long max);

    long getMin();

    void setMin(long min);

    boolean getInstr();

    void setInstr(boolean instr);

    String getInstrString();

    void setInstrString(String instrString);

    void setDeviceStates(ArrayList<DevicesStateInterface<T>> deviceStates);

    ArrayList<DevicesStateInterface<T>> getDeviceStates();
}
