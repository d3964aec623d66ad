// Stand-in for SVProgressHUD (com.bigkoo), not served on Maven Central: a progress dialog that shows a status text and dismisses.
package com.bigkoo.svprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.TextView;

public class SVProgressHUD {
    public enum SVProgressHUDMaskType { None, Clear, Black, Gradient, ClearCancel, BlackCancel, GradientCancel }

    private final Context context;
    private Dialog dialog;
    private TextView status;

    public SVProgressHUD(Context context) {
        this.context = context;
    }

    /**
     * Unlike the library, there is no spinner, only text in an untitled dialog; the mask type only
     * sets, once, whether it can be cancelled.
     */
    public void showWithStatus(String text, SVProgressHUDMaskType maskType) {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            status = new TextView(context);
            status.setPadding(48, 48, 48, 48);
            dialog.setContentView(status);
            dialog.setCancelable(maskType.name().endsWith("Cancel"));
        }
        status.setText(text);
        dialog.show();
    }

    public void showSuccessWithStatus(String text, SVProgressHUDMaskType maskType) {
        showBriefly(text, maskType);
    }

    public void showErrorWithStatus(String text, SVProgressHUDMaskType maskType) {
        showBriefly(text, maskType);
    }

    /**
     * Success and error look the same here, with no icon.
     */
    private void showBriefly(String text, SVProgressHUDMaskType maskType) {
        showWithStatus(text, maskType);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 1000);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
