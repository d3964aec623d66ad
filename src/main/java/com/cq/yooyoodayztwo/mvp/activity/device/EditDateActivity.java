/*
 * Lets the user pick dates on a calendar for the passed-in YYTime and returns them to the caller.
 * initView reads the device and YYTime from the intent and passes the YYTime's two dates to
 * CalendarDateController. initBaseData decides whether today may be picked and loads
 * CalendarViewPagerFragment into fl_content. The activity implements the fragment's listeners:
 * onDateClick and onDateCancel keep one flat sorted list and twelve per-month sorted lists in
 * step, and onPageChange rewrites the year-month header. The confirm menu item turns both lists
 * into a result intent with code 1001.
 */
package com.cq.yooyoodayztwo.mvp.activity.device;

import android.content.Intent;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.InjectView;

import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.YYTime;
import com.cq.yooyoodayztwo.mvp.utils.TimerTaskUtils;
import com.cq.yooyoodayztwo.mvp.widget.calendar.controller.CalendarDateController;
import com.cq.yooyoodayztwo.mvp.widget.calendar.data.CalendarDate;
import com.cq.yooyoodayztwo.mvp.widget.calendar.fragment.CalendarViewFragment;
import com.cq.yooyoodayztwo.mvp.widget.calendar.fragment.CalendarViewPagerFragment;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditDateActivity extends BaseActivity implements CalendarViewPagerFragment.OnPageChangeListener, CalendarViewFragment.OnDateClickListener, CalendarViewFragment.OnDateCancelListener {
    /**
     * Never reassigned in this class, so the pager is always created with false.
     */
    private boolean isChoiceModelSingle = false;
private BoxDevice acUserDevice;
    private YYTime mYYTime;
    /**
     * Twelve buckets indexed by solarMonth - 1, each holding that month's selected dates in sorted
     * order; initFragment creates them.
     */
    private List<List<CalendarDate>> mDataCalendarss = new ArrayList<>();//用于展示在界面
    /**
     * All selected dates across months in sorted order; it feeds the month,day string stored in
     * mYYTime.
     */
    private List<CalendarDate> mDataCalendars = new ArrayList<>();//用于展示在界面
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.now_date)
    TextView nowDate;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_editdate;
    }

    @Override
    protected void initView() {
        // mYYTime must be present in the intent, because the next line and initBaseData
        // dereference it.
        acUserDevice = (BoxDevice) getIntent().getSerializableExtra("parameter");
        mYYTime = (YYTime) getIntent().getSerializableExtra("mYYTime");
        CalendarDateController.select(mYYTime.getDate(0), mYYTime.getDate(1));

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(toolbar)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true, 0.1f)
                .init();
        initToolBar(toolbar, "日期选择", R.drawable.ic_back);
        // Shows the year and month from getOneLong fields 4 and 3 of the current time,
        // zero-padding a month below 10, so 3 becomes 03.
        nowDate.setText(TimerTaskUtils.getOneLong( TimerTaskUtils.getCurrentTimeMillis(),4) + "年" + (TimerTaskUtils.getOneLong( TimerTaskUtils.getCurrentTimeMillis(),3) >= 10 ? "" + TimerTaskUtils.getOneLong( TimerTaskUtils.getCurrentTimeMillis(),3): "0" + TimerTaskUtils.getOneLong( TimerTaskUtils.getCurrentTimeMillis(),3)) + "月");

    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected void initBaseData() {
        // An hour or minute of -1 means no time is set, and today is then excluded.
        if (mYYTime.getHour() != -1 && mYYTime.getMinute() != -1) {
            // Compares the stored hour and minute against getOneLong fields 1 and 0 of the current
            // time. For example, 8:30 against 9:00 includes today, while 9:45 against 9:30
            // excludes it because the hours match and the minute is later.
            if (mYYTime.getHour() <= TimerTaskUtils.getOneLong( TimerTaskUtils.getCurrentTimeMillis(),1) && !(mYYTime.getHour() == TimerTaskUtils.getOneLong( TimerTaskUtils.getCurrentTimeMillis(),1) && mYYTime.getMinute() > TimerTaskUtils.getOneLong( TimerTaskUtils.getCurrentTimeMillis(),0))) {
                // The decision is saved under "today" in preferences and also passed straight to
                // the pager fragment.
                PreferencesUtils.putBoolean(EditDateActivity.this, "today", true);
                initFragment(true);//当前日期包含在内
            } else {
                PreferencesUtils.putBoolean(EditDateActivity.this, "today", false);
                initFragment(false);//将当日日期排除
            }
        } else {
            PreferencesUtils.putBoolean(EditDateActivity.this, "today", false);
            initFragment(false);//将当日日期排除
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mvp_menu_editdate, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return  true;
        }

        // Builds a flat list that alternates month and that month's days joined by "、". Selecting
        // March 5 and 9 gives ["3", "5、9"], and empty month buckets are skipped.
        if (id == R.id.item_1) {
            List<String> list= new ArrayList<>();
            for (int i = 0; i < mDataCalendarss.size(); i++) {
                if (mDataCalendarss.get(i).size() > 0) {
                    list.add(mDataCalendarss.get(i).get(0).getSolar().solarMonth + "");
                    String day = "";
                    for (int j = 0; j < mDataCalendarss.get(i).size(); j++) {
                        if (day.equals("")) {
                            day += "" + mDataCalendarss.get(i).get(j).getSolar().solarDay;
                        } else {
                            day += "、" + mDataCalendarss.get(i).get(j).getSolar().solarDay;
                        }
                    }
                    list.add(day);
                }
            }
            String date = "";
            // The same selection yields "3,5;3,9;" here, and dayNum becomes 2.
            for (int i = 0; i < mDataCalendars.size(); i++) {
                date = date + mDataCalendars.get(i).getSolar().solarMonth + "," + mDataCalendars.get(i).getSolar().solarDay + ";";
            }
            // date is empty only when nothing is selected, so the YYTime's old dates are kept in
            // that case.
            if (date != null && !date.equals("")) {
                mYYTime.setDayNum(mDataCalendars.size());
                mYYTime.setDate(date);
            }

            // list is non-empty exactly when at least one date is selected; otherwise the screen
            // stays open with a toast.
            if (list.size() > 0) {
                Intent intent = new Intent();
                intent.putExtra("parameter", acUserDevice);
                intent.putExtra("mYYTime", mYYTime);
                intent.putStringArrayListExtra("date", (ArrayList<String>) list);
                // The caller receives code 1001 with the device under "parameter", the updated
                // YYTime under "mYYTime" and the month/day strings under "date".
                setResult(1001, intent);
                finish();
            } else {
                showToast("未选择日期");
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 初始化fragment
     */
    private void initFragment(boolean isToday) {
        Log.e("日期选择限制x", "1" + isToday);
        // Twelve buckets cover months 1 to 12, which onDateClick and onDateCancel address as
        // solarMonth - 1.
        for (int i = 0; i < 12; i++) {
            mDataCalendarss.add(new ArrayList<CalendarDate>());
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        Fragment fragment = CalendarViewPagerFragment.newInstance(isChoiceModelSingle, isToday);
        // replace swaps out any fragment already in fl_content instead of stacking a second pager.
        tx.replace(R.id.fl_content, fragment);
        tx.commit();
    }

    /**
     * 在选中日期列表中删除被取消点击的某个日期
     */
    @Override
    public void onDateCancel(CalendarDate calendarDate) {
        // Removal matches by equals and is applied to both the flat list and the month bucket, so
        // the two stay consistent.
        mDataCalendars.remove(calendarDate);
        mDataCalendarss.get(calendarDate.getSolar().solarMonth - 1).remove(calendarDate);
    }

    /**
     * 在选中日期列表中添加被点击的某个日期
     */
    @Override
    public void onDateClick(CalendarDate calendarDate) {
        mDataCalendars.add(calendarDate);
        // Sorting after every add makes the order independent of the order the user tapped.
        Collections.sort(mDataCalendars);
        mDataCalendarss.get(calendarDate.getSolar().solarMonth - 1).add(calendarDate);
        Collections.sort(mDataCalendarss.get(calendarDate.getSolar().solarMonth - 1));

    }

    /**
     * ViewPager切换时改变头部日历的年月
     */
    @Override
    public void onPageChange(int year, int month) {
        // Month 7 shows as 07 and month 11 as 11.
        nowDate.setText(year + "年" + (month >= 10 ? "" + month : "0" + month) + "月");
    }
}
