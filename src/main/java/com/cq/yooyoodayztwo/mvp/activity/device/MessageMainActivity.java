package com.cq.yooyoodayztwo.mvp.activity.device;

import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.cq.yooyoodayztwo.mvp.activity.fragment.MessageAFragment;

/**
 * 一条线路的消息（extras "deviceSwitch"、"boxDevice"）：操作、报警、故障三页，没有日期筛选
 */
public class MessageMainActivity extends MessageMainNewActivity {
    @Override
    protected Fragment newFragment(int type) {
        MessageAFragment fragment = new MessageAFragment();
        fragment.setType(type);
        return fragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }
}
