/*
 * Lists electrical boxes for the monitoring centre, showing each box's name, an online or offline
 * label and an icon for its connection mode. The device list is held by reference; refresh swaps
 * it and remove deletes from it, both followed by a full rebind. Tapping a row opens
 * MessageMainNewActivity with the box passed as an extra, except for local-mode boxes.
 */
package com.cq.yooyoodayztwo.mvp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.activity.device.MessageMainNewActivity;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.io.Serializable;
import java.util.List;

//监控中心 电箱列表 适配器
public class MessageDevsAdapter extends RecyclerView.Adapter<MessageDevsAdapter.myViewHolder> {
    private List<BoxDevice> acUserDevices;  //数据
    private LayoutInflater mInflater;   //布局填充器

    public MessageDevsAdapter(Context context, List<BoxDevice> acUserDevices) {

            mInflater = LayoutInflater.from(context);   //初始化填充器
        this.acUserDevices = acUserDevices; //初始化数据
    }


    //返回具体的填充的布局及返回布局
    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = mInflater.inflate(R.layout.mvp_message_devs_item, parent, false);  //获取视图
        myViewHolder viewHolder = new myViewHolder(view);  //实例化 viewHolder
        return viewHolder;
    }

    /**
     * A position past the end only produces a toast asking for a refresh. A valid removal also
     * changes the caller's list, since it is the same object.
     */
    public void remove(int position){
        if (position<acUserDevices.size()) {
            acUserDevices.remove(position);
            notifyItemRemoved(position);
            notifyDataSetChanged();
        }else{
            Toast toast = Toast.makeText(mInflater.getContext(), "当前列表显示内容已过期,请刷新列表后重试", Toast.LENGTH_SHORT);
            toast.show();
        }

    }

    /**
     * The new list replaces the old one by reference with no null check, and getItemCount reads it
     * directly.
     */
    public void refresh(List<BoxDevice> acUserDevices){
        this.acUserDevices = acUserDevices;
        notifyDataSetChanged();
    }



    // 这方法用于绑定数据   //设置值
    @Override
    public void onBindViewHolder(final myViewHolder holder, final int position) {
        holder.mTextView_name.setText(acUserDevices.get(position).getName());
        // The listener captures the bound position and looks the box up again at tap time.
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击跳转到电箱，本地模式电箱不跳转
                if (acUserDevices.get(position).getDeviceType() != 2) {
                    // The box travels under the boxDevice key, so the cast requires BoxDevice to
                    // implement Serializable.
                    mInflater.getContext().startActivity(new Intent(mInflater.getContext(), MessageMainNewActivity.class).putExtra("boxDevice", (Serializable) acUserDevices.get(position)));
                }
            }
        });

        // Status 1 and 3 both count as online. Among those, type 2 selects the local icon and any
        // other type the cloud icon. Any other status shows the closed icon and the offline label.
        if (acUserDevices.get(position).getStatus() == 1||acUserDevices.get(position).getStatus() == 3) {
            if (acUserDevices.get(position).getDeviceType() == 2){
                holder.device_type.setBackgroundResource(R.mipmap.devices_item_icon); //本地模式
            }else{
                holder.device_type.setBackgroundResource(R.mipmap.devices_item_icon_yun);//云模式
            }
            holder.mTextView_unol.setText("(在线)");
        }else {
            holder.device_type.setBackgroundResource(R.mipmap.device_state_close);
            holder.mTextView_unol.setText("(离线)");
        }

    }

    @Override
    public int getItemCount() {
        // The row count tracks the held list directly, so it changes as soon as remove or refresh
        // alters it.
        return acUserDevices.size();  //获取总长度
    }

    class myViewHolder extends RecyclerView.ViewHolder {   //定义 ViewHolder 继承 RecyclerView.ViewHolder
        ImageView device_type;   //左边
        TextView mTextView_name;    //名字
        TextView mTextView_unol;
        LinearLayout mLinearLayout;

        public myViewHolder(View itemView) {
            super(itemView);    //将填充的 view 传递进来
            //连接布局组件
            device_type = (ImageView) itemView.findViewById(R.id.imageView2);
            mTextView_name = (TextView) itemView.findViewById(R.id.text_parent);
            mTextView_unol = (TextView) itemView.findViewById(R.id.devices_unol);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.devices_ll);
        }
    }




}
