/*
 * Shows one name per device entry in a YYTime. List 0 of getDeviceNo holds the device types and
 * list 1 holds the line ids, matched by position. For each row it searches the switch-state list
 * for the same type and line id. It uses that entry's line name if set, or else a label built from
 * the type with the line id in brackets.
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
import com.cq.yooyoodayztwo.entitys.DeviceSwitchStateAll;
import com.cq.yooyoodayztwo.mvp.bean.YYTime;

import java.util.List;

public class SelectedModleAdapter extends RecyclerView.Adapter<SelectedModleAdapter.TimeHolder> {


    private Context context;
    private YYTime mYYTime;
    private List<DeviceSwitchStateAll> deviceSwitchStateAll;

    public SelectedModleAdapter(Context context, YYTime mYYTime, List<DeviceSwitchStateAll> deviceSwitchStateAll) {
        this.context = context;
        this.mYYTime = mYYTime;
        this.deviceSwitchStateAll = deviceSwitchStateAll;
    }

    @Override
    public TimeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.time_selectmodle_recycl_itme, parent, false);
        return new TimeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeHolder holder,final  int position) {
        // With no switch states to search, the row's text is left as it was.
        if(deviceSwitchStateAll==null||deviceSwitchStateAll.size()<=0){
            return;
        }
        // A match needs both the device type from list 0 and the line id from list 1 at this
        // position to equal the entry's values.
        for(int i=0;i<deviceSwitchStateAll.size();i++){
            if(mYYTime!=null&&mYYTime.getDeviceNo(0).get(position).longValue()==(deviceSwitchStateAll.get(i).getDeviceType())&&mYYTime.getDeviceNo(1).get(position).longValue()==(deviceSwitchStateAll.get(i).getLineId()) ){
                if(deviceSwitchStateAll.get(i).getLineName()==null||deviceSwitchStateAll.get(i).getLineName().equals("")){
                    holder.name.setText((mYYTime.getDeviceNo(0).get(position).longValue()==0?"漏保":"分路")+"("+(mYYTime.getDeviceNo(1).get(position))+")");
                }else{
                    holder.name.setText(deviceSwitchStateAll.get(i).getLineName());
                    return;
                }
                return;
            }
            // Non-matching entries write the fallback label on each pass, so it stays if no entry
            // matches.
            holder.name.setText((mYYTime.getDeviceNo(0).get(position).longValue()==0?"漏保":"分路")+"("+(mYYTime.getDeviceNo(1).get(position))+")");
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows list 0 of the YYTime.
        return mYYTime.getDeviceNo(0).size() >=0 ? mYYTime.getDeviceNo(0).size() : 0;
    }

    public class TimeHolder extends RecyclerView.ViewHolder {
        private TextView  name;
        public TimeHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
