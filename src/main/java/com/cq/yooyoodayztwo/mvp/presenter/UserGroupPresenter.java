/*
 * Drives a group-info and feedback form. On construction it loads a stored YYUserGroupInfo from
 * the model, or a blank one, and pushes its text, phone and image path into the view. save copies
 * the view's fields and the cached user id and name into that shared object, then writes it back
 * through the model. submit saves first, checks the fields, and hands the object with an
 * ACFeedbackMgr to the model.
 */
package com.cq.yooyoodayztwo.mvp.presenter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.bradalin.service.ACFeedbackMgr;
import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.YYUserGroupInfo;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.cq.yooyoodayztwo.mvp.model.UserGroupModel;
import com.cq.yooyoodayztwo.mvp.model.iml.IUserGroupModel;
import com.cq.yooyoodayztwo.mvp.utils.UserUtils;
import com.cq.yooyoodayztwo.mvp.utils.Util;
import com.cq.yooyoodayztwo.mvp.views.IUserGroupView;
import com.cq.yooyoodayztwo.mvp.widget.PicPopupWindow;

public class UserGroupPresenter {
    private BaseActivity context;
    private IUserGroupView mUserGroupView;
    private IUserGroupModel mIUserGroupModel;
    private YYUserGroupInfo mUserGroupInfo;
    /**
     * Last non-empty image path; it starts empty, so submit's empty-path check fails until a path
     * is supplied.
     */
    private String path = "";

    public UserGroupPresenter(BaseActivity context) {
        this.context = context;
        // The activity must also implement IUserGroupView, or this cast throws ClassCastException.
        mUserGroupView = (IUserGroupView) context;
        mIUserGroupModel = new UserGroupModel(context);
        this.mUserGroupInfo = mIUserGroupModel.getUserGroupInfo();
        if (mUserGroupInfo == null)
            mUserGroupInfo = new YYUserGroupInfo();
        initdata();
    }

    private void initdata() {
        mUserGroupView.setGroupContext(mUserGroupInfo.getGroupContext());
        mUserGroupView.setContactPhone(mUserGroupInfo.getContactPhone());
        mUserGroupView.setPath(mUserGroupInfo.getPath());
        // A stored null path leaves the field at its empty default instead of null.
        if (mUserGroupInfo.getPath() != null) path = mUserGroupInfo.getPath();
    }

    public void clear() {
        mUserGroupView.setGroupContext("");
        mUserGroupView.setContactPhone("");
        // Swaps in a fresh object and stores that blank copy through the model; the path field is
        // not reset.
        mUserGroupInfo = new YYUserGroupInfo();
        mIUserGroupModel.setUserGroupInfo(mUserGroupInfo);
    }

    private void save() {
        mUserGroupInfo.setGroupContext(mUserGroupView.getGroupContext());
        mUserGroupInfo.setContactPhone(mUserGroupView.getContactPhone());
        // Both id and name come from whichever user is currently cached.
        mUserGroupInfo.setUserId(UserUtils.getUserCache(context).getUserId());
        mUserGroupInfo.setUserName(UserUtils.getUserCache(context).getUserName());
        mIUserGroupModel.setUserGroupInfo(mUserGroupInfo);
    }

    public void save(String path) {
        // Null or empty input keeps the earlier path, so save("") after save("a.jpg") still stores
        // a.jpg.
        if (path != null && !path.equals("")) this.path = path;
        mUserGroupInfo.setPath(this.path);
        save();
    }

    private PicPopupWindow menuWindow;

    public void choosePicture(View view) {
        menuWindow = new PicPopupWindow(context, new View.OnClickListener() {
            public void onClick(View v) {
                menuWindow.dismiss();
                switch (v.getId()) {
                    case R.id.btn_take_photo:
                        Util.choosePicture1(context, false);
                        break;
                    case R.id.btn_pick_photo:
                        Util.choosePicture(context, false);
                        break;
                    default:
                        break;
                }
            }
        });
        menuWindow.showAtLocation((ImageView) view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void submit(ACFeedbackMgr feedbackMgr) {
        // Saving before validation means rejected input is still written through the model.
        save();
        // Group text needs at least five characters, so four characters gives show(3); only the
        // first failing check is reported.
        if (mUserGroupInfo.getGroupContext().equals("")
                || mUserGroupInfo.getGroupContext().length() < 5) {
            mUserGroupView.show(3);
            return;
        }
        if (mUserGroupInfo.getContactPhone().equals("")) {
            mUserGroupView.show(4);
            return;
        }
        if (mUserGroupInfo.getPath().equals("")) {
            mUserGroupView.show(5);
            return;
        }
        // On success the form and stored info are cleared before show(1); both failure callbacks
        // report show(2).
        mIUserGroupModel.submit(mUserGroupInfo, feedbackMgr, new BaseCallBack() {
            @Override
            public void onSuccess() {
                clear();
                mUserGroupView.show(1);
            }

            @Override
            public void onFailure(int coder) {
                mUserGroupView.show(2);
            }

            @Override
            public void onFailure(String msg) {
                mUserGroupView.show(2);
            }
        });

    }

}
