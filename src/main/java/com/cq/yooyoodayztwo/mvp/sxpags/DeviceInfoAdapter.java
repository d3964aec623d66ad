/*
 * Renders a RecyclerView of breaker rows. Each row pairs a static record from
 * deviceSwitchStateAlls with live readings from liveList at the same index, so both lists are
 * sorted when set and must line up after sorting. onBindViewHolder recounts device types across
 * the whole list and picks one of two card halves (lof 0 or 1) by type. initItemViewsLouBao fills
 * that half only when both lists are non-empty and equal in size, storing the fault text and
 * online flag in the holder first because the later helpers read them. Taps go out through
 * ClickListener.Click as an action code plus a position, with -1 or -2 in blocked cases.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DeviceRunPara;
import com.cq.yooyoodayztwo.entitys.DeviceSwitchStateAll;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each row inflates one layout that holds two cards. Only the card chosen by lof is shown, and the
 * adapter keeps no per-row state apart from what it writes into the holder.
 */
public class DeviceInfoAdapter extends RecyclerView.Adapter<DeviceInfoAdapter.myViewHolder> {

    //设备基本信息
    private List<DeviceSwitchStateAll> deviceSwitchStateAlls = new ArrayList<>();

    private LayoutInflater mInflater;
    private Context context;
    private long deviceId;

    /**
     * Null until setClickListener is called. The handlers read this field when the tap happens,
     * not when the row is bound.
     */
    private ClickListener clickListener = null;

    /**
     * Live readings indexed in parallel with deviceSwitchStateAlls. Position i here is taken to
     * describe the same device as position i there, and rows show readings only when both lists
     * have the same size.
     */
    private List<DeviceRunPara> liveList = new ArrayList<>();

    /**
     * A null list keeps the empty default, so getItemCount returns 0. A non-null list is kept by
     * reference and sorted in place, which also reorders the caller's list.
     */
    public DeviceInfoAdapter(Context context, List<DeviceSwitchStateAll> deviceSwitchStateAlls, long deviceId) {  //分支设备
        mInflater = LayoutInflater.from(context);
        this.context = context;
        if (deviceSwitchStateAlls != null) {
            this.deviceSwitchStateAlls = deviceSwitchStateAlls;
            Collections.sort(this.deviceSwitchStateAlls);
        }
        this.deviceId = deviceId;
    }

