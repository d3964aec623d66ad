/*
 * Lists the user's bound electrical boxes with their switch lines and sends power commands or
 * timer tasks to the boxes the user checks. initDate1 fetches the boxes, sorts them into online
 * regular, online type 2, then offline. initLineData then fetches each box's lines and adds one
 * tree entry per box to the RecyclerAdapter. The on and off buttons send "1" or "0" to every child
 * line of each checked box. A timer bundle returned through onActivityResult is shown in the time
 * view by handler message 1 and sent per line, with each success counted into index by message 2.
 */
package com.cq.yooyoodayztwo.text.boxText;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DeviceSwitchStateAll;
import com.cq.yooyoodayztwo.entitys.MyAcUserDevice;
import com.cq.yooyoodayztwo.text.multileveltree.RecyclerAdapter;
import com.cq.yooyoodayztwo.text.multileveltree.RvDividerItemDecoration;
import com.cq.yooyoodayztwo.text.multileveltree.SecondaryListAdapter;
import com.cq.yooyoodayztwo.utils.Util;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.ArrayList;
import java.util.List;

public class BoxTextDeviceActivity extends Activity implements View.OnClickListener {
    /**
     * Request code that onActivityResult matches before it takes the returned extras as the timer
     * bundle.
     */
    private static final int START_CODE = 1001;
    private Button settime, seton, setoff;
    private TextView time;
    private View view;
    private int day, hour, minute, week;
    private static final int ZERO = 0;
    /**
     * Receives the sorted box list built by initDate.
     */
    private List<BoxDevice> ac = new ArrayList<>();
    /**
     * Timer settings from the last START_CODE result, read by handler message 1 and passed on to
     * startsettime and getDevicelin1.
     */
    Bundle bundles;
    private List<DeviceSwitchStateAll> deviceSwitchStateAll;

    private DevicesListTextAdapter devicesListAdapter;
    private DevicesListTestAdapters1 devicesListAdapter1;

    /**
     * Empty list handed to the adapter in initView so the RecyclerView has data before any fetch
     * returns; dts replaces it later.
     */
    private List<SecondaryListAdapter.DataTree<MyAcUserDevice, DeviceSwitchStateAll>> datas = new ArrayList<>();
    /**
     * Box wrappers rebuilt on each successful box fetch; initLineData callbacks look entries up
     * here by index.
     */
    List<MyAcUserDevice> myAcUserDevices = new ArrayList<>();
    /**
     * Grows by one DataTree for each box whose line fetch returns a non-empty list, and is what
     * the adapter ends up showing.
     */
    private List<SecondaryListAdapter.DataTree<MyAcUserDevice, DeviceSwitchStateAll>> dts = new ArrayList<>();
    private RecyclerView mRecyclerView;

