/*
 * Lists switch modules by name, one row per entry. Entries with no line name get a label from
 * their device type followed by the line id.
 */
package com.cq.yooyoodayztwo.mvp.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DeviceSwitchStateAll;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;

import java.util.List;

public class ShowModuleAdapter extends RecyclerView.Adapter<ShowModuleAdapter.myViewHolder> {
    private LayoutInflater mInflater;
    private List<DeviceSwitchStateAll> datas;

    public ShowModuleAdapter(BaseActivity context, List<DeviceSwitchStateAll> datas) {
        mInflater = LayoutInflater.from(context);
        this.datas=datas;
    }

    /**
     * Replaces the list and redraws all rows.
     */
    public void refreshDates(List<DeviceSwitchStateAll> datas){
        this.datas=datas;
        Log.e("时间设置完成",datas.size()+":::111111:::::");
        notifyDataSetChanged();
    }

    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.show_module_item, parent, false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder,final int position) {
        holder.tv_module_name.setText(datas.get(position).getLineName()==null||datas.get(position).getLineName().equals("")?(datas.get(position).getDeviceType()==0?"漏保"+datas.get(position).getLineId():"分路" + datas.get(position).getLineId()):datas.get(position).getLineName());

    }

    @Override
    public int getItemCount() {

        // Returns the list size, or 0 when it is empty.
        return datas.size()>0?datas.size():0;
    }


    class myViewHolder extends RecyclerView.ViewHolder {

        public TextView  tv_module_name;


        public myViewHolder(View itemView) {
            super(itemView);
            tv_module_name=(TextView)itemView.findViewById(R.id.tv_module_name);
        }
    }
}
