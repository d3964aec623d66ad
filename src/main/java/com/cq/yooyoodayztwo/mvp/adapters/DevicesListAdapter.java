/*
 * Shows the user's electrical boxes in a RecyclerView, pairing each BoxDevice with a TotalEleInfo
 * at the same index that holds live energy, signal and online readings. The owning MainActivity
 * builds the adapter, swaps the device list through refresh and pushes per-row readings through
 * setPositionData, which rebinds only that row. Binding derives the status icon, energy text and
 * network indicator from both lists. A row tap opens DeviceActivity and the right-hand button
 * opens BoxManagerActivity. setOnlineListener must be called before any row binds in the spinner
 * case, because binding calls the listener directly.
 */
package com.cq.yooyoodayztwo.mvp.adapters;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.Constants;
import com.cq.yooyoodayztwo.mvp.activity.device.BoxManagerActivity;
import com.cq.yooyoodayztwo.mvp.activity.device.MainActivity;
import com.cq.yooyoodayztwo.mvp.bean.TotalEleInfo;
import com.cq.yooyoodayztwo.mvp.sxpags.DeviceActivity;
import com.cq.yooyoodayztwo.mvp.utils.DeviceUtile;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.cq.yooyoodayztwo.utils.widget.AlertDialogManager;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.Circle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//电箱列表适配器
public class DevicesListAdapter extends RecyclerView.Adapter<DevicesListAdapter.myViewHolder> {
    private List<BoxDevice> acUserDevices;  //数据
    /**
     * Live readings, index-aligned with acUserDevices; each slot starts as a blank TotalEleInfo
     * and is overwritten in place by setPositionData.
     */
    private List<TotalEleInfo> data;
    private LayoutInflater mInflater;   //布局填充器
    private MainActivity mainActivity;

    private onlineListener recyListener = null;

    /**
     * Seeds one blank reading per device so that every bound position has a slot from the start;
     * the device list is kept by reference, so the caller's list and this adapter share one
     * object.
     */
    public DevicesListAdapter(MainActivity context, List<BoxDevice> acUserDevices) {
        for (int i = 0; i < acUserDevices.size(); i++) {
            Log.e("电箱mac地址", "BoxDevice=" + acUserDevices.get(i).toString());
        }
        mInflater = LayoutInflater.from(context);   //初始化填充器
        mainActivity = context;
        this.acUserDevices = acUserDevices; //初始化数据  //接收传递过来的参数
        data = new ArrayList<>();
        for (int i = 0; i < acUserDevices.size(); i++) {
            data.add(new TotalEleInfo());
        }
    }


