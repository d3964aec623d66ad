/*
 * Shows a list of device modules as selectable cards and reports each selection toggle to a
 * listener. onBindViewHolder builds each card's label from the item's name, type and position,
 * then marks the card selected when its type and line id appear as a pair in the YYTime lists. The
 * isC1 array holds one selected flag per position. getItemCount sizes that array, onBindViewHolder
 * writes it, and the click handler reads and flips it. addData and removeData change the backing
 * list in place and notify the RecyclerView.
 */
package com.cq.yooyoodayztwo.mvp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DeviceSwitchStateAll;
import com.cq.yooyoodayztwo.mvp.bean.YYTime;

import java.util.List;

public class TimeSelectModuleAdapter extends RecyclerView.Adapter<TimeSelectModuleAdapter.TimeHolder> {

    private Context context;
    private List<DeviceSwitchStateAll> mYYTimes;
    /**
     * Supplies the preselected pairs: index i of getDeviceNo(0) holds a device type and index i of
     * getDeviceNo(1) holds a line id.
     */
    private YYTime mYYTime;
    private ClickListener mClickListener;
    /**
     * Scratch value that is overwritten on every bind, so reading it outside onBindViewHolder only
     * gives the last bound position's count.
     */
    public int loubaoNumber = 0;
    /**
     * Selected flag per list position, index-aligned with mYYTimes; bind sets it and a click flips
     * it.
     */
    private Boolean[] isC1;

    public TimeSelectModuleAdapter(Context context, List<DeviceSwitchStateAll> YYTimes,YYTime mYYTime) {
        this.context = context;
        this.mYYTimes = YYTimes;
        this.mYYTime = mYYTime;
    }
    @Override
    public TimeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.time_select_module_recycl_itme, parent, false);
        return new TimeHolder(view);
    }
    /**
     * Rejects an item whose type and line id already appear in the list; position must be at most
     * the list size or List.add throws.
     */
    public void addData(DeviceSwitchStateAll re, int position) {
        if(mYYTimes != null && re != null && position >= 0) {
            for(int i = 0; i<mYYTimes.size(); i++){
                if(re.getDeviceType() == mYYTimes.get(i).getDeviceType() && re.getLineId() == mYYTimes.get(i).getLineId()){
                    return;
                }
            }
            mYYTimes.add(position, re);
            notifyItemInserted(position);
        }
    }

    public void setClickListener(ClickListener ClickListener){
        this.mClickListener = ClickListener;
    }

    /**
     * Position must be below the list size or List.remove throws.
     */
    public void removeData(int position) {
        if(mYYTimes != null && position >= 0) {
            mYYTimes.remove(position);
            notifyItemRemoved(position);
        }
    }
    @Override
    public void onBindViewHolder(TimeHolder holder, final int position) {
        String sname = mYYTimes.get(position).getLineName();

        // loubaoNumber is recounted on every bind as the number of type-0 items at or before this
        // position, so scrolling and rebinding give the same labels.
        loubaoNumber = 0;
        for(int i = 0; i <= position; i++){
            if(mYYTimes.get(i).getDeviceType() == 0){loubaoNumber++;}
        }
        // An empty name gets a default prefix plus a 1-based number: type 0 uses its position,
        // other types use position minus the type-0 count up to this position.
        if(sname.equals("")){
            // Example: types [0, 0, 1] with empty names give labels 漏保(1), 漏保(2) and, at position
            // 2 with loubaoNumber 2, 分路(1).
            sname = sname + (mYYTimes.get(position).getDeviceType() == 0 ? "漏保("+ (position + 1) :"分路("+ (position + 1 - loubaoNumber)) + ")";
        }else{
            sname = sname + (mYYTimes.get(position).getDeviceType() == 0 ? "("+ (position + 1) :"("+ (position + 1 - loubaoNumber)) + ")";
        }
        if(mYYTimes.get(position).getDeviceType() == 0){
            holder.module_icon.setBackgroundResource(R.mipmap.icon_loubao);
        }else{
            holder.module_icon.setBackgroundResource(R.mipmap.icon_fenlu);
        }
        holder.module_name.setText(sname);
        // If no preselected pairs exist, every card is drawn unselected.
        if(mYYTime.getDeviceNo(0).size()>0){
            for(int i = 0; i<mYYTime.getDeviceNo(0).size(); i++){
                // The loop stops at the first matching pair, so the selected style from a match is
                // not overwritten by later non-matching entries.
                if(mYYTimes.get(position).getDeviceType() == ((Long) mYYTime.getDeviceNo(0).get(i)).longValue() && mYYTimes.get(position).getLineId() == ((Long) mYYTime.getDeviceNo(1).get(i)).longValue()){
                    holder.cardColor.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                    holder.cardColor.setBackgroundResource(R.drawable.bt_3);
                    holder.module_name.setTextColor(Color.parseColor("#FFFFFF"));
                    isC1[position] = true;
                    break;
                }else{
                    holder.cardColor.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                    holder.cardColor.setBackgroundResource(R.drawable.bt_1);
                    holder.module_name.setTextColor(Color.parseColor("#66cccc"));
                    isC1[position] = false;
                }
            }
        }else{
            holder.cardColor.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.cardColor.setBackgroundResource(R.drawable.bt_1);
            holder.module_name.setTextColor(Color.parseColor("#66cccc"));
            isC1[position] = false;
        }
        // Reads the holder's current adapter position at click time, so inserts and removes are
        // taken into account.
        holder.cardColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if(pos == RecyclerView.NO_POSITION){
                    return;
                }
                // Without a listener a click changes neither the flag nor the card's look.
                if(mClickListener != null){
                    // The listener gets the state the card is about to take (!isC1), before the
                    // flag is flipped below.
                    mClickListener.Click(!isC1[pos],mYYTimes.get(pos).getDeviceType(),(int)mYYTimes.get(pos).getLineId(),pos);
                    // The current flag picks the opposite style: a selected card becomes
                    // unselected (bt_1, teal text) and the reverse (bt_3, white text).
                    if(isC1[pos]){
                        holder.cardColor.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.cardColor.setBackgroundResource(R.drawable.bt_1);
                        holder.module_name.setTextColor(Color.parseColor("#66cccc"));
                    }else{
                        holder.cardColor.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.cardColor.setBackgroundResource(R.drawable.bt_3);
                        holder.module_name.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    isC1[pos] = !isC1[pos];
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Grows the flag array whenever the list outgrows it, so bind and click can index it for
        // every position; an empty list still gets a one-element array.
        if(isC1 == null || isC1.length<mYYTimes.size()){
            if(mYYTimes.size()>0){
                isC1 = new Boolean[mYYTimes.size()];
            }else{isC1= new Boolean[]{
                        false };
            }
        }
        return mYYTimes.size();
    }
    public class TimeHolder extends RecyclerView.ViewHolder {
        public TextView module_name;
        public ImageView module_icon;
        private AppCompatCheckBox cb_select;
        public CardView cardColor;

        public TimeHolder(View itemView) {
            super(itemView);
            module_name = (TextView) itemView.findViewById(R.id.module_name);
            module_icon = (ImageView) itemView.findViewById(R.id.module_icon);
            cb_select = (AppCompatCheckBox) itemView.findViewById(R.id.cb_select);
            cardColor = (CardView)itemView.findViewById(R.id.cardColor);
        }
    }
    public interface ClickListener {
        public void Click(boolean iscb, int place, int timerOrLine, int pos);//iscb：是否选中，place：设备类型 0漏保，timerOrLine：线路编号，pos：位置
    }

}
