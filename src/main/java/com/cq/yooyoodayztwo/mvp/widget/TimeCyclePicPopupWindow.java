/*
 * Popup that shows up to seven option buttons labelled from a string array, passing their clicks
 * to a listener the caller supplies. The constructor stores the context, labels and listener, then
 * builds the whole view in init, so nothing changes after construction. Buttons beyond the array
 * length stay hidden. The window fills the width, takes focus and has a translucent background;
 * the cancel button or a release above the content area dismisses it.
 */
package com.cq.yooyoodayztwo.mvp.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.cq.yooyoodayztwo.R;

public class TimeCyclePicPopupWindow extends PopupWindow {
    private Button btn_cancel, btn_cycle_1, btn_cycle_2, btn_cycle_3, btn_cycle_4, btn_cycle_5, btn_cycle_6, btn_cycle_7;
    /**
     * Button labels in order: index[i] goes to btn_cycle_(i+1). Only init reads them.
     */
    private String[] index;

    private View mMenuView;

    /**
     * Stored as a Context although the constructor takes an Activity; it is used only to get the
     * layout inflater.
     */
    private Context context;
    /**
     * Shared by all seven option buttons, so it must tell them apart by view id. The popup does
     * not dismiss itself when these buttons are clicked.
     */
    private View.OnClickListener itemsOnClick;

