/*
 * Feedback model. It saves the draft as JSON in shared preferences under one key. Submitting is a
 * chain of three calls: upload the picture, ask for its download URL, then send the text fields
 * with that URL. Each step starts only from the previous step's success. A failure at any step
 * ends the chain with callBack.onFailure and that step's error code.
 */
package com.cq.yooyoodayztwo.mvp.model;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.cloudservice.VoidCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACFeedback;
import com.bradalin.service.ACFeedbackMgr;
import com.bradalin.service.ACFileInfo;
import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.YYUserGroupInfo;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.cq.yooyoodayztwo.mvp.model.iml.IUserGroupModel;
import com.cq.yooyoodayztwo.mvp.utils.Util;
import com.google.gson.Gson;

/**
 * 意见反馈：保存草稿，上传图片后提交
 */
public class UserGroupModel implements IUserGroupModel {
    /**
     * Single preferences key, so only one draft exists at a time and each save replaces the last.
     */
    private static final String DRAFT = "userGroupInfo";
    private final BaseActivity activity;

    public UserGroupModel(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setUserGroupInfo(YYUserGroupInfo userGroupInfo) {
        // Serializes the whole object, so a later getUserGroupInfo restores every field, including
        // userId.
        PreferencesUtils.putString(activity, DRAFT, new Gson().toJson(userGroupInfo));
    }

    @Override
    public YYUserGroupInfo getUserGroupInfo() {
        String json = PreferencesUtils.getString(activity, DRAFT, null);
        // Returns null when no draft has been saved, so callers must handle null.
        return json == null ? null : new Gson().fromJson(json, YYUserGroupInfo.class);
    }

    @Override
    public void submit(final YYUserGroupInfo info, final ACFeedbackMgr feedbackMgr, final BaseCallBack callBack) {
        // Computed once and captured, so the upload and the URL lookup use the same name. For
        // example, userId 42 and millis 1234 give "42_1234.jpg". Calling currentTimeMillis in each
        // step could produce two different names.
        final String name = info.getUserId() + "_" + System.currentTimeMillis() + ".jpg";
        Util.upIcon("feedbackFile", name, info.getPath(), new VoidCallback() {
            @Override
            public void success() {
                AC.fileMgr().getDownloadUrl(new ACFileInfo("feedbackFile", name), 0, new PayloadCallback<String>() {
                    @Override
                    public void success(String url) {
                        // Field keys sent to the feedback service are "description", "telephone"
                        // and "name". The uploaded picture is attached by its download URL, not by
                        // its local path.
                        ACFeedback feedback = new ACFeedback();
                        feedback.addFeedback("description", info.getGroupContext());
                        feedback.addFeedback("telephone", info.getContactPhone());
                        feedback.addFeedback("name", info.getUserName());
                        feedback.addFeedbackPicture(url);
                        feedbackMgr.submitFeedback(feedback, new VoidCallback() {
                            @Override
                            public void success() {
                                callBack.onSuccess();
                            }

                            @Override
                            public void error(ACException e) {
                                callBack.onFailure(e.getErrorCode());
                            }
                        });
                    }

                    @Override
                    public void error(ACException e) {
                        callBack.onFailure(e.getErrorCode());
                    }
                });
            }

            @Override
            public void error(ACException e) {
                callBack.onFailure(e.getErrorCode());
            }
        });
    }
}
