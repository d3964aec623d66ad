/*
 * Shows a device's setting parameters as a list of name and value rows in a RecyclerView. The
 * value text is formatted according to the device type given at construction, and row taps are
 * passed to a registered ClickListener. The owning fragment creates it with a list and later swaps
 * in new lists through refresh or setInfoData, and either call rebinds every row. Taps call
 * ClickListener.Click with a type flag chosen by device type and the row's position, so
 * setClickListener must be called before the user can tap a row.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.bean.DeviceSetParaBean;

import java.util.List;

public class DeviceSetParaAdapter extends RecyclerView.Adapter<DeviceSetParaAdapter.myViewHolder> {
    /**
     * Row data, replaced as a whole by refresh and setInfoData; getItemCount reads its size, so it
     * must not be null.
     */
    private List<DeviceSetParaBean> parameterMes;
    private Fragment fragment;
    private LayoutInflater mInflater;
    public static final int REQUEST_CODE_ELE_ACTIVITY=1;
    public static final int REQUEST_CODE_CAP_ACTIVITY=2;
    public static final int REQUEST_CODE_ITE_ACTIVITY=3;
    //定义点击事件接口实例
    private ClickListener clickListener = null;
    /**
     * Device type code that picks both the value formatting and the click type; only types 0, 1, 5
     * and 6 get value text and a tap handler in onBindViewHolder, and other types get only the
     * name.
     */
    private long deviceType;

    public  DeviceSetParaAdapter(Fragment fragment, List<DeviceSetParaBean> PicParameterMes,long deviceType)
    {
        this.fragment=fragment;
        // The inflater is taken from the fragment's context once, so the fragment must be attached
        // when the adapter is built.
        this.mInflater= LayoutInflater.from(fragment.getContext());
        this.parameterMes=PicParameterMes;
        this.deviceType=deviceType;
    }
    /**
     * Swaps in the list and rebinds all rows; the fragment also passes its own list here after
     * editing entries in place.
     */
    public  void refresh(List<DeviceSetParaBean> mPicParameterMes){
        this.parameterMes=mPicParameterMes;
        notifyDataSetChanged();
    }
    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=mInflater.inflate(R.layout.device_para_setting_list_item, parent,false);
        myViewHolder holder=new myViewHolder(view);
        return  holder;
    }

    @Override
    public void onBindViewHolder(myViewHolder holeder, final int position) {
        Log.e("设置参数值1",deviceType+"");
        // Types 0 and 1: each value must be a Long. For 限定电能 it is divided by 10.0, so 1234 shows
        // as 123.4 followed by the units; other names show the raw number followed by the units.
        if(deviceType==0||deviceType==1){
            // The row named 故障保护是否启用 gets an empty value text, so only its name shows.
            if("故障保护是否启用".equals(parameterMes.get(position).getName())){
                String aa="";
                holeder.device_para.setText(aa);
            }else if("限定电能".equals(parameterMes.get(position).getName())){
                 holeder.device_para.setText(((Long)(parameterMes.get(position).getValue()))/10.0+parameterMes.get(position).getUnits());
            }else if("合相限定电能".equals(parameterMes.get(position).getName())){
                holeder.device_para.setText( ((Long)(parameterMes.get(position).getValue()))+parameterMes.get(position).getUnits());
            }else if("超温保护值".equals(parameterMes.get(position).getName())){
                holeder.device_para.setText( ((Long)(parameterMes.get(position).getValue()))+parameterMes.get(position).getUnits());
            }else {
                holeder.device_para.setText( ((Long)(parameterMes.get(position).getValue()))+parameterMes.get(position).getUnits());
            }
            // Taps report type 0 with the position captured when the row was bound.
            holeder.device_para_setting_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.Click(0, position);
                }
            });
        }else if(deviceType==5||deviceType==6) {
            if("故障保护是否启用".equals(parameterMes.get(position).getName())){
                String aa="";
                holeder.device_para.setText(aa);
            }else if("合相限定电能".equals(parameterMes.get(position).getName())){
                holeder.device_para.setText( ((Long)(parameterMes.get(position).getValue())/1000.0)+parameterMes.get(position).getUnits());
            }else if("超温保护值".equals(parameterMes.get(position).getName())){
                holeder.device_para.setText( ((Long)(parameterMes.get(position).getValue())/10.0)+parameterMes.get(position).getUnits());
            }else {
                Log.e("设置参数值1", parameterMes.get(position).getName() + "");
                holeder.device_para.setText(((Long) (parameterMes.get(position).getValue())) + parameterMes.get(position).getUnits());
            }
            holeder.device_para_setting_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.Click(1, position);
                }
            });
        }
          // The name is set for every device type, after the value branch.
          holeder.device_para_name.setText(parameterMes.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return parameterMes.size();
    }
    /**
     * Has the same effect as refresh: it replaces the list and rebinds all rows.
     */
    public void setInfoData(List<DeviceSetParaBean> list) {
        this.parameterMes=list;
        notifyDataSetChanged();
    }

    //给RecyclerView添加点击事件
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
    //自定义点击事件接口
    public interface ClickListener {
        /**
         * type is 0 for device types 0 and 1 and 1 for types 5 and 6; position is the adapter
         * position at bind time.
         */
        void Click(int type,int position);
    }
    /**
     * Looks up the row's views once per inflated item, so later binds reuse them without further
     * findViewById calls.
     */
    class myViewHolder extends RecyclerView.ViewHolder {
        TextView device_para_name;
        TextView device_para;
        LinearLayout device_para_setting_ll;
        LinearLayout ll_open;

        public myViewHolder(View view)
        {
            super(view);
            device_para_name = (TextView)view.findViewById(R.id.device_para_name);
            device_para = (TextView)view.findViewById(R.id.device_para);
            device_para_setting_ll = (LinearLayout) view.findViewById(R.id.device_para_setting_ll);
            ll_open = (LinearLayout) view.findViewById(R.id.ll_open);

        }
    }
}