    /**
     * The fields are assigned before init because init reads all three; if the listener is null,
     * taps on the options do nothing.
     */
    public TimeCyclePicPopupWindow(Activity context, View.OnClickListener itemsOnClick, String[] indexs) {
        super(context);

        this.context = context;
        this.index = indexs;
        this.itemsOnClick = itemsOnClick;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout params on the XML root are not applied; the
        // popup's own width and height settings decide its size.
        mMenuView = inflater.inflate(R.layout.timecycle_pic_popupwindow, null);

        btn_cycle_1 = (Button) mMenuView.findViewById(R.id.btn_cycle_1);
        btn_cycle_2 = (Button) mMenuView.findViewById(R.id.btn_cycle_2);
        btn_cycle_3 = (Button) mMenuView.findViewById(R.id.btn_cycle_3);
        btn_cycle_4 = (Button) mMenuView.findViewById(R.id.btn_cycle_4);
        btn_cycle_5 = (Button) mMenuView.findViewById(R.id.btn_cycle_5);
        btn_cycle_6 = (Button) mMenuView.findViewById(R.id.btn_cycle_6);
        btn_cycle_7 = (Button) mMenuView.findViewById(R.id.btn_cycle_7);

        // Hide every option first, so the switch below only needs to reveal the buttons that have
        // labels.
        btn_cycle_1.setVisibility(View.GONE);
        btn_cycle_2.setVisibility(View.GONE);
        btn_cycle_3.setVisibility(View.GONE);
        btn_cycle_4.setVisibility(View.GONE);
        btn_cycle_5.setVisibility(View.GONE);
        btn_cycle_6.setVisibility(View.GONE);
        btn_cycle_7.setVisibility(View.GONE);

        // A null array, an empty one, or one longer than seven (no matching case) leaves every
        // option hidden. Example: a length of 3 labels and shows buttons 1 to 3, while 4 to 7 stay
        // gone.
        if (index != null && index.length > 0) {
            switch (index.length) {
                case 1:
                    // Each case reveals the first n buttons, labelled index[0] to index[n-1]; the
                    // cases differ only in how many buttons they reach.
                    btn_cycle_1.setText(index[0]);
                    btn_cycle_1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    btn_cycle_1.setText(index[0]);
                    btn_cycle_1.setVisibility(View.VISIBLE);
                    btn_cycle_2.setText(index[1]);
                    btn_cycle_2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    btn_cycle_1.setVisibility(View.VISIBLE);
                    btn_cycle_1.setText(index[0]);
                    btn_cycle_2.setVisibility(View.VISIBLE);
                    btn_cycle_2.setText(index[1]);
                    btn_cycle_3.setVisibility(View.VISIBLE);
                    btn_cycle_3.setText(index[2]);

                    break;
                case 4:
                    btn_cycle_1.setVisibility(View.VISIBLE);
                    btn_cycle_1.setText(index[0]);
                    btn_cycle_2.setVisibility(View.VISIBLE);
                    btn_cycle_2.setText(index[1]);
                    btn_cycle_3.setVisibility(View.VISIBLE);
                    btn_cycle_3.setText(index[2]);
                    btn_cycle_4.setVisibility(View.VISIBLE);
                    btn_cycle_4.setText(index[3]);
                    break;
                case 5:
                    btn_cycle_1.setVisibility(View.VISIBLE);
                    btn_cycle_1.setText(index[0]);
                    btn_cycle_2.setVisibility(View.VISIBLE);
                    btn_cycle_2.setText(index[1]);
                    btn_cycle_3.setVisibility(View.VISIBLE);
                    btn_cycle_3.setText(index[2]);
                    btn_cycle_4.setVisibility(View.VISIBLE);
                    btn_cycle_4.setText(index[3]);
                    btn_cycle_5.setVisibility(View.VISIBLE);
                    btn_cycle_5.setText(index[4]);
                    break;
                case 6:
                    btn_cycle_1.setVisibility(View.VISIBLE);
                    btn_cycle_1.setText(index[0]);
                    btn_cycle_2.setVisibility(View.VISIBLE);
                    btn_cycle_2.setText(index[1]);
                    btn_cycle_3.setVisibility(View.VISIBLE);
                    btn_cycle_3.setText(index[2]);
                    btn_cycle_4.setVisibility(View.VISIBLE);
                    btn_cycle_4.setText(index[3]);
                    btn_cycle_5.setVisibility(View.VISIBLE);
                    btn_cycle_5.setText(index[4]);
                    btn_cycle_6.setVisibility(View.VISIBLE);
                    btn_cycle_6.setText(index[5]);
                    break;
                case 7:
                    btn_cycle_1.setVisibility(View.VISIBLE);
                    btn_cycle_1.setText(index[0]);
                    btn_cycle_2.setVisibility(View.VISIBLE);
                    btn_cycle_2.setText(index[1]);
                    btn_cycle_3.setVisibility(View.VISIBLE);
                    btn_cycle_3.setText(index[2]);
                    btn_cycle_4.setVisibility(View.VISIBLE);
                    btn_cycle_4.setText(index[3]);
                    btn_cycle_5.setVisibility(View.VISIBLE);
                    btn_cycle_5.setText(index[4]);
                    btn_cycle_6.setVisibility(View.VISIBLE);
                    btn_cycle_6.setText(index[5]);
                    btn_cycle_7.setVisibility(View.VISIBLE);
                    btn_cycle_7.setText(index[6]);
                    break;
            }
        }


        // Dismissing from this listener closes the window without calling itemsOnClick.
        btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
        //取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                //销毁弹出框
                dismiss();
            }
        });
        //设置按钮监听
        btn_cycle_1.setOnClickListener(itemsOnClick);
        // Hidden (GONE) buttons get the listener as well, but they cannot be tapped while hidden.
        btn_cycle_2.setOnClickListener(itemsOnClick);
        btn_cycle_3.setOnClickListener(itemsOnClick);
        btn_cycle_4.setOnClickListener(itemsOnClick);
        btn_cycle_5.setOnClickListener(itemsOnClick);
        btn_cycle_6.setOnClickListener(itemsOnClick);
        btn_cycle_7.setOnClickListener(itemsOnClick);

        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.take_photo_anim);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x40000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            // Receives only touches that no child consumed, such as taps on the area around
            // pop_layout.
            public boolean onTouch(View v, MotionEvent event) {

                // Top of pop_layout relative to its parent, compared with the touch Y inside
                // mMenuView; a touch above this line counts as outside the content.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                // Only the release counts. Example: with the content top at 400 px, lifting at y =
                // 150 dismisses the popup and lifting at y = 500 does not.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Every event is consumed, including ones that do not dismiss, so the view keeps
                // the down event and the later up still reaches it.
                return true;
            }
        });

    }
}
