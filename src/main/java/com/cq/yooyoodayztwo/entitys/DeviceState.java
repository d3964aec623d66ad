/*
 * Holds one named reading with a Double value, its units, a long range and an instruction flag and
 * text. It implements DevicesStateInterface<Double>, so it can sit in a list of child states that
 * share its value type. The constructor fills name, value, units and the instruction fields,
 * leaving max and min at 0 until their setters run.
 */
package com.cq.yooyoodayztwo.entitys;

import android.util.Log;

import java.util.ArrayList;

public class DeviceState  implements DevicesStateInterface<Double>{
    private String name;
    private Double value;
    private String units;
    private long max;
    private long min;
    private String instrString = "";
    private boolean isInstr = false;
    /**
     * Starts as an empty list, so getDeviceStates returns null only after setDeviceStates is
     * passed null. The setter keeps the caller's list reference, so later changes to that list
     * show here.
     */
    private ArrayList<DevicesStateInterface<Double>> deviceStates = new ArrayList<>();

    public  String getName() {
        return name;
    }

    public  void setName(String name) {
        this.name = name;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public long getMax() {
        return max;
    }

    public void setMax(long max) {
        this.max = max;
    }

    public long getMin() {
        return min;
    }

    public void setMin(long min) {
        this.min = min;
    }

    public boolean getInstr() {
        return isInstr;
    }

    public  void setInstr(boolean instr) {
        isInstr = instr;
    }

    public  String getInstrString() {
        return instrString;
    }

    public  void setInstrString(String instrString) {
        this.instrString = instrString;
    }

    public void setDeviceStates(ArrayList<DevicesStateInterface<Double>> deviceStates) {
        this.deviceStates = deviceStates;
    }

    public  ArrayList<DevicesStateInterface<Double>> getDeviceStates() {
        return deviceStates;
    }
    public DeviceState(String name, Double value, String units, boolean isInstr, String instrString){
        // Logs the name, value and units at error level on every construction.
        Log.e("真的有数据吗","name="+name+"::value="+value+"::units="+units);
        this.name = name;
        this.value = value;
        this.units = units;
        this.isInstr = isInstr;
        this.instrString = instrString;
    }
}