    RecyclerAdapter adapter;
    /**
     * initView runs before initDate1 because the fetch callbacks call adapter.setData and need the
     * adapter to exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_box_devices_1);
        initView();
        initDate1();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.devices_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置固定大小
        mRecyclerView.setHasFixedSize(true);
        //分割线
        mRecyclerView.addItemDecoration(new RvDividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        // The adapter also tracks the checked boxes that onClick reads through
        // getCheckedDeviceList.
        adapter = new RecyclerAdapter(this);
        adapter.setData(datas);
//设置适配器
        mRecyclerView.setAdapter(adapter);

        settime = (Button) findViewById(R.id.settime);
        seton = (Button) findViewById(R.id.seton);
        setoff = (Button) findViewById(R.id.setoff);
        time = (TextView) findViewById(R.id.time);

        settime.setOnClickListener(this);
        seton.setOnClickListener(this);
        setoff.setOnClickListener(this);
    }

    private void initDate1() {
        // Result arrives through CommandCallBack; onError does nothing, so a failed fetch leaves
        // the list as it was.
        CommandSet.getBoxDevices(new CommandCallBack<List<BoxDevice>>() {
            @Override
            public void onSucceed(List<BoxDevice> result) {
                // Cleared so that a repeated fetch does not append the same boxes again, which
                // would also shift the indices initLineData relies on.
                if (myAcUserDevices.size() > 0) {
                    myAcUserDevices.clear();
                }

                List<BoxDevice> temporary_list = new ArrayList<>();
                // Three passes over the result, one group per pass, keeping the original order
                // inside each group; e.g. [A offline, B online type 2, C online type 1] becomes
                // [C, B, A].
                for (int j = 0; j < 3; j++) {
                    for (int i = 0; i < result.size(); i++) {
                        switch (j) {
                            case 0:
                                //在线 常规设备
                                if (result.get(i).getStatus() != 0 && result.get(i).getDeviceType() != 2) {
                                    temporary_list.add(result.get(i));
                                }
                                break;
                            case 1:
                                //在线 实验型
                                if (result.get(i).getStatus() != 0 && result.get(i).getDeviceType() == 2) {
                                    temporary_list.add(result.get(i));
                                }
                                break;
                            case 2:
                                //离线
                                if (result.get(i).getStatus() == 0) {
                                    temporary_list.add(result.get(i));
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }

                List<BoxDevice> list = temporary_list;
                if (list != null && list.size() > 0) {
                    for (BoxDevice b : list) {
                        // Each box is wrapped with the flag true; the index passed is that of the
                        // wrapper just added, which the line callback uses to attach children to
                        // the right box.
                        myAcUserDevices.add(new MyAcUserDevice(b, true));
                        initLineData(list.size() - 1, myAcUserDevices.size() - 1, myAcUserDevices.get(myAcUserDevices.size() - 1));
                    }
                }
            }

            @Override
            public void onError(int e) {

            }
        });
    }

    /**
     * Only i and b are used: b supplies the ids for the query and i locates the wrapper in
     * myAcUserDevices when the result comes back.
     */
    private void initLineData(int j, int i, MyAcUserDevice b) {
        Log.d("分路", "*************" + b);
        CommandSet.getDeviceSwitchStateAll(b.getDeviceId(), b.getPhysicalDeviceId(), new CommandCallBack<List<DeviceSwitchStateAll>>() {

            @Override
            public void onSucceed(List<DeviceSwitchStateAll> result) {
                // Shared field, overwritten by every box's line response.
                deviceSwitchStateAll = result;

                List<DeviceSwitchStateAll> deviceSwitchStateAll1 = new ArrayList<>();
                if (deviceSwitchStateAll != null && deviceSwitchStateAll.size() > 0) {
                    // Two passes put lines of type 0 first, then all other types; e.g. [L1 type 1,
                    // L2 type 0, L3 type 2] becomes [L2, L1, L3].
                    for (int i1 = 0; i1 < 2; i1++) {
                        for (DeviceSwitchStateAll d : deviceSwitchStateAll) {
                            if (d.getDeviceType() == 0 && i1 == 0) {
                                deviceSwitchStateAll1.add(d);
                            } else if (d.getDeviceType() != 0 && i1 == 1) {
                                deviceSwitchStateAll1.add(d);
                            }
                        }
                    }

                    // These children are the lines mThread later walks when switching the box on
                    // or off.
                    myAcUserDevices.get(i).setChildDevices(deviceSwitchStateAll1);

                    // A null or empty line result skips this block, so that box gets no tree entry
                    // and is not shown.
                    dts.add(new SecondaryListAdapter.DataTree<>(myAcUserDevices.get(i), deviceSwitchStateAll1));
                    adapter.setData(dts);
                }
            }

            @Override
            public void onError(int e) {
            }
        });
    }

