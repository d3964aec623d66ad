/*
 * Lists device parameter readings, one row per DevicesStateInterface, each showing the entry's
 * name and its value followed by its units. The list is held by reference and swapped through
 * refresh, which triggers a full rebind.
 */
package com.cq.yooyoodayztwo.mvp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DevicesStateInterface;

import java.util.List;

public class DevicestateAdapter extends RecyclerView.Adapter<DevicestateAdapter.myViewHolder> {
    private List<DevicesStateInterface> deviceStates;  //数据
    private LayoutInflater mInflater;   //布局填充器

    public DevicestateAdapter(Context context, List<DevicesStateInterface> deviceStates) {

        mInflater = LayoutInflater.from(context);   //初始化填充器
        this.deviceStates = deviceStates; //初始化数据
    }

    /**
     * A null list is ignored, so the previous rows stay on screen and no rebind happens.
     */
    public void refresh(List<DevicesStateInterface> deviceStates) {
        if (deviceStates != null) {
            this.deviceStates = deviceStates;
            notifyDataSetChanged();
        }
    }


    //返回具体的填充的布局及返回布局
    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = mInflater.inflate(R.layout.device_para_state_list_item, parent, false);  //获取视图
        myViewHolder viewHolder = new myViewHolder(view);  //实例化 viewHolder
        return viewHolder;
    }


    // 这方法用于绑定数据   //设置值
    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position) {
        // Value and units are joined into one text with no separator.
        holder.device_para.setText(deviceStates.get(position).getValue() + deviceStates.get(position).getUnits());
        holder.device_para_name.setText(deviceStates.get(position).getName());

    }

    @Override
    public int getItemCount() {
        // The count is read from the held list, so the list passed to the constructor must not be
        // null, since it is stored without a check.
        return deviceStates.size();  //获取总长度
    }


    class myViewHolder extends RecyclerView.ViewHolder {   //定义 ViewHolder 继承 RecyclerView.ViewHolder
        TextView device_para_name;
        TextView device_para;

        public myViewHolder(View itemView) {
            super(itemView);    //将填充的 view 传递进来
            //连接布局组件
            device_para_name = (TextView) itemView.findViewById(R.id.device_para_name);
            device_para = (TextView) itemView.findViewById(R.id.device_para);
        }

    }



}
