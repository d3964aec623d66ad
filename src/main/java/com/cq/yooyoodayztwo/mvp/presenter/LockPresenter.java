/*
 * Runs a four-digit PIN keypad for an app lock in one of three modes fixed at construction: 1 sets
 * a new PIN entered twice, 2 removes the lock after the current PIN is entered, 3 unlocks with the
 * stored PIN. number collects digits and, on the fourth, hands the entry to that mode's handler;
 * fallBack steps back one digit. State lives in preferences under lockState, showLock and
 * lockPassword, and results reach ILockView as numeric codes. Too many wrong entries open a dialog
 * that clears the lock and logs the user out.
 */
package com.cq.yooyoodayztwo.mvp.presenter;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.application.MyApplication;
import com.cq.yooyoodayztwo.mvp.activity.user.LockActivity;
import com.cq.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.cq.yooyoodayztwo.mvp.utils.UserUtils;
import com.cq.yooyoodayztwo.mvp.views.ILockView;
import com.umeng.message.UTrack;

public class LockPresenter {
    private ILockView mLockView;
    private LockActivity mLockActivity;
    //密码
    private String[] password = {"", "", "", ""};
    /**
     * In modes 2 and 3 this is the entry being checked; in mode 1 it is the first entry.
     */
    private String password1 = "";
    /**
     * In modes 2 and 3 this is the stored PIN; in mode 1 it is the repeat entry.
     */
    private String password2 = "";
    /**
     * Next slot to fill, 0 to 3; it also equals the number of lit dots.
     */
    private int currentIndex = 0;
    /**
     * Wrong entries in this presenter's life, shared by unlock and remove. The dialog appears on
     * the fifth error.
     */
    private int errorNumber = 0;
    /**
     * In mode 1, true while waiting for the repeat entry.
     */
    private boolean isSecond = false;
    private int lockWhere;

    public LockPresenter(LockActivity lockActivit, int lockWhere) {
        this.lockWhere = lockWhere;
        mLockView = (ILockView) lockActivit;
        mLockActivity = lockActivit;
        // An unknown mode leaves the prompt unset.
        switch (lockWhere) {
            case 1:
                mLockView.setText("开启安全锁:输入4位数字密码");
                break;
            case 2:
                mLockView.setText("关闭安全锁:请输入密码");
                break;
            case 3:
                mLockView.setText("请输入解锁密码");
                break;
        }

    }

    /**
     * Switches all four dot images off.
     */
    private void clearImageView() {
        for (int i = 0; i < 4; i++) {
            mLockView.setImageView(i, false);
        }
    }

    public void number(int i) {
        // Example: keys 1, 2, 3, 4 fill slots 0 to 3. The fourth press sees index 3, so the index
        // goes back to 0 and the dots are cleared before the handler reads the entry "1234".
        password[currentIndex] = i + "";
        mLockView.setImageView(currentIndex, true);
        if (currentIndex >= 3) {
            currentIndex = 0;
            clearImageView();
            switch (lockWhere) {
                case 1:
                    // The repeat prompt is set before toSetting flips isSecond to true, so it
                    // appears only after the first entry.
                    if (!isSecond) {
                        mLockView.setText("开启安全锁:请重复输入密码");
                    }
                    toSetting();
                    return;
                case 2:
                    // The prompt is reset before the check; a wrong entry then replaces it with
                    // the remaining-tries text.
                    mLockView.setText("关闭安全锁:请输入密码");
                    unSetting();

                    return;
                case 3:
                    mLockView.setText("请输入解锁密码");
                    unLock();

                    return;

            }
        }
        // Reached only for the first three digits, since each mode returns after the fourth.
        currentIndex++;

    }


    public void fallBack() {
        // Backing out of an empty entry reports code 0 to the view instead of deleting anything.
        if (currentIndex <= 0) {
            currentIndex = 0;
            mLockView.show(0);
        } else {
            // Only the dot is switched off; the digit stays in its slot until it is overwritten.
            mLockView.setImageView(currentIndex - 1, false);
            currentIndex--;
        }
    }

