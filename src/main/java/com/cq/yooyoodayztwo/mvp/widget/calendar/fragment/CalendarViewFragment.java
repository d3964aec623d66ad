/*
 * Shows one month of CalendarDate cells in a GridView and reports selection changes to the host.
 * The host must implement OnDateClickListener and, in multiple-choice mode, OnDateCancelListener.
 * Month and mode arrive as arguments from newInstance. onViewCreated loads the cells from
 * CalendarDateController, restores checked state after layout, and wires the item click plus three
 * checkboxes: select all, invert, and weekdays only. isAll, isNot and isWork mirror those boxes.
 * The isClickItem flags make a box's listener skip one callback when an item click unchecks that
 * box in code.
 */
package com.cq.yooyoodayztwo.mvp.widget.calendar.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.widget.calendar.adapter.CalendarGridViewAdapter;
import com.cq.yooyoodayztwo.mvp.widget.calendar.controller.CalendarDateController;
import com.cq.yooyoodayztwo.mvp.widget.calendar.data.CalendarDate;

import java.util.List;

public class CalendarViewFragment extends Fragment {

	private static final String YEAR = "year";
	private static final String MONTH = "month";
	private static final String CHOICE_MODE_SINGLE = "choice_mode_single";
	private static final String TODAY="today";
	private GridView mGridView;

	private int mYear;
	private int mMonth;
	private boolean isChoiceModelSingle;
	private boolean isToday;

	private OnDateClickListener onDateClickListener;
	private OnDateCancelListener onDateCancelListener;
	private CheckBox cb_work;
	private CheckBox cb_not;
	private CheckBox cb_all;

	List<CalendarDate> mListDataCalendar;
	/**
	 * Set to the same list as mListDataCalendar and read inside the item click listener.
	 */
	List<CalendarDate> finalMListDataCalendar;

	private CalendarGridViewAdapter mCalendarGridViewAdapter;
	private boolean isAll = false;
	private boolean isNot = false;
	private Boolean isWork = false;

	/**
	 * Each flag is set just before an item click unchecks cb_all, cb_not or cb_work. That box's
	 * listener then clears the flag instead of reapplying its bulk change to every date.
	 */
	private boolean isClickItem1 = false;
	private boolean isClickItem2 = false;
	private boolean isClickItem3 = false;

	/**
	 * Leaves CHOICE_MODE_SINGLE unset, which onAttach and onCreate read as false. The fragment
	 * therefore runs in multiple-choice mode, and the host must also implement
	 * OnDateCancelListener.
	 */
	public static CalendarViewFragment newInstance(int year, int month)
	{
		CalendarViewFragment fragment = new CalendarViewFragment();
		Bundle args = new Bundle();
		args.putInt(YEAR, year);
		args.putInt(MONTH, month);
		fragment.setArguments(args);
		return fragment;
	}

