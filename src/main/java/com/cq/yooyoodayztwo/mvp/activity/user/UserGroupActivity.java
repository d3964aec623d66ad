/*
 * Runs a feedback form where the user enters text and a contact number and may pick a picture.
 * UserGroupPresenter submits the form through the ACFeedbackMgr fetched in initBaseData and
 * reports back through show(int) as numeric codes. The screen closes itself whenever it stops,
 * except while the picture picker it launched is open, which choosingPicture tracks. A picked
 * picture's compressed path is saved through the presenter, shown in the image view and announced
 * with a com.icon_change broadcast. The getters and setters let the presenter read and fill the
 * form.
 */
package com.cq.yooyoodayztwo.mvp.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bradalin.cloudservice.AC;
import com.bradalin.service.ACFeedbackMgr;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.YYUserGroupInfo;
import com.cq.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.cq.yooyoodayztwo.mvp.presenter.UserGroupPresenter;
import com.cq.yooyoodayztwo.mvp.utils.NetWorkUtil;
import com.cq.yooyoodayztwo.mvp.utils.UserUtils;
import com.cq.yooyoodayztwo.mvp.views.IUserGroupView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class UserGroupActivity extends BaseActivity implements IUserGroupView {

    @InjectView(R.id.toolbar)  //回退图标也算
    Toolbar toolbar;
    @InjectView(R.id.feedback_content)
    EditText feedbackContent;
    @InjectView(R.id.feedback_phonecontent)
    EditText feedbackPhonecontent;
    @InjectView(R.id.Upload_phto)
    ImageView UploadPhto;
    @InjectView(R.id.feedback_submit)
    Button feedbackSubmit;

    private UserGroupPresenter mUserGroupPresenter;
    private ACFeedbackMgr feedbackMgr;
    private YYUserInfo myyUserInfo;
    private YYUserGroupInfo myyUserGroupInfo;
    /**
     * True only between opening the picker and the next onActivityResult; while it is true, onStop
     * leaves the screen open.
     */
    private boolean choosingPicture;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        // Any other stop finishes the screen, so leaving for home or another app ends it instead
        // of pausing it.
        super.onStop();
        //离开页面时关闭页面（选择图片时除外）
        if (!choosingPicture) {
            finish();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_feedback;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        mUserGroupPresenter = new UserGroupPresenter(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses toolbar, so the ButterKnife injection in initView must already have run when this
        // is called.
        mImmersionBar.titleBar(toolbar)
                .transparentStatusBar()
                //修改状态栏颜色深色模式下状态文字为黑色，浅色模式下为白色
                .statusBarDarkFont(true, 0.1f)
                .init();
        initToolBar(toolbar, getString(R.string.yijianfankui), R.drawable.ic_back);
    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected void initBaseData() {
        // feedbackMgr is the manager passed to the presenter on submit.
        feedbackMgr = AC.feedbackMgr();
        myyUserInfo = UserUtils.getUserCache(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared for every result, including a cancel, so a later onStop closes the screen again.
        choosingPicture = false;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only request code 188 with RESULT_OK is handled; an empty or null selection
                // changes nothing.
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);
                        // The first item's compressed path is saved through the presenter and then
                        // shown, with person_icon as both the placeholder and the error image.
                        String s = media.getCompressPath();
                        mUserGroupPresenter.save(s);
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.mipmap.person_icon);
                        options.error(R.mipmap.person_icon);
                        Glide.with(this)
                                .load(s)
                                .apply(options)
                                .into(UploadPhto);
                        // Each picked picture is announced to any receiver registered for
                        // com.icon_change.
                        Intent intent = new Intent("com.icon_change");
                        this.sendBroadcast(intent);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.feedback_submit,R.id.Upload_phto})
    public void onViewClicked(View view) {
        // The offline check runs before the switch, so neither the picker nor submit starts
        // without a network, and choosingPicture stays false.
        if (!NetWorkUtil.isNetworkOnline(this)){
            showToast("请确认当前网络是否可用");
            return;
        }
        // 实质运行的是上面的判定先行进行，只有有网络的情况然后在执行下面的循环
        switch (view.getId()) {
            case R.id.Upload_phto:
                //选择相机图片
                choosingPicture = true;
                mUserGroupPresenter.choosePicture(view);
                break;
            case R.id.feedback_submit:
                //提交信息
                showProgressDialog("提交");
                // The progress dialog shown above stays open until show(int) dismisses it.
                mUserGroupPresenter.submit(feedbackMgr);
                break;
        }
    }

    @Override
    public void show(int coder) {
        // Each code first closes the progress dialog. Code 1 finishes with a success toast, codes
        // 2 to 4 keep the screen open with a message, and 5 falls through into default after its
        // toast.
        dissmissProgressDialog();
        switch (coder) {
            case 1:
                finish();
                Toast.makeText(this, "提交成功", Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(this, "提交失败", Toast.LENGTH_LONG).show();
                /**
                 *留下去界面 不关闭
                 */
                break;
            case 3:
                Toast.makeText(this, "内容少于5个字", Toast.LENGTH_LONG).show();
                /**
                 * 留下当前页面
                 */
                break;
            case 4:
                Toast.makeText(this, "请填写正确的联系号码", Toast.LENGTH_LONG).show();
                break;
            case 5:
                Toast.makeText(this, "未选择图片", Toast.LENGTH_LONG).show();
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // Home saves an empty path through the presenter before closing.
                mUserGroupPresenter.save("");
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setContactPhone(final String phone) {
        feedbackPhonecontent.setText(phone);
    }

    @Override
    public String getContactPhone() {
        // Unlike the login screen, these getters return the text untrimmed.
        return feedbackPhonecontent.getText().toString();
    }

    @Override
    public void setGroupContext(final String context) {
        feedbackContent.setText(context);
    }

    @Override
    public String getGroupContext() {
        return feedbackContent.getText().toString();
    }

    @Override
    public void setPath(final String path) {
            // Loads with empty RequestOptions, so there is no placeholder or error image here,
            // unlike in onActivityResult.
            RequestOptions options = new RequestOptions();
            Glide.with(this)
                    .load(path)
                    .apply(options)
                    .into(UploadPhto);
    }
}