    private void unLock() {
        // The fifth attempt is still checked; a fifth wrong entry opens the reset dialog.
        // The remaining count is 5 minus errors, so after one error it shows 4.
        if (errorNumber > 4) {
            // Once five errors are counted, each further full entry reopens the dialog without
            // being checked.
            errorShow();
        } else {
            password1 = password[0] + password[1] + password[2] + password[3];
            // On a match only showLock is cleared; the lock stays on and the view gets code 3.
            password2 = PreferencesUtils.getString(mLockActivity, "lockPassword", "");
            if (password1.equals(password2)) {
                PreferencesUtils.putBoolean(mLockActivity, "showLock", false);
                mLockView.show(3);
            } else {
                errorNumber++;
                if (errorNumber > 4) {
                    errorShow();
                } else {
                    mLockView.setText("密码错误:还有" + (5 - errorNumber) + "次机会");
                }
            }
        }

    }

    private void unSetting() {
        // Same error count and limit as unLock. A match turns the lock off, clears the stored PIN
        // and reports code 2.
        if (errorNumber > 4) {
            errorShow();
        } else {
            password1 = password[0] + password[1] + password[2] + password[3];
            password2 = PreferencesUtils.getString(mLockActivity, "lockPassword", "");
            if (password1.equals(password2)) {
                PreferencesUtils.putBoolean(mLockActivity, "lockState", false);
                PreferencesUtils.putBoolean(mLockActivity, "showLock", false);
                PreferencesUtils.putString(mLockActivity, "lockPassword", "");
                mLockView.show(2);
            } else {
                errorNumber++;
                if (errorNumber > 4) {
                    errorShow();
                } else {
                    mLockView.setText("密码错误:还有" + (5 - errorNumber) + "次机会");
                }
            }
        }
    }

    private void toSetting() {
        // On the second pass isSecond is reset either way, so after a mismatch (code 1) the next
        // four digits count as a new first entry. A match turns the lock on, stores the PIN and
        // reports code 100.
        if (isSecond) {
            isSecond = false;
            password2 = password[0] + password[1] + password[2] + password[3];
            if (password1.equals(password2)) {
                PreferencesUtils.putBoolean(mLockActivity, "lockState", true);
                PreferencesUtils.putBoolean(mLockActivity, "showLock", false);
                PreferencesUtils.putString(mLockActivity, "lockPassword", password1);
                mLockView.show(100);
            } else {
                mLockView.show(1);
            }
        } else {
            isSecond = true;
            // The first pass only keeps the entry; nothing is saved until the repeat matches.
            password1 = password[0] + password[1] + password[2] + password[3];
        }

    }

    private void errorShow() {
        // The dialog ignores Back and outside touches and offers only a confirm button.
        AlertDialog dialog = new AlertDialog.Builder(mLockActivity)
                .setTitle("确认信息")
                .setMessage("是否退出登录并清除锁屏密码？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        PreferencesUtils.putBoolean(mLockActivity, "lockState", false);
                        PreferencesUtils.putBoolean(mLockActivity, "showLock", false);
                        PreferencesUtils.putString(mLockActivity, "lockPassword", "");
                        // Clears the lock, then removes the push alias for the cached user id
                        // and logs out, whether or not the alias was removed.
                        MyApplication.getPushAgent().deleteAlias(String.valueOf(UserUtils.getUserCache(mLockActivity).getUserId()), "ablecloud", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, String s) {
                                // If the account manager is null, nothing further happens and the
                                // view gets no code.
                                if (MyApplication.getACAccountManger() != null) {
                                    // The user cache is replaced by a fresh record holding only
                                    // the account, plus the password if remeber_password is set.
                                    // This happens before the logout and the report of code 4.
                                    YYUserInfo yyUserInfo = new YYUserInfo();
                                    yyUserInfo.setUserAccount(UserUtils.getUserCache(mLockActivity).getUserAccount());
                                    if (PreferencesUtils.getBoolean(mLockActivity, "remeber_password", false)) {
                                        yyUserInfo.setUserPsd(UserUtils.getUserCache(mLockActivity).getUserPsd());
                                    }
                                    UserUtils.saveUserCache(mLockActivity, yyUserInfo);
                                    MyApplication.getACAccountManger().logout();
                                    mLockView.show(4);
                                }
                            }
                        });

                    }
                })
                .setCancelable(false)
                .create();
        dialog.show();
    }

}