	public static CalendarViewFragment newInstance(int year, int month, boolean isSingleChoice,boolean isToday)
	{
		CalendarViewFragment fragment = new CalendarViewFragment();
		Bundle args = new Bundle();
		args.putInt(YEAR, year);
		args.putInt(MONTH, month);
		args.putBoolean(CHOICE_MODE_SINGLE, isSingleChoice);
		args.putBoolean(TODAY,isToday);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		try
		{
			onDateClickListener = (OnDateClickListener) context;
			// onAttach runs before onCreate reads the arguments, so the choice mode is read here.
			if (getArguments() != null)
			{
				isChoiceModelSingle = getArguments().getBoolean(CHOICE_MODE_SINGLE, false);
			}
			// Single mode never sends cancels, so the cancel listener is cast only in multiple
			// mode. A failed cast of either listener is rethrown with a message naming both
			// interfaces.
			if (!isChoiceModelSingle)
			{
				onDateCancelListener = (OnDateCancelListener) context;
			}
		} catch (ClassCastException e)
		{
			throw new ClassCastException(context.toString()
					+ "must implement OnDateClickListener or OnDateCancelListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (getArguments() != null)
		{
			mYear = getArguments().getInt(YEAR);
			mMonth = getArguments().getInt(MONTH);
			isChoiceModelSingle = getArguments().getBoolean(CHOICE_MODE_SINGLE, false);
			isToday=getArguments().getBoolean(TODAY,false);

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_calendar, container, false);
		cb_all = (CheckBox) view.findViewById(R.id.cb_all);
		cb_not = (CheckBox) view.findViewById(R.id.cb_not);
		cb_work = (CheckBox) view.findViewById(R.id.cb_work);
		mGridView = (GridView) view.findViewById(R.id.gv_calendar);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Each cell's isSelect comes from CalendarDateController; the posted Runnable below turns
		// it into checked grid items.
		mListDataCalendar = CalendarDateController.getCalendarDate(mYear, mMonth);
		mCalendarGridViewAdapter = new CalendarGridViewAdapter(mListDataCalendar);
		mGridView.setAdapter(mCalendarGridViewAdapter);
		finalMListDataCalendar=mListDataCalendar;
		if (isChoiceModelSingle) {
			mGridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
		} else {
			mGridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
		}

		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


				// The cell comes from the adapter, while eligibility below is checked on
				// finalMListDataCalendar. Both are indexed by the same grid position.
				CalendarDate mCalendarDate = ((CalendarGridViewAdapter) mGridView.getAdapter())
						.getListData().get(position);

				if (isChoiceModelSingle) {

					if (finalMListDataCalendar.get(position).isInThisMonth()) {


						onDateClickListener.onDateClick(mCalendarDate);


					} else {
						// Cells from neighbouring months cannot stay checked, so the check the
						// grid applied on click is undone.
						mGridView.setItemChecked(position, false);
					}

				} else {

					// In multiple mode only cells in this month for which isOutTime() holds can
					// change. Any other cell is unchecked again in the else branch.
					if (finalMListDataCalendar.get(position).isInThisMonth()&&finalMListDataCalendar.get(position).isOutTime()) {

						boolean currentSelected = false;

						// A manual item click breaks the invert and weekdays patterns, so those
						// boxes are unchecked. The isClickItem flag is set first so the box's
						// listener skips its bulk change. This relies on the box being checked,
						// because setChecked(false) on an unchecked box fires no callback and the
						// flag would stay set.
						if (isNot){

							isNot = false ;
							isClickItem2 = true;
							cb_not.setChecked(false);
						}

						if (isWork){

							isClickItem3 = true;
							isWork = false;
							cb_work.setChecked(false);
						}

						// In multiple-choice mode the grid has already toggled the item's checked
						// state before onItemClick, so isItemChecked gives the new state.
						if (mGridView.isItemChecked(position)) {
							onDateClickListener.onDateClick(mCalendarDate);

							currentSelected = true;
						} else {

							onDateCancelListener.onDateCancel(mCalendarDate);

							// Deselecting any date means not every date is selected, so cb_all is
							// unchecked the same way.
							if (isAll) {
								isClickItem1 = true;
								isAll = false;
								cb_all.setChecked(false);
							}

						}
						// Keeps the matching cell in the controller's mListDates in step with this
						// one. mListDates is keyed as year, "+", month, and the cell is found by
						// the same grid position.
						CalendarDateController.mListDates.get(finalMListDataCalendar.get(position).getSolar().solarYear
								+ "+" + finalMListDataCalendar.get(position).getSolar().solarMonth)
								.get(position).setIsSelect(
								currentSelected);
						finalMListDataCalendar.get(position).setIsSelect(currentSelected);
						((CalendarGridViewAdapter) mGridView.getAdapter())
								.refreshListData(position, currentSelected);

					} else {
						mGridView.setItemChecked(position, false);
					}

				}
			}
		});

		// Posted so it runs after the grid has its adapter and layout. It restores each in-month
		// cell's checked state from isSelect, and replays onDateClick for every selected cell so
		// the host learns the existing selection. The loop bound comes from the adapter list but
		// indexes mListDataCalendar, so both must be the same size.
		mGridView.post(new Runnable() {
			@Override
			public void run() {

				List<CalendarDate> mListData = mCalendarGridViewAdapter.getListData();
				int size = mListData.size();
				for (int i = 0; i < size; i++) {


					if (mListDataCalendar.get(i).isInThisMonth()) {

						mGridView.setItemChecked(i, mListDataCalendar.get(i).isSelect());
						if (mListDataCalendar.get(i).isSelect()) {

							onDateClickListener.onDateClick(mListDataCalendar.get(i));
						}
					}
				}
			}
		});


		cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				Log.e("获得日期数据", "cb_all");
				// While all dates are selected, the invert box cannot be clicked.
				cb_not.setClickable(!isChecked);


