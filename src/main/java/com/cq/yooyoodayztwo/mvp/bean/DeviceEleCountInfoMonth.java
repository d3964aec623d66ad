/*
 * Holds up to 31 daily readings, where -1 marks a day with no value, and serves them through
 * DeviceEleCountInfoFace. getTimes clears the shared days list and refills it in day order, always
 * with Day01 to Day28 and then with Day29 to Day31 only when they differ from -1. getTotalElestric
 * sums the non-negative entries of that list and calls getTimes first only when the list is empty.
 * The list therefore holds 28 to 31 entries, and the total skips every -1 day.
 */
package com.cq.yooyoodayztwo.mvp.bean;

import java.util.ArrayList;
import java.util.List;

public class DeviceEleCountInfoMonth implements DeviceEleCountInfoFace {

    /**
     * Reset and recomputed on each getTotalElestric call.
     */
    private long totalMonthElestric;
    /**
     * Each day starts at -1, so a day absent from the input stays marked as having no value. Days
     * 1 to 28 still enter the list with that -1, while days 29 to 31 are dropped from it.
     */
    private long Day01 = -1;
    private long Day02 = -1;
    private long Day03 = -1;
    private long Day04 = -1;
    private long Day05 = -1;
    private long Day06 = -1;
    private long Day07 = -1;
    private long Day08 = -1;
    private long Day09 = -1;
    private long Day10 = -1;
    private long Day11 = -1;
    private long Day12 = -1;
    private long Day13 = -1;
    private long Day14 = -1;
    private long Day15 = -1;
    private long Day16 = -1;
    private long Day17 = -1;
    private long Day18 = -1;
    private long Day19 = -1;
    private long Day20 = -1;
    private long Day21 = -1;
    private long Day22 = -1;
    private long Day23 = -1;
    private long Day24 = -1;
    private long Day25 = -1;
    private long Day26 = -1;
    private long Day27 = -1;
    private long Day28 = -1;
    private long Day29 = -1;
    private long Day30 = -1;
    private long Day31 = -1;

    /**
     * Buffer shared by getTimes and getTotalElestric; the same object is cleared and refilled on
     * each getTimes call.
     */
    private List<Long> days = new ArrayList<>();

    public long getDay01() {
        return Day01;
    }

    public void setDay01(long day01) {
        Day01 = day01;
    }

    public long getDay02() {
        return Day02;
    }

    public void setDay02(long day02) {
        Day02 = day02;
    }

    public long getDay03() {
        return Day03;
    }

    public void setDay03(long day03) {
        Day03 = day03;
    }

    public long getDay04() {
        return Day04;
    }

    public void setDay04(long day04) {
        Day04 = day04;
    }

    public long getDay05() {
        return Day05;
    }

    public void setDay05(long day05) {
        Day05 = day05;
    }

    public long getDay06() {
        return Day06;
    }

    public void setDay06(long day06) {
        Day06 = day06;
    }

    public long getDay07() {
        return Day07;
    }

    public void setDay07(long day07) {
        Day07 = day07;
    }

    public long getDay08() {
        return Day08;
    }

    public void setDay08(long day08) {
        Day08 = day08;
    }

    public long getDay09() {
        return Day09;
    }

    public void setDay09(long day09) {
        Day09 = day09;
    }

    public long getDay10() {
        return Day10;
    }

    public void setDay10(long day10) {
        Day10 = day10;
    }

    public long getDay11() {
        return Day11;
    }

    public void setDay11(long day11) {
        Day11 = day11;
    }

    public long getDay12() {
        return Day12;
    }

    public void setDay12(long day12) {
        Day12 = day12;
    }

    public long getDay13() {
        return Day13;
    }

    public void setDay13(long day13) {
        Day13 = day13;
    }

    public long getDay14() {
        return Day14;
    }

    public void setDay14(long day14) {
        Day14 = day14;
    }

    public long getDay15() {
        return Day15;
    }

    public void setDay15(long day15) {
        Day15 = day15;
    }

    public long getDay16() {
        return Day16;
    }

    public void setDay16(long day16) {
        Day16 = day16;
    }

