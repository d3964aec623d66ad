// Placeholder until package P10 fills it.
package com.cq.yooyoodayztwo.mvp.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bradalin.service.ACDeviceUser;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;

public class DeviceBingUserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public DeviceBingUserListAdapter(Context context, List<ACDeviceUser> users, BoxDevice boxDevice) { }
    public void refresh(List<ACDeviceUser> users) { }
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return new RecyclerView.ViewHolder(new View(parent.getContext())) { }; }
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
    public int getItemCount() { return 0; }
}
