package com.cq.yooyoodayztwo.mvp.activity.user;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.presenter.UserInfoPresenter;
import com.cq.yooyoodayztwo.mvp.service.IconService;
import com.cq.yooyoodayztwo.mvp.utils.UserUtils;
import com.cq.yooyoodayztwo.mvp.views.IUserInfoView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 修改资料：头像（拍照或相册，上传到 userIconFile）、昵称、手机号、密码
 */
public class UserInfomationActivity extends BaseActivity implements IUserInfoView, View.OnClickListener {
    private UserInfoPresenter userInfoPresenter;
    private ImageView userIcon;
    private TextView userName;
    private TextView userPhone;

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_userinfo;
    }

    @Override
    protected void initView() {
        userIcon = (ImageView) findViewById(R.id.user_icon);
        userName = (TextView) findViewById(R.id.user_name);
        userPhone = (TextView) findViewById(R.id.user_phone);
        for (int id : new int[]{R.id.user_icon, R.id.ll_name, R.id.ll_phone, R.id.ll_psd}) {
            findViewById(id).setOnClickListener(this);
        }
        userInfoPresenter = new UserInfoPresenter(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        mImmersionBar.titleBar(toolbar).transparentStatusBar().statusBarDarkFont(true, 0.1f).init();
        initToolBar(toolbar, "修改资料", R.drawable.ic_back);
    }

    @Override
    protected void initBaseData() {
    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_icon:
                userInfoPresenter.choosePicture(v);
                break;
            case R.id.ll_name:
                userInfoPresenter.settingName();
                break;
            case R.id.ll_phone:
                userInfoPresenter.settingPhone();
                break;
            case R.id.ll_psd:
                userInfoPresenter.settingPsd();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                String path = selectList.get(0).getCompressPath();
                userInfoPresenter.saveIcon(path);
                setUserIcon(path);
                startService(new Intent(this, IconService.class).putExtra("fromFile", path).putExtra("bucket", "userIconFile")
                        .putExtra("name", UserUtils.getUserCache(this).getUserId() + "_head.jpg"));
                sendBroadcast(new Intent("com.icon_change").putExtra("com.icon_change_name_and_icon", 1));
            }
        }
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        userPhone.setText(phoneNumber);
    }

    @Override
    public void setUserName(String userName) {
        this.userName.setText(userName);
        // 修改后（不是打开页面时）让首页抽屉头部刷新
        if (userInfoPresenter != null) {
            sendBroadcast(new Intent("com.icon_change").putExtra("com.icon_change_name_and_icon", 1));
        }
    }

    @Override
    public void setUserIcon(String userIcon) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.person_icon);
        options.error(R.mipmap.person_icon);
        Glide.with(this).load(userIcon).apply(options).into(this.userIcon);
    }

    @Override
    public String getUserName() {
        return userName.getText().toString();
    }

    @Override
    public String getPhoneNumber() {
        return userPhone.getText().toString();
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
