/*
 * Keeps a YYUserGroupInfo through a setter and getter, and submits one through an ACFeedbackMgr,
 * reporting the outcome on a BaseCallBack.
 */
package com.cq.yooyoodayztwo.mvp.model.iml;

import com.bradalin.service.ACFeedbackMgr;
import com.cq.yooyoodayztwo.mvp.bean.YYUserGroupInfo;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack;

public interface IUserGroupModel {
    void setUserGroupInfo(YYUserGroupInfo userGroupInfo);

    YYUserGroupInfo getUserGroupInfo();

    void submit(YYUserGroupInfo mYYUserGroupInfo, ACFeedbackMgr dd, BaseCallBack callBack);
}
