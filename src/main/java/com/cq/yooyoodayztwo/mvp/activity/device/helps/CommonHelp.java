// Placeholder until package P4 fills it.
package com.cq.yooyoodayztwo.mvp.activity.device.helps;

import com.cq.yooyoodayztwo.mvp.base.BaseActivity;

public class CommonHelp extends BaseActivity {
    protected int setLayoutId() { return 0; }
    protected void initView() { }
    protected void initBaseData() { }
    public boolean openLock() { return true; }
}
