/*
 * User-profile access: the getters return icon, name and phone as strings, and saveIcon takes an
 * icon uri. The setting* calls report through UserInfoModel.UserInfoCallBack, and setYyUserInfo
 * takes no argument.
 */
package com.cq.yooyoodayztwo.mvp.model.iml;

import com.cq.yooyoodayztwo.mvp.model.UserInfoModel;

public interface IUserInfoModel {
    void setYyUserInfo();

    String getUserIcon();

    void saveIcon(String uri);

    String getUserName();

    void settingName(UserInfoModel.UserInfoCallBack callBack);

    String getUserPhone();

    void settingPhone(UserInfoModel.UserInfoCallBack callBack);

    void settingPsd(UserInfoModel.UserInfoCallBack callBack);
}
