/*
 * Backs an expandable list whose groups are MyAcUserDevice entries and whose children are the
 * entries of each device's child list, with a checkbox on every group and child row. Rows read
 * their checked state from the device objects. The checkbox listeners write checked flags back
 * into those objects and maintain checkedDevices, which getCheckedDeviceList hands out. Ticking a
 * group cascades to all of its children, while ticking a child flags that child and moves its
 * group to the end of checkedDevices. refresh swaps in a new list and redraws, and getGroupCount
 * reads the list's size, so the list passed in must not be null.
 */
package com.cq.yooyoodayztwo.text.boxText;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.MyAcUserDevice;

import java.util.ArrayList;
import java.util.List;

public class DevicesListTestAdapters1 extends BaseExpandableListAdapter {
    private List<MyAcUserDevice> myAcUserDevices;
    private Context context;
    /**
     * Groups the user has ticked, in tick order. It is filled only by the checkbox listeners, is
     * not cleared by refresh, and getCheckedDeviceList returns this same list object.
     */
    private List<MyAcUserDevice> checkedDevices = new ArrayList<>();
    public DevicesListTestAdapters1(Context context, List<MyAcUserDevice> myAcUserDevices) {
        this.context = context;
        this.myAcUserDevices = myAcUserDevices;
    }

    /**
     * Stores the given list itself, not a copy, then redraws every row. Each device's child list
     * must be non-null because the log line reads its size.
     */
    public void refresh(List<MyAcUserDevice> myAcUserDevices) {
        this.myAcUserDevices = myAcUserDevices;
        for (MyAcUserDevice m : myAcUserDevices) {
            Log.e("设备消息", m.getStatus() + ":::" + m.getPhysicalDeviceId() + ":::" + m.getDeviceType() + m.getChildDevices().size());
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return myAcUserDevices.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group reports one child row per entry in its child list.
        Log.e("测试", "" + myAcUserDevices.get(groupPosition).getChildDevices().size());
        return myAcUserDevices.get(groupPosition).getChildDevices().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // The group object handed out is the device's name, not the device itself.
        return myAcUserDevices.get(groupPosition).getName();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.box_text_devices_list_item, null);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_image);
        ImageView imageView2 = (ImageView) convertView.findViewById(R.id.imageView2);
        TextView parentText = (TextView) convertView.findViewById(R.id.text_parent);
        CheckBox chectbox = (CheckBox) convertView.findViewById(R.id.chectbox);