    public long getDay17() {
        return Day17;
    }

    public void setDay17(long day17) {
        Day17 = day17;
    }

    public long getDay18() {
        return Day18;
    }

    public void setDay18(long day18) {
        Day18 = day18;
    }

    public long getDay19() {
        return Day19;
    }

    public void setDay19(long day19) {
        Day19 = day19;
    }

    public long getDay20() {
        return Day20;
    }

    public void setDay20(long day20) {
        Day20 = day20;
    }

    public long getDay21() {
        return Day21;
    }

    public void setDay21(long day21) {
        Day21 = day21;
    }

    public long getDay22() {
        return Day22;
    }

    public void setDay22(long day22) {
        Day22 = day22;
    }

    public long getDay23() {
        return Day23;
    }

    public void setDay23(long day23) {
        Day23 = day23;
    }

    public long getDay24() {
        return Day24;
    }

    public void setDay24(long day24) {
        Day24 = day24;
    }

    public long getDay25() {
        return Day25;
    }

    public void setDay25(long day25) {
        Day25 = day25;
    }

    public long getDay26() {
        return Day26;
    }

    public void setDay26(long day26) {
        Day26 = day26;
    }

    public long getDay27() {
        return Day27;
    }

    public void setDay27(long day27) {
        Day27 = day27;
    }

    public long getDay28() {
        return Day28;
    }

    public void setDay28(long day28) {
        Day28 = day28;
    }

    public long getDay29() {
        return Day29;
    }

    public void setDay29(long day29) {
        Day29 = day29;
    }

    public long getDay30() {
        return Day30;
    }

    public void setDay30(long day30) {
        Day30 = day30;
    }

    public long getDay31() {
        return Day31;
    }

    public void setDay31(long day31) {
        Day31 = day31;
    }

    /**
     * A non-empty list given here is summed directly by getTotalElestric, without the day fields,
     * until getTimes clears it and refills it from them. getTimes needs the list to be non-null.
     */
    public void setDays(List<Long> days) {
        this.days = days;
    }

    @Override
    public long getTotalElestric() {
        // An empty list is first filled from the day fields; a null list gives 0.
        if (days == null) {
            return 0;
        }
        // The list is refilled only when it is empty, so day values set after the list was filled
        // are not counted until getTimes runs.
        if (days.size() <= 0) {
            getTimes();
        }
        totalMonthElestric = 0;
        for (int i = 0; i < days.size(); i++) {
            // The -1 markers are skipped here. For example, if Day01=4, Day02=6 and every other
            // day is -1, the 28-entry list sums to 10.
            if (days.get(i) >= 0) {
                totalMonthElestric += days.get(i);
            }
        }
        return totalMonthElestric;
    }

    @Override
    public List<Long> getTimes() {
        // Clearing first stops each call from appending another set of days.
        if (days.size() > 0) {
            days.clear();
        }
        days.add(Day01);
        days.add(Day02);
        days.add(Day03);
        days.add(Day04);
        days.add(Day05);
        days.add(Day06);
        days.add(Day07);
        days.add(Day08);
        days.add(Day09);
        days.add(Day10);
        days.add(Day11);
        days.add(Day12);
        days.add(Day13);
        days.add(Day14);
        days.add(Day15);
        days.add(Day16);
        days.add(Day17);
        days.add(Day18);
        days.add(Day19);
        days.add(Day20);
        days.add(Day21);
        days.add(Day22);
        days.add(Day23);
        days.add(Day24);
        days.add(Day25);
        days.add(Day26);
        days.add(Day27);
        days.add(Day28);
        // With Day29 to Day31 all still -1 the list has 28 entries. If only Day30 is -1 and Day31
        // is 7, the list has 30 entries and Day31 sits at index 29, so an entry's index follows
        // the order of the entries rather than the day number.
        if (Day29 != -1) {
            days.add(Day29);
        }
        if (Day30 != -1) {
            days.add(Day30);
        }
        if (Day31 != -1) {
            days.add(Day31);
        }
        // Returns the internal list itself, not a copy.
        return days;
    }
}
