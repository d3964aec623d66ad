/*
 * Holds the same kind of reading as DeviceState, but with a Long value, and implements
 * DevicesStateInterface<Long>. One constructor takes the range. The other fixes max and min at 0
 * and logs the name, value and units at error level. Both set the instruction flag and text, and
 * the child list always starts empty.
 */
package com.cq.yooyoodayztwo.entitys;

import android.util.Log;

import java.util.ArrayList;

public class DeviceStateL  implements DevicesStateInterface<Long>{
    private String name;
    /**
     * Child states share the Long value type. setDeviceStates stores the given list reference, so
     * changes the caller makes to it appear here.
     */
    private ArrayList<DevicesStateInterface<Long>> deviceStates = new ArrayList<>();
    private Long value;
    private String units;
    private String instrString = "";
    private long max = 0;
    private long min = 0;
    private boolean isInstr = false;

    public   String getName() {
        return name;
    }

    public  void setName(String name) {
        this.name = name;
    }


    public Long getValue() {
        return value;
    }

    public void setValue(Long value) {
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

    public void setInstrString(String instrString) {
        this.instrString = instrString;
    }

    public  void setDeviceStates(ArrayList<DevicesStateInterface<Long>> deviceStates) {
        this.deviceStates = deviceStates;
    }

    public  ArrayList<DevicesStateInterface<Long>> getDeviceStates() {
        return deviceStates;
    }
    /**
     * Use this constructor when the reading has a range. Max and min are stored as given, with no
     * check that min is at most max.
     */
    public DeviceStateL(String name, Long value, String units, long max, long min, boolean isInstr, String instrString){
        this.name = name;
        this.value = value;
        this.max = max;
        this.min = min;
        this.units = units;
        this.isInstr = isInstr;
        this.instrString = instrString;
    }

    public DeviceStateL(String name, Long value, String units, boolean isInstr, String instrString){
        Log.e("真的有数据吗","name="+name+"::value="+value+"::units="+units);
        this.name = name;
        this.value = value;
        this.units = units;
        this.max = 0;
        this.min = 0;
        this.isInstr = isInstr;
        this.instrString = instrString;
    }
}
