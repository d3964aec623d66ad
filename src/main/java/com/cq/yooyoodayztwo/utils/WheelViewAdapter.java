package com.cq.yooyoodayztwo.utils;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel adapter interface
 */
public interface WheelViewAdapter
{
	/**
	 * Register an observer that is called when convertView for this adapter needs updating.
	 * @param observer the {@link DataSetObserver} to register
	 * @see #unregisterDataSetObserver(DataSetObserver)
	 */
	void registerDataSetObserver(DataSetObserver observer);
	
	/**
	 * Unregister an observer that has previously been registered with this adapter via {@link #registerDataSetObserver}.
	 * @param observer the {@link DataSetObserver} to unregister
	 * @see #registerDataSetObserver(DataSetObserver)
	 */
	void unregisterDataSetObserver(DataSetObserver observer);
	
	/**
	 * Get item count
	 * @return the item count
	 */
	int getItemsCount();
	
	/**
	 * Get a View that displays the data at the specified position in the data set.
	 * @param index the item index
	 * @param convertView the old view to reuse if possible. Note: You should check that this view is non-null and of
	 *        an appropriate type before using.
	 *        If it is not possible to convert this view to display the correct data,
	 *        this method can create a new view.
	 * @param parent the parent that this view will eventually be attached to
	 * @return the item View
	 */
	View getItem(int index, View convertView, ViewGroup parent);

    /**
     *空的itemView
     *
     */
    View getEmptyItem(View convertView, ViewGroup parent);
}
