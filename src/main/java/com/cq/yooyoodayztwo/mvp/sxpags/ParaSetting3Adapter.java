/*
 * Lists device parameters as rows with a name and an on/off switch, and turns the switch states
 * back into a fault-action bit string. Each DeviceSetParaBean holds its flag as the string "0" or
 * "1"; toggling a switch writes straight into the bean at the holder's stored position through a
 * callBack installed on every bind, so the list itself is the edited state. getFaultsAct then
 * reads the list: for device types 0 and 1 it joins the flags in list order into 8 characters, and
 * for other types it places each flag at the bit index held in the bean's value across 32
 * positions.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.bean.DeviceSetParaBean;

import java.util.List;

public class ParaSetting3Adapter extends RecyclerView.Adapter<ParaSetting3Adapter.myViewHolder> {
    private List<DeviceSetParaBean> parameterMes;
    private LayoutInflater mInflater;
    // 按钮点击事件需要的标识
    public static final int REQUEST_CODE_ITE1_ACTIVITY = 5;
    private ClickListener clickListener = null;
    //设备类型，决定故障位的拼接方式
    private long deviceType;

    private Bundle bundle;

    /**
     * deviceType is fixed here; refresh only swaps the list and bundle, so it never changes the
     * bit layout getFaultsAct uses.
     */
    public ParaSetting3Adapter(Context context, List<DeviceSetParaBean> parameterMes, Bundle bundle, long deviceType) {
        mInflater = LayoutInflater.from(context);
        this.parameterMes = parameterMes;
        this.bundle = bundle;
        this.deviceType = deviceType;
    }

    public void refresh(List<DeviceSetParaBean> parameterMes, Bundle bundle) {
        this.parameterMes = parameterMes;
        this.bundle = bundle;
        this.notifyDataSetChanged();
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.device_para_setting_list_item,
                viewGroup, false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final myViewHolder holder, final int position) {
        // The value text is hidden for every row, leaving just the name and the switch.
        holder.device_para.setVisibility(View.GONE);
        holder.device_para_name.setText(parameterMes.get(position).getName());
        //关于参数设置中开关的修改
        holder.sc.setVisibility(View.VISIBLE);
        Log.e("设置参数开启和关闭", parameterMes.get(position).getFaultsAct() + "===position===" + position + "====" + parameterMes.get(position).getName());
        // Order matters: the position is stored and the new callback installed before setChecked,
        // because setChecked fires the listener, which reads p at that moment; with the old p of a
        // recycled holder, this row's flag would be written into another row.
        holder.setP(position);
        holder.setCallBack(new callBack() {
            @Override
            public void back(CompoundButton buttonView, boolean isChecked, int p) {
                // Writes into the shared list rather than only the view, so the state survives
                // recycling and getFaultsAct sees every change.
                if (isChecked) {
                    //DeviceSetParaBean 中FA参数的值为0或1
                    parameterMes.get(p).setFaultsAct("1");
                } else {
                    parameterMes.get(p).setFaultsAct("0");
                }
                Log.e("设置参数开启和关闭", "修改后" + parameterMes.get(p).getFaultsAct() + "===position===" + p + "====" + parameterMes.get(p).getName());
            }
        });
        // Any value other than "1" shows the switch off.
        if (parameterMes.get(position).getFaultsAct().equals("1")) {
            holder.sc.setChecked(true);
        } else {
            holder.sc.setChecked(false);
        }
    }


    /**
     * Builds the fault-action bits from the current list, so it reflects every switch the user has
     * toggled since the last refresh or setInfoData.
     */
    public String getFaultsAct() {
        String s = "";
        Log.e("参数设置", "deviceType=" + deviceType);
        //type为0或者1时直接按列表顺序拼接
        if (deviceType == 0 || deviceType == 1) {
            for (int i = 0; i < parameterMes.size(); i++) {
                s = s + parameterMes.get(i).getFaultsAct();
            }
            // Seven rows with flags 1,0,1,1,1,1,1 give "1011111", which is padded on the left to
            // "01011111"; any length other than 7 or 8 falls back to all eight flags set.
            if (s.length() == 8) {
                return s;
            } else if (s.length() == 7) {
                return "0" + s;
            } else {
                return "11111111";
            }
        } else {
            // Bit positions 0 to 31 are filled left to right, so position 0 is the first
            // character; for rows with values 0 and 3, both flagged "1", the result is "1001"
            // followed by 28 zeros. A position with no matching row gets "0", and only the first
            // row matching a position is used.
            for (int i = 0; i < 32; i++) {
                boolean temp = false;
                for (int j = 0; j < parameterMes.size(); j++) {
                    //逐个对比位序;匹配则拼接参数
                    if (((Long) parameterMes.get(j).getValue()).intValue() == i) {
                        s = s + parameterMes.get(j).getFaultsAct();
                        temp = true;
                        break;//对比位序正确后,跳出循环,执行下一次拼接
                    }
                }
                if (!temp) {
                    s = s + "0";
                }
            }
            Log.e("参数设置", "s=" + s);
            return s;
        }
    }

    @Override
    public int getItemCount() {
        return parameterMes.size();
    }

    public void setInfoData(List<DeviceSetParaBean> list) {
        parameterMes = list;
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void Click(CompoundButton buttonView, String Value, int position);
    }

    /**
     * p is the list index this row's switch writes to; it is set again on every bind.
     */
    class myViewHolder extends RecyclerView.ViewHolder {
        TextView device_para_name;
        TextView device_para;
        SwitchCompat sc;
        LinearLayout device_para_setting_ll;

        public callBack getCallBack() {
            return callBack;
        }

        /**
         * Replaces any earlier listener on the switch, so a recycled holder only reports to the
         * callback of its latest bind; p is read when the change happens, not when the listener is
         * made.
         */
        public void setCallBack(callBack callBack) {
            this.callBack = callBack;
            sc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    callBack.back(buttonView, isChecked, p);
                }
            });
        }

        public callBack callBack;
        int p = 0;

        public int getP() {
            return p;
        }

        public void setP(int p) {
            this.p = p;
        }

        public myViewHolder(View itemView) {
            super(itemView);
            device_para_name = (TextView) itemView.findViewById(R.id.device_para_name);
            device_para = (TextView) itemView.findViewById(R.id.device_para);
            device_para_setting_ll = (LinearLayout) itemView.findViewById(R.id.device_para_setting_ll);
            sc = (SwitchCompat) itemView.findViewById(R.id.anquansuo_switch);
        }
    }

    /**
     * Carries the adapter's list update into the holder's switch listener together with the row
     * index.
     */
    public interface callBack {
        void back(CompoundButton buttonView, boolean isChecked, int p);
    }


}
