/*
 * Holds one month of per-day long counts in 31 fixed fields, Day01 through Day31, plus a total and
 * a list view that are both derived from those fields on read. Callers fill the month through the
 * per-day setters. getTotalMonthElestric then sums all 31 fields, and getDays rebuilds its list in
 * day order. Both reflect the day fields at the moment of the call, not whatever
 * setTotalMonthElestric or setDays stored earlier. Any day left unset stays 0 and adds nothing to
 * the total.
 */
package com.cq.yooyoodayztwo.entitys;

import java.util.ArrayList;
import java.util.List;

public class DeviceEleCountInfoMonth {
    /**
     * Day fields are numbered from 1, so Day01 lands at index 0 of getDays and Day31 at index 30.
     * The explicit 0 initialisers match Java's default for long.
     */
    private long      Day01         = 0;
    private long      Day02         = 0;
    private long      Day03         = 0;
    private long      Day04         = 0;
    private long      Day05         = 0;
    private long      Day06         = 0;
    private long      Day07         = 0;
    private long      Day08         = 0;
    private long      Day09         = 0;
    private long      Day10         = 0;
    private long      Day11         = 0;
    private long      Day12         = 0;
    private long      Day13         = 0;
    private long      Day14         = 0;
    private long      Day15         = 0;
    private long      Day16         = 0;
    private long      Day17         = 0;
    private long      Day18         = 0;
    private long      Day19         = 0;
    private long      Day20         = 0;
    private long      Day21         = 0;
    private long      Day22         = 0;
    private long      Day23         = 0;
    private long      Day24         = 0;
    private long      Day25         = 0;
    private long      Day26         = 0;
    private long      Day27         = 0;
    private long      Day28         = 0;
    private long      Day29         = 0;
    private long      Day30         = 0;
    private long      Day31         = 0;
    /**
     * Holds the last computed sum; getTotalMonthElestric overwrites it on every call, so a value
     * from the setter lasts only until that getter runs.
     */
    private long      totalMonthElestric;
    /**
     * This is the list that getDays reuses, and it must be non-null because getDays calls size()
     * on it. The same object is handed back on each call until setDays replaces it.
     */
    private List<Long> days = new ArrayList<Long>();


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
     * The stored value survives only until getTotalMonthElestric next runs, since that getter
     * recomputes it from the day fields and overwrites it.
     */
    public void setTotalMonthElestric(long totalMonthElestric) {
        this.totalMonthElestric = totalMonthElestric;
    }

    /**
     * Swaps in the list object that getDays will clear and refill. The caller's list is emptied
     * and overwritten with the 31 day values on the next getDays call. Passing null makes that
     * call fail on size().
     */
    public void setDays(List<Long> days) {
        this.days = days;
    }

    public long getTotalMonthElestric() {
        // Sums all 31 days in long arithmetic and caches the result. For example, Day01=5, Day02=7
        // and every other day 0 gives 12. As with any Java long addition, a sum beyond
        // Long.MAX_VALUE wraps to a negative number.
        this.totalMonthElestric = Day01+Day02+Day03+Day04+Day05+Day06+Day07+Day08+Day09+Day10+
                Day11+Day12+Day13+Day14+Day15+Day16+Day17+Day18+Day19+Day20+Day21+
                Day22+Day23+Day24+Day25+Day26+Day27+Day28+Day29+Day30+Day31;
        return totalMonthElestric;
    }

    public List<Long> getDays() {
        // Emptying first keeps repeated calls from appending a second set; without it the second
        // call would return 62 entries.
        if (days.size()>0){
            days.clear();
        }
        // Refills in day order, giving exactly 31 entries; with Day01=5 and Day02=7 the result
        // starts [5, 7, 0, ...]. A caller still holding the list from an earlier call sees its
        // contents replaced.
        days.add(Day01);days.add(Day02);days.add(Day03);days.add(Day04);days.add(Day05);
        days.add(Day06);days.add(Day07);days.add(Day08);days.add(Day09);days.add(Day10);
        days.add(Day11);days.add(Day12);days.add(Day13);days.add(Day14);days.add(Day15);
        days.add(Day16);days.add(Day17);days.add(Day18);days.add(Day19);days.add(Day20);
        days.add(Day21);days.add(Day22);days.add(Day23);days.add(Day24);days.add(Day25);
        days.add(Day26);days.add(Day27);days.add(Day28);days.add(Day29);days.add(Day30);
        days.add(Day31);

        return days;
    }
}
