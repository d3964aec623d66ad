package com.cq.yooyoodayztwo.utils;

/**
 * Wheel scrolled listener interface.
 * <p>
 *     The onScrollingStarted() method is called when the wheel
 *  starts to scroll from an idle state or from touch event.
 * </p>
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started
     * @param wheel the wheel view which start scrolling
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view which ended scrolling
     */
    void onScrollingFinished(WheelView wheel);
}
