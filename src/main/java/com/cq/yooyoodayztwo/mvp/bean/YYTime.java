/*
 * Holds one timed task for a device: name, database row, 24-hour time, task type, and two packed
 * strings for the cooperating devices and the dates. Each packed string stores pairs as "a,b;"
 * segments. The list setters build a string from two parallel lists, and the int-indexed getters
 * split it back into one column. The count fields deviceNum and dayNum gate those getters, so they
 * must be set along with the strings. Instances sort by rowId.
 */
package com.cq.yooyoodayztwo.mvp.bean;

import com.cq.yooyoodayztwo.mvp.utils.TimerTaskUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YYTime implements Serializable, Comparable<YYTime>{
    private String name;//;名称
    private long deviceId;//:所对应的设备
    private long rowId;//:数据库id
    private long hour = -1;//：24小时制小时，无效的时候为-1
    private long minute = -1;//：24小时制分钟，无效的时候为-1
    private long taskType = -1;//：任务类型，无效的时候为-1
    private long deviceNum;//:协同设备的数量
    private String deviceNo="";//：协同设备的编号，格式为（设备类型,线路;）
    private long dayNum;//:日期的组数，为0则代表没有
    private String date="";//：格式为（月份,日期;）

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public long getHour() {
        return hour;
    }

    public void setHour(long hour) {
        this.hour = hour;
    }

    public long getMinute() {
        return minute;
    }

    public void setMinute(long minute) {
        this.minute = minute;
    }

    public long getTaskType() {
        return taskType;
    }

    public void setTaskType(long taskType) {
        this.taskType = taskType;
    }

    public long getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(long deviceNum) {
        this.deviceNum = deviceNum;
    }

    public String getDeviceNo() {
        return deviceNo;
    }
    /**
     * Splits deviceNo on ";" and then each segment on ",". It returns the first value of every
     * pair for index 0 and the second value for any other index. For "1,2;3,4;", index 0 gives
     * [1,3] and index 1 gives [2,4]; the trailing ";" adds no segment because split drops trailing
     * empty strings. Segments that do not split into exactly two parts are skipped. The result is
     * an empty list when deviceNum is 0 or less, whatever deviceNo holds.
     */
    public List<Long> getDeviceNo(int index) {
        List<Long> data=new ArrayList<>();
        if (deviceNum>0&&!deviceNo.equals("")) {
            String[] device=deviceNo.split(";");
            if (device!=null){
                for(int i=0;i<device.length;i++){
                    String[]single=device[i].split(",");
                    if (single!=null&&single.length==2){
                        if (index==0){
                            data.add(TimerTaskUtils.strToLong(single[0]));
                        }else{
                            data.add(TimerTaskUtils.strToLong(single[1]));
                        }
                    }
                }
            }

        }
        return data;
    }
    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }
    /**
     * Packs the two lists pairwise into deviceNo and stops at the shorter length, so types [1,2,3]
     * with lines [5,6] give "1,5;2,6;". If either list is null or empty, deviceNo keeps its old
     * value. deviceNum is not updated here, so it must also be set before getDeviceNo(int) returns
     * anything.
     */
    public void setDeviceNo(List<Long>deviceType,List<Long>deviceLine) {
        String deviceNo="";
        if (deviceType!=null&&deviceLine!=null&&deviceType.size()>0&&deviceLine.size()>0){
            int num;
            if (deviceType.size()>=deviceLine.size()){
              num=deviceLine.size();
            } else{
              num=deviceType.size();
            }
            for(int i=0;i<num;i++){
               deviceNo=deviceNo+deviceType.get(i)+","+deviceLine.get(i)+";";
            }
            this.deviceNo=deviceNo;
        }
    }

    public long getDayNum() {
        return dayNum;
    }

    public void setDayNum(long dayNum) {
        this.dayNum = dayNum;
    }

    public String getDate() {
        return date;
    }
    /**
     * Parses date the same way getDeviceNo(int) parses deviceNo: index 0 yields months and any
     * other index yields days, so "3,15;12,1;" gives [3,12] or [15,1]. It returns an empty list
     * unless dayNum is above 0.
     */
    public List<Long> getDate(int index) {
        List<Long> data=new ArrayList<>();
        if (dayNum>0&&!date.equals("")) {
            String[] device=date.split(";");
            if (device!=null){
                for(int i=0;i<device.length;i++){
                    String[]single=device[i].split(",");
                    if (single!=null&&single.length==2){
                        if (index==0){
                            data.add(TimerTaskUtils.strToLong(single[0]));
                        }else{
                            data.add(TimerTaskUtils.strToLong(single[1]));
                        }
                    }
                }
            }

        }
        return data;
    }

    public void setDate(String date) {
        this.date = date;
    }
    /**
     * Builds date as "month,day;" pairs up to the shorter list, so [3,12] with [15] gives "3,15;".
     * Null or empty input leaves date unchanged, and dayNum must be set separately.
     */
    public void setDate(List<Long> month,List<Long>day) {
        String date="";
        if (month!=null&&day!=null&&month.size()>0&&day.size()>0){
            int num;
            if (month.size()>=day.size()){
                num=day.size();
            } else{
                num=month.size();
            }
            for(int i=0;i<num;i++){
                date=date+month.get(i)+","+day.get(i)+";";
            }
            this.date=date;
        }
    }


    @Override
    public String toString() {
        // Joins the fields as name=value pieces separated by "/", with hour and minute shown
        // together as hour:minute.
        return "deviceId=" + deviceId +
                "/name="+name+
                "/rowId=" + rowId +
                "/hour:minute="+hour+":"+minute+
                "/taskType="+taskType+
                "/deviceNum="+deviceNum+
                "/deviceNo=" + deviceNo +
                "/dayNum="+dayNum+
                "/date=" + date;
    }


    /**
     * 按rowId正序
     */
    @Override
    public int compareTo(YYTime mDeviceLine) {
        // Both rowIds are cast to int and subtracted, so rowId 3 against 5 gives -2 and this entry
        // sorts first.
        return (int) this.rowId- (int)mDeviceLine.getRowId();
    }

}
