/*
 * Backs a user profile screen. The constructor fills the view with the name, phone and icon read
 * from a UserInfoModel. The public methods hand picture choice, icon saving and name, password and
 * phone changes to the model. For name and phone changes the model calls back, and the presenter
 * then reloads the model's user info and refreshes only that field in the view.
 */
package com.cq.yooyoodayztwo.mvp.presenter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.model.UserInfoModel;
import com.cq.yooyoodayztwo.mvp.model.iml.IUserInfoModel;
import com.cq.yooyoodayztwo.mvp.utils.Util;
import com.cq.yooyoodayztwo.mvp.views.IUserInfoView;
import com.cq.yooyoodayztwo.mvp.widget.PicPopupWindow;

public class UserInfoPresenter {
    private BaseActivity context;
    private IUserInfoModel userInfoModel;
    private IUserInfoView userInfoView;

    public UserInfoPresenter(BaseActivity context) {
        this.context = context;
        // The activity must implement IUserInfoView, or this cast throws ClassCastException.
        userInfoView = (IUserInfoView) context;
        userInfoModel = new UserInfoModel(context);
        initdata();
    }

    private void initdata() {
        userInfoView.setUserName(userInfoModel.getUserName());
        userInfoView.setPhoneNumber(userInfoModel.getUserPhone());
        userInfoView.setUserIcon(userInfoModel.getUserIcon());
    }

    private PicPopupWindow menuWindow;

    public void choosePicture(View view) {
        menuWindow = new PicPopupWindow(context, new View.OnClickListener() {
            public void onClick(View v) {
                // The popup closes before either picture action starts, and unmatched ids only
                // close it; unlike the group form, both calls pass true.
                menuWindow.dismiss();
                switch (v.getId()) {
                    case R.id.btn_take_photo:
                        Util.choosePicture1(context, true);
                        break;
                    case R.id.btn_pick_photo:
                        Util.choosePicture(context, true);
                        break;
                    default:
                        break;
                }
            }
        });
        // The view argument must be an ImageView, or this cast throws.
        menuWindow.showAtLocation((ImageView) view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void saveIcon(String path) {
        userInfoModel.saveIcon(path);
    }

    //修改昵称
    public void settingName() {
        userInfoModel.settingName(new UserInfoModel.UserInfoCallBack() {
            @Override
            public void back() {
                // Reload the model's user info first so getUserName returns the changed value.
                userInfoModel.setYyUserInfo();
                userInfoView.setUserName(userInfoModel.getUserName());
            }
        });
    }

    public void settingPsd() {
        // No callback is given, so the view is not refreshed after a password change.
        userInfoModel.settingPsd(null);
    }

    //修改手机号
    public void settingPhone() {
        userInfoModel.settingPhone(new UserInfoModel.UserInfoCallBack() {
            @Override
            public void back() {
                    userInfoModel.setYyUserInfo();
                    userInfoView.setPhoneNumber(userInfoModel.getUserPhone());
            }
        });
    }
}
