// Stand-in for the cloud SDK's account manager (com.bradalin.service), working on CloudServer's accounts.
package com.bradalin.service;

import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.cloudservice.VoidCallback;

import java.util.Map;

public class ACAccountMgr {
    private final CloudServer cloud;

    ACAccountMgr(CloudServer cloud) {
        this.cloud = cloud;
    }

    public void sendVerifyCode(final String phone, int template, VoidCallback callback) {
        cloud.answer(callback, new Runnable() {
            @Override
            public void run() {
                cloud.sendCode(phone);
            }
        });
    }

    public void checkExist(final String phone, PayloadCallback<Boolean> callback) {
        cloud.answer(callback, new CloudServer.Call<Boolean>() {
            @Override
            public Boolean run() {
                return cloud.accountByPhone(phone) != null;
            }
        });
    }

    public void checkVerifyCode(final String phone, final String code, PayloadCallback<Boolean> callback) {
        cloud.answer(callback, new CloudServer.Call<Boolean>() {
            @Override
            public Boolean run() {
                return code != null && code.equals(cloud.sentCode(phone));
            }
        });
    }

    public void register(final String email, final String phone, final String password, final String name,
                         final String verifyCode, PayloadCallback<ACUserInfo> callback) {
        cloud.answer(callback, new CloudServer.Call<ACUserInfo>() {
            @Override
            public ACUserInfo run() {
                if (cloud.accountByPhone(phone) != null) {
                    throw new ACException(ACException.ACCOUNT_EXIST, "account exists");
                }
                cloud.checkCode(phone, verifyCode);
                CloudServer.Account account = cloud.newAccount(email, phone, password, name);
                cloud.session = account.userId;
                return account.info();
            }
        });
    }

    public void login(final String account, final String password, PayloadCallback<ACUserInfo> callback) {
        cloud.answer(callback, new CloudServer.Call<ACUserInfo>() {
            @Override
            public ACUserInfo run() {
                CloudServer.Account found = cloud.accountByPhone(account);
                if (found == null) {
                    throw new ACException(ACException.ACCOUNT_NOT_EXIST, "account does not exist");
                }
                if (!found.password.equals(password)) {
                    throw new ACException(ACException.PASSWORD_WRONG, "password wrong");
                }
                cloud.session = found.userId;
                return found.info();
            }
        });
    }

    public void loginWithOpenId(final ACThirdPlatform platform, final String openId, final String accessToken,
                                PayloadCallback<ACUserInfo> callback) {
        cloud.answer(callback, new CloudServer.Call<ACUserInfo>() {
            @Override
            public ACUserInfo run() {
                if (openId == null || openId.isEmpty() || accessToken == null || accessToken.isEmpty()) {
                    throw new ACException(ACException.INVALID_PARAMETERS, "openId or token missing");
                }
                CloudServer.Account account = cloud.thirdAccount(platform, openId);
                if (account == null) {
                    account = cloud.newAccount("", "", "", "");
                    cloud.openIds.put(platform + ":" + openId, account.userId);
                }
                cloud.session = account.userId;
                return account.info();
            }
        });
    }

    public void bindWithOpenId(final ACThirdPlatform platform, final String openId, final String accessToken, VoidCallback callback) {
        cloud.answer(callback, new Runnable() {
            @Override
            public void run() {
                CloudServer.Account me = cloud.me();
                CloudServer.Account other = cloud.thirdAccount(platform, openId);
                if (other != null && other != me) {
                    if (!other.phone.isEmpty()) {
                        throw new ACException(ACException.ACCOUNT_BOUND, "openId is bound to another account");
                    }
                    cloud.accounts.remove(other.userId);
                }
                cloud.openIds.put(platform + ":" + openId, me.userId);
            }
        });
    }

    /** Gives the signed-in third-party account a phone, password and nickname. */
    public void bindWithAccount(final String email, final String phone, final String password, final String nickName,
                                final String verifyCode, VoidCallback callback) {
        cloud.answer(callback, new Runnable() {
            @Override
            public void run() {
                CloudServer.Account me = cloud.me();
                if (cloud.accountByPhone(phone) != null) {
                    throw new ACException(ACException.ACCOUNT_EXIST, "account exists");
                }
                cloud.checkCode(phone, verifyCode);
                me.phone = phone;
                me.email = email == null ? "" : email;
                me.password = password;
                if (nickName != null && !nickName.isEmpty()) {
                    me.name = nickName;
                }
            }
        });
    }

    public boolean isLogin() {
        return cloud.session != null;
    }

    public void logout() {
        cloud.session = null;
    }

    public void getUserProfile(PayloadCallback<ACObject> callback) {
        cloud.answer(callback, new CloudServer.Call<ACObject>() {
            @Override
            public ACObject run() {
                ACObject profile = new ACObject();
                for (Map.Entry<String, String> entry : cloud.me().profile.entrySet()) {
                    profile.put(entry.getKey(), entry.getValue());
                }
                return profile;
            }
        });
    }

    public void setUserProfile(final ACObject profile, VoidCallback callback) {
        cloud.answer(callback, new Runnable() {
            @Override
            public void run() {
                CloudServer.Account me = cloud.me();
                for (Map.Entry<String, Object> entry : profile.getObjects().entrySet()) {
                    me.profile.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        });
    }

    public void resetPassword(final String phone, final String password, final String verifyCode, PayloadCallback<ACUserInfo> callback) {
        cloud.answer(callback, new CloudServer.Call<ACUserInfo>() {
            @Override
            public ACUserInfo run() {
                CloudServer.Account account = cloud.accountByPhone(phone);
                if (account == null) {
                    throw new ACException(ACException.ACCOUNT_NOT_EXIST, "account does not exist");
                }
                cloud.checkCode(phone, verifyCode);
                account.password = password;
                cloud.session = account.userId;
                return account.info();
            }
        });
    }

    public void changeNickName(final String name, VoidCallback callback) {
        cloud.answer(callback, new Runnable() {
            @Override
            public void run() {
                cloud.me().name = name;
            }
        });
    }

    public void changePassword(final String oldPassword, final String newPassword, VoidCallback callback) {
        cloud.answer(callback, new Runnable() {
            @Override
            public void run() {
                CloudServer.Account me = cloud.me();
                if (!me.password.equals(oldPassword)) {
                    throw new ACException(ACException.PASSWORD_WRONG, "password wrong");
                }
                me.password = newPassword;
            }
        });
    }

    public void changePhone(final String phone, final String password, final String verifyCode, VoidCallback callback) {
        cloud.answer(callback, new Runnable() {
            @Override
            public void run() {
                CloudServer.Account me = cloud.me();
                cloud.checkCode(phone, verifyCode);
                if (cloud.accountByPhone(phone) != null) {
                    throw new ACException(ACException.ACCOUNT_EXIST, "phone is registered");
                }
                if (!me.password.equals(password)) {
                    throw new ACException(ACException.PASSWORD_WRONG, "password wrong");
                }
                me.phone = phone;
            }
        });
    }
}
