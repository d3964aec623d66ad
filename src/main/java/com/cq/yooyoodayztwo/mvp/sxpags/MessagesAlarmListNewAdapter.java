/*
 * Feeds a RecyclerView with alarm message rows, newest first. The constructor and refresh both
 * sort the given list in place by ascending record time and keep that list, and onBindViewHolder
 * reads it back to front so adapter position 0 shows the latest record. Each row shows the comment
 * as its status, a device-type label with the line id, an operator line that depends on the index
 * fixed at construction, and a time text produced by Util. Row backgrounds alternate by position.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.MessagesNewInfo;
import com.cq.yooyoodayztwo.utils.Util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

//报警信息
public class MessagesAlarmListNewAdapter extends RecyclerView.Adapter<MessagesAlarmListNewAdapter.myViewHolder> {


    /**
     * Built once from the constructor's context and used both to inflate rows and as the context
     * handed to Util when formatting times.
     */
    private LayoutInflater mInflater;
    private Context context;
    private List<MessagesNewInfo> messagesInfos;
    /**
     * Set at construction and never changed; in binding, 0 shows the operator line, 1 and 2 hide
     * it, and the same value is passed to Util for the time text.
     */
    private int index;

    private recyListener recyListener = null;

    //对列表中的消息排序，根据时间戳升序；显示时倒序取出，最新的在最上面
    private Comparator<MessagesNewInfo> sortByTime = new Comparator<MessagesNewInfo>() {

        @Override
        public int compare(MessagesNewInfo lhs, MessagesNewInfo rhs) {
            // Explicit greater/less checks instead of subtraction keep a large gap between two
            // long timestamps from overflowing into the wrong sign; equal times return 0 and keep
            // their relative order because Collections.sort is stable.
            if (lhs.getRecordTimeL() > rhs.getRecordTimeL())//时间大的放后面
                return 1;
            if (lhs.getRecordTimeL() < rhs.getRecordTimeL())//时间小的放前面
                return -1;
            return 0;
        }
    };


    /**
     * Sorts the caller's list in place, so the caller sees the reordered list too, and keeps that
     * same list object rather than a copy.
     */
    public MessagesAlarmListNewAdapter(Context context, List<MessagesNewInfo> messagesInfos, int index) {
        for (int i = 0; i < messagesInfos.size(); i++) {
            Log.e("MessagesNewInfsult1", "gateWayMacAddr=" + "getDeviceType=" + messagesInfos.get(i).getDeviceType() + "getLineId=" + messagesInfos.get(i).getLineId() + messagesInfos.get(i).getRecordTimeS());
        }
        this.context = context;
        mInflater = LayoutInflater.from(context);
        //将传入的消息列表根据时间戳升序排列
        Collections.sort(messagesInfos, sortByTime);
        this.messagesInfos = messagesInfos;
        this.index = index;
    }


    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.mvp_messages_itemnew, parent, false);
        Log.d("zxj", "onCreateViewHolder=====");
        return new myViewHolder(view);
    }

    /**
     * Same sorting as the constructor, then replaces the held list and redraws every row; the list
     * passed in is reordered in place.
     */
    public void refresh(List<MessagesNewInfo> messagesInfos) {
        //将传入的消息列表根据时间戳升序排列
        Collections.sort(messagesInfos, sortByTime);
        this.messagesInfos = messagesInfos;
        this.notifyDataSetChanged();
    }

    //列表倒序显示，偶数行与奇数行使用不同背景色
    @Override
    public void onBindViewHolder(final myViewHolder holder, final int position) {
        // Stripes follow adapter position, not list index, so the first visible row is tinted
        // whatever the list holds.
        if (position % 2 == 0) {
            holder.devices_ll.setBackgroundColor(Color.parseColor("#a4f4f3f3"));
        } else {
            holder.devices_ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // Every read uses size - position - 1 to walk the ascending list backwards: with 5
        // messages, position 0 reads index 4, the latest, and position 4 reads index 0. An empty
        // comment is shown as the unknown-event label.
        holder.mTextView_name.setText("状态:" + (messagesInfos.get(messagesInfos.size() - position - 1).getComment().equals("") ? "未知事件" : messagesInfos.get(messagesInfos.size() - position - 1).getComment()));
        holder.mTextView_name.setTextColor(context.getResources().getColor(R.color.red_2));
        Log.e("设备类型错误", messagesInfos.get(messagesInfos.size() - position - 1).getDeviceType() + "" + "---" + (messagesInfos.get(messagesInfos.size() - position - 1).getDeviceType() == 0 ? " 漏保" : " 分路"));
        long de = messagesInfos.get(messagesInfos.size() - position - 1).getDeviceType();
        // Types 0, 1 and 5 each get their own label, and every other value, 2 to 4 included, falls
        // to the same last label.
        String name = (de == 0 ? " 漏保" : (de == 1) ? " 分路" : (de == 5) ? "三相漏保" : "三相断路器");
        holder.deviceName.setText(name + messagesInfos.get(messagesInfos.size() - position - 1).getLineId());


        //显示当前操作者
        switch (index) {
            // Visibility is reset to visible first because holders are recycled and an earlier
            // bind may have hidden this view. Any index other than 0, 1 or 2 matches no case and
            // leaves whatever visibility the recycled row had.
            case 0:
                //如果名字为“”，则隐藏，防止出现空白
                holder.operator.setVisibility(View.VISIBLE);
                if (messagesInfos.get(messagesInfos.size() - position - 1).getOperator().equals("")) {
                    holder.operator.setVisibility(View.GONE);
                } else {
                    holder.operator.setText("操作者:" + messagesInfos.get(messagesInfos.size() - position - 1).getOperator());
                }
                break;
            case 1:
                holder.operator.setVisibility(View.GONE);
                break;
            case 2:
                holder.operator.setVisibility(View.GONE);
                break;
        }
        Util.setFormatTimeToView(mInflater.getContext(), index, holder.message_recordTime, messagesInfos.get(messagesInfos.size() - position - 1).getRecordTimeL());
    }

    @Override
    public int getItemCount() {
        return messagesInfos.size();
    }

    public void setRecyListener(recyListener recyListener) {
        this.recyListener = recyListener;
    }

    public interface recyListener {
        void nullSize();
    }


    /**
     * Caches the row's child views once per inflated layout so binding does not repeat
     * findViewById.
     */
    class myViewHolder extends RecyclerView.ViewHolder {
        TextView operator;//操作人名字
        TextView mTextView_name;//操作事件，在线或离线等
        TextView message_recordTime;//发生时间
        TextView deviceName;//设备名
        LinearLayout devices_ll;

        public myViewHolder(View itemView) {
            super(itemView);
            devices_ll = itemView.findViewById(R.id.devices_ll);
            operator = (TextView) itemView.findViewById(R.id.operator_name);
            mTextView_name = (TextView) itemView.findViewById(R.id.message_action);
            message_recordTime = (TextView) itemView.findViewById(R.id.message_recordTime);
            deviceName = (TextView) itemView.findViewById(R.id.deviceName);
        }
    }

}
