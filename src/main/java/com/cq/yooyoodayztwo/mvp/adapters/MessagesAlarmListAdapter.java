/*
 * Shows alarm messages in a RecyclerView with the newest first. The constructor and refresh sort
 * the given list by record time in ascending order, and onBindViewHolder reads that list from its
 * end. Each row shows the comment as the status, the operator (only when index is 0), and a record
 * time that Util formats using the same index value.
 */
package com.cq.yooyoodayztwo.mvp.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.MessagesInfo;
import com.cq.yooyoodayztwo.utils.Util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The list is sorted in place and kept by reference, so the caller's list is reordered too.
 */
public class MessagesAlarmListAdapter extends RecyclerView.Adapter<MessagesAlarmListAdapter.myViewHolder> {
    private Context context;
    private List<MessagesInfo> messagesInfos;
    private LayoutInflater mInflater;
    private recyListener recyListener = null;
    /**
     * Chooses whether the operator row is shown and is also passed to the time formatter; it is
     * fixed at construction.
     */
    private int index;

    public MessagesAlarmListAdapter(Context context, List<MessagesInfo> messagesInfos, int index) {
        Log.d("zxj", "MessagesAlarmListAdapter=====" + messagesInfos.size());
        this.context = context;
        mInflater = LayoutInflater.from(context);
        // Ascending sort is what makes the reversed lookup in onBindViewHolder put the latest
        // message at position 0.
        Collections.sort(messagesInfos,sortByTime);
        this.messagesInfos = messagesInfos;
        this.index=index;
    }

    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.mvp_messages_item, parent, false);
        Log.d("zxj", "onCreateViewHolder=====");
        return new myViewHolder(view);
    }

    /**
     * Replaces the list rather than merging it, sorts it the same way, then redraws every row.
     */
    public void refresh(List<MessagesInfo> messagesInfos) {
        Collections.sort(messagesInfos,sortByTime);
        this.messagesInfos = messagesInfos;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // the list is sorted oldest first, so items are read from the end to show the newest on top
        holder.mTextView_name.setText("状态:"+(messagesInfos.get(messagesInfos.size() - position-1).getComment().equals("") ? "未知事件" : messagesInfos.get(messagesInfos.size() - position-1).getComment()));

        holder.mTextView_name.setTextColor(context.getResources().getColor(R.color.red_2));

        // With 0 the operator is shown, or a placeholder if it is empty; with 1 or 2 it is hidden.
        // Visibility must be set on each bind because holders are reused.
        switch (index) {
            case 0:
                holder.operator.setVisibility(View.VISIBLE);
                holder.operator.setText("操作者:"+(messagesInfos.get(messagesInfos.size() - position-1).getOperator()
                        .equals("") ? "(不详)" : messagesInfos.get(messagesInfos.size() - position-1).getOperator()));
                break;
            case 1:
                holder.operator.setVisibility(View.GONE);
                break;
            case 2:
                holder.operator.setVisibility(View.GONE);
                break;

        }

        // The raw long record time and the index are handed to Util, which writes the text into
        // the view.
        Util.setFormatTimeToView(mInflater.getContext(),index,holder.message_recordTime,messagesInfos.get(messagesInfos.size()-position-1).getRecordTimeL());


    }

    @Override
    public int getItemCount() {

        return messagesInfos.size();
    }

    class myViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView_name;
        TextView operator;
        TextView message_recordTime;

        public myViewHolder(View itemView) {
            super(itemView);
            operator = itemView.findViewById(R.id.operator_name);
            mTextView_name = (TextView) itemView.findViewById(R.id.message_action);
            message_recordTime=(TextView)itemView.findViewById(R.id.message_recordTime);



        }
    }



    /**
     * Uses explicit greater-than and less-than checks instead of subtracting, so large gaps
     * between long times cannot overflow an int result; equal times compare as 0.
     */
    private Comparator<MessagesInfo> sortByTime = new Comparator<MessagesInfo>() {
        @Override
        public int compare(MessagesInfo o1, MessagesInfo o2) {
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
     * Only stores the listener; nothing else in this class calls it.
     */
    public void setRecyListener(recyListener rl) {
        recyListener = rl;
    }

    public interface recyListener {
        void nullSize();
    }



}
