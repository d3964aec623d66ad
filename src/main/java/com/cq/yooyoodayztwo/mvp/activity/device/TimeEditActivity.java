// Placeholder until package P9 fills it.
package com.cq.yooyoodayztwo.mvp.activity.device;

import com.cq.yooyoodayztwo.mvp.base.BaseActivity;

public class TimeEditActivity extends BaseActivity {
    protected int setLayoutId() { return 0; }
    protected void initView() { }
    protected void initBaseData() { }
    public boolean openLock() { return true; }
}
