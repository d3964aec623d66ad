package com.cq.yooyoodayztwo.mvp.widget.calendar.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cq.yooyoodayztwo.mvp.widget.calendar.utils.DateUtils;

/**
 * 从本月起十二个月的日历，左右翻页；翻页时告诉宿主当前的年月
 */
public class CalendarViewPagerFragment extends Fragment {
    private static final String CHOICE_MODE_SINGLE = "choice_mode_single";
    private static final String TODAY = "today";
    private static final int MONTHS = 12;
    private OnPageChangeListener onPageChangeListener;

    public static CalendarViewPagerFragment newInstance(boolean isSingleChoice, boolean isToday) {
        CalendarViewPagerFragment fragment = new CalendarViewPagerFragment();
        Bundle args = new Bundle();
        args.putBoolean(CHOICE_MODE_SINGLE, isSingleChoice);
        args.putBoolean(TODAY, isToday);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onPageChangeListener = (OnPageChangeListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final boolean isSingleChoice = getArguments().getBoolean(CHOICE_MODE_SINGLE, false);
        final boolean isToday = getArguments().getBoolean(TODAY, false);
        ViewPager viewPager = new ViewPager(inflater.getContext());
        viewPager.setId(View.generateViewId());
        // 每个月的页都在打开时建好，且不再重建：各页只把选中的日期报给宿主一次
        viewPager.setOffscreenPageLimit(MONTHS);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return CalendarViewFragment.newInstance(year(position), month(position), isSingleChoice, isToday);
            }

            @Override
            public int getCount() {
                return MONTHS;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageChangeListener.onPageChange(year(position), month(position));
            }
        });
        return viewPager;
    }

    private static int year(int position) {
        return DateUtils.getYear() + (DateUtils.getMonth() - 1 + position) / 12;
    }

    private static int month(int position) {
        return (DateUtils.getMonth() - 1 + position) % 12 + 1;
    }

    public interface OnPageChangeListener {
        void onPageChange(int year, int month);
    }
}
