package com.cq.yooyoodayztwo.text.colorDailog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框：标题、内容和一个确定按钮；类型决定标题颜色（0 信息，1 帮助，2 错误，3 成功，4 警告）
 */
public class PromptDialog extends Dialog {
    private static final String[] TYPE_COLORS = {"#3F9FE0", "#66CCCC", "#E8544A", "#4CAF50", "#F2A03D"};
    private final TextView title;
    private final TextView content;
    private final Button positive;

    public PromptDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(48, 48, 48, 48);
        title = new TextView(context);
        title.setTextSize(18);
        content = new TextView(context);
        content.setPadding(0, 24, 0, 24);
        positive = new Button(context);
        layout.addView(title);
        layout.addView(content);
        layout.addView(positive);
        setContentView(layout);
        setDialogType(0);
    }

    /**
     * variant：演示页给出的样式编号，这里各样式外观相同
     */
    public PromptDialog(Context context, int variant) {
        this(context);
    }

    public PromptDialog setDialogType(int type) {
        title.setTextColor(Color.parseColor(TYPE_COLORS[type >= 0 && type < TYPE_COLORS.length ? type : 0]));
        return this;
    }

    /**
     * 动画开关：对话框用系统的进出动画
     */
    public PromptDialog setAnimationEnable(boolean enable) {
        return this;
    }

    public PromptDialog setTitleText(CharSequence text) {
        title.setText(text);
        return this;
    }

    public PromptDialog setContentText(CharSequence text) {
        content.setText(text);
        return this;
    }

    public PromptDialog setPositiveListener(CharSequence text, final OnPositiveListener listener) {
        positive.setText(text);
        positive.setOnClickListener(v -> listener.onClick(PromptDialog.this));
        return this;
    }

    public interface OnPositiveListener {
        void onClick(PromptDialog dialog);
    }
}
