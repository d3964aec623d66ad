/*
 * Shows device alarm messages, newest first. Each row also names the device and line. The list is
 * sorted by record time in ascending order in the constructor and in refresh, then read backwards
 * when binding. Rows alternate background colors by position. The device type picks one of two
 * labels, and the line id is appended to it. The index value decides whether the operator appears
 * and is passed to Util for time formatting.
 */
package com.cq.yooyoodayztwo.mvp.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.MessagesNewInfo;
import com.cq.yooyoodayztwo.utils.Util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MessagesAlarmListNewAdapter extends RecyclerView.Adapter<MessagesAlarmListNewAdapter.myViewHolder> {
    private Context context;
    private List<MessagesNewInfo> messagesInfos;
    private LayoutInflater mInflater;
    private recyListener recyListener = null;
    private int index;

    public MessagesAlarmListNewAdapter(Context context, List<MessagesNewInfo> messagesInfos, int index) {
        // Logs each entry's device type, line id and record time string before sorting.
        for (int j = 0; j < messagesInfos.size(); j++) {
            Log.e("MessagesNewInfsult1", "gateWayMacAddr="+"getDeviceType="+ messagesInfos.get(j).getDeviceType()+"getLineId="+messagesInfos.get(j).getLineId() + messagesInfos.get(j).getRecordTimeS());
        }
        this.context = context;
        mInflater = LayoutInflater.from(context);
        // Sorting in place also reorders the caller's list, because the adapter keeps the same
        // reference.
        Collections.sort(messagesInfos,sortByTime);
        this.messagesInfos = messagesInfos;
        this.index=index;
    }

    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.mvp_messages_itemnew, parent, false);
        Log.d("zxj", "onCreateViewHolder=====");
        return new myViewHolder(view);
    }

    /**
     * Takes the new list whole, re-sorts it ascending and redraws all rows.
     */
    public void refresh(List<MessagesNewInfo> messagesInfos) {
        Collections.sort(messagesInfos,sortByTime);
        this.messagesInfos = messagesInfos;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The color is chosen from the screen position, not the message, so stripes stay in step
        // when data changes. Even positions get the tinted color and odd positions white.
        if (position % 2 == 0) {
            holder.devices_ll.setBackgroundColor(Color.parseColor("#a4f4f3f3"));
        } else {
            holder.devices_ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // the list is sorted oldest first, so items are read from the end to show the newest on top
        holder.mTextView_name.setText("状态:"+(messagesInfos.get(messagesInfos.size() - position-1).getComment().equals("") ? "未知事件" : messagesInfos.get(messagesInfos.size() - position-1).getComment()));

        holder.mTextView_name.setTextColor(context.getResources().getColor(R.color.red_2));
        // Logs the raw device type next to the label it maps to.
        Log.e("设备类型错误",messagesInfos.get(messagesInfos.size() - position-1).getDeviceType()+""+"---"+(messagesInfos.get(messagesInfos.size() - position-1).getDeviceType()==0L?" 漏保":" 分路")   +"");


        // A device type of 0 gives the first label, and any other value gives the second. For
        // example, type 0 with line id 3 displays as the first label followed by 3.
        String deviceType=(messagesInfos.get(messagesInfos.size() - position-1).getDeviceType()==0L?" 漏保":" 分路")   +"";
        holder.deviceName.setText(deviceType+(messagesInfos.get(messagesInfos.size() - position-1).getLineId()));
        // Unlike the older adapter, index 0 hides the operator row when it is empty instead of
        // showing a placeholder. It is made visible first so a recycled hidden row reappears.
        switch (index) {
            case 0:
                holder.operator.setVisibility(View.VISIBLE);
                if(messagesInfos.get(messagesInfos.size() - position-1).getOperator().equals("")){
                    holder.operator.setVisibility(View.GONE);
                }else{
                    holder.operator.setText("操作者:"+messagesInfos.get(messagesInfos.size() - position-1).getOperator());
                }
                break;
            case 1:
                holder.operator.setVisibility(View.GONE);
                break;
            case 2:
                holder.operator.setVisibility(View.GONE);
                break;

        }

        // Passes the long record time and the index to Util, which fills the time view.
        Util.setFormatTimeToView(mInflater.getContext(),index,holder.message_recordTime,messagesInfos.get(messagesInfos.size()-position-1).getRecordTimeL());


    }

    @Override
    public int getItemCount() {

        return messagesInfos.size();
    }

    class myViewHolder extends RecyclerView.ViewHolder {
        LinearLayout devices_ll;
        TextView mTextView_name;
        TextView operator;
        TextView message_recordTime;
        TextView deviceName;

        public myViewHolder(View itemView) {
            super(itemView);
            devices_ll = (LinearLayout) itemView.findViewById(R.id.devices_ll);
            operator = itemView.findViewById(R.id.operator_name);
            mTextView_name = (TextView) itemView.findViewById(R.id.message_action);
            message_recordTime=(TextView)itemView.findViewById(R.id.message_recordTime);
            deviceName=(TextView)itemView.findViewById(R.id.deviceName);



        }
    }



    /**
     * Orders by record time ascending, comparing the longs directly so no subtraction can
     * overflow.
     */
    private Comparator<MessagesNewInfo> sortByTime = new Comparator<MessagesNewInfo>() {
        @Override
        public int compare(MessagesNewInfo o1, MessagesNewInfo o2) {
            if (o1.getRecordTimeL() > o2.getRecordTimeL()) {
                return 1;
            } else if (o1.getRecordTimeL() < o2.getRecordTimeL()) {
                return -1;
            } else {
                return 0;
            }
        }
    };

    /**
     * Stores the listener only; this class never invokes it.
     */
    public void setRecyListener(recyListener rl) {
        recyListener = rl;
    }

    public interface recyListener {
        void nullSize();
    }



}
