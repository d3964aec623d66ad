/*
 * A lazily created shared instance that shows either a message dialog or a custom-layout dialog.
 * It keeps the last dialog of each kind so the matching close method can dismiss it later, and it
 * sends every button click to one stored DialogClickCallback. Each show call replaces that
 * callback, so the buttons of a dialog that is still open report to whichever callback was set
 * last.
 */
package com.cq.yooyoodayztwo.utils.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

/**
 * 控制类Alertdialog
 */
public class AlertDialogManager {

    private static AlertDialogManager alertDialogManager;
    /**
     * Replaced on every successful setDialogTip1, so setDialogTip1Close dismisses only the most
     * recent message dialog.
     */
    private AlertDialog mAlertDialog_tip1;
    private AlertDialog mAlertLayoutDialog_tip1;
    private DialogClickCallback dialogClickCallback = null;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static AlertDialogManager getInstance() {
        if (alertDialogManager == null) {
            synchronized (AlertDialogManager.class) {
                if (alertDialogManager == null) {
                    alertDialogManager = new AlertDialogManager();
                }
            }
        }
        return alertDialogManager;
    }

    public void setDialogTip1(final Activity activity, String title, CharSequence message, DialogClickCallback dialogclickCallback) {
        // Shortcut: not cancelable, with positive and negative buttons labelled 确定 and 取消.
        setDialogTip1(activity, title, message, false, "确定", "取消", dialogclickCallback);
    }

    public void setDialogTip1(final Activity activity, String title, CharSequence message, Boolean cancelable,  String pbName,  String nbName, DialogClickCallback dialogclickCallback) {
        dialogClickCallback = dialogclickCallback;
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        // cancelable is unboxed here and at the check below, so passing null throws.
        dialog.setMessage(message).setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        if (!cancelable) {
            // Because a non-cancelable dialog ignores back, this handler makes back dismiss it and
            // also finish the owning activity. It returns true to consume the key, and any other
            // key returns false and is handled as usual.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                        activity.finish();
                        return true;
                    }
                    return false;
                }
            });
        }
        // A null or empty label adds no button, so passing both labels empty leaves a dialog with
        // no buttons.
        if (!TextUtils.isEmpty(pbName)) {
            dialog.setPositiveButton(pbName, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Reads the field when the click happens, not when the button was built, so it
                    // uses the latest callback.
                    if (dialogClickCallback != null) {
                        dialogClickCallback.OnClickPositiveButton(dialog, which);
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(nbName)) {
            dialog.setNegativeButton(nbName, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialogClickCallback != null) {
                        dialogClickCallback.OnClickNegativeButton(dialog, which);
                    }
                }
            });
        }
        // If show throws, the error is only printed and mAlertDialog_tip1 keeps pointing at the
        // previous dialog.
        try {
            mAlertDialog_tip1 = dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDialogTip1Close() {
        if (mAlertDialog_tip1 != null) {
            mAlertDialog_tip1.dismiss();
        }
    }
    public void setLayoutDialogTip1(final Activity activity, View layout,String title, Boolean cancelable, String pbName, String nbName, DialogClickCallback dialogclickCallback) {
        dialogClickCallback = dialogclickCallback;
        activity.getLayoutInflater();
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        // Unlike setDialogTip1, there is no back-key handler here, so a non-cancelable layout
        // dialog stays open on back.
        dialog.setView(layout).setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        if (!TextUtils.isEmpty(pbName)) {
            dialog.setPositiveButton(pbName, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialogClickCallback != null) {
                        dialogClickCallback.OnClickPositiveButton(dialog, which);
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(nbName)) {
            dialog.setNegativeButton(nbName, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialogClickCallback != null) {
                        dialogClickCallback.OnClickNegativeButton(dialog, which);
                    }
                }
            });
        }
        // Not wrapped in try, so a failure from show propagates to the caller.
        mAlertLayoutDialog_tip1 = dialog.show();
    }

    public void setLayoutDialogTip1Close() {
        if (mAlertLayoutDialog_tip1 != null) {
            mAlertLayoutDialog_tip1.dismiss();
        }
    }



    /**
     * Receives the dialog and which button from the click, letting the caller dismiss it or read
     * its views.
     */
    public interface DialogClickCallback {
        void OnClickPositiveButton(DialogInterface dialog, int which);

        void OnClickNegativeButton(DialogInterface dialog, int which);
    }
}
