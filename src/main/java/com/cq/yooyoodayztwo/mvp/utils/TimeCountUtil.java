/*
 * Runs a CountDownTimer that turns a TextView into a resend countdown. Each tick disables the view
 * and shows the remaining seconds; finishing restores its text and makes it clickable again. type
 * selects the styling: 0 swaps the background drawable, 1 changes the text colour, and any other
 * value changes neither. The countdown runs only after start() is called on the timer.
 */
package com.cq.yooyoodayztwo.mvp.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.cq.yooyoodayztwo.R;

public class TimeCountUtil extends CountDownTimer {
    private TextView mTextView;
    private int type=0;

    public TimeCountUtil(int type,TextView textView, long millisInFuture, long countDownInterval) {
        //倒计时总时间 millisInFuture 和 countDowmInterval 时间间隔
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        this.type=type;
    }
    /**
     * Same as the other constructor with type fixed at 0, so styling uses the background
     * drawables.
     */
    public TimeCountUtil(TextView textView, long millisInFuture, long countDownInterval) {
        //倒计时总时间 millisInFuture 和 countDowmInterval 时间间隔
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        this.type=0;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);//设置不可点击
        // Integer division truncates, so 59999 ms remaining shows as "59s 后可重发".
        mTextView.setText( millisUntilFinished / 1000 +"s 后可重发");//设置倒计时时间
        //设置按钮为灰色，这时候是不能点击的
        if(type==0){
            mTextView.setBackgroundResource(R.drawable.ic_code_bg_1);
        }else if(type==1){
            mTextView.setTextColor(Color.parseColor("#68404040"));
        }
        // Built from the text just set, so the span wraps the current countdown string. The red
        // range 0–2 covers "59" for a two-digit count but "9s" once one digit remains.
        SpannableString spannableString = new SpannableString(mTextView.getText().toString() );//获取按钮上的文字
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        /**
         * 让前两个字符呈现红色
         */
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        // Resets the label and clickability that onTick changed, then undoes the type-specific
        // styling.
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);//重新获得点击
        if(type==0) {
            mTextView.setBackgroundResource(R.drawable.ic_code_bg);//还原背景色
        }else if(type==1){
            mTextView.setTextColor(Color.parseColor("#66cccc"));
        }
    }
}