        // The old listener is cleared and the state restored before the listener is attached, so
        // restoring a recycled row's state does not run it.
        chectbox.setOnCheckedChangeListener(null);
        chectbox.setChecked(myAcUserDevices.get(groupPosition).isChecked());
        chectbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The device is looked up by the captured position when the box changes, so the
                // listener acts on whatever list is current at that moment.
                MyAcUserDevice myAcUserDevice = myAcUserDevices.get(groupPosition);
                myAcUserDevice.setChecked(isChecked);
                // Unticking a group clears every child flag and drops the group from
                // checkedDevices. Ticking sets every child flag and appends the group.
                if (!isChecked) {
                    for (int i = 0; i < myAcUserDevice.getChildDevices().size(); i++) {
                        myAcUserDevice.getChildDevices().get(i).setChecked(false);
                    }
                    checkedDevices.remove(myAcUserDevice);
                } else {
                    for (int i = 0; i < myAcUserDevice.getChildDevices().size(); i++) {
                        myAcUserDevice.getChildDevices().get(i).setChecked(true);
                    }
                    checkedDevices.add(myAcUserDevice);
                }
            }
        });
        // Setting the same state again leaves the new listener silent, because CompoundButton only
        // calls it when the checked value actually changes.
        chectbox.setChecked(myAcUserDevices.get(groupPosition).isChecked());

        if (isExpanded) {
            image.setImageResource(R.mipmap.fragment_messages_item_right_2);
        } else {
            image.setImageResource(R.mipmap.fragment_messages_item_right_1);
        }
        MyAcUserDevice myAcUserDevice = myAcUserDevices.get(groupPosition);
        // Status 1 or 3 counts as online, and the icon then depends on whether deviceType is 2.
        // Only online rows keep the checkbox enabled; any other status gets the closed icon, the
        // offline suffix and a disabled checkbox.
        if (myAcUserDevice.getStatus() == 1 || myAcUserDevice.getStatus() == 3) {
            if (myAcUserDevice.getDeviceType() == 2) {
                imageView2.setImageResource(R.mipmap.devices_item_icon);
            } else {
                imageView2.setImageResource(R.mipmap.devices_item_icon_yun);
            }
            parentText.setText(myAcUserDevice.getName() + "(在线)");
            chectbox.setEnabled(true);
        } else {
            imageView2.setImageResource(R.mipmap.device_state_close);
            parentText.setText(myAcUserDevice.getName() + "(离线)");
            chectbox.setEnabled(false);
        }
        return convertView;
    }

    public List<MyAcUserDevice> getCheckedDeviceList(){
        return checkedDevices;
    }
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // All binding below is gated on this child count. With zero children the inflated or
        // recycled row is returned as it is.
        int i = myAcUserDevices.get(groupPosition).getChildDevices().size();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.messages_child_item, null);
        }
        if (i > 0) {
            LinearLayout messages_child_click = (LinearLayout) convertView.findViewById(R.id.messages_child_click);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.fenlu_icon);
            ImageView fenlu_end = (ImageView) convertView.findViewById(R.id.fenlu_end);
            imageView.setVisibility(View.VISIBLE);
            fenlu_end.setVisibility(View.VISIBLE);
            CheckBox chectbox = (CheckBox) convertView.findViewById(R.id.chectbox);
            chectbox.setOnCheckedChangeListener(null);
            // As in the group row, the listener is detached while the stored child state is
            // applied, so restoring a recycled row does not write back into the model.
            chectbox.setChecked(myAcUserDevices.get(groupPosition).getChildDevices().get(childPosition).isChecked());
            chectbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    MyAcUserDevice myAcUserDevice = myAcUserDevices.get(groupPosition);
                    // If the group itself is ticked, setCheckeds(true) is called on it before the
                    // child's own flag is updated.
                    if(myAcUserDevice.isChecked()){
                        myAcUserDevice.setCheckeds(true);
                    }
                    myAcUserDevice.getChildDevices().get(childPosition).setChecked(isChecked);
                    // Removing and then adding keeps the group in checkedDevices even when the
                    // child is unticked, and moves it to the end of the list.
                    checkedDevices.remove(myAcUserDevice);
                    checkedDevices.add(myAcUserDevice);
                }
            });
            if (childPosition < myAcUserDevices.get(groupPosition).getChildDevices().size()) {
                imageView.setImageResource(R.mipmap.icon_loubao);
            } else {
                imageView.setImageResource(R.mipmap.icon_fenlu);
            }
            chectbox.setChecked(myAcUserDevices.get(groupPosition).getChildDevices().get(childPosition).isChecked());

            messages_child_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            TextView childText = (TextView) convertView.findViewById(R.id.text_child);
            childText.setTextColor(context.getResources().getColor(R.color.textcolor1));
            // Labels index the loubao list first, then the fenlu list offset by the loubao count.
            // For example, with 2 loubao entries, childPosition 3 reads fenlu index 1 and shows
            // the number 2. A position past both lists leaves the recycled text unchanged.
            if (myAcUserDevices.get(groupPosition).getDeviceSwitchStateAll_loubao().size() > childPosition) {
                String name = myAcUserDevices.get(groupPosition).getDeviceSwitchStateAll_loubao().get(childPosition).getName();
                if (name == null || name.equals("")) {
                    childText.setText("漏保" + (childPosition + 1));
                } else {
                    childText.setText(name + "(漏" + (childPosition + 1) + ")");
                }
            } else if (myAcUserDevices.get(groupPosition).getDeviceSwitchStateAll_fenlu().size() > childPosition - myAcUserDevices.get(groupPosition).getDeviceSwitchStateAll_loubao().size()) {
                String name = myAcUserDevices.get(groupPosition).getDeviceSwitchStateAll_fenlu().get(childPosition - myAcUserDevices.get(groupPosition).getDeviceSwitchStateAll_loubao().size()).getName();
                if (name == null || name.equals("")) {
                    childText.setText("分路" + "(" + (childPosition + 1 - myAcUserDevices.get(groupPosition).getDeviceSwitchStateAll_loubao().size()) + ")");
                } else {
                    childText.setText(name + "(" + (childPosition + 1 - myAcUserDevices.get(groupPosition).getDeviceSwitchStateAll_loubao().size()) + ")");
                }
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
