/*
 * Holds one day's energy use as 24 hourly readings, Hour01 for 0-1 o'clock through Hour24 for
 * 23-24 o'clock, and derives two views from them. getTimes rebuilds the times list from the fields
 * in hour order on every call. getTotalElestric recomputes the day total as the sum of the fields.
 * Both therefore follow the current hour fields rather than whatever setTimes or setTotalElestric
 * stored.
 */
package com.cq.yooyoodayztwo.entitys;

import java.util.ArrayList;
import java.util.List;

public class DeviceEleCountInfoDay {
    /**
     * Stored day total; getTotalElestric overwrites it with the sum of the 24 hours each time it
     * runs, so a value passed to setTotalElestric lasts only until that getter is called.
     */
    private long totalElestric; //全部
    /**
     * Each hour field maps to one getTimes index, from Hour01 at index 0 to Hour24 at index 23.
     */
    private long  Hour01; //  0点钟～1点钟电量
    private long  Hour02; //  1点钟～2点钟电量
    private long  Hour03; //  2点钟～3点钟电量
    private long  Hour04; //  3点钟～4点钟电量
    private long  Hour05; //  4点钟～5点钟电量
    private long  Hour06; //  5点钟～6点钟电量
    private long  Hour07; //  6点钟～7点钟电量
    private long  Hour08; //  7点钟～8点钟电量
    private long  Hour09; //  8点钟～9点钟电量
    private long  Hour10; //  9点钟～10点钟电量
    private long  Hour11; //  10点钟～11点钟电量
    private long  Hour12; //  11点钟～12点钟电量
    private long  Hour13; //  12点钟～13点钟电量
    private long  Hour14; //  13点钟～14点钟电量
    private long  Hour15; //  14点钟～15点钟电量
    private long  Hour16; //  15点钟～16点钟电量
    private long  Hour17; //  16点钟～17点钟电量
    private long  Hour18; //  17点钟～18点钟电量
    private long  Hour19; //  18点钟～19点钟电量
    private long  Hour20; //  19点钟～20点钟电量
    private long  Hour21; //  20点钟～21点钟电量
    private long  Hour22; //  21点钟～22点钟电量
    private long  Hour23; //  22点钟～23点钟电量
    private long  Hour24; //  23点钟～24点钟电量
    /**
     * getTimes reuses this same list instance, clearing and refilling it on each call, so a list
     * returned earlier changes when getTimes runs again.
     */
    private List<Long> times=new ArrayList<>();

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

    public void setTotalElestric(long totalElestric) {
        this.totalElestric = totalElestric;
    }

    /**
     * The list passed here becomes the one getTimes clears and refills, so it must be non-null and
     * mutable; its contents are replaced, never read.
     */
    public void setTimes(List<Long> times) {
        this.times = times;
    }

    public List<Long> getTimes() {
        // Clearing first keeps the list at exactly 24 entries no matter how many times it is
        // called.
        if (times.size()>0){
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

        return times;
    }

    public long getTotalElestric() {
        // E.g. Hour01 = 5, Hour02 = 3 and every other hour 0 give 8, which is also stored in
        // totalElestric.
        totalElestric=
                Hour01+Hour02+Hour03+Hour04+Hour05+Hour06
                        +Hour07+Hour08+Hour09+Hour10+Hour11+Hour12
                        +Hour13+Hour14+Hour15+Hour16+Hour17+Hour18
                        +Hour19+Hour20+Hour21+Hour22+Hour23+Hour24;
        return totalElestric;
    }


}
