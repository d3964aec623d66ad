/*
 * Line-timer list adapter that adds nothing of its own: the constructor hands the context and
 * timer list straight to OldeTimerAdapter.
 */
package com.cq.yooyoodayztwo.mvp.adapters;

import android.content.Context;

import com.cq.yooyoodayztwo.mvp.bean.DeviceTimerBean;
import com.cq.yooyoodayztwo.mvp.sxpags.OldeTimerAdapter;

import java.util.List;

/**
 * 线路定时列表，与 OldeTimerAdapter 相同
 */
public class DeviceTimerAdapter extends OldeTimerAdapter {
    public DeviceTimerAdapter(Context context, List<DeviceTimerBean> mDeviceTimerBeans) {
        super(context, mDeviceTimerBeans);
    }
}