    //返回具体的填充的布局及返回布局
    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = mInflater.inflate(R.layout.devices_list_item, parent, false);  //获取视图
        myViewHolder viewHolder = new myViewHolder(view);  //实例化 viewHolder
        return viewHolder;
    }

    /**
     * An out-of-range position only shows a toast asking the user to refresh. The matching reading
     * slot is left in place, so later readings keep their old indices.
     */
    public void remove(int position) {
        if (position < acUserDevices.size()) {
            acUserDevices.remove(position);
            notifyItemRemoved(position);
            notifyDataSetChanged();
        } else {
            Toast toast = Toast.makeText(mInflater.getContext(), "当前列表显示内容已过期,请刷新列表后重试", Toast.LENGTH_SHORT);
            toast.show();
        }

    }

    /**
     * Readings survive a refresh when the new list is no longer than the slot list. A longer list
     * discards every slot and rebuilds one blank reading per device, so all rows show defaults
     * until new readings arrive.
     */
    public void refresh(List<BoxDevice> acUserDevices) {
        this.acUserDevices = acUserDevices;
        if (data.size() < acUserDevices.size()) {
            data.clear();
            for (int i = 0; i < acUserDevices.size(); i++) {
                Log.e("电箱列表刷新", "refresh" + acUserDevices.get(i).getPhysicalDeviceId() + "getStatus" + acUserDevices.get(i).getStatus());
                data.add(new TotalEleInfo());
            }
        }
        notifyDataSetChanged();
    }

    // 这方法用于绑定数据   //设置值

    @Override
    public void onBindViewHolder(final myViewHolder holder, final int position) {
        holder.mTextView_name.setText(acUserDevices.get(position).getName());


        // Energy is held in tenths of a kWh and printed as whole part, dot, tenth: 123 gives
        // 12.3KW·h and 5 gives 0.5KW·h.
        if (position < data.size() && data.get(position).getEle() >= 0) {
            holder.mtv_gl.setText((data.get(position).getEle() / 10 > 0 ? data.get(position).getEle() / 10 : 0) + "." + (data.get(position).getEle() % 10 > 0 ? data.get(position).getEle() % 10 : 0) + "KW·h");
        } else if (acUserDevices.get(position).getStatus() == 1 || acUserDevices.get(position).getStatus() == 3) {
            // Reached with a negative reading on a box with status 1 or 3; each negative part is
            // clamped to 0, so -7 prints 0.0KW·h.
            holder.mtv_gl.setText((data.get(position).getEle() / 10 > 0 ? data.get(position).getEle() / 10 : 0) + "." + (data.get(position).getEle() % 10 > 0 ? data.get(position).getEle() % 10 : 0) + "KW·h");
        } else {
            // Boxes with any other status and no non-negative reading get a placeholder.
            holder.mtv_gl.setText("- - KW·H");
        }

        // The listeners capture the bound position and look the box up again in the current list
        // at tap time.
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击跳转到电箱
                mainActivity.showProgressDialog(acUserDevices.get(position).getName());
                // Status 1 and 3 both count as online throughout this adapter.
                if (acUserDevices.get(position).getStatus() == 1 || acUserDevices.get(position).getStatus() == 3) {
                    //本地模式电箱不跳转
                    if (acUserDevices.get(position).getDeviceType() != 2) {
                        mInflater.getContext().startActivity(new Intent(mInflater.getContext(), DeviceActivity.class)
                                .putExtra("parameter", (Serializable) acUserDevices.get(position)));
                    }
                    // The progress dialog opened above is closed on every path right after the
                    // intent is sent, so it only flashes.
                    mainActivity.dissmissProgressDialog();
                } else {
                    mainActivity.dissmissProgressDialog();
                    AlertDialogManager.getInstance().setDialogTip1((Activity) mInflater.getContext(), "提示", "设备离线,确保在线后刷新界面", true, "关闭", "", null);
                }

            }
        });
        int netState = -1;
        // Picks the left icon from status and connection mode, then the network indicator from the
        // live reading.
        if (acUserDevices.get(position).getStatus() == 1 || acUserDevices.get(position).getStatus() == 3) {
            if (acUserDevices.get(position).getDeviceType() == 2) {
                holder.device_type.setBackgroundResource(R.mipmap.devices_item_icon); //本地模式
            } else {
                holder.device_type.setBackgroundResource(R.mipmap.devices_item_icon_yun);//云模式
            }
            holder.mTextView_unol.setText("(在线)");
            if (data != null && data.size() > 0 && position < data.size()) {
                // A wifi reading of 0 or -1 shows the spinner in place of the network icon; the
                // icon resource is set anyway so it is ready once shown.
                if (data.get(position).getWifi() == 0 || data.get(position).getWifi() == -1) {
                    holder.spin_kit.setIndeterminateDrawable(new Circle());
                    holder.spin_kit.setVisibility(View.VISIBLE);
                    holder.networkState.setVisibility(View.GONE);
                    netState = DeviceUtile.judgeResources(data.get(position).getNetmode() == 1 ? 1 : (int) data.get(position).getNetmode(), (int) data.get(position).getWifi());
                    holder.networkState.setImageResource(netState);
                } else {
                    holder.spin_kit.setVisibility(View.GONE);
                    holder.networkState.setVisibility(View.VISIBLE);
                    netState = DeviceUtile.judgeResources(data.get(position).getNetmode() == 1 ? 1 : (int) data.get(position).getNetmode(), (int) data.get(position).getWifi());
                    holder.networkState.setImageResource(netState);
                }
            }
        } else {
            // For offline rows, -1 shows the spinner and 0 shows the icon. Any other value leaves
            // both visibilities as the recycled view had them. The icon is the netmode 2, strength
            // 0 resource.
            if (data.get(position).getWifi() == -1) {
                holder.spin_kit.setVisibility(View.VISIBLE);
                holder.networkState.setVisibility(View.GONE);
            } else if (data.get(position).getWifi() == 0) {
                holder.spin_kit.setVisibility(View.GONE);
                holder.networkState.setVisibility(View.VISIBLE);
            }
            int netMode = 2;
            int signalStrenth = 0;
            netState = DeviceUtile.judgeResources(netMode, signalStrenth);
            holder.networkState.setImageResource(netState);
            holder.device_type.setBackgroundResource(R.mipmap.device_state_close);
            holder.mTextView_unol.setText("(离线)");
        }
        // Overrides the indicator with the spinner and calls the listener in two cases: status 1
        // or 3 with a pushed online flag other than 0, or any other status with an online flag of
        // 0.
        if ((acUserDevices.get(position).getStatus() == 1 || acUserDevices.get(position).getStatus() == 3) && data != null && data.size() > position && data.get(position).getOnline() != 0 ||
                (acUserDevices.get(position).getStatus() != 1 && acUserDevices.get(position).getStatus() != 3) && data != null && data.size() > position && data.get(position).getOnline() == 0) {
            Log.e("状态切换", "spin_kit");
            holder.spin_kit.setVisibility(View.VISIBLE);
            holder.networkState.setVisibility(View.GONE);
            recyListener.online();
        }


        //管理员配置
        holder.mll_bt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last login type comes from preferences, defaulting to 0; type 4 (guest) is
                // stopped before any dialog opens.
                int loginType = PreferencesUtils.getInt(mainActivity, Constants.LOGIN_TYPE_LAST, 0);
                if (loginType == 4) { //游客登录
                    mainActivity.showToast("游客无法进入");
                    return;
                }
                mainActivity.showProgressDialog("管理");
                // Boxes whose info source is 1 get a toast saying management is unsupported in LAN
                // mode, instead of the management screen.
                if (acUserDevices.get(position).getInfoFrom() == 1) {
                    mainActivity.dissmissProgressDialog();
                    Toast toast = Toast.makeText(mInflater.getContext(), "此功能不支持局域网模式", Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    // devicetype is true for local-mode boxes (type 2) and false otherwise.
                    mInflater.getContext().startActivity(new Intent(mInflater.getContext(), BoxManagerActivity.class)
                            .putExtra("parameter", (Serializable) acUserDevices.get(position))
                            .putExtra("devicetype", acUserDevices.get(position).getDeviceType() == 2 ? true : false));
                    mainActivity.dissmissProgressDialog();
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count follows the device list only; the readings list can be longer after
        // removals or a shorter refresh.
        return acUserDevices.size();  //获取总长度
    }

    class myViewHolder extends RecyclerView.ViewHolder {   //定义 ViewHolder 继承 RecyclerView.ViewHolder
        ImageView device_type;   //左边
        TextView mTextView_name;    //名字
        TextView mTextView_unol;
        LinearLayout mLinearLayout;
        ImageView networkState;
        LinearLayout mll_bt_right;
        TextView mtv_gl;
        SpinKitView spin_kit;

        public myViewHolder(View itemView) {
            super(itemView);    //将填充的 view 传递进来
            //连接布局组件
            device_type = (ImageView) itemView.findViewById(R.id.device_image_type);
            networkState = (ImageView) itemView.findViewById(R.id.device_image_network_state);
            mTextView_name = (TextView) itemView.findViewById(R.id.devices_name);
            mTextView_unol = (TextView) itemView.findViewById(R.id.devices_unol);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.devices_ll);
            mll_bt_right = (LinearLayout) itemView.findViewById(R.id.device_bt_right);
            mtv_gl = (TextView) itemView.findViewById(R.id.device_gl);
            spin_kit = (SpinKitView) itemView.findViewById(R.id.spin_kit);
        }
    }

    //当有数据发送时就去修改对应项的数据
    public void setPositionData(int pos, TotalEleInfo ele, boolean runStopState) {
        // Writes a reading only when pos has a slot and the wifi, energy or online value differs,
        // or when runStopState forces it. Netmode is copied, but a change in netmode alone is
        // ignored. Example: with wifi and online unchanged, energy going from 120 to 121 updates
        // the slot and rebinds row pos.
        if (data.size() > pos && (data.get(pos).getWifi() != ele.getWifi() || data.get(pos).getEle() != ele.getEle() || data.get(pos).getOnline() != ele.getOnline() || runStopState == true)) {
            Log.e("setPositionData", pos + "getEle=" + ele.getEle() + ":::getWifi" + ele.getWifi() + ":::getOnline" + ele.getOnline());
            data.get(pos).setEle(ele.getEle());
            data.get(pos).setNetmode(ele.getNetmode());
            data.get(pos).setWifi(ele.getWifi());
            data.get(pos).setOnline(ele.getOnline());
            notifyItemChanged(pos);
        }
    }


    /**
     * Called during binding whenever a row falls into the spinner case checked there.
     */
    public interface onlineListener {
        void online();
    }

    public void setOnlineListener(onlineListener listener) {
        this.recyListener = listener;
    }
}
