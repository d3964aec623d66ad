package com.cq.yooyoodayztwo.mvp.activity.device;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.adapters.MessageDevsAdapter;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.presenter.MessageDevsPresenter;
import com.cq.yooyoodayztwo.mvp.views.IMessageDevsView;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;

/**
 * 消息中心：用户的电箱列表，点一个电箱看它的消息
 */
public class MessageDevsActivity extends BaseActivity implements IMessageDevsView {
    private MessageDevsPresenter messageDevsPresenter;
    private RecyclerView mRecyclerView;

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_message_devs;
    }

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.message_devs_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageDevsPresenter = new MessageDevsPresenter(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        mImmersionBar.titleBar(toolbar).transparentStatusBar().statusBarDarkFont(true, 0.1f).init();
        initToolBar(toolbar, "消息", R.drawable.ic_back);
    }

    @Override
    protected void initBaseData() {
        showProgressDialog();
        messageDevsPresenter.loadData();
    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    public void show(int screenResolution) {
        dissmissProgressDialog();
        if (screenResolution == 2) {
            showToast("加载失败");
        }
    }

    @Override
    public void initAdapter(List<BoxDevice> devices) {
        mRecyclerView.setAdapter(new MessageDevsAdapter(this, devices));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