    /**
     * Same three-group ordering as initDate1, but it only logs the boxes and stores the list in ac
     * without building the tree.
     */
    private void initDate() {
        CommandSet.getBoxDevices(new CommandCallBack<List<BoxDevice>>() {
            @Override
            public void onSucceed(List<BoxDevice> result) {
                String str = "";
                for (BoxDevice b : result) {
                    // Log entry per box has the form name,serial,status followed by a slash.
                    str += b.getName() + "," + b.getSerialNo() + "," + b.getStatus() + "/";
                }
                Log.d("已绑定的设备", str + "");

                List<BoxDevice> temporary_list = new ArrayList<>();
                for (int j = 0; j < 3; j++) {
                    for (int i = 0; i < result.size(); i++) {
                        switch (j) {
                            case 0:
                                //在线 常规设备
                                if (result.get(i).getStatus() != 0 && result.get(i).getDeviceType() != 2) {
                                    temporary_list.add(result.get(i));
                                }
                                break;
                            case 1:
                                //在线 实验型
                                if (result.get(i).getStatus() != 0 && result.get(i).getDeviceType() == 2) {
                                    temporary_list.add(result.get(i));
                                }
                                break;
                            case 2:
                                //离线
                                if (result.get(i).getStatus() == 0) {
                                    temporary_list.add(result.get(i));
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
                ac = temporary_list;
            }

            @Override
            public void onError(int e) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both guards below show a toast and return before any button action runs.
        int id = view.getId();
        if (adapter == null) {
            Toast.makeText(this, "获取电箱列表中..........", Toast.LENGTH_LONG).show();
            return;
        }

        // At least one box must be checked; the checked list is read from the adapter again for
        // each action.
        if (adapter.getCheckedDeviceList() == null || adapter.getCheckedDeviceList().size() == 0) {
            Toast.makeText(this, "请先选择电箱", Toast.LENGTH_LONG).show();
            return;
        }

        switch (id) {
            case R.id.settime:
                // Resets the success counter and its label so that message 2 counts only the tasks
                // of this round.
                settime.setText("定时设置(0)");
                index = 0;
                setTime();
                break;
            case R.id.seton:
                setOn(adapter.getCheckedDeviceList());
                break;
            case R.id.setoff:
                setOff(adapter.getCheckedDeviceList());
                break;
            // Posts message 1, which reads the bundles field, so a START_CODE result must have
            // arrived before this branch runs.
            case R.id.settime1:
                settime.setText("定时设置(0)");
                index = 0;
                handler.sendEmptyMessage(1);
                break;
            default:
                break;
        }

    }

    /**
     * "0" is the power value sent to every line of each checked box; setOn below sends "1".
     */
    private void setOff(List<MyAcUserDevice> checkedDeviceList) {
        for (MyAcUserDevice b : checkedDeviceList) {
            startSend(b, 0 + "");
        }
    }

    private void setOn(List<MyAcUserDevice> checkedDeviceList) {
        for (MyAcUserDevice b : checkedDeviceList) {
            startSend(b, 1 + "");
        }
    }

    private void setTime() {
    }

    /**
     * The same bundle goes to every checked box, and getDevicelin1 writes that box's ids into it.
     */
    private void startsettime(Bundle b) {
        for (MyAcUserDevice bd : adapter.getCheckedDeviceList()) {
            getDevicelin1(bd, b);
        }
    }

    /**
     * Message 1 shows the pending timer and sends it; message 2 adds one to the success count
     * shown on the timer button.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String dongz = "";
                    // taskType 0 is shown as off (关), 1 as on (开) and 2 as a leakage-protection
                    // test (漏保实验); other values add no action text.
                    switch ((int) bundles.getLong("taskType")) {
                        case 0:
                            dongz += "关 ";
                            break;
                        case 1:
                            dongz += "开 ";
                            break;
                        case 2:
                            dongz += "漏保实验 ";
                            break;
                        default:
                            break;
                    }
                    // cycleName 0 is a single run, 1 daily, 2 weekly, 3 monthly; other values
                    // leave the time view unchanged but the tasks are still sent.
                    switch ((int) bundles.getLong("cycleName")) {
                        case 0:
                            // Util.get takes the parts labelled y, M, d, h and m from the stored
                            // time at positions 4 down to 0.
                            long y = Util.get(bundles.getLong("time"), 4);
                            long M = Util.get(bundles.getLong("time"), 3);
                            long d = Util.get(bundles.getLong("time"), 2);
                            long h = Util.get(bundles.getLong("time"), 1);
                            long m = Util.get(bundles.getLong("time"), 0);
                            time.setText(dongz + "单次  " + y + "/" + M + "/" + d + "/" + h + ":" + m);
                            break;
                        case 1:
                            time.setText(dongz + "每天 ".toString() + " "
                                    + bundles.getLong("hour") + ":"
                                    + bundles.getLong("minute"));
                            break;
                        case 2:
                            time.setText(dongz + "每个星期"
                                    + (bundles.getLong("week") == 0 ? "日" : bundles.getLong("week")) + "  "
                                    + bundles.getLong("hour") + ":"
                                    + bundles.getLong("minute"));
                            break;
                        case 3:
                            time.setText(dongz + "每个月"
                                    + bundles.getLong("day") + "日" + "  "
                                    + bundles.getLong("hour") + ":"
                                    + bundles.getLong("minute"));
                            break;
                        default:
                            break;
                    }
                    //发送
                    startsettime(bundles);
                    break;
                case 2:
                    // Each successful timer task adds one; e.g. two checked boxes with three
                    // eligible lines each reach 定时设置(6) if all succeed.
                    index += 1;
                    settime.setText("定时设置(" + index + ")");
                    break;
            }
        }
    };

    /**
     * 更新设备定时任务信息
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case START_CODE:
                // The extras become the shared bundles field; the handler reads that field, not
                // mag.obj.
                bundles = data.getExtras();
                if (bundles != null) {
                    Message mag = handler.obtainMessage();
                    mag.obj = bundles;
                    mag.what = 1;
                    handler.sendMessage(mag);
                }
                break;
        }
    }

    /**
     * Count of successful timer tasks since the last reset in onClick.
     */
    int index = 0;

    /**
     * Sends one power value to every child line of a single box in turn, sleeping 10 ms between
     * sends.
     */
    class mThread implements Runnable {

        private MyAcUserDevice acUserDevice;
        private String value;

        public mThread(MyAcUserDevice acUserDevice, String value) {
            this.acUserDevice = acUserDevice;
            this.value = value;
        }


        @Override
        public void run() {
            // The child list is the one set by initLineData, with type 0 lines first.
            for (DeviceSwitchStateAll d : acUserDevice.getChildDevices()) {
                try {
                    sendCommand(d, acUserDevice, value);
                    // An interrupt during the sleep is only printed and the loop goes on to the
                    // next line.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void startSend(MyAcUserDevice acUserDevice, String value) {
        // run() is called directly, so the loop and its sleeps execute on the calling thread
        // rather than a new one.
        new mThread(acUserDevice, value).run();
    }

    private void sendCommand(DeviceSwitchStateAll fenlu, MyAcUserDevice acUserDevice, String value) {
        Log.e("测试", fenlu.getLineId() + ":" + fenlu.getDeviceType());
        // Switches one line through its box's physical and device ids with the property "power";
        // the outcome is only logged.
        CommandSet.controlBoxSwitch(acUserDevice.getPhysicalDeviceId(), acUserDevice.getDeviceId(),
                fenlu.getLineId(), "power", fenlu.getDeviceType(),
                value, new CommandCallBack<Boolean>() {
                    @Override
                    public void onSucceed(Boolean result) {
                        Log.e("测试", "控制成功" + fenlu.getLineId() + ":" + fenlu.getDeviceType());
                    }

                    @Override
                    public void onError(int e) {
                        Log.e("测试", "控制失败" + fenlu.getLineId() + ":" + fenlu.getDeviceType());
                    }
                });
    }

    /**
     * Fetches the box's lines again and creates a timer task per eligible line from the shared
     * bundle.
     */
    private void getDevicelin1(MyAcUserDevice acUserDevice, Bundle b) {
        b.putLong("deviceId", acUserDevice.getDeviceId());
        CommandSet.getDeviceSwitchStateAll(acUserDevice.getDeviceId(), acUserDevice.getPhysicalDeviceId(), new CommandCallBack<List<DeviceSwitchStateAll>>() {

            @Override
            public void onSucceed(List<DeviceSwitchStateAll> deviceSwitchStateAll) {
                // For each line the bundle's deviceId, lineId and deviceType are rewritten and
                // rowId is set to 1 before the task is sent.
                if (deviceSwitchStateAll != null && deviceSwitchStateAll.size() > 0) {
                    for (DeviceSwitchStateAll d : deviceSwitchStateAll) {
                        b.putLong("deviceId", acUserDevice.getDeviceId());
                        b.putLong("lineId", d.getLineId());
                        b.putInt("deviceType", d.getDeviceType());
                        b.putLong("rowId", 1);
                        // A leakage test (taskType 2) is sent only for type 0 lines, while other
                        // task types go to every line; e.g. lines of types [0, 1] give one task
                        // for type 2 and two for type 1.
                        if (b.getLong("taskType") == 2 && d.getDeviceType() == 0) {
                            //漏保实验
                            CommandSet.setTimerTask(b.getLong("taskType"), b.getLong("cycleName"), 1, b, new CommandCallBack<Boolean>() {
                                @Override
                                public void onSucceed(Boolean result) {
                                    if (result) {
                                        // Only a true result is counted; false and onError leave
                                        // the counter unchanged.
                                        handler.sendEmptyMessage(2);
                                    }
                                }

                                @Override
                                public void onError(int e) {
                                }
                            });
                        } else if (b.getLong("taskType") != 2) {
                            CommandSet.setTimerTask(b.getLong("taskType"), b.getLong("cycleName"), 1, b, new CommandCallBack<Boolean>() {
                                @Override
                                public void onSucceed(Boolean result) {
                                    if (result) {
                                        handler.sendEmptyMessage(2);
                                    }
                                }

                                @Override
                                public void onError(int e) {
                                }
                            });
                        }
                    }
                } else {
                    // An empty or null line list creates no task and shows the box MAC with a
                    // failure toast.
                    Toast.makeText(BoxTextDeviceActivity.this, acUserDevice.getMac() + ":分路信息获取失败", Toast.LENGTH_LONG).show();
                    return;
                }
            }

            @Override
            public void onError(int e) {
            }
        });
    }

    /**
     * Fetches the box's lines and reports only the empty case with the same MAC toast as
     * getDevicelin1; a non-empty result does nothing.
     */
    private void getDevicelin(MyAcUserDevice acUserDevice, String sb) {
        CommandSet.getDeviceSwitchStateAll(acUserDevice.getDeviceId(), acUserDevice.getPhysicalDeviceId(), new CommandCallBack<List<DeviceSwitchStateAll>>() {

            @Override
            public void onSucceed(List<DeviceSwitchStateAll> deviceSwitchStateAll) {
                if (deviceSwitchStateAll != null && deviceSwitchStateAll.size() > 0) {
                } else {
                    Toast.makeText(BoxTextDeviceActivity.this, acUserDevice.getMac() + ":分路信息获取失败", Toast.LENGTH_LONG).show();
                    return;
                }
            }

            @Override
            public void onError(int e) {
            }
        });
    }
}
