/*
 * Shows a device's timer entries in a RecyclerView, one row per DeviceTimerBean. Row texts, the
 * switch icon and which of the on/off labels is visible all come from TimerTaskUtils applied to
 * the bean at that position. Clicks are not handled here: both the switch button and the row body
 * forward the bean, the holder and a type code (BUTTONCLICK or TOSETTING) to the single
 * ClickListener set by the host.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.bean.DeviceTimerBean;
import com.cq.yooyoodayztwo.mvp.utils.TimerTaskUtils;

import java.util.ArrayList;
import java.util.List;

public class OldeTimerAdapter extends RecyclerView.Adapter<OldeTimerAdapter.myViewHolder> {
    /**
     * Starts as an empty list so getItemCount works when the constructor receives null;
     * setInfoData later swaps in the given list without that check.
     */
    private List<DeviceTimerBean> mDeviceTimerBeans = new ArrayList<>();
    private OldeTimerAdapter.ClickListener clickListener = null;
    private LayoutInflater mInflater;
    //按钮按下开关的handle消息标志
    public static final int BUTTONCLICK = 1;
    //点击字体时跳转页面的消息标志
    public static final int TOSETTING = 2;

    public OldeTimerAdapter(Context context, List<DeviceTimerBean> mDeviceTimerBeans) {
        mInflater = LayoutInflater.from(context);
        if (mDeviceTimerBeans != null)
        this.mDeviceTimerBeans = mDeviceTimerBeans;
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.timer_item,
                viewGroup, false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final myViewHolder holder, final int position) {
        holder.caozuo.setText(TimerTaskUtils.getCaozuo(mDeviceTimerBeans.get(position)));
        holder.zhuangtai.setText(TimerTaskUtils.getZhuangtai(mDeviceTimerBeans.get(position)));
        holder.zhouqi.setText(TimerTaskUtils.getZhouqi(mDeviceTimerBeans.get(position)));
        holder.shijian.setText(TimerTaskUtils.getShijian(mDeviceTimerBeans.get(position)));
        // Both labels are made visible before one is hidden, since a recycled holder may still
        // have the other one gone; a true button state hides off and shows on, false does the
        // reverse.
        holder.on.setVisibility(View.VISIBLE);holder.off.setVisibility(View.VISIBLE);
        holder.switchIcon.setBackgroundResource(TimerTaskUtils.getButtonResourceId(mDeviceTimerBeans.get(position)));
        if(TimerTaskUtils.getButtonState(mDeviceTimerBeans.get(position))){
            holder.off.setVisibility(View.GONE);
        }else{
            holder.on.setVisibility(View.GONE);
        }
        //为定时列表开关设置对应的回调
        holder.switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position used here is the one captured at bind time; clickListener is read
                // when the click happens, so setClickListener may be called after rows are bound.
                clickListener.Click(mDeviceTimerBeans.get(position),holder,BUTTONCLICK);
            }
        });
        //点击后跳转到定时设置界面，设置新的信息
        holder.timertosetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same bean and holder as the switch, only the type code differs, so one listener
                // can tell a switch toggle from a request to open the timer settings.
                clickListener.Click(mDeviceTimerBeans.get(position),holder,TOSETTING);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDeviceTimerBeans.size();
    }

    /**
     * Keeps the given list object itself and redraws every row.
     */
    public void setInfoData(List<DeviceTimerBean> list){
        mDeviceTimerBeans = list;
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        /**
         * type is BUTTONCLICK or TOSETTING; the holder is passed so the listener can reach the
         * row's views directly.
         */
        void Click(DeviceTimerBean mDeviceTimerBean,myViewHolder holder,int type); 
    }

    /**
     * Holds every view a timer row needs; on and off are the two state labels, of which binding
     * keeps exactly one visible.
     */
    public class myViewHolder extends RecyclerView.ViewHolder {
        TextView caozuo;//操作
        TextView zhuangtai;//指操作完成后状态
        TextView zhouqi;//指循环操作的周期
        TextView shijian;//定时操作的开始时间
        ImageButton switchIcon;
        Button switchButton;
        LinearLayout timertosetting;
        TextView on;
        TextView off;
        public myViewHolder(View itemView) {
            super(itemView);
            caozuo = (TextView) itemView.findViewById(R.id.device_timer_caozuo);
            zhuangtai = (TextView) itemView.findViewById(R.id.device_timer_zhuangtai);
            zhouqi = (TextView) itemView.findViewById(R.id.device_timer_zhouqi);
            shijian = (TextView) itemView.findViewById(R.id.device_timer_shijian);
            off = (TextView) itemView.findViewById(R.id.device_f_off);
            on = (TextView) itemView.findViewById(R.id.device_f_no);
            switchIcon = (ImageButton) itemView.findViewById(R.id.device_f_open);
            switchButton = (Button) itemView.findViewById(R.id.device_f_switch);
            timertosetting=(LinearLayout) itemView.findViewById(R.id.timer_tosetting);
        }
    }
}
