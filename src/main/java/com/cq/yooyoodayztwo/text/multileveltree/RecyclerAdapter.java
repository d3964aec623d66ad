/*
 * Feeds a two-level RecyclerView list in which each group row is a device and each sub row is one
 * of its lines, both with a checkbox. The SecondaryListAdapter base receives the data through
 * setData and calls the holder factories, bind methods and click hooks overridden here. Tick state
 * is kept on the model objects, so a recycled row shows the right state when it is bound again.
 * checkedDevices gathers the ticked group devices for getCheckedDeviceList. setData must come
 * before any row binds, since both bind methods index into dts.
 */
package com.cq.yooyoodayztwo.text.multileveltree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DeviceSwitchStateAll;
import com.cq.yooyoodayztwo.entitys.MyAcUserDevice;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapter extends SecondaryListAdapter<RecyclerAdapter.GroupItemViewHolder, RecyclerAdapter.SubItemViewHolder> {

    /**
     * Each entry pairs one MyAcUserDevice group with its DeviceSwitchStateAll sub items; the group
     * and sub indices given to the bind methods index straight into this list.
     */
    private List<DataTree<MyAcUserDevice, DeviceSwitchStateAll>> dts = new ArrayList<>();
    private Context context;
    /**
     * Group devices currently counted as ticked; the checkbox listeners add and remove entries.
     */
    private List<MyAcUserDevice> checkedDevices = new ArrayList<>();


    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * The raw List is stored as is, not copied, so its elements must be DataTree<MyAcUserDevice,
     * DeviceSwitchStateAll> or binding throws a ClassCastException.
     */
    public void setData(List datas) {
        dts = datas;
        notifyNewData(dts);
    }

    @Override
    public RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.box_text_devices_list_item, parent, false);
        return new GroupItemViewHolder(v);
    }

    @Override
    public RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.box_text_devices_list_item1, parent, false);
        return new SubItemViewHolder(v);
    }

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex) {
        MyAcUserDevice myAcUserDevice = dts.get(groupItemIndex).getGroupItem();
        GroupItemViewHolder groupItemViewHolder = (GroupItemViewHolder) holder;
        // This text is always replaced below by the name with an online or offline suffix.
        groupItemViewHolder.tvGroup.setText(dts.get(groupItemIndex).getGroupItem().getName());
        // Status 1 or 3 counts as online and gets the 在线 suffix; any other status gets the
        // device_state_close icon and 离线. Among online devices, type 2 gets devices_item_icon and
        // any other type the _yun icon.
        if (myAcUserDevice.getStatus() == 1 || myAcUserDevice.getStatus() == 3) {
            if(myAcUserDevice.getDeviceType()==2){
                groupItemViewHolder.imageView2.setImageResource(R.mipmap.devices_item_icon);
            }else {
                groupItemViewHolder.imageView2.setImageResource(R.mipmap.devices_item_icon_yun);
            }

            groupItemViewHolder.tvGroup.setText(myAcUserDevice.getName() + "(在线)");
        } else {
            groupItemViewHolder.imageView2.setImageResource(R.mipmap.device_state_close);
            groupItemViewHolder.tvGroup.setText(myAcUserDevice.getName() + "(离线)");
        }
        ((GroupItemViewHolder) holder).cbGroup.setOnCheckedChangeListener(null);
        ((GroupItemViewHolder) holder).cbGroup.setChecked(myAcUserDevice.isChecked());
        ((GroupItemViewHolder) holder).cbGroup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking or unticking a group copies that state to every child line of the
                // device, and the shown rows are bound again.
                myAcUserDevice.setChecked(isChecked);
                for (int i = 0; i < myAcUserDevice.getChildDevices().size(); i++) {
                    myAcUserDevice.getChildDevices().get(i).setChecked(isChecked);
                }

                // Ticking appends the device to checkedDevices, and unticking removes its first
                // matching entry.
                if (isChecked) {
                    for (DeviceSwitchStateAll d : myAcUserDevice.getChildDevices()) {
                        d.setChecked(isChecked);
                    }
                    checkedDevices.add(myAcUserDevice);
                } else {
                    checkedDevices.remove(myAcUserDevice);
                }
                notifyDataSetChanged();
            }
        });


    }

    /**
     * Returns the live list, not a copy, so callers see later ticks and can change the adapter's
     * own selection through it.
     */
    public List<MyAcUserDevice> getCheckedDeviceList(){
        return checkedDevices;
    }

    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, final int groupItemIndex, final int subItemIndex) {
        DeviceSwitchStateAll deviceSwitchStateAll = dts.get(groupItemIndex).getSubItems().get(subItemIndex);
        SubItemViewHolder subItemViewHolder = (SubItemViewHolder) holder;
        subItemViewHolder.tvSub.setText(dts.get(groupItemIndex).getSubItems().get(subItemIndex).getLineName());
        if (deviceSwitchStateAll.getDeviceType() == 0) {
            subItemViewHolder.imageView2.setImageResource(R.mipmap.icon_loubao);
        } else {
            subItemViewHolder.imageView2.setImageResource(R.mipmap.icon_fenlu);
        }

        String childName = deviceSwitchStateAll.getLineName();

        // With line id 3, a type 0 line named Pump reads Pump(漏3) and an unnamed one 漏保3; any
        // other type reads Pump(3) or 分路(3). A null or empty name counts as unnamed, and this
        // label replaces the one set above.
        if(deviceSwitchStateAll.getDeviceType() == 0){
            if (childName != null && !childName.equals("")) {
                subItemViewHolder.tvSub.setText(childName + "(漏" + deviceSwitchStateAll.getLineId() + ")");
            } else {
                subItemViewHolder.tvSub.setText("漏保" + deviceSwitchStateAll.getLineId());
            }
        }else {
            if (childName != null && !childName.equals("")) {
                subItemViewHolder.tvSub.setText(childName + "(" + deviceSwitchStateAll.getLineId() + ")");
            } else {
                subItemViewHolder.tvSub.setText("分路(" + deviceSwitchStateAll.getLineId() + ")");
            }
        }

        // A recycled holder still carries the listener of the row it showed before, so without
        // clearing it here, setChecked would write this row's state into that other row's model.
        subItemViewHolder.cbSub.setOnCheckedChangeListener(null);
        subItemViewHolder.cbSub.setChecked(dts.get(groupItemIndex).getSubItems().get(subItemIndex).isChecked());
        // The listener keeps the indices from bind time, so it points at the right item only while
        // dts is unchanged or until the row is bound again.
        subItemViewHolder.cbSub.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the sub item's own flag changes; the group flag is not recomputed and only
                // decides whether the group stays in checkedDevices. Removing before adding leaves
                // the group's entry count unchanged, or makes it one if it was absent.
                dts.get(groupItemIndex).getSubItems().get(subItemIndex).setChecked(isChecked);
                if(dts.get(groupItemIndex).getGroupItem().isChecked()){
                    checkedDevices.remove(dts.get(groupItemIndex).getGroupItem());
                    checkedDevices.add(dts.get(groupItemIndex).getGroupItem());
                }else {
                    checkedDevices.remove(dts.get(groupItemIndex).getGroupItem());
                }


            }
        });
    }

    /**
     * Group and sub clicks only show a short Toast with the indices (and expand state for groups);
     * no data changes.
     */
    @Override
    public void onGroupItemClick(Boolean isExpand, GroupItemViewHolder holder, int groupItemIndex) {
        Toast.makeText(context, "group item " + String.valueOf(groupItemIndex) + " is expand " + isExpand, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubItemClick(SubItemViewHolder holder, int groupItemIndex, int subItemIndex) {
        Toast.makeText(context, "sub item " + String.valueOf(subItemIndex) + " in group item " + String.valueOf(groupItemIndex), Toast.LENGTH_SHORT).show();
    }

    /**
     * Both holders look up the same three ids, so both layouts must define imageView2, text_parent
     * and chectbox.
     */
    public static class GroupItemViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView2;
        TextView tvGroup;
        CheckBox cbGroup;

        public GroupItemViewHolder(View itemView) {
            super(itemView);
            imageView2 = itemView.findViewById(R.id.imageView2);
            tvGroup = itemView.findViewById(R.id.text_parent);
            cbGroup = itemView.findViewById(R.id.chectbox);

        }
    }

    public static class SubItemViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView2;
        TextView tvSub;
        CheckBox cbSub;

        public SubItemViewHolder(View itemView) {
            super(itemView);
            imageView2 = itemView.findViewById(R.id.imageView2);
            tvSub = itemView.findViewById(R.id.text_parent);
            cbSub = itemView.findViewById(R.id.chectbox);
        }

    }

}
