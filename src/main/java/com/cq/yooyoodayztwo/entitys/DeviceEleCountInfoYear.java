/*
 * Holds twelve per-month long counts, Month01 through Month12, plus a yearly total and a list view
 * that are recomputed from those fields whenever their getters run. It follows the same pattern as
 * DeviceEleCountInfoMonth. Setters fill the months, getTotalYearElestric sums them, and getMonths
 * rebuilds its reused list in calendar order.
 */
package com.cq.yooyoodayztwo.entitys;

import java.util.ArrayList;
import java.util.List;

public class DeviceEleCountInfoYear {
    /**
     * These have no initialisers, but Java defaults long fields to 0, so unset months add nothing
     * to the total and appear as 0 in getMonths.
     */
    private long      Month01       ;
    private long      Month02       ;
    private long      Month03       ;
    private long      Month04       ;
    private long      Month05       ;
    private long      Month06       ;
    private long      Month07       ;
    private long      Month08       ;
    private long      Month09       ;
    private long      Month10       ;
    private long      Month11       ;
    private long      Month12       ;
    private long      totalYearElestric;
    private List<Long> months = new ArrayList<Long>();

    public List<Long> getMonths() {
        // Clearing before the refill keeps the result at exactly 12 entries across repeated calls,
        // with Month01 at index 0 and Month12 at index 11. The list is reused, so earlier callers
        // see it change. A list passed to setMonths is emptied and refilled here, and a null one
        // fails on size().
        if (months.size()>0){
            months.clear();
        }
        months.add(Month01);months.add(Month02);months.add(Month03);months.add(Month04);months.add(Month05);months.add(Month06);
        months.add(Month07);months.add(Month08);months.add(Month09);months.add(Month10);months.add(Month11);months.add(Month12);
        return months;
    }

    public void setMonths(List<Long> months) {
        this.months = months;
    }

    public long getMonth01() {
        return Month01;
    }

    public void setMonth01(long month01) {
        Month01 = month01;
    }

    public long getMonth02() {
        return Month02;
    }

    public void setMonth02(long month02) {
        Month02 = month02;
    }

    public long getMonth03() {
        return Month03;
    }

    public void setMonth03(long month03) {
        Month03 = month03;
    }

    public long getMonth04() {
        return Month04;
    }

    public void setMonth04(long month04) {
        Month04 = month04;
    }

    public long getMonth05() {
        return Month05;
    }

    public void setMonth05(long month05) {
        Month05 = month05;
    }

    public long getMonth06() {
        return Month06;
    }

    public void setMonth06(long month06) {
        Month06 = month06;
    }

    public long getMonth07() {
        return Month07;
    }

    public void setMonth07(long month07) {
        Month07 = month07;
    }

    public long getMonth08() {
        return Month08;
    }

    public void setMonth08(long month08) {
        Month08 = month08;
    }

    public long getMonth09() {
        return Month09;
    }

    public void setMonth09(long month09) {
        Month09 = month09;
    }

    public long getMonth10() {
        return Month10;
    }

    public void setMonth10(long month10) {
        Month10 = month10;
    }

    public long getMonth11() {
        return Month11;
    }

    public void setMonth11(long month11) {
        Month11 = month11;
    }

    public long getMonth12() {
        return Month12;
    }

    public void setMonth12(long month12) {
        Month12 = month12;
    }

    public long getTotalYearElestric() {
        // For example, Month01=100, Month02=50 and every other month 0 gives 150. The result
        // overwrites any value stored by setTotalYearElestric.
        totalYearElestric = Month01+Month02+Month03+Month04+Month05+Month06+Month07+Month08+Month09+Month10+Month11+Month12;
        return totalYearElestric;
    }

    public void setTotalYearElestric(long totalYearElestric) {
        this.totalYearElestric = totalYearElestric;
    }
}
