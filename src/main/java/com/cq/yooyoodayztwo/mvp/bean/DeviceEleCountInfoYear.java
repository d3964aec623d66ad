/*
 * Holds twelve monthly readings and serves them through DeviceEleCountInfoFace. getTimes clears
 * the shared months list and refills it with Month01 to Month12. getTotalElestric sums the
 * non-negative entries of that list, calling getTimes first only when the list is empty, and
 * writes each entry and the final sum to the Android error log.
 */
package com.cq.yooyoodayztwo.mvp.bean;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DeviceEleCountInfoYear implements DeviceEleCountInfoFace {
    /**
     * The month fields default to 0 and have no -1 marker, so a month that is never set adds
     * nothing but is still listed.
     */
    private long Month01;
    private long Month02;
    private long Month03;
    private long Month04;
    private long Month05;
    private long Month06;
    private long Month07;
    private long Month08;
    private long Month09;
    private long Month10;
    private long Month11;
    private long Month12;
    /**
     * Recomputed from the months list on each call to getTotalElestric.
     */
    private long totalYearElestric;

   /**
    * Buffer shared by getTimes and getTotalElestric, and reused across calls.
    */
   private  List<Long> months =new ArrayList<>();

    @Override
    public List<Long> getTimes() {
        // Clearing first keeps the list at exactly 12 entries.
        if (months.size() > 0) {
            months.clear();
        }
        months.add(Month01);
        months.add(Month02);
        months.add(Month03);
        months.add(Month04);
        months.add(Month05);
        months.add(Month06);
        months.add(Month07);
        months.add(Month08);
        months.add(Month09);
        months.add(Month10);
        months.add(Month11);
        months.add(Month12);
        return months;
    }

    /**
     * A non-empty list passed here is summed as given until getTimes clears it and refills it from
     * the month fields.
     */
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

    @Override
    public long getTotalElestric() {
        // An empty list is first filled from the month fields; a null list gives 0.
        if (months == null) {
            return 0;
        }
        // The list is refilled only when it is empty; month values set later are not summed until
        // getTimes runs.
        if (months.size() <= 0) {
            getTimes();
        }
        totalYearElestric = 0;
        for (int i = 0; i < months.size(); i++) {
            // Logs each entry at error level before and after the non-negative check, so every
            // call writes up to 25 log lines.
            Log.e("年总电量","1i="+i+"months="+String.valueOf(months.get(i)));
            if (months.get(i) >= 0) {
                Log.e("年总电量","2i="+i+"months="+String.valueOf(months.get(i)));
                totalYearElestric += months.get(i);
            }
        }
        Log.e("年总电量","1总的"+totalYearElestric);
        return totalYearElestric;
    }
}
