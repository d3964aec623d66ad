/*
 * Main screen view contract driven by a presenter: it hands over the device RecyclerView and the
 * add-device layout so the presenter can work with them, and it receives the nickname, avatar
 * path, switch state, energy totals and the BoxDevice list with a code. runTotalEle has a detailed
 * form that takes a year, a month and a TotalEleInfo, and a form with no arguments.
 */
package com.cq.yooyoodayztwo.mvp.views;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.yooyoodayztwo.mvp.bean.TotalEleInfo;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;

public interface IMainView {
   void show(int screenResolution);

    /**
     * 获取列表View的View
     */
    RecyclerView getDeviceListeView();

    /**
     * 更改动图
     */
    void statusLive();

    /**
     * 更改用户的昵称
     */
    void setUserNick(String nickName);

    /**当前能耗*/
    void runTotalEle(int year, int month, TotalEleInfo result, int i);
    void runTotalEle();

    /**跳页*/
    void toActivity(Class<Activity> activityClass,Bundle bundle);


    /**设置用户头像的路径*/
    void setUserIcon(String userIcon);

    /**设置 View的 开关开启时的显示状态*/
    void setSwitch(boolean isChecked);

    /**获取 添加设备的View*/
    LinearLayout getADDView();

    /**初始化*/
    void initAdapter(List<BoxDevice> devices, int code);
}
