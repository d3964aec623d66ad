/*
 * Lists device parameters, each with an on/off switch, and keeps every switch state as "1" or "0"
 * on its bean. Binding sets the switch from the bean, and the switch listener writes changes back
 * into the same bean. getFaultsAct then joins all the bean flags into one eight-character string.
 * refresh and setInfoData swap the list and redraw.
 */
package com.cq.yooyoodayztwo.mvp.adapters;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.bean.DeviceSetParaBean;

import java.util.List;

public class ParaSetting3Adapter extends RecyclerView.Adapter<ParaSetting3Adapter.myViewHolder> {

    private LayoutInflater mInflater;
    private List<DeviceSetParaBean> parameterMes;
    private Bundle bundle;
    public static final int REQUEST_CODE_ITE1_ACTIVITY = 5;


    /**
     * The list is kept by reference, so toggles change the caller's beans directly.
     */
    public ParaSetting3Adapter(Context context, List<DeviceSetParaBean> parameterMes,Bundle bundle) {
        mInflater = LayoutInflater.from(context);
        this.parameterMes = parameterMes;
        this.bundle=bundle;
    }

    /**
     * Replaces both the list and the bundle; setInfoData replaces only the list.
     */
    public void refresh(List<DeviceSetParaBean> parameterMes, Bundle bundle) {
        this.parameterMes = parameterMes;
        this.bundle=bundle;
        notifyDataSetChanged();
    }

    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.device_para_setting_list_item, parent, false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder,final int position) {
        // The value text is always hidden; these rows show only a name and a switch.
        holder.device_para.setVisibility(View.GONE);

        holder.device_para_name.setText(parameterMes.get(position).getName());
        holder.sc.setVisibility(View.VISIBLE);
        Log.e("设置参数开启和关闭",parameterMes.get(position).getFaultsAct()+"position"+position);
        // The old listener must be removed before setChecked. Otherwise a recycled holder would
        // fire the previous row's listener and write this state into another item.
        holder.sc.setOnCheckedChangeListener(null);
        // Only the exact string "1" checks the switch; anything else shows it off.
        if(parameterMes.get(position).getFaultsAct().equals("1")){
            holder.sc.setChecked(true);
        }else{
            holder.sc.setChecked(false);
        }

        // Writes the new state back to the bean at the bound position. This is the state
        // getFaultsAct reads later.
        holder.sc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    parameterMes.get(position).setFaultsAct("1");
                }else{
                    parameterMes.get(position).setFaultsAct("0");
                }
            }

        });
    }

    // joins the per-item flags into an 8-character string; falls back to all enabled
    public String getFaultsAct(){
        String s="";
        for(int i=0;i<parameterMes.size();i++){

             s+=parameterMes.get(i).getFaultsAct();
        }
        // For example, 7 items "1011011" give "01011011", padded with a leading zero. Any length
        // other than 7 or 8 returns "11111111".
        if(s.length()==8){
            return s;
        }else if(s.length()==7){
            return "0"+s;
        }else{
            return 11111111+"";
        }

    }

    @Override
    public int getItemCount() {

        return parameterMes.size();
    }


    class myViewHolder extends RecyclerView.ViewHolder {
        LinearLayout device_para_setting_ll;
        TextView device_para_name;
        TextView device_para;
        SwitchCompat sc;

        public myViewHolder(View itemView) {
            super(itemView);
            device_para_name=(TextView) itemView.findViewById(R.id.device_para_name);
            device_para=(TextView)itemView.findViewById(R.id.device_para);
            device_para_setting_ll=(LinearLayout)itemView.findViewById(R.id.device_para_setting_ll);
            sc=(SwitchCompat) itemView.findViewById(R.id.anquansuo_switch);

        }
    }
    /**
     * Replaces the list without touching the bundle, then redraws all rows.
     */
    public void setInfoData(List<DeviceSetParaBean> list) {
        this.parameterMes = list;
        notifyDataSetChanged();
    }

    public interface ClickListener{
        public void Click(CompoundButton buttonView,String faultsAct,int position);
    }
    /**
     * Set through setClickListener; the switch listener above does not call it.
     */
    private ClickListener clickListener = null;
    public void setClickListener(ClickListener r) {
        clickListener = r;
    }
}
