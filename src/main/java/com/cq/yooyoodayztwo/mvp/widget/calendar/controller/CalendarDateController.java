package com.cq.yooyoodayztwo.mvp.widget.calendar.controller;

import com.cq.yooyoodayztwo.mvp.widget.calendar.data.CalendarDate;
import com.cq.yooyoodayztwo.mvp.widget.calendar.data.Lunar;
import com.cq.yooyoodayztwo.mvp.widget.calendar.data.Solar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 生成一个月的日历格子（6周×7天，周日开头），按"年+月"缓存，选中状态随缓存保留
 */
public class CalendarDateController {
    public static Map<String, List<CalendarDate>> mListDates = new HashMap<>();

    public static List<CalendarDate> getCalendarDate(int year, int month) {
        List<CalendarDate> list = mListDates.get(year + "+" + month);
        if (list != null) {
            return list;
        }
        list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        calendar.add(Calendar.DAY_OF_MONTH, 1 - calendar.get(Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 42; i++) {
            Solar solar = new Solar();
            solar.solarYear = calendar.get(Calendar.YEAR);
            solar.solarMonth = calendar.get(Calendar.MONTH) + 1;
            solar.solarDay = calendar.get(Calendar.DAY_OF_MONTH);
            list.add(new CalendarDate(solar.solarMonth == month, false, solar, new Lunar()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        mListDates.put(year + "+" + month, list);
        return list;
    }
}
