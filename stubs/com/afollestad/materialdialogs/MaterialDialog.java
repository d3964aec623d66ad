// Stand-in for material-dialogs (com.afollestad): the dialog type the app keeps and dismisses.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;

public class MaterialDialog extends AlertDialog {
    public MaterialDialog(Context context) {
        super(context);
    }
}