    /**
     * 布局描述
     */
    @Override
    public DeviceInfoAdapter.myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself. Passing parent
        // still lets the layout params from the XML resolve.
        View view = mInflater.inflate(R.layout.device_set_fenlu_item_slider, parent, false);

        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeviceInfoAdapter.myViewHolder holder, final int position) {
        // The counters are static, so every adapter instance shares them. They are reset and
        // recounted over the full list on every bind, because initName numbers its default names
        // from them.
        loubao = 0;
        sanxing4 = 0;
        sanxing3 = 0;

        for (DeviceSwitchStateAll d : deviceSwitchStateAlls) {
            if (d.getDeviceType() == 0) {
                loubao++;
            }
            if (d.getDeviceType() == 5) {
                sanxing4++;
            }
            if (d.getDeviceType() == 6) {
                sanxing3++;
            }
        }
        // Types 0 and 5 use the left card (lof 0), and types 1 and 6 use the right card (lof 1).
        // Any other type binds nothing, so a recycled holder keeps whatever the previous row left
        // in it.
        switch (deviceSwitchStateAlls.get(position).getDeviceType()) {
            case 0:
                initItemViewsLouBao(holder, position, 0);
                break;
            case 1:
                initItemViewsLouBao(holder, position, 1);
                break;
            case 5:
                initItemViewsLouBao(holder, position, 0);
                break;
            case 6:
                initItemViewsLouBao(holder, position, 1);
                break;
        }

    }



    /**
     * Returns true only when both the remote lock state and the local lock state are 0. initSwitch
     * and the switch tap handler use it to decide whether the switch may be toggled.
     */
    private boolean IsSafeMode(int position) {
        if ((0 == deviceSwitchStateAlls.get(position).getRemotelockState()) && (0 == deviceSwitchStateAlls.get(position).getLockState())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 数据数量
     */
    @Override
    public int getItemCount() {
        return deviceSwitchStateAlls.size();
    }

    /**
     * 设置数据
     *
     * @param info
     */
    public void setInfoData(List<DeviceSwitchStateAll> info) {
        // Keeps the given list by reference and sorts it in place; a null argument throws from
        // Collections.sort. notifyDataSetChanged then rebinds every row, which also recounts the
        // static type counters.
        this.deviceSwitchStateAlls = info;
        Collections.sort(this.deviceSwitchStateAlls);
        notifyDataSetChanged();
    }

    /**
     * 设置数据
     *
     * @param info
     */
    public void setLiveData(List<DeviceRunPara> info) {
        // Sorted in place so that its order matches the sorted deviceSwitchStateAlls. Rows stay
        // empty of readings until this list's size equals that list's size.
        this.liveList = info;
        Collections.sort(this.liveList);
        notifyDataSetChanged();
    }


    /**
     * Number of type-0 rows from the latest bind pass. initName subtracts it from positions to
     * number type-1 rows.
     */
    private static int loubao = 0;
    private static int fenlu = 0;
    /**
     * Type-5 and type-6 counts, used like loubao to offset the default numbering of the later
     * types.
     */
    private static int sanxing4 = 0;
    private static int sanxing3 = 0;

    /**
     * Action codes passed as the which argument of ClickListener.Click, one per tapped control.
     */
    private static final int LBSHIYAN = 1002;
    private static final int SWITCHOPEN = 1003;//switch 开启关闭
    private static final int CLIOKLONG = 1005;//锁住
    private static final int MORE = 1004;//其他描述信息
    private static final int GUZHANG = 1006;//故障信息
    private static final int RENAME = 1001;//名字
    /**
     * Reported in place of the requested action whenever a handler fires for a row whose live
     * reading says it is offline.
     */
    private static final int ONLINE = 1007;//离线
    //开启和关闭
    private static final long OPEN = 1;//开启
    private static final long CLOSE = 0;//关闭


    /**
     * Every view slot is a two-element array indexed by lof: 0 is the left card for types 0 and 5,
     * and 1 is the right card for types 1 and 6. mbt_test exists only once and belongs to the left
     * card.
     */
    class myViewHolder extends RecyclerView.ViewHolder {
        /**
         * Written by haveGZ on each bind. It is false when any fault flag or code is present, and
         * the switch tap handler then reports position -1 instead of the row.
         */
        public boolean isCanOpen;
        /**
         * Copied from judgeDeviceOnline on each bind. It gates every tap handler and most
         * visibility choices.
         */
        boolean online;
        /**
         * Fault text from haveGZ; an empty string means no fault. It starts as "" so that length
         * checks never see null before the first bind.
         */
        String string = "";

        TextView[] mtv_name = new TextView[2];//设备名称
        TextView[] mtv_mode = new TextView[2];//锁控按钮
        ImageButton[] mbt_open = new ImageButton[2];//设备开关
        TextView mbt_test;//漏保试验

        TextView[] mll = new TextView[2];//更多
        TextView[] mtv_t1 = new TextView[2];//t1参数
        TextView[] mtv_t2 = new TextView[2];//t2参数

        TextView[] mtv_off = new TextView[2];//关
        TextView[] mtv_no = new TextView[2];//开
        TextView[] device_state_1 = new TextView[2];//在线故障标记

        RelativeLayout[] rl_switch = new RelativeLayout[2];
        AppCompatButton[] device_switch = new AppCompatButton[2];

        CardView[] ll_visibility = new CardView[2];
        TextView[] guzhang = new TextView[2];
        TextView[] device_guzhang = new TextView[2];

        TextView[] device_state = new TextView[2];


        public myViewHolder(View itemView) {
            super(itemView);

            this.rl_switch[0] = (RelativeLayout) itemView.findViewById(R.id.rl_switch_l);
            this.rl_switch[0] = (RelativeLayout) itemView.findViewById(R.id.rl_switch_f);

            this.mtv_name[0] = (TextView) itemView.findViewById(R.id.device_l_name);
            this.mtv_name[1] = (TextView) itemView.findViewById(R.id.device_f_name);

            this.mtv_mode[0] =  (TextView)itemView.findViewById(R.id.device_l_mode);
            this.mtv_mode[1] =  (TextView)itemView.findViewById(R.id.device_f_mode);

            // Only the left layout has a test button, so this is a single view and not an array.
            this.mbt_test = (TextView) itemView.findViewById(R.id.device_l_test);

            this.mbt_open[0] = (ImageButton) itemView.findViewById(R.id.device_l_open);
            this.mbt_open[1] = (ImageButton) itemView.findViewById(R.id.device_f_open);

            this.mll[0] = (TextView) itemView.findViewById(R.id.tv_device_l_d);
            this.mll[1] = (TextView) itemView.findViewById(R.id.tv_device_f_d);

            this.mtv_t1[0] = (TextView) itemView.findViewById(R.id.device_l_t1);
            this.mtv_t1[1] = (TextView) itemView.findViewById(R.id.device_f_t1);

            this.mtv_t2[0] = (TextView) itemView.findViewById(R.id.device_l_t2);
            this.mtv_t2[1] = (TextView) itemView.findViewById(R.id.device_f_t2);

            this.mtv_off[0] = (TextView) itemView.findViewById(R.id.device_l_off);
            this.mtv_off[1] = (TextView) itemView.findViewById(R.id.device_f_off);

            this.mtv_no[0] = (TextView) itemView.findViewById(R.id.device_l_no);
            this.mtv_no[1] = (TextView) itemView.findViewById(R.id.device_f_no);

            this.device_switch[0] = (AppCompatButton)itemView.findViewById(R.id.device_l_switch);
            this.device_switch[1] = (AppCompatButton)itemView.findViewById(R.id.device_f_switch);

            this.ll_visibility[0] = (CardView)itemView.findViewById(R.id.ll_visibility_l);
            this.ll_visibility[1] = (CardView)itemView.findViewById(R.id.ll_visibility_f);

            this.guzhang[0] = (TextView) itemView.findViewById(R.id.guzhang_l);
            this.guzhang[1] = (TextView) itemView.findViewById(R.id.guzhang_f);

            this.device_guzhang[0] = (TextView)itemView.findViewById(R.id.device_l_guzhang);
            this.device_guzhang[1] = (TextView)itemView.findViewById(R.id.device_f_guzhang);

            this.device_state[0]=(TextView)itemView.findViewById(R.id.device_l_state);
            this.device_state[1]=(TextView)itemView.findViewById(R.id.device_f_state);

            this.device_state_1[0] = (TextView)itemView.findViewById(R.id.device_l_state_1);
            this.device_state_1[1] = (TextView)itemView.findViewById(R.id.device_f_state_1);




        }


    }

    /**
     * Builds the fault text for a row and sets holder.isCanOpen as a side effect. For types 0 and
     * 1, faults is a character string where '1' at index i means fault i. Matching messages are
     * joined with "/". For example, "10001" gives the message for fault 0 followed by the message
     * for fault 4. Any raised flag clears isCanOpen. For types 5 and 6, getFaultsThNo equal to
     * 1000 means no fault. Any other value is a single fault code, which clears isCanOpen. A
     * null faults string throws.
     */
    private String haveGZ(myViewHolder holder, int position) {
        String string = "";

        //判断属于哪种设备类型
        if ((deviceSwitchStateAlls.get(position).getDeviceType() == 0) || (deviceSwitchStateAlls.get(position).getDeviceType() == 1)) {
            // Reads the live record at the same index as the static record whose type was just
            // checked, so the two lists must be aligned by their sort.
            char[] s1 = liveList.get(position).getFaults().toCharArray();
            // Reset before scanning because the holder is recycled and may still carry false from
            // an earlier row.
            holder.isCanOpen = true;

            for (int i = 0; i < s1.length; i++) {
                // Characters other than '1' are ignored. A flag at index 8 or above adds the empty
                // message from getGuzhangString: on its own it leaves the text empty while
                // isCanOpen is false, and after another message it adds a trailing "/".
                if (String.valueOf(s1[i]).equals("1")) {
                    holder.isCanOpen = false;

                    if (string.length() == 0) {
                        string = string + getGuzhangString(i);
                    } else {
                        string = string + "/" + getGuzhangString(i);
                    }
                }
            }
        } else if ((deviceSwitchStateAlls.get(position).getDeviceType() == 5) || (deviceSwitchStateAlls.get(position).getDeviceType() == 6)) {
            holder.isCanOpen = true;
            // The long code is cast to int for the lookup. A code outside 0 to 20 clears isCanOpen
            // but yields empty text, so the row looks fault-free.
            if (liveList.get(position).getFaultsThNo()!=1000) {
                holder.isCanOpen = false;
                string = getGuzhangString1((int) liveList.get(position).getFaultsThNo());
            } else {
                string = "";
            }
        } else {
            // Other types never show a fault and always allow opening.
            string = "";
            holder.isCanOpen = true;
        }

        return string;
    }

    private boolean judgeDeviceOnline(int position) {
        // Only 0 counts as offline; any other value is treated as online.
        if(liveList.get(position).getOnline() == 0){
            return false;
        } else{
            return true;
        }


    }

    /**
     * Builds a default numbered name when the line name is empty. Numbering counts from 1 within
     * each type only if the sorted list holds types 5, 6, 0, 1 in that order. For example, with
     * [5, 6, 0, 0, 1] the counts are sanxing4=1, sanxing3=1, loubao=2; the type-6 row at position
     * 1 gets 1+1-1=1, the type-0 row at position 2 gets 2+1-1-1=1, and the type-1 row at position
     * 4 gets 4+1-1-1-2=1.
     */
    private void initName(myViewHolder holder, int position, int lof) {

           // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the
           // numbered default.
           if(TextUtils.isEmpty(deviceSwitchStateAlls.get(position).getLineName())){
               switch (deviceSwitchStateAlls.get(position).getDeviceType()) {
                    case 0:
                        holder.mtv_name[lof].setText("  漏电保护" + (position+1 - sanxing3 -sanxing4));
                        break;
                    case 1:
                        holder.mtv_name[lof].setText("  分路" + (position+1 - sanxing3 -sanxing4- loubao));
                        break;

                    case 5:
                        holder.mtv_name[lof].setText("  三相漏保" + (position+1));
                        break;
                    case 6:
                       holder.mtv_name[lof].setText("  三相断路器" + (position+1 -sanxing4));
                        break;

                   }
           } else{
               holder.mtv_name[lof].setText(deviceSwitchStateAlls.get(position).getLineName());
           }

    }


    /**
     * Sets the online, online-with-fault or offline status text and the name icon. It reads
     * holder.online and holder.string, so it must run after initItemViewsLouBao has set both.
     */
    private void initName(myViewHolder holder, int lof) {

        if(holder.online){
            if(holder.string != null && !holder.string.equals("")){
                holder.device_state[lof].setText("(在线-");
                holder.device_state_1[lof].setVisibility(View.VISIBLE);
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_device_line_fault);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be
                // set first or the icon is not drawn at its size.
                drawable.setBounds( 0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mtv_name[lof].setCompoundDrawables(drawable, null, null, null);

            } else{
                holder.device_state[lof].setText("(在线");
                holder.device_state_1[lof].setVisibility(View.GONE);
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_device_line_online);
                drawable.setBounds( 0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mtv_name[lof].setCompoundDrawables(drawable, null, null, null);

            }

        } else{
            holder.device_state[lof].setText("(离线");
            holder.device_state_1[lof].setVisibility(View.GONE);
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_device_line_offline);
            drawable.setBounds( 0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mtv_name[lof].setCompoundDrawables(drawable, null, null, null);
        }

    }

    /**
     * Chooses the lock-mode label first, then overrides backgrounds and visibility by online and
     * fault state. The later block replaces any background set in the first block.
     */
    private void initButton(myViewHolder holder, int position, int lof){

        //首先判断是否锁控  然后根据故障的类型来判断用户是否可以进行远程操作（备注：有几种故障是无法进行远程操作按钮的）
        if (OPEN == deviceSwitchStateAlls.get(position).getLockState()) {
            holder.mtv_mode[lof].setText("本地锁控");
            holder.mtv_mode[lof].setBackgroundResource(R.drawable.ic_bt_2);
        } else {
            if (OPEN == deviceSwitchStateAlls.get(position).getWorkState()) {
                //关闭
                if (holder.online) {
                    holder.mtv_mode[lof].setText("关闭远程锁控");
                    holder.mtv_mode[lof].setBackgroundResource(R.drawable.button_click_1);
                } else{
                    holder.mtv_mode[lof].setText("关闭远程锁控");
                }

            } else {
                //开启
                if (holder.online) {
                    holder.mtv_mode[lof].setText("开启远程锁控");
                    holder.mtv_mode[lof].setBackgroundResource(R.drawable.button_click_1);
                } else{
                    holder.mtv_mode[lof].setText("开启远程锁控");
                }

            }
        }

        // Online rows show the mode and fault buttons. The test button is shown only for the left
        // card, and the right card hides the shared view.
        if (holder.online) {

            holder.mtv_mode[lof].setVisibility(View.VISIBLE);
            if (lof==0){
                holder.mbt_test.setVisibility(View.VISIBLE);
            } else {
                holder.mbt_test.setVisibility(View.GONE);
            }
            holder.device_guzhang[lof].setVisibility(View.VISIBLE);

            // With a fault present, the mode and test buttons get ic_bt_2 and the fault button
            // gets button_click_1, the reverse of the fault-free case below.
            if(holder.string != null && !holder.string.equals("")){
                holder.mtv_mode[lof].setBackgroundResource(R.drawable.ic_bt_2);
                if (lof==0){
                    holder.mbt_test.setBackgroundResource(R.drawable.ic_bt_2);
                }


                holder.device_guzhang[lof].setBackgroundResource(R.drawable.button_click_1);

            } else{
                if (OPEN == deviceSwitchStateAlls.get(position).getLockState()) {
                    holder.mtv_mode[lof].setBackgroundResource(R.drawable.ic_bt_2);
                    if (lof==0){
                        holder.mbt_test.setBackgroundResource(R.drawable.ic_bt_2);
                    }
                } else {
                    // Without a fault or lock, the test button gets button_click_1 only while the
                    // switch is on.
                    if (OPEN == deviceSwitchStateAlls.get(position).getSwitchState()) {
                        if (lof==0){
                            holder.mbt_test.setBackgroundResource(R.drawable.button_click_1);
                        }

                    } else {
                        if (lof==0){
                            holder.mbt_test.setBackgroundResource(R.drawable.ic_bt_2);
                        }

                    }
                    holder.mtv_mode[lof].setBackgroundResource(R.drawable.button_click_1);
                }
                holder.device_guzhang[lof].setBackgroundResource(R.drawable.ic_bt_2);
            }

        } else{
            holder.mtv_mode[lof].setVisibility(View.GONE);
            holder.mbt_test.setVisibility(View.GONE);

            holder.device_guzhang[lof].setVisibility(View.GONE);
        }

    }

    /**
     * Sets the two reading texts and a text color chosen by online state. Note that the type
     * branch here reads the live record's type, not the static one.
     */
    private void initNumber(myViewHolder holder, int position, int lof){

        if (holder.online) {
            holder.mtv_t1[lof].setTextColor(Color.parseColor("#FF0BA29A"));
            holder.mtv_t2[lof].setTextColor(Color.parseColor("#FF0BA29A"));
        } else{
            holder.mtv_t1[lof].setTextColor(Color.parseColor("#bdd4d2d2"));
            holder.mtv_t2[lof].setTextColor(Color.parseColor("#bdd4d2d2"));
        }

        if ((liveList.get(position).getDeviceType()) == 0 || (liveList.get(position).getDeviceType()) == 1) {

            // Active power is rounded half-up to one decimal and then truncated by the int cast.
            // So 12.96 becomes 13.0 and shows "13", while 12.94 becomes 12.9 and shows "12".
            double t1 = liveList.get(position).getActivePower();
            BigDecimal b1 = new BigDecimal(t1);
            double f1 = b1.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            holder.mtv_t1[lof].setText((int) f1 + "");
            // The raw energy count is divided by 10 and shown with one decimal, so a raw 1234
            // shows as "123.4".
            double t2 = (double) (liveList.get(position).getTotalElectricityQuan()) / 10;
            BigDecimal b = new BigDecimal(t2);
            double f = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            holder.mtv_t2[lof].setText(f + "");
        } else if ((liveList.get(position).getDeviceType()) == 5 || (liveList.get(position).getDeviceType()) == 6) {
            //三相
            long a = liveList.get(position).getSeePowerTh();
            // Divided in float, so large raw values lose precision past about seven digits. A raw
            // 12345 becomes 123.45, which is rounded to two decimals and then truncated to "123".
            BigDecimal b1 = new BigDecimal(a / 100f);
            double f1 = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            holder.mtv_t1[lof].setText((int)f1 + "");
            long b = liveList.get(position).getTotalEleTh();
            // A raw 12345 divided by 1000 is 12.345, which rounds half-up at one decimal to 12.3.
            BigDecimal b2 = new BigDecimal(b / 1000f);
            double f2 = b2.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            holder.mtv_t2[lof].setText( f2 + "");

        } else{
            // Unknown types show zero placeholders in the same formats as the real readings.
            holder.mtv_t1[lof].setText("0");
            holder.mtv_t2[lof].setText("0.0");
        }

    }

    /**
     * The on/off state picks the icon set and which of the on/off labels is visible. The plain
     * icons and clickable=true are used only when IsSafeMode holds, the fault text is empty and
     * the row is online; otherwise the _safe icons are used.
     */
    private void initSwitch(myViewHolder holder, int position, int lof){

        if (OPEN == deviceSwitchStateAlls.get(position).getSwitchState()) {
            if(IsSafeMode(position) && (holder.string.length() <=0) && (holder.online)) {
                holder.device_switch[lof].setClickable(true);
                holder.mbt_open[lof].setBackgroundResource(R.drawable.ic_switch_open);
            } else {
                holder.device_switch[lof].setClickable(false);
                holder.mbt_open[lof].setBackgroundResource(R.drawable.ic_switch_open_safe);
            }
            holder.mtv_no[lof].setVisibility(View.VISIBLE);
            holder.mtv_off[lof].setVisibility(View.GONE);
        } else {
            if(IsSafeMode(position) && (holder.string.length() <=0)&&(holder.online)) {
                holder.device_switch[lof].setClickable(true);
                holder.mbt_open[lof].setBackgroundResource(R.drawable.ic_switch_close);
            } else {
                holder.device_switch[lof].setClickable(false);
                holder.mbt_open[lof].setBackgroundResource(R.drawable.ic_switch_close_safe);
            }
            holder.mtv_no[lof].setVisibility(View.GONE);
            holder.mtv_off[lof].setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows the fault text under the card only when there is some; otherwise the view is hidden so
     * that a recycled holder does not keep an old message.
     */
    private void initFault(myViewHolder holder, int lof) {
        if(holder.string != null && !holder.string.equals("")){
            holder.guzhang[lof].setText(holder.string);
            holder.guzhang[lof].setVisibility(View.VISIBLE);
        } else{
            holder.guzhang[lof].setVisibility(View.GONE);
        }

    }

    /**
     * Fills one card of a row and attaches its tap handlers. When the two lists are not the same
     * non-zero size, the data block is skipped but the handlers are still attached.
     */
    public void initItemViewsLouBao (final myViewHolder holder, final int position, final int lof){

        if (null != liveList && liveList.size() > 0 && liveList.size() == deviceSwitchStateAlls.size()) {

            holder.ll_visibility[lof].setVisibility(View.VISIBLE);

            // Hides every card except the chosen one, so a holder recycled from a row of the other
            // type does not show both.
            for (int i=0; i<holder.ll_visibility.length;i++){
                if (i == lof){
                    continue;
                }
                holder.ll_visibility[i].setVisibility(View.GONE);

            }

            // string and online must be set before the helpers below, which all read them from the
            // holder.
            holder.string = haveGZ(holder, position);
            holder.online = judgeDeviceOnline(position);
            initName(holder, position, lof);
            initName(holder, lof);
            initButton(holder ,position, lof);
            initNumber(holder,position, lof);
            initSwitch(holder ,position, lof);
            //设备故障提示
            initFault(holder, lof);

        }
        // Each handler captures this bind's position and holder, and rebinding replaces it. A name
        // tap reports RENAME when online and ONLINE otherwise.
        holder.mtv_name[lof].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickListener) {
                    if(holder.online){
                        clickListener.Click(deviceSwitchStateAlls, liveList, RENAME, position);
                    } else {
                        clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                    }

                }
            }
        });

        if (lof==0){
            // The test tap reports LBSHIYAN only when online with no fault text; an online row
            // with a fault reports nothing.
            holder.mbt_test.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != clickListener) {
                        if(holder.online){
                            if (holder.string == null || holder.string.equals("")) {
                                clickListener.Click(deviceSwitchStateAlls, liveList, LBSHIYAN, position);
                            }
                        } else {
                            clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                        }

                    }
                }
            });
        }


        // Re-checks list alignment when tapped, because the lists may have been replaced since
        // binding. An unlocked row reports CLIOKLONG with its position, and a locked row reports
        // CLIOKLONG with -1. Either is sent only when there is no fault text.
        holder.mtv_mode[lof].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != liveList && liveList.size() > 0 && liveList.size() == deviceSwitchStateAlls.size()) {
                    if (0 == deviceSwitchStateAlls.get(position).getLockState()) {
                        if(holder.online){
                            if (holder.string == null || holder.string.equals("")) {
                                clickListener.Click(deviceSwitchStateAlls, liveList, CLIOKLONG, position);
                            }
                        } else {
                            clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                        }

                    } else {
                        if(holder.online){
                            if (holder.string == null || holder.string.equals("")) {
                                clickListener.Click(deviceSwitchStateAlls, liveList, CLIOKLONG, -1);
                            }
                        } else {
                            clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                        }

                    }
                }
            }
        });

        //设备开关
        holder.device_switch[lof].setOnClickListener(new View.OnClickListener() {
            // Reports SWITCHOPEN with the row position when safe and able to open, with -1 when a
            // fault cleared isCanOpen, and with -2 when the row is online but the IsSafeMode check
            // fails.
            @Override
            public void onClick(View v) {
                Log.e("电箱开关","rl_switch_l");
                if (null != clickListener && IsSafeMode(position)) {
                    Log.e("电箱开关","rl_switch_l11");
                    if(holder.isCanOpen){
                        if(holder.online) {
                            clickListener.Click(deviceSwitchStateAlls, liveList, SWITCHOPEN, position);
                        } else {
                            clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                        }

                    } else{
                        if(holder.online) {
                            clickListener.Click(deviceSwitchStateAlls, liveList, SWITCHOPEN, -1);
                        } else {
                            clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                        }

                    }

                } else {
                    if(holder.online) {
                        clickListener.Click(deviceSwitchStateAlls, liveList, SWITCHOPEN, -2);
                    } else {
                        clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                    }

                }

            }
        });

        // Reports GUZHANG only for an online row that has fault text.
        holder.device_guzhang[lof].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(holder.online){
                    if(holder.string != null && !holder.string.equals("")){
                        clickListener.Click(deviceSwitchStateAlls,liveList, GUZHANG, position);
                    }
                } else {
                    clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                }
            }
        });

        // Reports MORE for online rows and ONLINE for offline rows.
        holder.mll[lof].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickListener) {
                    if(holder.online){
                        clickListener.Click(deviceSwitchStateAlls, liveList, MORE, position);
                    } else {
                        clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                    }

                }
            }
        });

    }

    /**
     * 自定义接口，用于回调点击事件
     *
     */
    public interface ClickListener {
        /**
         * which is one of the action codes above. position is the row index, or a negative marker
         * (-1 or -2) sent by the mode and switch handlers for blocked actions.
         */
        void Click(List<DeviceSwitchStateAll> deviceSwitchStateAlls, List<DeviceRunPara> liveList, int which, int position);
    }

    /**
     * 设置回调监听
     *
     * @param listener
     */

    public void setClickListener(ClickListener listener) {
        // Handlers already attached pick up the new listener at their next tap, because they read
        // the field and do not keep a copy.
        this.clickListener = listener;
    }

    /**
     * 根据故障的类型来对应相关的故障名称
     *
     * @return 故障类型
     */
    private String getGuzhangString(int i) {
        // Maps bit indexes 0 to 7 of the faults string to messages. Any other index returns an
        // empty string, which haveGZ still joins like a message.
        String string = "";
        switch (i) {
            case 0:
                string = "发生漏电保护";
                break;
            case 1:
                string = "发生短路保护";
                break;
            case 2:
                string = "发生过温保护";
                break;
            case 3:
                string = "电量用完";
                break;
            case 4:
                string = "发生过载保护";
                break;
            case 5:
                string = "发生欠压保护";
                break;
            case 6:
                string = "发生过压保护";
                break;
            case 7:
                string = "发生过流保护";
                break;

        }
        return string;

    }

    /**
     * 根据故障的类型来对应相关的故障名称
     *
     * @return 故障类型
     */
    public String getGuzhangString1(int i) {

        // Maps three-phase fault codes 0 to 20 to messages, and any other code to an empty string.
        // haveGZ never passes the value 1000, because that value means no fault.
        String str = "";

        switch (i) {
            case 0:
                str = "A相发生失压";
                break;
            case 1:
                str = "B相发生失压";
                break;
            case 2:
                str = "C相发生失压";
                break;
            case 3:
                str = "输入相序错误";
                break;
            case 4:
                str = "A相发生欠压";
                break;
            case 5:
                str = "B相发生欠压";
                break;
            case 6:
                str = "C相发生欠压";
                break;
            case 7:
                str = "A相发生过压";
                break;
            case 8:
                str = "B相发生过压";
                break;
            case 9:
                str = "C相发生过压";
                break;
            case 10:
                str = "A相发生过流";
                break;
            case 11:
                str = "B相发生过流";
                break;
            case 12:
                str = "C相发生过流";
                break;
            case 13:
                str = "下级电源输出状态";
                break;
            case 14:
                str = "模块状态";
                break;
            case 15:
                str = "发生漏电";
                break;
            case 16:
                str = "合相有功电能用完";
                break;
            case 17:
                str = "合相无功电能用完";
                break;
            case 18:
                str = "发生过温保护";
                break;
            case 19:
                str = "电压不平衡保护";
                break;
            case 20:
                str = "电流不平衡保护";
                break;
        }

        return str;

    }

}
