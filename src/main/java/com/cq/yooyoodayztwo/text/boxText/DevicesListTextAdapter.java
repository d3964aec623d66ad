/*
 * Binds a RecyclerView of BoxDevice rows, each showing a name, an online state, an energy value
 * and a checkbox. A double array indexed like the device list holds the energy values:
 * setPositionData fills it, and refresh and remove keep its length in step with the list. Tapping
 * a row opens DeviceActivity and tapping its right button opens BoxManagerActivity, each with the
 * device as a Serializable extra. Ticks collect devices into checkedDevices for
 * getCheckedDeviceList.
 */
package com.cq.yooyoodayztwo.text.boxText;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.activity.device.BoxManagerActivity;
import com.cq.yooyoodayztwo.mvp.sxpags.DeviceActivity;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.cq.yooyoodayztwo.utils.widget.AlertDialogManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DevicesListTextAdapter extends RecyclerView.Adapter<DevicesListTextAdapter.myViewHolder> {
    private LayoutInflater mInflater;
    private List<BoxDevice> acUserDevices;
    private List<BoxDevice> checkedDevices = new ArrayList<>();
    /**
     * Energy value for each row, zero-filled on creation and on refresh, so a row shows 0.0 until
     * setPositionData sets it.
     */
    private double[] data;
    private recyListener recyListener = null;

    public DevicesListTextAdapter(Context context, List<BoxDevice> acUserDevices) {
        this.mInflater = LayoutInflater.from(context);
        this.acUserDevices = acUserDevices;
        this.data = new double[acUserDevices.size()];
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.box_text_devices_list_item, parent, false);
        myViewHolder myViewHolder = new myViewHolder(view);
        return myViewHolder;
    }

    /**
     * An index at or beyond the list size shows a toast instead of removing anything. The array
     * shrinks around the removed slot: data [a, b, c] with position 1 becomes [a, c].
     */
    public void remove(int position){
        if(position<acUserDevices.size()) {
            acUserDevices.remove(position);
            if (position < data.length) {
                double[] shifted = new double[data.length - 1];
                System.arraycopy(data, 0, shifted, 0, position);
                System.arraycopy(data, position + 1, shifted, position, data.length - position - 1);
                data = shifted;
            }
            notifyItemRemoved(position);
            // Rebinding every row also renews the positions captured by each row's listeners;
            // otherwise rows after the removed one would still hold their old positions.
            notifyDataSetChanged();
        }else {
            Toast.makeText(mInflater.getContext(), "当前列表显示内容已过期,请刷新列表后重试", Toast.LENGTH_SHORT).show();
        }
    }


    private static final int NOADMIN = 3004;

    public void refresh(List<BoxDevice> acUserDevices) {
        this.acUserDevices = acUserDevices;
        // Values for the old list are discarded. checkedDevices keeps its entries, and a device
        // shows as ticked again only when contains matches it in the new list.
        data = new double[acUserDevices.size()];
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final myViewHolder holder, final int position) {
        holder.mTextView_name.setText(acUserDevices.get(position).getName());
        // A position with no slot in the array shows dashes instead of a number.
        holder.mtv_gl.setText(position >= data.length ?"- - KW·h" : (data[position]+"KW·h"));

        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Online rows (status 1 or 3) open DeviceActivity unless deviceType is 2, in which
                // case the tap does nothing. Offline rows get a dialog, and the context is cast to
                // Activity for it, so the adapter needs an Activity context.
                if (acUserDevices.get(position).getStatus() == 1 || acUserDevices.get(position).getStatus() == 3) {
                    if (acUserDevices.get(position).getDeviceType() != 2) {
                        mInflater.getContext().startActivity(new Intent(mInflater.getContext(), DeviceActivity.class).putExtra("parameter", (Serializable) acUserDevices.get(position)));
                    }
                } else {
                    AlertDialogManager.getInstance().setDialogTip1((Activity) mInflater.getContext(), "提示",
                            "设备离线,确保在线后刷新界面",
                            true, "关闭", "", null);

                }

            }
        });

        if (acUserDevices.get(position).getStatus() == 1 || acUserDevices.get(position).getStatus() == 3) {
            if (acUserDevices.get(position).getDeviceType() == 2) {
                holder.device_type.setBackgroundResource(R.mipmap.devices_item_icon);
            } else {
                holder.device_type.setBackgroundResource(R.mipmap.devices_item_icon_yun);
            }
            holder.chectbox.setEnabled(true);
            holder.mTextView_unol.setText("(在线)");
        } else {
            holder.device_type.setBackgroundResource(R.mipmap.device_state_close);
            holder.chectbox.setEnabled(false);
            holder.mTextView_unol.setText("(离线)");
        }

        holder.mll_bt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Box management is not available for devices found over the LAN
                if (acUserDevices.get(position).getInfoFrom() == 1) {
                    Toast.makeText(mInflater.getContext(), "此功能不支持局域网模式", Toast.LENGTH_SHORT).show();
                } else {
                    // The devicetype extra is true only for deviceType 2.
                    mInflater.getContext().startActivity(new Intent(mInflater.getContext(), BoxManagerActivity.class).putExtra("parameter", (Serializable) acUserDevices.get(position)).putExtra("devicetype", (acUserDevices.get(position).getDeviceType() == 2 ? true : false)));
                }
            }
        });


        // The check state is restored from checkedDevices before the listener is attached, so a
        // recycled holder shows the right tick. Ticking adds the device even if it is already present.
        holder.chectbox.setOnCheckedChangeListener(null);
        holder.chectbox.setChecked(checkedDevices.contains(acUserDevices.get(position)));
        holder.chectbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    checkedDevices.add(acUserDevices.get(position));
                }else{
                    checkedDevices.remove(acUserDevices.get(position));
                }
            }
        });
    }

    public List<BoxDevice> getCheckedDeviceList(){
        return checkedDevices;
    }

    @Override
    public int getItemCount() {
        return acUserDevices.size();
    }

    public void setPositionData(int pos, double datas) {
        // An out-of-range position is ignored, but the full redraw still runs.
        if (data.length > pos) {
            data[pos] = datas;
        }
        notifyDataSetChanged();
    }

    class myViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView_name;
        TextView mTextView_unol;
        LinearLayout mLinearLayout;
        LinearLayout mll_bt_right;
        ImageView device_type;
        TextView mtv_gl;
        CheckBox chectbox;

        /**
         * Looks each view up once, so binding a recycled holder does not repeat findViewById.
         */
        public myViewHolder(View itemView) {
            super(itemView);
            device_type = (ImageView) itemView.findViewById(R.id.device_image_type);
            mTextView_name = (TextView) itemView.findViewById(R.id.devices_name);
            mTextView_unol = (TextView) itemView.findViewById(R.id.devices_unol);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.devices_ll);
            mll_bt_right = (LinearLayout) itemView.findViewById(R.id.device_bt_right);
            mtv_gl = (TextView) itemView.findViewById(R.id.device_gl);
            chectbox = (CheckBox) itemView.findViewById(R.id.chectbox);
        }
    }

    public void setRecyListener(recyListener rl) {
        this.recyListener = rl;
    }

    public interface recyListener {
        void nullSize();
    }

}
