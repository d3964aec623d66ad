/*
 * Test screen that opens a chain of PromptDialog windows for an electricity top-up flow: submit
 * order, top-up success, balance shown twice, then entry of the amount to buy. Each positive
 * button builds and shows the next dialog and then dismisses its own. Back presses are intercepted
 * so that two presses within two seconds send the task to the background rather than passing the
 * key to the base class.
 */
package com.cq.yooyoodayztwo.text;

import android.view.KeyEvent;
import android.widget.Toast;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.text.colorDailog.PromptDialog;

public class PayTextActivity extends BaseActivity {
    /**
     * Time in ms of the last back press that showed the hint; starting at 0 makes the first press
     * always show it, since the current time is far past 2000 ms.
     */
    private long exitTime = 0;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_paytext;
    }

    @Override
    protected void initView() {
        // Shown from initView, so the dialog chain starts as soon as the view is set up.
        PromptDialog promptDialog = new PromptDialog(this);
        promptDialog.setDialogType(0)
                .setAnimationEnable(true)//是否动画设置，true为开启动画
                .setTitleText("电费充值")
                .setContentText("元")
                .setPositiveListener("提交订单", new PromptDialog.OnPositiveListener() {
                    @Override
                    public void onClick(PromptDialog dialog) {
                        // Each later step passes an int as the second constructor argument (1, 2,
                        // 2, 4 in turn); only the first dialog uses the one-argument form.
                        PromptDialog promptDialog1 = new PromptDialog(PayTextActivity.this, 1);
                        promptDialog1.setDialogType(3)
                                .setAnimationEnable(true)//是否动画设置，true为开启动画
                                .setTitleText("充值成功")
                                .setContentText("元")
                                .setPositiveListener("确定", new PromptDialog.OnPositiveListener() {
                                    @Override
                                    public void onClick(PromptDialog dialog) {
                                        PromptDialog promptDialog = new PromptDialog(PayTextActivity.this, 2);
                                        promptDialog.setDialogType(0)
                                                .setAnimationEnable(true)//是否动画设置，true为开启动画
                                                .setTitleText("余额")
                                                .setContentText("元")
                                                .setPositiveListener("确定", new PromptDialog.OnPositiveListener() {
                                                    @Override
                                                    public void onClick(PromptDialog dialog) {
                                                        PromptDialog promptDialog = new PromptDialog(PayTextActivity.this, 2);
                                                        promptDialog.setDialogType(0)
                                                                .setAnimationEnable(true)//是否动画设置，true为开启动画
                                                                .setTitleText("余额")
                                                                .setContentText("元")
                                                                .setPositiveListener("确定", new PromptDialog.OnPositiveListener() {
                                                                    @Override
                                                                    public void onClick(PromptDialog dialog) {
                                                                        PromptDialog promptDialog = new PromptDialog(PayTextActivity.this, 4);
                                                                        promptDialog.setDialogType(0)
                                                                                .setAnimationEnable(true)//是否动画设置，true为开启动画
                                                                                .setTitleText("请输入需要购买的电量")
                                                                                .setContentText("度")
                                                                                .setPositiveListener("提交", new PromptDialog.OnPositiveListener() {
                                                                                    @Override
                                                                                    public void onClick(PromptDialog dialog) {
                                                                                        // Last step of the chain: submitting only dismisses
                                                                                        // the dialog, and the entered amount is not read
                                                                                        // here.
                                                                                        dialog.dismiss();
                                                                                    }
                                                                                })
                                                                                .show();
                                                                        dialog.dismiss();
                                                                    }
                                                                })
                                                                .show();
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .show();
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                        // Dismissed only after the next dialog has been shown, so the listener's
                        // own dialog is closed last; every nested step below follows the same
                        // order.
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public boolean openLock() {
        return false;
    }

    @Override
    protected void initBaseData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 按两次返回键转入后台运行
            exit();
            // Returning false without calling super keeps the base class from handling the back
            // key in this method; exit decides what happens instead.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // 两次按键实现效果
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次,后台运行", Toast.LENGTH_SHORT)
                    .show();
            exitTime = System.currentTimeMillis();
        } else {
            // moveTaskToBack(true) sends the whole task to the background even when this is not
            // its root activity, without finishing the activity.
            this.moveTaskToBack(true);
        }
    }
}
