/*
 * Holds 24 hourly readings in long fields and serves them through the two methods of
 * DeviceEleCountInfoFace. getTimes clears the shared times list and refills it with Hour01 to
 * Hour24 in that order. getTotalElestric sums the non-negative entries of that same list, and
 * calls getTimes first only when the list is empty. Because the list is reused, a total taken
 * after a setter runs still reflects the old list until getTimes is called again. An hour that is
 * never set stays 0 and so adds nothing.
 */
package com.cq.yooyoodayztwo.mvp.bean;

import java.util.ArrayList;
import java.util.List;

public class DeviceEleCountInfoDay implements DeviceEleCountInfoFace {
    /**
     * Defaults to 0, so an hour missing from the input counts as zero rather than being skipped.
     */
    private long Hour01;
    private long Hour02;
    private long Hour03;
    private long Hour04;
    private long Hour05;
    private long Hour06;
    private long Hour07;
    private long Hour08;
    private long Hour09;
    private long Hour10;
    private long Hour11;
    private long Hour12;
    private long Hour13;
    private long Hour14;
    private long Hour15;
    private long Hour16;
    private long Hour17;
    private long Hour18;
    private long Hour19;
    private long Hour20;
    private long Hour21;
    private long Hour22;
    private long Hour23;
    private long Hour24;
    /**
     * Running total that getTotalElestric resets and recomputes on every call.
     */
    private long totalElestric;

    /**
     * Buffer shared by getTimes and getTotalElestric; getTimes clears and refills this one object
     * rather than creating a new list.
     */
    private List<Long> times = new ArrayList<>();

    public long getHour01() {
        return Hour01;
    }

    public void setHour01(long hour01) {
        Hour01 = hour01;
    }

    public long getHour02() {
        return Hour02;
    }

    public void setHour02(long hour02) {
        Hour02 = hour02;
    }

    public long getHour03() {
        return Hour03;
    }

    public void setHour03(long hour03) {
        Hour03 = hour03;
    }

    public long getHour04() {
        return Hour04;
    }

    public void setHour04(long hour04) {
        Hour04 = hour04;
    }

    public long getHour05() {
        return Hour05;
    }

    public void setHour05(long hour05) {
        Hour05 = hour05;
    }

    public long getHour06() {
        return Hour06;
    }

    public void setHour06(long hour06) {
        Hour06 = hour06;
    }

    public long getHour07() {
        return Hour07;
    }

    public void setHour07(long hour07) {
        Hour07 = hour07;
    }

    public long getHour08() {
        return Hour08;
    }

    public void setHour08(long hour08) {
        Hour08 = hour08;
    }

    public long getHour09() {
        return Hour09;
    }

    public void setHour09(long hour09) {
        Hour09 = hour09;
    }

    public long getHour10() {
        return Hour10;
    }

    public void setHour10(long hour10) {
        Hour10 = hour10;
    }

    public long getHour11() {
        return Hour11;
    }

    public void setHour11(long hour11) {
        Hour11 = hour11;
    }

    public long getHour12() {
        return Hour12;
    }

    public void setHour12(long hour12) {
        Hour12 = hour12;
    }

    public long getHour13() {
        return Hour13;
    }

    public void setHour13(long hour13) {
        Hour13 = hour13;
    }

    public long getHour14() {
        return Hour14;
    }

    public void setHour14(long hour14) {
        Hour14 = hour14;
    }

    public long getHour15() {
        return Hour15;
    }

    public void setHour15(long hour15) {
        Hour15 = hour15;
    }

    public long getHour16() {
        return Hour16;
    }

    public void setHour16(long hour16) {
        Hour16 = hour16;
    }

    public long getHour17() {
        return Hour17;
    }

    public void setHour17(long hour17) {
        Hour17 = hour17;
    }

    public long getHour18() {
        return Hour18;
    }

    public void setHour18(long hour18) {
        Hour18 = hour18;
    }

    public long getHour19() {
        return Hour19;
    }

    public void setHour19(long hour19) {
        Hour19 = hour19;
    }

    public long getHour20() {
        return Hour20;
    }

    public void setHour20(long hour20) {
        Hour20 = hour20;
    }

    public long getHour21() {
        return Hour21;
    }

    public void setHour21(long hour21) {
        Hour21 = hour21;
    }

    public long getHour22() {
        return Hour22;
    }

    public void setHour22(long hour22) {
        Hour22 = hour22;
    }

    public long getHour23() {
        return Hour23;
    }

    public void setHour23(long hour23) {
        Hour23 = hour23;
    }

    public long getHour24() {
        return Hour24;
    }

    public void setHour24(long hour24) {
        Hour24 = hour24;
    }

    /**
     * A non-empty list passed here is summed as-is by getTotalElestric, without reading the hour
     * fields, until getTimes clears it and refills it with those fields. getTimes needs the list
     * to be non-null.
     */
    public void setTimes(List<Long> times) {
        this.times = times;
    }

    @Override
    public List<Long> getTimes() {
        // Clearing first keeps the list at exactly 24 entries; without it each call would append
        // another 24.
        if (times.size() > 0) {
            times.clear();
        }
        times.add(Hour01);
        times.add(Hour02);
        times.add(Hour03);
        times.add(Hour04);
        times.add(Hour05);
        times.add(Hour06);
        times.add(Hour07);
        times.add(Hour08);
        times.add(Hour09);
        times.add(Hour10);
        times.add(Hour11);
        times.add(Hour12);
        times.add(Hour13);
        times.add(Hour14);
        times.add(Hour15);
        times.add(Hour16);
        times.add(Hour17);
        times.add(Hour18);
        times.add(Hour19);
        times.add(Hour20);
        times.add(Hour21);
        times.add(Hour22);
        times.add(Hour23);
        times.add(Hour24);
        // Returns the internal list itself, so a caller's reference is rewritten by the next
        // getTimes call.
        return times;
    }

    @Override
    public long getTotalElestric() {
        // Sums whatever the list holds at call time; an empty list is first filled from the hour
        // fields. A list set to null gives 0 here.
        if (times == null) {
            return 0;
        }
        // The list is refilled only when it is empty. After setHour05, for example, the total
        // keeps using the old Hour05 value until getTimes runs.
        if (times.size() <= 0) {
            getTimes();
        }
        totalElestric = 0;
        for (int i = 0; i < times.size(); i++) {
            // Negative entries are left out of the sum. For example, with Hour01=5, Hour02=-1,
            // Hour03=3 and the rest 0, the total is 8.
            if (times.get(i) >= 0) {
                totalElestric += times.get(i);
            }
        }
        return totalElestric;
    }
}
