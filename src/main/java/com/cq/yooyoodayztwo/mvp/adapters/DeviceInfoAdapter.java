/*
 * Shows one RecyclerView row per DeviceSwitchStateAll entry. Type-0 entries are drawn with the "l"
 * half of a shared row layout and all other types with the "f" half, and taps become operation
 * codes sent to a single ClickListener. Entries come in through the constructor or setInfoData.
 * Live readings come through setLiveData as a DeviceRunPara list, which is matched to entries by
 * index and used only when both lists have the same size. From a live entry the adapter builds
 * fault text, applies online or offline styling, and shows power and energy; it also sets
 * per-holder online and isCanOpen flags that the click handlers read later, at tap time.
 */
package com.cq.yooyoodayztwo.mvp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DeviceRunPara;
import com.cq.yooyoodayztwo.entitys.DeviceSwitchStateAll;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoAdapter extends RecyclerView.Adapter<DeviceInfoAdapter.myViewHolder> {
    private LayoutInflater mInflater;
    private long deviceId;
    /**
     * Starts as an empty list, so getItemCount returns 0 when the constructor is given null;
     * setInfoData can later replace it with another list reference.
     */
    private List<DeviceSwitchStateAll> deviceSwitchStateAlls = new ArrayList<>();
    /**
     * Stays null until setClickListener is called; the name, test, switch and row-container
     * handlers skip the callback while it is null.
     */
    private ClickListener clickListener = null;
    /**
     * Operation codes passed as the third argument of ClickListener.Click; ONLINE replaces the
     * intended code whenever the tapped row's holder is offline.
     */
    private static final int RENAME = 1001;
    private static final int LBSHIYAN = 1002;
    private static final int SWITCHOPEN = 1003;
    private static final int MORE = 1004;
    private static final int CLIOKLONG = 1005;
    private static final int GUZHANG = 1006;
    private static final int ONLINE = 1007;
    /**
     * The entry's work, lock and switch state getters return longs; OPEN is compared as 1 and
     * CLOSE as 0.
     */
    private static final long OPEN = 0x01L;
    private static final long CLOSE = 0x00L;

    /**
     * Live readings matched to entries by index; bind and the mode handlers use the list only when
     * it is non-null, non-empty and exactly as long as the entry list.
     */
    private List<DeviceRunPara> liveList = new ArrayList<>();

    /**
     * Static, so its value is shared by every adapter instance; each bind recomputes it as the
     * number of type-0 entries and uses it to number default f-row names.
     */
    private static int loubao = 0;
    private static int fenlu = 0;

    /**
     * The inflater is taken from the given context; a null entry list keeps the empty default
     * instead of storing null.
     */
    public DeviceInfoAdapter(Context context, List<DeviceSwitchStateAll> deviceSwitchStateAlls,
                             long deviceId) {
        mInflater = LayoutInflater.from(context);
        if (null != deviceSwitchStateAlls) {
            this.deviceSwitchStateAlls = deviceSwitchStateAlls;
        }

        this.deviceId = deviceId;
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout, which holds both halves; binding hides the unused
        // half, so a recycled holder can show either entry type.
        View view = mInflater.inflate(R.layout.device_set_fenlu_item, parent, false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(myViewHolder holder, int position) {
        // Counted over the whole list on every bind, so the count follows any list change from
        // setInfoData; for types [0,0,1,1] it ends at 2.
        loubao = 0;
        for (DeviceSwitchStateAll d :
                deviceSwitchStateAlls
        ) {
            if (0 == d.getDeviceType()) {
                loubao++;
            }
        }

        // Reset so a recycled holder never carries the flags of the row it showed before into this
        // row's click handlers.
        holder.online = false;
        holder.isCanOpen = false;

        // Only type 0 takes this branch; every other type value is drawn with the f views in the
        // else branch.
        if (0 == deviceSwitchStateAlls.get(position).getDeviceType()) {
            String gzinfo = "";
            // Fault, online, power and energy are refreshed only when the live list lines up
            // one-to-one with the rows. Otherwise the online flag and isCanOpen stay false, and a
            // recycled holder keeps the texts from whatever row it showed before.
            if (null != liveList && liveList.size() > 0 && liveList.size() == deviceSwitchStateAlls.size()) {
                Log.e("故障信息", position + "故障码：" + liveList.get(position).getFaults());
                // Each character is one fault slot. A '1' at index m appends getGuzhangString(m)
                // to gzinfo, with a '/' between texts. For faults "10001000", slots 0 and 4 are
                // set, giving the two texts joined by one slash, and isCanOpen ends false. An
                // all-'0' string leaves gzinfo empty, keeps the fault button hidden and leaves
                // isCanOpen true.
                char[] s = liveList.get(position).getFaults().toCharArray();
                holder.device_l_guzhang.setVisibility(View.GONE);
                holder.isCanOpen = true;
                for (int m = 0; m < s.length; m++) {
                    if (String.valueOf(s[m]).equals("1")) {
                        holder.device_l_guzhang.setVisibility(View.VISIBLE);
                        holder.isCanOpen = false;
                        // Slots past index 7 map to an empty string, so they add no text, or only
                        // a slash after earlier text, yet still show the fault button and clear
                        // isCanOpen.
                        gzinfo = 0 == gzinfo.length() ? gzinfo + getGuzhangString(m) : (gzinfo + "/" + getGuzhangString(m));
                    }
                }

                // Cleared before the online check so an offline row does not keep fault text from
                // a previous bind.
                holder.guzhang_l.setText("");
                // Any non-zero online value counts as online; both the l and f state labels are
                // written, although only the l half is visible here.
                if (liveList.get(position).getOnline() != 0) {
                    holder.online = true;
                    holder.device_l_state.setText("在线");
                    holder.device_f_state.setText("在线");
                    holder.device_l_state.setTextColor(Color.parseColor("#FF4992C7"));
                    holder.device_f_state.setTextColor(Color.parseColor("#FF4992C7"));
                    holder.mtv_l_mode.setTextColor(Color.parseColor("#FF4992C7"));
                    holder.mtv_l_mode.setBackgroundResource(R.drawable.bt_1);
                } else {
                    holder.online = false;
                    holder.device_l_state.setText("离线");
                    holder.device_f_state.setText("离线");
                    holder.device_l_state.setTextColor(Color.parseColor("#bdd4d2d2"));
                    holder.device_f_state.setTextColor(Color.parseColor("#bdd4d2d2"));
                    holder.mtv_l_mode.setTextColor(Color.parseColor("#bdd4d2d2"));
                    holder.mtv_l_mode.setBackgroundResource(R.drawable.bt_2);
                }

                // Fault text is shown only for an online row; an offline row hides the fault
                // button again even when slots were set.
                if (gzinfo != null && holder.online) {
                    holder.guzhang_l.setText(gzinfo);
                } else {
                    holder.device_l_guzhang.setVisibility(View.GONE);
                }

                holder.mtv_l_t1.setText(liveList.get(position).getActivePower() + "");
                // Energy is the raw total divided by ten as a double, so a total of 1234 shows as
                // 123.4; power is shown as its raw value.
                holder.mtv_l_t2.setText((double) liveList.get(position).getTotalElectricityQuan() / 10.0 + "");

                if (holder.online) {// 在线离线状态显示
                    holder.mtv_l_t1.setTextColor(Color.parseColor("#FF4992C7"));
                    holder.mtv_l_t2.setTextColor(Color.parseColor("#FF4992C7"));
                } else {
                    holder.mtv_l_t1.setTextColor(Color.parseColor("#bdd4d2d2"));
                    holder.mtv_l_t2.setTextColor(Color.parseColor("#bdd4d2d2"));
                }
            }

            // Makes the l half visible and hides the f half of the shared layout.
            holder.ll_visibility_l.setVisibility(View.VISIBLE);
            holder.ll_visibility_f.setVisibility(View.GONE);

            // A null or empty line name falls back to a fixed prefix plus the 1-based position, so
            // position 0 shows the number 1.
            if (TextUtils.isEmpty(deviceSwitchStateAlls.get(position).getLineName())) {
                holder.mtv_l_name.setText("漏电保护" + (position + 1));
            } else {
                holder.mtv_l_name.setText(deviceSwitchStateAlls.get(position).getLineName());
            }

            // The mode button text is picked in order: work state OPEN first, then lock state
            // OPEN, then the rest. Because this runs after the live block, its colors and
            // background replace the ones set from the online flag, and the lock-state case always
            // gets the offline style.
            if (OPEN == deviceSwitchStateAlls.get(position).getWorkState()) {
                holder.mtv_l_mode.setVisibility(View.VISIBLE);
                holder.mtv_l_mode.setTextColor(Color.parseColor("#FF4992C7"));
                holder.mtv_l_mode.setBackgroundResource(R.drawable.bt_1);
                holder.mtv_l_mode.setText("关闭远程锁控");
            } else {
                Log.e("本地锁控", "本地锁控=" + deviceSwitchStateAlls.get(position).getLockState());
                if (OPEN == deviceSwitchStateAlls.get(position).getLockState()) {
                    holder.mtv_l_mode.setVisibility(View.VISIBLE);
                    holder.mtv_l_mode.setText("本地锁控");
                    holder.mtv_l_mode.setTextColor(Color.parseColor("#bdd4d2d2"));
                    holder.mtv_l_mode.setBackgroundResource(R.drawable.bt_2);
                } else {
                    holder.mtv_l_mode.setVisibility(View.VISIBLE);
                    holder.mtv_l_mode.setText("开启远程锁控");
                    holder.mtv_l_mode.setTextColor(Color.parseColor("#FF4992C7"));
                    holder.mtv_l_mode.setBackgroundResource(R.drawable.bt_1);
                }
            }

            // The switch state picks the open or close drawable and which of the two state labels
            // is visible; the _safe drawables go with the non-clickable case.
            if (OPEN == deviceSwitchStateAlls.get(position).getSwitchState()) {
                // The switch is clickable only when work and lock states are both CLOSE, no fault
                // text was built, and the row is online. If the live list was not used, online
                // stays false, so the switch is not clickable.
                if (IsSafeMode(position) && gzinfo.length() <= 0 && holder.online) {
                    holder.device_l_switch.setClickable(true);
                    holder.mbt_l_open.setBackgroundResource(R.drawable.ic_switch_open);
                } else {
                    holder.device_l_switch.setClickable(false);
                    holder.mbt_l_open.setBackgroundResource(R.drawable.ic_switch_open_safe);
                }
                holder.mtv_l_no.setVisibility(View.VISIBLE);
                holder.mtv_l_off.setVisibility(View.GONE);
            } else {
                if (IsSafeMode(position) && gzinfo.length() <= 0 && holder.online) {
                    holder.device_l_switch.setClickable(true);
                    holder.mbt_l_open.setBackgroundResource(R.drawable.ic_switch_close);
                } else {
                    holder.device_l_switch.setClickable(false);
                    holder.mbt_l_open.setBackgroundResource(R.drawable.ic_switch_close_safe);
                }
                holder.mtv_l_no.setVisibility(View.GONE);
                holder.mtv_l_off.setVisibility(View.VISIBLE);
            }

            // Handlers are reattached on every bind and capture this bind's position, while
            // holder.online is read at tap time, so it reflects the holder's latest bind. An
            // offline holder reports ONLINE with the position instead of the intended code.
            holder.mtv_l_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != clickListener) {
                        if (holder.online) {
                            clickListener.Click(deviceSwitchStateAlls, liveList, RENAME, position);
                        } else {
                            clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                        }
                    }
                }
            });

            // The test button reports LBSHIYAN when online; the f half has no matching handler.
            holder.mbt_l_test.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != clickListener) {
                        if (holder.online) {
                            clickListener.Click(deviceSwitchStateAlls, liveList, LBSHIYAN, position);
                        } else {
                            clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                        }
                    }
                }
            });

            // Does nothing unless the live list matches the entries. Lock state 0 sends CLIOKLONG
            // with the position; any other lock state sends CLIOKLONG with -1, so the listener can
            // tell a locked row apart.
            holder.mtv_l_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != liveList && liveList.size() > 0 && liveList.size() == deviceSwitchStateAlls.size()) {
                        if (deviceSwitchStateAlls.get(position).getLockState() == 0x00L) {
                            if (holder.online) {
                                clickListener.Click(deviceSwitchStateAlls, liveList, CLIOKLONG, position);
                            } else {
                                clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                            }
                        } else {
                            if (holder.online) {
                                clickListener.Click(deviceSwitchStateAlls, liveList, CLIOKLONG, -1);
                            } else {
                                clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                            }
                        }
                    }
                }
            });
            // While online, a tap in safe mode reports SWITCHOPEN with the position when isCanOpen
            // is true and with -1 when it is false. Outside safe mode it reports SWITCHOPEN with
            // -2. Offline taps report ONLINE with the position in all three cases.
            holder.device_l_switch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("电箱开关", "rl_switch_l");
                    if (null != clickListener && IsSafeMode(position)) {
                        Log.e("电箱开关", "rl_switch_l11");
                        if (holder.isCanOpen) {
                            if (holder.online) {
                                clickListener.Click(deviceSwitchStateAlls, liveList, SWITCHOPEN, position);
                            } else {
                                clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                            }
                        } else {
                            if (holder.online) {
                                clickListener.Click(deviceSwitchStateAlls, liveList, SWITCHOPEN, -1);
                            } else {
                                clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                            }
                        }
                    } else {
                        if (holder.online) {
                            clickListener.Click(deviceSwitchStateAlls, liveList, SWITCHOPEN, -2);
                        } else {
                            clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                        }
                    }
                }
            });

            // Reports GUZHANG for this position when online; the button is visible only when fault
            // slots were set on an online row.
            holder.device_l_guzhang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.online) {
                        clickListener.Click(deviceSwitchStateAlls, liveList, GUZHANG, position);
                    } else {
                        clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                    }
                }
            });
            // A tap on the l row container reports MORE, the code for opening further row details.
            holder.mll_l.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != clickListener) {
                        if (holder.online) {
                            clickListener.Click(deviceSwitchStateAlls, liveList, MORE, position);
                        } else {
                            clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                        }
                    }
                }
            });
        } else {
            // Runs the same live-data steps as the l branch, but on the f views, so the two
            // branches must be kept in step when either changes.
            String gzinfo = "";
            if (null != liveList && liveList.size() > 0 && liveList.size() == deviceSwitchStateAlls.size()) {
                Log.e("故障信息", position + "故障码：" + liveList.get(position).getFaults());
                char[] s = liveList.get(position).getFaults().toCharArray();
                holder.device_f_guzhang.setVisibility(View.GONE);
                holder.isCanOpen = true;
                for (int m = 0; m < s.length; m++) {
                    if (String.valueOf(s[m]).equals("1")) {
                        holder.isCanOpen = false;
                        holder.device_f_guzhang.setVisibility(View.VISIBLE);
                        gzinfo = 0 == gzinfo.length() ? gzinfo + getGuzhangString(m) : (gzinfo + "/" + getGuzhangString(m));
                    }
                }

                holder.guzhang_f.setText("");
                if (liveList.get(position).getOnline() != 0) {
                    holder.online = true;
                    holder.device_l_state.setText("在线");
                    holder.device_f_state.setText("在线");
                    holder.device_l_state.setTextColor(Color.parseColor("#FF4992C7"));
                    holder.device_f_state.setTextColor(Color.parseColor("#FF4992C7"));
                    holder.mtv_f_mode.setTextColor(Color.parseColor("#FF4992C7"));
                    holder.mtv_f_mode.setBackgroundResource(R.drawable.bt_1);
                } else {
                    holder.online = false;
                    holder.device_l_state.setText("离线");
                    holder.device_f_state.setText("离线");
                    holder.device_l_state.setTextColor(Color.parseColor("#bdd4d2d2"));
                    holder.device_f_state.setTextColor(Color.parseColor("#bdd4d2d2"));
                    holder.mtv_f_mode.setTextColor(Color.parseColor("#bdd4d2d2"));
                    holder.mtv_f_mode.setBackgroundResource(R.drawable.bt_2);
                }

                // As in the l branch, fault text is shown only when online; otherwise the f fault
                // button is hidden.
                if (gzinfo != null && holder.online) {
                    holder.guzhang_f.setText(gzinfo);
                } else {
                    holder.device_f_guzhang.setVisibility(View.GONE);
                }

                // Power is shown raw and energy is the total divided by ten, so 50 shows as 5.0.
                holder.mtv_f_t1.setText(liveList.get(position).getActivePower() + "");
                holder.mtv_f_t2.setText((double) liveList.get(position).getTotalElectricityQuan() / 10.0 + "");

                if (holder.online) {// 在线离线状态显示
                    holder.mtv_f_t1.setTextColor(Color.parseColor("#FF4992C7"));
                    holder.mtv_f_t2.setTextColor(Color.parseColor("#FF4992C7"));
                } else {
                    holder.mtv_f_t1.setTextColor(Color.parseColor("#bdd4d2d2"));
                    holder.mtv_f_t2.setTextColor(Color.parseColor("#bdd4d2d2"));
                }
            }

            // Shows the f half and hides the l half, the reverse of the type-0 branch.
            holder.ll_visibility_l.setVisibility(View.GONE);
            holder.ll_visibility_f.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(deviceSwitchStateAlls.get(position).getLineName())) {
                // The default number counts only past the type-0 rows: with types [0,0,1,1],
                // loubao is 2, so positions 2 and 3 show 1 and 2.
                holder.mtv_f_name.setText("分路" + (position - loubao + 1));
            } else {
                holder.mtv_f_name.setText(deviceSwitchStateAlls.get(position).getLineName());
            }

            // Same order as the l mode button: work state first, then lock state; the chosen style
            // replaces the one set from the online flag.
            if (OPEN == deviceSwitchStateAlls.get(position).getWorkState()) {
                holder.mtv_f_mode.setVisibility(View.VISIBLE);
                holder.mtv_f_mode.setText("关闭远程锁控");
                holder.mtv_f_mode.setTextColor(Color.parseColor("#FF4992C7"));
                holder.mtv_f_mode.setBackgroundResource(R.drawable.bt_1);
            } else {
                Log.e("本地锁控", "本地锁控=" + deviceSwitchStateAlls.get(position).getLockState());
                if (OPEN == deviceSwitchStateAlls.get(position).getLockState()) {
                    holder.mtv_f_mode.setVisibility(View.VISIBLE);
                    holder.mtv_f_mode.setTextColor(Color.parseColor("#bdd4d2d2"));
                    holder.mtv_f_mode.setBackgroundResource(R.drawable.bt_2);
                    holder.mtv_f_mode.setText("本地锁控");
                } else {
                    holder.mtv_f_mode.setVisibility(View.VISIBLE);
                    holder.mtv_f_mode.setTextColor(Color.parseColor("#FF4992C7"));
                    holder.mtv_f_mode.setBackgroundResource(R.drawable.bt_1);
                    holder.mtv_f_mode.setText("开启远程锁控");
                }
            }

            // Clickability uses the same three conditions as the l switch: safe mode, no fault
            // text, and online.
            if (OPEN == deviceSwitchStateAlls.get(position).getSwitchState()) {
                if (IsSafeMode(position) && gzinfo.length() <= 0 && holder.online) {
                    holder.device_f_switch.setClickable(true);
                    holder.mbt_f_open.setBackgroundResource(R.drawable.ic_switch_open);
                } else {
                    holder.mbt_f_open.setBackgroundResource(R.drawable.ic_switch_open_safe);
                    holder.device_f_switch.setClickable(false);
                }
                holder.mtv_f_no.setVisibility(View.VISIBLE);
                holder.mtv_f_off.setVisibility(View.GONE);
            } else {
                if (IsSafeMode(position) && gzinfo.length() <= 0 && holder.online) {
                    holder.device_f_switch.setClickable(true);
                    holder.mbt_f_open.setBackgroundResource(R.drawable.ic_switch_close);
                } else {
                    holder.device_f_switch.setClickable(false);
                    holder.mbt_f_open.setBackgroundResource(R.drawable.ic_switch_close_safe);
                }
                holder.mtv_f_no.setVisibility(View.GONE);
                holder.mtv_f_off.setVisibility(View.VISIBLE);
            }

            // Reports RENAME when online; offline holders report ONLINE with the position instead.
            holder.mtv_f_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != clickListener) {
                        if (holder.online) {
                            clickListener.Click(deviceSwitchStateAlls, liveList, RENAME, position);
                        } else {
                            clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                        }
                    }
                }
            });

            // Same rule as the l mode button: it is ignored unless the live list matches, and a
            // non-zero lock state sends -1.
            holder.mtv_f_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != liveList && liveList.size() > 0 && liveList.size() == deviceSwitchStateAlls.size()) {
                        if (deviceSwitchStateAlls.get(position).getLockState() == 0x00L) {
                            if (holder.online) {
                                clickListener.Click(deviceSwitchStateAlls, liveList, CLIOKLONG, position);
                            } else {
                                clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                            }
                        } else {
                            if (holder.online) {
                                clickListener.Click(deviceSwitchStateAlls, liveList, CLIOKLONG, -1);
                            } else {
                                clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                            }
                        }
                    }
                }
            });
            // Gives the same results as the l switch handler: the position when allowed, -1 when
            // isCanOpen is false, and -2 outside safe mode.
            holder.device_f_switch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("电箱开关", "rl_switch_f");
                    if (null != clickListener && IsSafeMode(position)) {
                        if (holder.isCanOpen) {
                            if (holder.online) {
                                clickListener.Click(deviceSwitchStateAlls, liveList, SWITCHOPEN, position);
                            } else {
                                clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                            }
                        } else {
                            if (holder.online) {
                                clickListener.Click(deviceSwitchStateAlls, liveList, SWITCHOPEN, -1);
                            } else {
                                clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                            }
                        }
                        Log.e("电箱开关", "rl_switch_f11");
                    } else {
                        if (holder.online) {
                            clickListener.Click(deviceSwitchStateAlls, liveList, SWITCHOPEN, -2);
                        } else {
                            clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                        }
                    }
                }
            });

            // Reports GUZHANG for this f row when online.
            holder.device_f_guzhang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.online) {
                        clickListener.Click(deviceSwitchStateAlls, liveList, GUZHANG, position);
                    } else {
                        clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                    }
                }
            });

            // The f row container reports MORE, like the l container.
            holder.mll_f.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != clickListener) {
                        if (holder.online) {
                            clickListener.Click(deviceSwitchStateAlls, liveList, MORE, position);
                        } else {
                            clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the entry list only; live readings never add or remove rows.
        return deviceSwitchStateAlls.size();

    }

    /**
     * 安全模式判断：工作状态与锁控状态均为关闭
     */
    private boolean IsSafeMode(int position) {
        // Reads the entry list when called, so click handlers see the state after any later
        // setInfoData, at the position captured when the row was bound.
        return (CLOSE == deviceSwitchStateAlls.get(position).getWorkState())
                && (CLOSE == deviceSwitchStateAlls.get(position).getLockState());
    }

    /**
     * Replaces the list reference and rebinds every row; the old live list is kept and is used
     * again only if the sizes still match.
     */
    public void setInfoData(List<DeviceSwitchStateAll> deviceSwitchStateAlls) {
        this.deviceSwitchStateAlls = deviceSwitchStateAlls;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row; a list whose size differs from the entries leaves the live-driven views
     * as they were and keeps both flags false.
     */
    public void setLiveData(List<DeviceRunPara> liveList) {
        this.liveList = liveList;
        notifyDataSetChanged();
    }

    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Maps fault slot indexes 0 through 7 to their texts; any other index returns the empty
     * string.
     */
    private String getGuzhangString(int m) {
        String gzinfo = "";
        switch (m) {
            case 0:
                gzinfo = "发生漏电保护";
                break;
            case 1:
                gzinfo = "剩余电量不足";
                break;
            case 2:
                gzinfo = "发生过温保护";
                break;
            case 3:
                gzinfo = "电量用完";
                break;
            case 4:
                gzinfo = "发生过载保护";
                break;
            case 5:
                gzinfo = "发生欠压保护";
                break;
            case 6:
                gzinfo = "发生过压保护";
                break;
            case 7:
                gzinfo = "发生过流保护";
                break;
        }
        return gzinfo;
    }

    /**
     * 回调接口
     */
    public interface ClickListener {
        /**
         * Receives the adapter's current lists, one of the operation codes, and either the row
         * position or -1 or -2 for switch and mode taps the state does not allow; with ONLINE, the
         * position is always the row's.
         */
        void Click(List<DeviceSwitchStateAll> deviceSwitchStateAlls, List<DeviceRunPara> liveList,
                   int operate, int position);
    }

    /**
     * Holds the views of both row halves plus two flags that onBindViewHolder writes and the click
     * handlers read later.
     */
    class myViewHolder extends RecyclerView.ViewHolder {
        /**
         * True only when a matching live entry reports a non-zero online value; it decides between
         * the intended operation code and ONLINE.
         */
        boolean online;
        TextView mtv_l_name, mtv_l_t1, mtv_l_t2, mtv_f_name, mtv_f_t1, mtv_f_t2, mtv_f_off, mtv_l_no,
                mtv_l_off, mtv_f_no, guzhang_l, guzhang_f, device_l_state, device_f_state;
        AppCompatButton mtv_l_mode, device_f_guzhang, device_l_guzhang, device_l_switch, device_f_switch;
        AppCompatButton mbt_l_test;
        AppCompatButton mtv_f_mode;
        ImageButton mbt_l_open, mbt_f_open;
        LinearLayout mll_l, mll_f, ll_visibility_l, ll_visibility_f, mll_f_more;
        RelativeLayout rl_loubaoshiy, rl_switch_l, rl_switch_f;
        /**
         * Cleared on each bind and set only when a matching live list is bound. The switch click handler reads it to choose
         * between the real position and -1.
         */
        public boolean isCanOpen;

        /**
         * Looks up the views once per holder, so each bind only sets their contents and listeners.
         */
        public myViewHolder(View itemView) {
            super(itemView);
            rl_switch_l = (RelativeLayout) itemView.findViewById(R.id.rl_switch_l);
            rl_switch_f = (RelativeLayout) itemView.findViewById(R.id.rl_switch_f);
            mtv_l_name = (TextView) itemView.findViewById(R.id.device_l_name);
            mtv_l_mode = (AppCompatButton) itemView.findViewById(R.id.device_l_mode);
            mbt_l_test = (AppCompatButton) itemView.findViewById(R.id.device_l_test);
            mbt_l_open = (ImageButton) itemView.findViewById(R.id.device_l_open);
            mll_l = (LinearLayout) itemView.findViewById(R.id.device_l);
            mll_f = (LinearLayout) itemView.findViewById(R.id.device_f);
            mtv_f_name = (TextView) itemView.findViewById(R.id.device_f_name);
            mtv_f_mode = (AppCompatButton) itemView.findViewById(R.id.device_f_mode);
            mbt_f_open = (ImageButton) itemView.findViewById(R.id.device_f_open);
            mtv_l_t1 = (TextView) itemView.findViewById(R.id.device_l_t1);
            mtv_l_t2 = (TextView) itemView.findViewById(R.id.device_l_t2);
            mtv_f_t1 = (TextView) itemView.findViewById(R.id.device_f_t1);
            mtv_f_t2 = (TextView) itemView.findViewById(R.id.device_f_t2);
            mtv_f_off = (TextView) itemView.findViewById(R.id.device_f_off);
            mtv_f_no = (TextView) itemView.findViewById(R.id.device_f_no);
            mtv_l_off = (TextView) itemView.findViewById(R.id.device_l_off);
            mtv_l_no = (TextView) itemView.findViewById(R.id.device_l_no);
            device_l_switch = (AppCompatButton) itemView.findViewById(R.id.device_l_switch);
            device_f_switch = (AppCompatButton) itemView.findViewById(R.id.device_f_switch);
            ll_visibility_l = (LinearLayout) itemView.findViewById(R.id.ll_visibility_l);
            ll_visibility_f = (LinearLayout) itemView.findViewById(R.id.ll_visibility_f);
            guzhang_l = (TextView) itemView.findViewById(R.id.guzhang_l);
            guzhang_f = (TextView) itemView.findViewById(R.id.guzhang_f);
            device_l_guzhang = (AppCompatButton) itemView.findViewById(R.id.device_l_guzhang);
            device_f_guzhang = (AppCompatButton) itemView.findViewById(R.id.device_f_guzhang);
            device_l_state = (TextView) itemView.findViewById(R.id.device_l_state);
            device_f_state = (TextView) itemView.findViewById(R.id.device_f_state);

        }
    }
}
