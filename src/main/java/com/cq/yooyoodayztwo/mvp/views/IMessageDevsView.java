/*
 * View contract that fills a list from the BoxDevice entries passed in by the presenter.
 */
package com.cq.yooyoodayztwo.mvp.views;

import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;

public interface IMessageDevsView {
    void show(int screenResolution);

    void initAdapter(List<BoxDevice> devices);
}
