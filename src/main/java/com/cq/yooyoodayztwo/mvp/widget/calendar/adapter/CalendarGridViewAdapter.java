/*
 * Grid adapter for one month's cells, each drawn as a centred TextView. Out-of-month cells are
 * blank. A selected cell is white on teal, an in-month cell that also passes isOutTime is dark,
 * and other cells are grey. Selection is stored on the CalendarDate objects themselves.
 */
package com.cq.yooyoodayztwo.mvp.widget.calendar.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cq.yooyoodayztwo.mvp.widget.calendar.data.CalendarDate;

import java.util.List;

/**
 * 一个月的日期格子：不在本月或不可选的为灰色，选中的为实心底色
 */
public class CalendarGridViewAdapter extends BaseAdapter {
    /**
     * If this list came from CalendarDateController.getCalendarDate, it is that cache's own list,
     * so selection changes made here persist in the cache.
     */
    private List<CalendarDate> mListData;

    public CalendarGridViewAdapter(List<CalendarDate> mListData) {
        this.mListData = mListData;
    }

    public List<CalendarDate> getListData() {
        return mListData;
    }

    public void refreshListData(int position, boolean isSelect) {
        // Position must be a valid index or get throws. The whole grid is redrawn afterwards.
        mListData.get(position).setIsSelect(isSelect);
        notifyDataSetChanged();
    }

    public void refreshListDatas(List<CalendarDate> mListData) {
        this.mListData = mListData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public CalendarDate getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView as a TextView, which holds as long as only this adapter supplies
        // views to the grid.
        TextView day = convertView == null ? new TextView(parent.getContext()) : (TextView) convertView;
        CalendarDate date = mListData.get(position);
        day.setGravity(Gravity.CENTER);
        day.setPadding(0, 24, 0, 24);
        day.setText(date.isInThisMonth() ? String.valueOf(date.getSolar().solarDay) : "");
        // A cell is shown as enabled only when it is in the month and isOutTime is true. Selection
        // overrides both colors.
        boolean enabled = date.isInThisMonth() && date.isOutTime();
        day.setTextColor(date.isSelect() ? Color.WHITE : enabled ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        day.setBackgroundColor(date.isSelect() ? Color.parseColor("#66CCCC") : Color.TRANSPARENT);
        return day;
    }
}
