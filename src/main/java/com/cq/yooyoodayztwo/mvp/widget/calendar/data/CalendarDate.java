/*
 * Holds one calendar cell: a solar date, a lunar date, and flags for month membership and
 * selection. It also works out weekday, weekend and "can be chosen" answers each time they are
 * asked. The weekend checks go through getWeekForDate, which parses the solar fields with
 * SimpleDateFormat. isOutTime compares the solar date with the current date from DateUtils and
 * then defers to isToday, which reads the "today" flag from PreferencesUtils on every call.
 * compareTo orders cells by solar month, then by day.
 */
package com.cq.yooyoodayztwo.mvp.widget.calendar.data;

import android.util.Log;

import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.application.MyApplication;
import com.cq.yooyoodayztwo.mvp.utils.TimerTaskUtils;
import com.cq.yooyoodayztwo.mvp.widget.calendar.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarDate  implements Comparable<CalendarDate>{
	private Lunar lunar = new Lunar();//农历对应的年月日
	private Solar solar = new Solar();//公历日期对应的年月日
	/**
	 * Overwritten by every isToday() call, so it only holds the last answer that method worked
	 * out.
	 */
	private boolean isToday =false;//是否为今天
	private boolean isInThisMonth;//是否在本月
	private boolean isSelect;//是否选中
	/**
	 * isSaturday and isSunday cache the last results of isSaturday() and isSunday(). Each call
	 * recomputes them; on a ParseException the earlier value stays, which is false if never set.
	 */
	private boolean isSaturday;//是否周六
	private boolean isSunday;//是否周日
	public CalendarDate(int year, int month, int day, boolean isInThisMonth,
	                    boolean isSelect, Lunar lunar) {
		this.isInThisMonth = isInThisMonth;
		this.isSelect = isSelect;
		this.lunar = lunar;
	}

	public CalendarDate( boolean isInThisMonth, boolean isSelect, Solar solar,
	                    Lunar lunar) {
		this.isInThisMonth = isInThisMonth;
		this.isSelect = isSelect;
		this.solar = solar;
		this.lunar = lunar;
	}

	public boolean isOverWeekend() {


		return isSaturday()||isSunday();
	}

	public boolean isSaturday() {

		try {
			// Under getWeekForDate's numbering, 6 is Saturday and 7 is Sunday.
			if(getWeekForDate(solar.solarYear, solar.solarMonth, solar.solarDay)==6){
				isSaturday=true;
			}else {
				isSaturday=false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}


		return isSaturday;
	}
	public boolean isSunday() {

		try {
			if(getWeekForDate(solar.solarYear, solar.solarMonth, solar.solarDay)==7){
				isSunday=true;
			}else {
				isSunday=false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}


		return isSunday;
	}

	// 今天及以后的日期可选；今天本身只有在"today"标记未设置时可选
	public boolean isOutTime() {



		// True when the solar date is today or later. Any later year passes. In the same year the
		// month must be at least the current month. In the same year and month the day must be at
		// least the current day. Example: current month 5, day 10; a cell at month 5, day 9 fails
		// the last clause and returns false.
		if (DateUtils.getYear()<=solar.solarYear
				&& (DateUtils.getYear()!=solar.solarYear || DateUtils.getMonth()<=solar.solarMonth)
				&& (DateUtils.getYear()!=solar.solarYear || DateUtils.getMonth()!=solar.solarMonth
				|| DateUtils.getDay()<=solar.solarDay)) {

			Log.e("日期选择限制",solar.solarMonth+"::"+solar.solarDay+"isOutTime："+"："+"："+"1::"+isToday());
			return !isToday() ;
		}
		return false ;

	}

	public boolean isToday() {


		Log.e("日期选择限制x","isToday5"+isToday);

		// Read fresh from shared preferences on each call, so a change to the flag affects the
		// next check without rebuilding cells.
		isToday= PreferencesUtils.getBoolean(MyApplication.getIntstance(), "today", false);
		// Only month and day are matched against the two values TimerTaskUtils gives for the
		// current time. When they differ, the flag is ignored and false is returned.
		if (TimerTaskUtils.getOneLong(TimerTaskUtils.getCurrentTimeMillis(),3)==solar.solarMonth&&
				TimerTaskUtils.getOneLong(TimerTaskUtils.getCurrentTimeMillis(),2)==solar.solarDay) {
			Log.e("日期选择限制x","isToday6"+isToday);
			Log.e("isToday",solar.solarMonth+"::"+solar.solarDay+"::"+TimerTaskUtils.getOneLong(TimerTaskUtils.getCurrentTimeMillis(),3)
					+"::"+TimerTaskUtils.getOneLong(TimerTaskUtils.getCurrentTimeMillis(),2)+"::"+isToday);
			return isToday;


		}else {
			Log.e("日期选择限制x","isToday7"+isToday);
			Log.e("isToday",solar.solarMonth+"::"+solar.solarDay+"::"+TimerTaskUtils.getOneLong(TimerTaskUtils.getCurrentTimeMillis(),3)
					+"::"+TimerTaskUtils.getOneLong(TimerTaskUtils.getCurrentTimeMillis(),2)+"::false");
			return false ;

		}

	}








	public boolean isInThisMonth() {
		return isInThisMonth;
	}

	public void setIsInThisMonth(boolean isInThisMonth) {
		this.isInThisMonth = isInThisMonth;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setIsSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public Solar getSolar() {
		return solar;
	}

	public void setSolar(Solar solar) {
		this.solar = solar;
	}



	public void setInThisMonth(boolean inThisMonth) {
		isInThisMonth = inThisMonth;
	}


	public void setSelect(boolean select) {
		isSelect = select;
	}



	public Lunar getLunar() {
		return lunar;
	}

	public void setLunar(Lunar lunar) {
		this.lunar = lunar;
	}
	/**
	 * 获取指定日期是星期几
	 *
	 * @return 周一为1，周日为7
	 * @throws ParseException 日期解析失败时
	 */
	private  int getWeekForDate(int year, int month, int day) throws ParseException {

		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Builds text without zero padding, such as "3" for the month. The default lenient
		// SimpleDateFormat still parses single-digit fields against "MM" and "dd".
		Date d = sdf.parse(year + "-" + month + "-" + day);
		cal.setTime(d);
		cal.set(Calendar.DAY_OF_MONTH, day);
		// Calendar.DAY_OF_WEEK runs from Sunday=1 to Saturday=7. Subtracting 1 gives Monday=1
		// through Saturday=6, and Sunday's 0 is mapped to 7.
		return cal.get(Calendar.DAY_OF_WEEK) - 1 != 0 ? cal.get(Calendar.DAY_OF_WEEK) - 1 : 7;
	}
	/*重写Comparable的comparaTo方法
	 *@return 负数时参数中日期比当前日期大，0时日期相等，正数时当前日期大
	 */
	@Override
	public int compareTo(CalendarDate mCalendarDate) {
		// Example: month 3 against month 5 gives -2. Equal months with days 10 and 4 give 6. Only
		// month and day enter the result.
		int i=this.solar.solarMonth-mCalendarDate.solar.solarMonth;
		if (i==0)
			return this.solar.solarDay-mCalendarDate.solar.solarDay;
		return i;
	}

}
