/*
 * Builds and shows a non-cancelable alert with a confirm button and an optional cancel button.
 * Clicks are reported through OnDialogClickListener.
 */
package com.cq.yooyoodayztwo.mvp.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 提示对话框
 */
public class DialogUtils {

    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * 标题、内容与确定按钮；取消按钮的文字为空时不显示
     */
    public static MaterialDialog showMyDialog(Activity activity, String title, String content, String positive,
                                              String negative, final OnDialogClickListener listener) {
        final MaterialDialog dialog = new MaterialDialog(activity);
        dialog.setTitle(title);
        dialog.setMessage(content);
        // Not cancelable, so the dialog closes only through its buttons or through the returned
        // reference.
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // The listener must be non-null, or the click throws a NullPointerException.
                listener.onConfirm();
            }
        });
        // A null or empty negative label skips the cancel button, so onCancel can never fire for
        // that dialog.
        if (!TextUtils.isEmpty(negative)) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negative, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    listener.onCancel();
                }
            });
        }
        dialog.show();
        return dialog;
    }
}
