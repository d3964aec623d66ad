/*
 * Lists the sub-circuits of one electrical box as rows, each with an icon and a name chosen by its
 * device type. Type 0 entries get the leakage-protection icon and the rest the branch icon, and
 * unnamed entries get a generated numbered label. A row tap is forwarded to the registered
 * ClickListener with a fixed code and the tapped entry; with no listener set, taps do nothing.
 */
package com.cq.yooyoodayztwo.mvp.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DeviceSwitchStateAll;

import java.util.List;

//监控中心中的 电箱中的 子电箱适配器
public class MessageDevAdapter extends RecyclerView.Adapter<MessageDevAdapter.myViewHolder> {
    private List<DeviceSwitchStateAll> deviceSwitchStateAlls;  //数据
    private LayoutInflater mInflater;   //布局填充器
    /**
     * Count of type-0 entries, recomputed on every bind; being static, it is shared by all
     * instances of this adapter.
     */
    private static int loubao = 0;
    private static int fenlu = 0;
    private ClickListener clickListener = null;
    /**
     * Code sent with every row click.
     */
    private static final int FLMORE = 1007;
    private static final int LBMORE = 1004;

    public MessageDevAdapter(Context context, List<DeviceSwitchStateAll> deviceSwitchStateAlls) {

        mInflater = LayoutInflater.from(context);   //初始化填充器
        this.deviceSwitchStateAlls = deviceSwitchStateAlls; //初始化数据
    }


    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = mInflater.inflate(R.layout.mvp_message_dev_item, parent, false);  //获取视图
        myViewHolder viewHolder = new myViewHolder(view);  //实例化 viewHolder
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position) {
        // The count is rebuilt over the whole list on each bind, so branch numbering follows the
        // current contents.
        loubao = 0;
        for (DeviceSwitchStateAll d : deviceSwitchStateAlls) {
            if (d.getDeviceType() == 0) {
                loubao++;
            }
        }
        if (deviceSwitchStateAlls.get(position).getDeviceType() == 0) {
            holder.icon.setImageResource(R.mipmap.icon_loubao);
            if (TextUtils.isEmpty(deviceSwitchStateAlls.get(position).getLineName())) {
                // Leakage labels use position + 1, so the first row is number 1.
                holder.name.setText("漏电保护" + (position + 1));
            } else {
                holder.name.setText(deviceSwitchStateAlls.get(position).getLineName());
            }
        } else {
            holder.icon.setImageResource(R.mipmap.icon_fenlu);
            if (TextUtils.isEmpty(deviceSwitchStateAlls.get(position).getLineName())) {
                // Branch numbers start after the leakage entries: with types [0, 0, 1, 1],
                // position 2 gets number 1 and position 3 gets number 2. This numbering needs
                // every type-0 entry to come before the others.
                holder.name.setText("分路" + (position - loubao + 1));
            } else {
                holder.name.setText(deviceSwitchStateAlls.get(position).getLineName());
            }

        }
        holder.messageDev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // FLMORE is sent for both row types, together with the entry at the captured
                    // position.
                    clickListener.Click(FLMORE, deviceSwitchStateAlls.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return deviceSwitchStateAlls.size();
    }

    class myViewHolder extends RecyclerView.ViewHolder {
        LinearLayout messageDev;
        ImageView icon;
        TextView name;

        public myViewHolder(View itemView) {
            super(itemView);
            messageDev = (LinearLayout) itemView.findViewById(R.id.message_dev);
            icon = (ImageView) itemView.findViewById(R.id.fenlu_icon);
            name = (TextView) itemView.findViewById(R.id.text_child);

        }
    }


    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void Click(int id, DeviceSwitchStateAll deviceSwitchStateAll);
    }
}