				if (isClickItem1) {
					isClickItem1 = false;
				} else {

					List<CalendarDate> mListData = mCalendarGridViewAdapter.getListData();
					isAll = isChecked;
					if (isAll) {
						isNot = false;
						isWork = false;
						cb_not.setChecked(false);
						cb_work.setChecked(false);
					}

					Log.e("从新绘制", "onCheckedChanged1" + mListData.size());
					int size = mListData.size();
					// Example: with 20 eligible dates of which 5 are selected, checking sends 15
					// onDateClick calls, and unchecking afterwards sends 20 onDateCancel calls.
					for (int i = 0; i < size; i++) {

						if (mListData.get(i).isInThisMonth()&&mListData.get(i).isOutTime()) {

							boolean isSelect = mListData.get(i).isSelect();
							mListData.get(i).setIsSelect(isAll);
							// When checking, only dates not yet selected send onDateClick, and
							// already selected ones send nothing. When unchecking, every eligible
							// date sends a cancel.
							if (!isAll) {

								onDateCancelListener.onDateCancel(mListData.get(i));
							} else if (!isSelect) {

								onDateClickListener.onDateClick(mListData.get(i));
							}
							mGridView.setItemChecked(i, isAll);
						}

					}
					Log.e("从新绘制", "onCheckedChanged2" + mListData.size());
					mCalendarGridViewAdapter.refreshListDatas(mListData);

				}
			}
		});
		cb_not.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				Log.e("获得日期数据", "cb_not");

				if (isClickItem2) {

					isClickItem2 = false;

				} else {

					List<CalendarDate> mListData = mCalendarGridViewAdapter.getListData();
					// This runs on both check and uncheck, and each run inverts every eligible
					// date. Only checking clears select-all.
					isNot = isChecked;
					if (isNot) {
						if (isAll) {

							isAll = false;
							cb_all.setChecked(false);
						}

					}

					int size = mListData.size();
					for (int i = 0; i < size; i++) {
						// Example: with 3 eligible dates of which 1 is selected, the pass sends 1
						// cancel and 2 clicks and leaves 2 selected.
						boolean isSelect = mListData.get(i).isSelect();

						if (mListData.get(i).isInThisMonth()&&mListData.get(i).isOutTime()) {

							mListData.get(i).setIsSelect(!isSelect);
							mGridView.setItemChecked(i, !isSelect);
							if (isSelect) {

								onDateCancelListener.onDateCancel(mListData.get(i));
							} else {

								onDateClickListener.onDateClick(mListData.get(i));
							}
						}

					}
					mCalendarGridViewAdapter.refreshListDatas(mListData);

				}
			}
		});
		cb_work.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				Log.e("获得日期数据", "cb_work");

				if (isClickItem3) {

					isClickItem3 = false;

				} else {
					List<CalendarDate> mListData = mCalendarGridViewAdapter.getListData();

					isWork = isChecked;

					// Checking selects every eligible weekday and deselects eligible Saturdays and
					// Sundays. A click or cancel is sent only for dates whose state changes.
					if (isWork) {
						isAll = false;
						isNot = false;
						cb_all.setChecked(false);
						cb_not.setChecked(false);

						int size = mListData.size();
						for (int i = 0; i < size; i++) {
							boolean isOverWeekend = mListData.get(i).isOverWeekend();
							boolean isSelect = mListData.get(i).isSelect();

							if (mListData.get(i).isInThisMonth()&&mListData.get(i).isOutTime()) {

								mListData.get(i).setIsSelect(!isOverWeekend);
								mGridView.setItemChecked(i, !isOverWeekend);
								if (!isSelect&&!isOverWeekend) {

									onDateClickListener.onDateClick(mListData.get(i));
								} else if (isSelect&&isOverWeekend) {

									onDateCancelListener.onDateCancel(mListData.get(i));
								}
							}
						}
						mCalendarGridViewAdapter.refreshListDatas(mListData);
					} else {

						// Unchecking clears every eligible selection and sends a cancel only for
						// dates that were selected.
						isNot = false;
						cb_not.setChecked(false);

						int size = mListData.size();
						for (int i = 0; i < size; i++) {
							// The result is discarded; the call only refreshes the cell's cached
							// isSaturday and isSunday fields.
							mListData.get(i).isOverWeekend();
							boolean isSelect = mListData.get(i).isSelect();
							if (mListData.get(i).isInThisMonth()&&mListData.get(i).isOutTime()) {

								mListData.get(i).setIsSelect(false);
								mGridView.setItemChecked(i, false);
								if (isSelect) {

									onDateCancelListener.onDateCancel(mListData.get(i));

								}
							}

						}
						mCalendarGridViewAdapter.refreshListDatas(mListData);
					}
				}
			}
		});


	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();

	}

	/**
	 * Implemented by the host context. Called for each date that becomes selected, and for each
	 * selected date replayed after layout.
	 */
	public interface OnDateClickListener
	{
		void onDateClick(CalendarDate mCalendarDate);
	}

	/**
	 * Required from the host only in multiple-choice mode. Called for each eligible date that
	 * becomes unselected.
	 */
	public interface OnDateCancelListener
	{
		void onDateCancel(CalendarDate mCalendarDate);
	}
}
