/*
 * Shows dates as month and day pairs, one pair per row, from a flat string list.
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
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;

import java.util.ArrayList;

public class ShowDateAdapter extends RecyclerView.Adapter<ShowDateAdapter.myViewHolder> {
    private LayoutInflater mInflater;
    private ArrayList<String> datas;

    public ShowDateAdapter(BaseActivity context,  ArrayList<String> datas) {
        mInflater = LayoutInflater.from(context);
        this.datas=datas;
    }

    /**
     * Swaps in a new list and redraws every row.
     */
    public void refreshDates(ArrayList<String> datas){
        this.datas=datas;
        Log.e("时间设置完成",datas.size()+":::111111:::::");
        notifyDataSetChanged();
    }

    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.show_date_item, parent, false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder,final int position) {
        // entries come in month/day pairs
        holder.tv_m.setText(datas.get(position*2)+"月");
        holder.tv_d.setText(datas.get(position*2+1));
    }

    @Override
    public int getItemCount() {

        // For example, 6 entries give 3 rows. With 5 entries, integer division gives 2 rows and
        // the last entry is never shown.
        return datas.size()>0?datas.size()/2:0;
    }


    class myViewHolder extends RecyclerView.ViewHolder {

        public TextView  tv_m;
        public TextView  tv_d;

        public myViewHolder(View itemView) {
            super(itemView);
            tv_m=(TextView)itemView.findViewById(R.id.tv_m);
            tv_d=(TextView)itemView.findViewById(R.id.tv_d);
        }
    }
}
