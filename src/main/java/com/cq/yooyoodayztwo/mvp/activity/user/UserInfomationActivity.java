// Placeholder until package P12 fills it.
package com.cq.yooyoodayztwo.mvp.activity.user;

import com.cq.yooyoodayztwo.mvp.base.BaseActivity;

public class UserInfomationActivity extends BaseActivity {
    protected int setLayoutId() { return 0; }
    protected void initView() { }
    protected void initBaseData() { }
    public boolean openLock() { return true; }
}
