/*
 * Builds and caches 42-cell month grids that start on the Sunday on or before the first of the
 * month. Grids are cached in a static map keyed by year, "+" and month, so the same list objects,
 * and their selection flags, come back on each lookup. select rebuilds the cache and marks the
 * given month and day pairs.
 */
package com.cq.yooyoodayztwo.mvp.widget.calendar.controller;

import com.cq.yooyoodayztwo.mvp.widget.calendar.data.CalendarDate;
import com.cq.yooyoodayztwo.mvp.widget.calendar.data.Lunar;
import com.cq.yooyoodayztwo.mvp.widget.calendar.data.Solar;
import com.cq.yooyoodayztwo.mvp.widget.calendar.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 生成一个月的日历格子（6周×7天，周日开头），按"年+月"缓存，选中状态随缓存保留
 */
public class CalendarDateController {
    /**
     * Static and shared, so grids and their selection survive until select clears them.
     */
    public static Map<String, List<CalendarDate>> mListDates = new HashMap<>();

    /**
     * 每次打开日期页：只有正在编辑的定时组的日期（月、日两列）为选中；页里的月份从本月起共12个月
     */
    public static void select(List<Long> months, List<Long> days) {
        // Clearing drops every cached grid and all earlier selection before marking the new pairs.
        mListDates.clear();
        for (int i = 0; i < months.size(); i++) {
            int month = months.get(i).intValue();
            // months and days are parallel lists of equal length. A month number below
            // DateUtils.getMonth() is looked up in next year's grid: if getMonth() returns 10,
            // month 2 uses next year and month 11 uses this year. Two entries in the same month
            // mark days in one shared list.
            for (CalendarDate date : getCalendarDate(DateUtils.getYear() + (month < DateUtils.getMonth() ? 1 : 0), month)) {
                if (date.isInThisMonth() && date.getSolar().solarDay == days.get(i)) {
                    date.setIsSelect(true);
                }
            }
        }
    }

    public static List<CalendarDate> getCalendarDate(int year, int month) {
        List<CalendarDate> list = mListDates.get(year + "+" + month);
        if (list != null) {
            return list;
        }
        list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // month is 1-based here, while Calendar months are 0-based.
        calendar.set(year, month - 1, 1);
        // DAY_OF_WEEK is 1 for Sunday, so a month starting on Wednesday (4) steps back 3 days, and
        // one starting on Sunday does not move.
        calendar.add(Calendar.DAY_OF_MONTH, 1 - calendar.get(Calendar.DAY_OF_WEEK));
        // 42 cells (6 weeks) cover any month, whatever weekday it starts on.
        for (int i = 0; i < 42; i++) {
            Solar solar = new Solar();
            solar.solarYear = calendar.get(Calendar.YEAR);
            solar.solarMonth = calendar.get(Calendar.MONTH) + 1;
            solar.solarDay = calendar.get(Calendar.DAY_OF_MONTH);
            // Only cells whose month equals the requested month count as in this month. Leading
            // and trailing days of the neighbouring months are kept for the grid but shown blank.
            list.add(new CalendarDate(solar.solarMonth == month, false, solar, new Lunar()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        mListDates.put(year + "+" + month, list);
        return list;
    }
}
