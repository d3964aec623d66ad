/*
 * Shows device parameter readings in a RecyclerView in one of two row layouts, chosen by
 * deviceType: 0 gives a plain name and value row, 1 gives a richer row with min, max, a progress
 * bar and optional three-phase sub-rows. Raw integer readings are scaled for display by dividing
 * by a ratio slot that getBound picks from the parameter's name, then rounded by get. The holder
 * looks up the extra views only for type 1, and the bind code fills them. Rows flagged with an
 * explanation open a bubble popup through pop when tapped.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DeviceStateL;
import com.cq.yooyoodayztwo.entitys.DevicesStateInterface;
import com.cq.yooyoodayztwo.mvp.utils.Util;
import com.xujiaji.happybubble.BubbleDialog;

import java.math.BigDecimal;
import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class DevicestateAdapter extends RecyclerView.Adapter<DevicestateAdapter.myViewHolder> {

    public static long[] maxV={1000,85,60,460,80,17685,1,1};
    public static long[] minV={0,35,50,315,1,100,0,0};
    /**
     * Divisor that turns a raw integer reading into display units, indexed by the slot getBound
     * returns. For example, a phase voltage maps to slot 3, so a raw 22050 is divided by 100 and
     * becomes 220.5.
     */
    public static double[] ratio = {1000d,10d,100d,100d,100d,100d,100d,100d};
    private LayoutInflater mInflater;
    /**
     * List being shown. refresh replaces it, and both the bind code and the click listeners read
     * it, the listeners at click time.
     */
    private List<DevicesStateInterface> deviceStates;
    private int deviceType;
    private Context context;

    /**
     * Inner class, so it reads the adapter's deviceType; for type 0 every field from tv_max onward
     * stays null.
     */
    class myViewHolder extends RecyclerView.ViewHolder {
        TextView device_para_name ;
        TextView device_para ;
        TextView tv_name_f ;
        LinearLayout device_para_setting_ll;
        TextView tv_max ;
        TextView tv_min ;
        ZzHorizontalProgressBar zzHorizontalProgressBar ;
        LinearLayout ll_1;
        LinearLayout ll_2;

        TextView device_para_namea;
        TextView device_para_namec;
        TextView device_paraa;
        TextView device_parac;
        LinearLayout ll_abc_name ;
        LinearLayout ll_abc_para ;

        /**
         * Position of this holder's latest bind. The click listeners read it when tapped, so they
         * act on the row's current item.
         */
        public int position ;
        public myViewHolder(View itemView) {
            super(itemView) ;
            device_para_name = (TextView) itemView.findViewById(R.id.device_para_name);
            device_para = (TextView) itemView.findViewById(R.id.device_para);
            tv_name_f = (TextView) itemView.findViewById(R.id.tv_name_f);
            device_para_setting_ll = (LinearLayout) itemView.findViewById(R.id.device_para_setting_ll);
            // Only the type 1 layout carries these views, so looking them up for type 0 would find
            // nothing.
            if(deviceType == 1) {
                tv_max = (TextView) itemView.findViewById(R.id.tv_max);
                tv_min = (TextView) itemView.findViewById(R.id.tv_min);
                zzHorizontalProgressBar = (ZzHorizontalProgressBar) itemView.findViewById(R.id.pb);

                ll_1 = (LinearLayout) itemView.findViewById(R.id.ll_1);
                ll_2 = (LinearLayout) itemView.findViewById(R.id.ll_2);

                device_para_namea = (TextView) itemView.findViewById(R.id.device_para_namea);
                device_para_namec = (TextView) itemView.findViewById(R.id.device_para_namec);
                device_paraa = (TextView) itemView.findViewById(R.id.device_paraa);
                device_parac = (TextView) itemView.findViewById(R.id.device_parac);
                ll_abc_name = (LinearLayout) itemView.findViewById(R.id.ll_abc_name);
                ll_abc_para = (LinearLayout) itemView.findViewById(R.id.ll_abc_para);
            }
        }
    }

    /**
     * 刷新数据
     */
    public void refresh(List<DevicesStateInterface> deviceStates){
        // A null list is ignored and the old list stays on screen.
        if(deviceStates != null){
            this.deviceStates = deviceStates ;
            // Rebinds every visible row against the new list.
            notifyDataSetChanged();
        }
    }

    public DevicestateAdapter(Context context, List<DevicesStateInterface> deviceStates,int deviceType) {
        mInflater = LayoutInflater.from(context);
        this.deviceStates = deviceStates;
        this.deviceType = deviceType;
        this.context = context;
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any deviceType other than 0 or 1 leaves view null, which the RecyclerView.ViewHolder
        // constructor rejects with an exception.
        View view = null;
        if(deviceType==0){
             view = mInflater.inflate(R.layout.device_para_state_list_item, parent, false);
        }else if(deviceType == 1){
            view = mInflater.inflate(R.layout.device_para_state_list_item_sx, parent, false);
        }
        myViewHolder holder = new myViewHolder(view);

         return holder;
    }

    /**
     * Rounds half-up to i decimal places through BigDecimal; for example, get(12.3456, 2) returns
     * 12.35.
     */
    public double get(double value,int i) {
        return new BigDecimal(value).setScale(i, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }
    @Override
    public void onBindViewHolder(final myViewHolder  holder, int position) {
        // Default text for every row in both layouts; the type 1 branches below overwrite it.
        holder.device_para.setText(deviceStates.get(position).getValue()+deviceStates.get(position).getUnits());
        holder.device_para_name.setText(deviceStates.get(position).getName());
        holder.position = position;
        // The null checks keep a holder whose type 1 views were not found out of the branches that
        // write to them.
        if(deviceType==1 && holder.device_para!= null && holder.device_para_name != null && holder.tv_max != null && holder.tv_min!= null) {
            if(deviceStates.get(position).getName().equals("三相电压不平衡值")){
                DeviceStateL deviceStateL = (DeviceStateL) deviceStates.get(position);
                // The reading is cut to a long and divided by ratio slot 6, which is 100, so a raw
                // 235 becomes 2.35.
                double value =  deviceStateL.getValue().longValue();

                double ret = value/ratio[this.getBound(deviceStates.get(position).getName())];
                double temp = get(ret, 2);

                holder.device_para.setText(Util.keepTwo(temp)+deviceStates.get(position).getUnits());
                holder.device_para_name.setText(deviceStates.get(position).getName());
                // Drops the A and C views so the row shows one name and one value. The removal
                // lasts for this holder.
                holder.ll_abc_name.removeView(holder.device_para_namea);
                holder.ll_abc_name.removeView(holder.device_para_namec);
                holder.ll_abc_para.removeView(holder.device_paraa);
                holder.ll_abc_para.removeView(holder.device_parac);
            }else if(deviceStates.get(position).getName().equals("电压")||deviceStates.get(position).getName().equals("电流")){
                // The group holds three sub-states. Index 0 fills the A views, index 1 the main
                // views and index 2 the C views, and each label is the sub-state's name followed
                // by the group name.
                holder.device_para_namea.setText(((DeviceStateL)deviceStates.get(position).getDeviceStates().get(0)).getName() + deviceStates.get(position).getName());
                holder.device_para_name.setText(((DeviceStateL)deviceStates.get(position).getDeviceStates().get(1)).getName() + deviceStates.get(position).getName());
                holder.device_para_namec.setText(((DeviceStateL)deviceStates.get(position).getDeviceStates().get(2)).getName() + deviceStates.get(position).getName());

                // Both groups map to slot 3 (ratio 100), so a raw 22010 becomes 220.1 before
                // rounding and formatting.
                double aDou = ((DeviceStateL)deviceStates.get(position).getDeviceStates().get(0)).getValue().longValue()/ratio[this.getBound(deviceStates.get(position).getName())];
                double bDou = ((DeviceStateL)deviceStates.get(position).getDeviceStates().get(1)).getValue().longValue()/ratio[this.getBound(deviceStates.get(position).getName())];
                double cDou = ((DeviceStateL)deviceStates.get(position).getDeviceStates().get(2)).getValue().longValue()/ratio[this.getBound(deviceStates.get(position).getName())];

                double aBigDou = get(aDou,2);
                double bBigDou = get(bDou,2);
                double cBigDou = get(cDou,2);

                holder.device_paraa.setText(Util.keepTwo(aBigDou)+deviceStates.get(position).getUnits());
                holder.device_para.setText(Util.keepTwo(bBigDou)+deviceStates.get(position).getUnits());
                holder.device_parac.setText(Util.keepTwo(cBigDou)+deviceStates.get(position).getUnits());
            }else{
                holder.ll_abc_name.removeView(holder.device_para_namea);
                holder.ll_abc_name.removeView(holder.device_para_namec);
                holder.ll_abc_para.removeView(holder.device_paraa);
                holder.ll_abc_para.removeView(holder.device_parac);
                // Single-reading rows hide ll_1 and keep the min and max labels and the progress
                // bar.
                holder.ll_1.setVisibility(View.GONE);
                holder.tv_max.setText(deviceStates.get(position).getMax()+deviceStates.get(position).getUnits());
                holder.tv_min.setText(deviceStates.get(position).getMin()+deviceStates.get(position).getUnits());
                // The cast needs the element to be a DeviceStateL; any other implementation throws
                // here.
                DeviceStateL deviceStateL = (DeviceStateL) deviceStates.get(position);
                long value = deviceStateL.getValue().longValue();
                String valueS = String.valueOf(deviceStates.get(position).getValue());
                // Logs the raw value on every bind of such a row.
                Log.e("每路的参数","-------------------"+ valueS);
                // A zero or negative reading shows as 0 with no scaling, but it still reaches the
                // progress bar below.
                if(value<=0){
                    holder.device_para.setText("0"+deviceStates.get(position).getUnits());
                }else if(deviceStates.get(position).getUnits().equals("kW·h")||deviceStates.get(position).getUnits().equals("℃")){
                    // One decimal place. Temperature uses slot 1 (ratio 10), so a raw 253 shows as
                    // 25.3℃.
                    holder.device_para.setText(get((double)value/(double) DevicestateAdapter.ratio[DevicestateAdapter.this.getBound(deviceStates.get(position).getName())], 1)+deviceStates.get(position).getUnits());
                }else if(deviceStates.get(position).getUnits().equals("W")){
                    // Rounds to two places and then casts to int, which drops the fraction. For
                    // example, a raw 150075 at ratio 100 becomes 1500.75, which shows as 1500W.
                    holder.device_para.setText((int)get((double)value/(double) DevicestateAdapter.ratio[DevicestateAdapter.this.getBound(deviceStates.get(position).getName())], 2)+deviceStates.get(position).getUnits());
                }else{
                    holder.device_para.setText(get((double)value/(double) DevicestateAdapter.ratio[DevicestateAdapter.this.getBound(deviceStates.get(position).getName())], 2)+deviceStates.get(position).getUnits());
                }
                // If the scaled reading goes past getMax, the bar's max becomes the raw value and
                // the bar shows full. Otherwise getMax is scaled up to raw units; for example, a
                // max of 85 at ratio 10 gives 850.
                if((double)value/(double) DevicestateAdapter.ratio[DevicestateAdapter.this.getBound(deviceStates.get(position).getName())]>deviceStates.get(position).getMax()){
                    holder.zzHorizontalProgressBar.setMax((int)value);
                }else{
                    holder.zzHorizontalProgressBar.setMax((int)(deviceStates.get(position).getMax() * DevicestateAdapter.ratio[DevicestateAdapter.this.getBound(deviceStates.get(position).getName())]));
                }
                // Max and progress are kept in raw units, so a reading below 1 after scaling, such
                // as a power factor of 0.95 at ratio 100, still fills the bar in proportion.
                holder.zzHorizontalProgressBar.setProgress((int)value);
            }
            // The explanation marker appears only for items that have an explanation, and only
            // then gets a click handler.
            if(deviceStates.get(position).getInstr()){
                holder.tv_name_f.setVisibility(View.VISIBLE);
                holder.tv_name_f.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks again at click time, because the holder may since have been bound
                        // to a different item.
                        if(deviceStates.get(holder.position).getInstr()){
                            pop(context,holder.tv_name_f,deviceStates.get(holder.position).getInstrString());
                        }
                    }
                });
            }else{
                holder.tv_name_f.setVisibility(View.GONE);
            }

            // Tapping the value or the setting area opens the same popup, anchored on tv_name_f.
            // These listeners are set on every row and do nothing when getInstr is false.
            holder.device_para.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(deviceStates.get(holder.position).getInstr()){
                        pop(context,holder.tv_name_f,deviceStates.get(holder.position).getInstrString());
                    }
                }
            });
            holder.device_para_setting_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(deviceStates.get(holder.position).getInstr()){
                        pop(context,holder.tv_name_f,deviceStates.get(holder.position).getInstrString());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Throws if the list passed to the constructor was null, since refresh never replaces a
        // list with null.
        return deviceStates.size();
    }

    /**
     * Maps a parameter name to its ratio slot. Any name not listed falls through to slot 0, so it
     * is divided by 1000.
     */
    public int getBound(String msg) {
        int result = 0;
        if("合相有功电量".equals(msg)) {
            result = 0;
        }else if("合相无功能量".equals(msg)) {
            result = 0;
        }else if("温度".equals(msg)) {
            result = 1;
        }else if("频率".equals(msg)) {
            result = 2;
        }else if("A相电压".equals(msg)) {
            result = 3;
        }else if("B相电压".equals(msg)) {
            result = 3;
        }else if("C相电压".equals(msg)) {
            result = 3;
        }else if("A相电流".equals(msg)) {
            result = 4;
        }else if("B相电流".equals(msg)) {
            result = 4;
        }else if("C相电流".equals(msg)) {
            result = 4;
        }else if("合相视在功率".equals(msg)) {
            result = 5;
        }else if("合相电功率".equals(msg)) {
            result = 5;
        }else if("三相电压不平衡值".equals(msg)) {
            result = 6;
        }else if("合相功率因数".equals(msg)) {
            result = 7;
        }else if("电压".equals(msg)) {
            result = 3;
        }else if("电流".equals(msg)) {
            result = 3;
        }
        return result;
    }
    /**
     * Shows msg in a bubble dialog pointing at view, with a transparent background.
     */
    public void pop(Context mContext, View view, String msg){
        BubbleDialog mBubbleDialog = new BubbleDialog(mContext);
        // Inflated without a parent, because BubbleDialog hosts the view through
        // setBubbleContentView.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.aa_bubble_popup_window, null);
        TextView tvContent = (TextView) contentView.findViewById(R.id.tvContent);
        tvContent.setText(msg);
        mBubbleDialog.setBubbleContentView(contentView)
                .setClickedView(view)
                .setTransParentBackground()
                .setOffsetY(8)
                .show();
    }
    @Override
    public int getItemViewType(int position) {
        // Gives each position its own view type, so a recycled holder only comes back to the same
        // position. Because of this, views removed in one bind are never needed later by a row of
        // another kind.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Every bind passes through this overload. An exception is printed rather than thrown, so
        // a failing row is left part-filled instead of stopping the list.
        try {
            if (payloads.isEmpty()) {//如果为空，则没有进行局部更新 执行全局刷新方法
                this.onBindViewHolder(holder, position);
            } else if (payloads.get(0) instanceof Integer) {

                // An Integer payload, including flag 1, leaves the row as it is; any other payload
                // type is ignored too.
                int flag = (Integer) payloads.get(0);
                switch (flag) {
                    case 1:

                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
