/*
 * Splash screen that chooses between the main device screen and the login screen, based on the
 * stored last login type. Every chosen branch ends by starting a myThread with AUTOLOGIN or LOGIN.
 * That thread pads the wait to at least one second after ACdemain started, then posts the code to
 * the handler, which opens the target activity and finishes. For phone logins, the user profile is
 * fetched first. The session is kept only if the account state is not "0" and the stored
 * phoneMacId matches a short ID built from Build fields; otherwise the account is logged out and
 * the push alias removed.
 */
package com.cq.yooyoodayztwo;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACAccountMgr;
import com.bradalin.service.ACBindMgr;
import com.bradalin.service.ACException;
import com.bradalin.service.ACObject;
import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.application.MyApplication;
import com.cq.yooyoodayztwo.mvp.Constants;
import com.cq.yooyoodayztwo.mvp.activity.device.MainActivity;
import com.cq.yooyoodayztwo.mvp.activity.user.LoginActivity;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.utils.UserUtils;
import com.cq.yooyoodayztwo.mvp.widget.FixedTextureVideoView;
import com.cq.yooyoodayztwo.utils.CheckNetConnection;
import com.umeng.message.UTrack;

public class WelcomeActivity extends BaseActivity implements View.OnClickListener {
    private ACAccountMgr acaccountMgr;
    private String uri;
    private FixedTextureVideoView videoView;
    private FrameLayout fl;
    /**
     * Message codes sent to the handler and remembered in index, which decides the screen opened
     * by onClick.
     */
    private static final int AUTOLOGIN = 1;
    private static final int LOGIN = 2;
    private ACBindMgr acBindMgr;
    private String DevIDShort;
    private String stateMe;
    private String phoneMacIdMe;
    public static int versionCode = 0;
    public static String versionName = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        acaccountMgr = MyApplication.getACAccountManger();
        acBindMgr = MyApplication.getACBindMgr();
        // Sets the static version fields before the log line below reads them.
        getASVersionName();
        ACdemain();
        Log.d("软件版本号",("versionCode=" + WelcomeActivity.versionCode + ":" + "versionName=" + WelcomeActivity.versionName));

    }

    @Override
    protected void initBaseData() {
    }

    @Override
    public boolean openLock() {
        return false;
    }

    public void getASVersionName() {
        versionCode=53;
        versionName="2.5.3";
    }

    private void showVideo() {
    }

    private void ACdemain() {
        // The reference time that myThread measures its one-second minimum display time against.
        timeStart = System.currentTimeMillis();
        // Types 0 and 4 skip all checks, 1 to 3 are phone, QQ and WeChat; any other value starts
        // no thread, so no navigation happens.
        switch (PreferencesUtils.getInt(this, Constants.LOGIN_TYPE_LAST, 0)) {
            case 0:
                new myThread(LOGIN).start();
                break;
            case 1:
                //手机号登入
                phone();
                break;
            case 2:
                //qq登入
                QQ();
                break;
            case 3:
                //微信登入
                Weixin();
                break;
            case 4:
                new myThread(AUTOLOGIN).start();
                break;
            default:
                break;
        }
    }

    /**
     * Starts as LOGIN and is overwritten by the handler once a thread posts its code.
     */
    private int index = LOGIN;

    @Override
    public void onClick(View v) {
        // Skips the wait; an AUTOLOGIN result still falls back to login if the session is no
        // longer active.
        if (v.getId() == R.id.bt_music) {
            videoView.pause();
            switch (index) {
                case AUTOLOGIN:
                    if (MyApplication.getACAccountManger().isLogin()) {
                        startActivity(new Intent(this, MainActivity.class));
                    } else {
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                    break;
                case LOGIN:
                    startActivity(new Intent(this, LoginActivity.class));
                    break;

                default:
                    startActivity(new Intent(this, LoginActivity.class));
                    break;
            }
            finish();
        }
    }

    long timeStart;
    /**
     * Set when the activity is created, then overwritten in myThread.run before use.
     */
    long timeEnd = System.currentTimeMillis();

    /**
     * Phone login: fetches the profile and keeps the session only if this device still matches the
     * one recorded on the account.
     */
    public void phone() {
        //根据设备信息生成简短标识
        DevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10)
                + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10)
                + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10)
                + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
        //获取当前用户信息
        acaccountMgr.getUserProfile(new PayloadCallback<ACObject>() {
            @Override
            public void success(ACObject acObject) {
                phoneMacIdMe = acObject.getString("phoneMacId");
                stateMe = acObject.getString("state");
                CheckNetConnection cd = new CheckNetConnection(getApplicationContext());
                Boolean isInternetPresent = cd.isConnectingToInternet();
                // With no connection, the profile result is not trusted, and the user goes to the
                // login screen.
                if (!isInternetPresent) {
                    Toast.makeText(WelcomeActivity.this, R.string.link_failed, Toast.LENGTH_SHORT).show();
                    new myThread(LOGIN).start();
                    return;
                }
                if (acaccountMgr.isLogin()) {
                    // Only an exact state of "0" forces logout.
                    if (stateMe != null && !stateMe.equals("") && "0".equals(stateMe)) {
                        //退出
                        MyApplication.getACAccountManger().logout();
                        // Navigation waits for the alias removal callback and proceeds whatever
                        // its outcome.
                        MyApplication.getPushAgent().deleteAlias(String.valueOf(UserUtils.getUserCache(WelcomeActivity.this).getUserId()), "ablecloud", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean b, String s) {
                                new myThread(LOGIN).start();
                            }
                        });
                    } else if (TextUtils.equals(phoneMacIdMe, DevIDShort)) {
                        //比较，是否为当前手机
                        new myThread(AUTOLOGIN).start();
                    } else {
                        //退出
                        MyApplication.getACAccountManger().logout();
                        MyApplication.getPushAgent().deleteAlias(String.valueOf(UserUtils.getUserCache(WelcomeActivity.this).getUserId()), "ablecloud", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean b, String s) {
                                new myThread(LOGIN).start();
                            }
                        });
                    }
                } else {
                    new myThread(LOGIN).start();
                }
            }

            @Override
            public void error(ACException e) {
                // Any failure to fetch the profile sends the user to the login screen.
                new myThread(LOGIN).start();
            }
        });
    }

    /**
     * QQ logins rely only on whether the account manager still holds a session.
     */
    public void QQ() {
        if (acaccountMgr.isLogin()) {
            new myThread(AUTOLOGIN).start();
        } else {
            new myThread(LOGIN).start();
        }

    }

    /**
     * Same rule as QQ: an existing session goes to the main screen, otherwise to login.
     */
    public void Weixin() {
        if (acaccountMgr.isLogin()) {
            new myThread(AUTOLOGIN).start();
        } else {
            new myThread(LOGIN).start();
        }
    }

    /**
     * Receives the codes posted by myThread, records the latest in index, and opens the matching
     * screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            index = msg.what;
            switch (index) {
                case AUTOLOGIN:
                    //登入成功，到首页
                    if (PreferencesUtils.getLong(WelcomeActivity.this, "userid", -1) != UserUtils.getUserCache(WelcomeActivity.this).getUserId()) {
                        PreferencesUtils.putLong(WelcomeActivity.this, "userid", UserUtils.getUserCache(WelcomeActivity.this).getUserId());
                    }
                    startActivity(new Intent(WelcomeActivity.this, com.cq.yooyoodayztwo.mvp.activity.device.MainActivity.class));
                    finish();
                    break;
                case LOGIN:
                    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    finish();
                    break;
                default:
                    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    finish();
                    break;

            }
        }
    };

    /**
     * Delays the navigation code so the splash stays visible for at least one second, then posts
     * it to the handler.
     */
    class myThread extends Thread {
        int CODE;

        myThread(int CODE) {
            this.CODE = CODE;
        }

        @Override
        public void run() {
            super.run();
            timeEnd = System.currentTimeMillis();
            // Example: if 300 ms passed since timeStart, it sleeps 700 ms; after 1000 ms or more
            // it posts at once.
            if (timeEnd - timeStart < 1000) {
                try {
                    Thread.sleep(1000 - (timeEnd - timeStart));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // The code travels in what, which the handler switches on.
            Message msg = new Message();
            msg.what = CODE;
            handler.sendMessage(msg);
        }
    }
}
