/*
 * Lets the user read a box device's serial number and report interval, and set a new interval from
 * nine fixed choices. initView reads the BoxDevice from the intent, fills the spinner, and calls
 * CommandSet.getSerialNo to show the current interval and select its spinner entry. The spinner
 * listener keeps the chosen minutes in newlong, which the set button sends with
 * setDeviceReportTime. The get button queries again and updates the views through handler. Every
 * onError treats the two device error codes alike, showing a "device not bound" dialog whose OK
 * button closes the screen.
 */
package com.cq.yooyoodayztwo.mvp.activity.device;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.cq.yooyoodayztwo.utils.widget.AlertDialogManager;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class BoxSerialActivity extends BaseActivity implements View.OnClickListener {


    @InjectView(R.id.btn_get_cycle)
    Button btn_get_cycle;
    @InjectView(R.id.btn_set_cycle_time)
    Button btn_set_cycle_time;
    @InjectView(R.id.edit_get_cycle_chuanhao)
    TextView edit_get_cycle_chuanhao;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.edit_set_cycle_time)
    MaterialSpinner editSetCycleTime;
    @InjectView(R.id.tv_get_cycle_time)
    TextView tvGetCycleTime;

    /**
     * Interval in minutes that the set button sends. It starts at 1 to match spinner position 0
     * and changes only in the spinner listener.
     */
    private long newlong = 1;
    private BoxDevice boxDevice;
    private long deviceId;
    /**
     * Error codes that each onError here answers with the "device not bound" dialog; how other
     * codes are handled differs per call.
     */
    private static final int DEVICE_UNKNOW = 3802;
    private static final int DEVICE_UNBIND = 3812;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs on the
     * main looper. Each message carries the interval in minutes in what. The serial number shown
     * comes from the boxDevice field, not from the message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            tvGetCycleTime.setText(msg.what+"分钟");
            edit_get_cycle_chuanhao.setText(boxDevice.getSerialNo());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_serial;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar)     //解决状态栏和布局重叠问题，任选其一
                .transparentStatusBar()             //透明状态栏，不写默认透明色
                .statusBarDarkFont(true, 0.1f)       //状态栏字体是深色，不写默认为亮色
                .init();

        initToolBar(toolbar, getString(R.string.box_serial), R.drawable.ic_back);
    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected void initBaseData() {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.item_add:
                Toast.makeText(this, "进入添加设备界面", Toast.LENGTH_LONG).show();
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);

        }
        return true;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        // Needs a BoxDevice under the "parameter" extra. boxDevice is set here, not in onCreate,
        // and handler and both buttons use it.
        boxDevice = (BoxDevice) getIntent().getSerializableExtra("parameter");
        btn_get_cycle.setOnClickListener(this);
        // Nine labels whose positions 0 to 8 line up with the cases in the listener below and with
        // the reverse switch in onSucceed. Adding or reordering a label means changing both
        // switches.
        editSetCycleTime.setItems("    1分钟 ", "    2分钟 ", "    5分钟 ", "    10分钟 ", "    15分钟 ", "   30分钟 ", "   60分钟 ", "  120分钟 ", " 1440分钟 ");
        editSetCycleTime.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Turns the position into minutes; for example, picking position 5 ("30分钟") sets
                // newlong to 30. A position outside 0 to 8 leaves the previous value.
                switch (position) {
                    case 0:
                        newlong = 1;
                        break;
                    case 1:
                        newlong = 2;
                        break;
                    case 2:
                        newlong = 5;
                        break;
                    case 3:
                        newlong = 10;
                        break;
                    case 4:
                        newlong = 15;
                        break;
                    case 5:
                        newlong = 30;
                        break;
                    case 6:
                        newlong = 60;
                        break;
                    case 7:
                        newlong = 120;
                        break;
                    case 8:
                        newlong = 1440;
                        break;


                }
            }
        });
        btn_set_cycle_time.setOnClickListener(this);
        String[] split2 = {"1分钟", "2分钟", "5分钟", "10分钟", "15分钟", "30分钟", "60分钟", "120分钟", "1440分钟"};
        //获取序列号
        CommandSet.getSerialNo(boxDevice, new CommandCallBack<BoxDevice>() {
            @Override
            public void onSucceed(final BoxDevice data) {
                String string = data.toString();
                String[] split1 = string.split(" ");
                String k="";
                int index = 0;
                // Shows the reported interval and maps it back to a spinner position; for example,
                // 60 minutes gives index 6. A value that is none of the nine choices keeps index 0
                // and so selects "1分钟". The switch repeats once per space-separated token of
                // data.toString(), with the same result each time.
                long reportTime = data.getReportTime();
                tvGetCycleTime.setText(reportTime+"分钟");
                for (int i = 0; i < split1.length; i++) {
                    k +=split1[i] ;
                    switch ((int) reportTime) {
                        case 1:
                            index = 0;
                            break;
                        case 2:
                            index = 1;
                            break;
                        case 5:
                            index = 2;
                            break;
                        case 10:
                            index = 3;
                            break;
                        case 15:
                            index = 4;
                            break;
                        case 30:
                            index = 5;
                            break;
                        case 60:
                            index = 6;
                            break;
                        case 120:
                            index = 7;
                            break;
                        case 1440:
                            index = 8;
                            break;

                    }
                }
                editSetCycleTime.setSelectedIndex(index);

            }
            @Override
            public void onError(int e) {
                // Only the two device error codes show the dialog here; other errors leave the
                // screen unchanged with no message.
                if(e== DEVICE_UNBIND||e== DEVICE_UNKNOW){
                    AlertDialogManager.getInstance().setDialogTip1(BoxSerialActivity.this, "提示", "设备未绑定", Boolean.valueOf(false), "确定", "", new AlertDialogManager.DialogClickCallback() {
                        @Override
                        public void OnClickPositiveButton(DialogInterface dialog, int which) {
                            // Confirming the dialog finishes the activity; the negative callback
                            // does nothing.
                            finish();
                        }

                        @Override
                        public void OnClickNegativeButton(DialogInterface dialog, int which) {

                        }
                    });
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_cycle:
                // Both callbacks dismiss the dialog opened here as their first step.
                showProgressDialog("查询中");

                CommandSet.getSerialNo(boxDevice, new CommandCallBack<BoxDevice>() {
                    @Override
                    public void onSucceed(final BoxDevice data) {
                        dissmissProgressDialog();
                        String string = data.toString();
                        String[] split1 = string.split(" ");
                        String k = "";
                        long reportTime = data.getReportTime();
                        // Sends one message per space-separated token of data.toString(), each
                        // with the same reportTime in what. handler therefore rewrites the same
                        // two text views once per token. k grows by one token per message.
                        for (int i = 0; i < split1.length; i++) {
                            k += split1[i];
                            Message msg = new Message();
                            msg.what = (int) reportTime;
                            msg.obj = k;
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onError(int e) {
                        dissmissProgressDialog();
                        if(e== DEVICE_UNBIND||e== DEVICE_UNKNOW){
                            AlertDialogManager.getInstance().setDialogTip1(BoxSerialActivity.this, "提示", "设备未绑定", Boolean.valueOf(false), "确定", "", new AlertDialogManager.DialogClickCallback() {
                                @Override
                                public void OnClickPositiveButton(DialogInterface dialog, int which) {
                                    finish();
                                }

                                @Override
                                public void OnClickNegativeButton(DialogInterface dialog, int which) {

                                }
                            });
                        }else{
                            dissmissProgressDialog();
                        }
                    }
                });
                break;
            case R.id.btn_set_cycle_time:
                // One-element array so that the anonymous callback can change the flag, since a
                // captured local must be effectively final; onError sets it to false.
                final boolean[] isSucceed = new boolean[]{true};
                showProgressDialog("设置中");
                // Sends the current newlong, which is the last spinner choice or 1 if none was
                // made, together with the device's two ids.
                CommandSet.setDeviceReportTime(boxDevice.getPhysicalDeviceId(), boxDevice.getDeviceId(), newlong, new CommandCallBack<Boolean>() {
                    @Override
                    public void onSucceed(Boolean data) {
                        dissmissProgressDialog();
                        // A toast appears only when data is true; a false reply just closes the
                        // progress dialog.
                        if (data) {
                            if (isSucceed[0]) {
                                Toast.makeText(BoxSerialActivity.this, "设置成功", Toast.LENGTH_LONG).show();
                            }else{
                                Toast.makeText(BoxSerialActivity.this, "设置失败", Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onError(int e) {
                        dissmissProgressDialog();
                        isSucceed[0] = false;
                        // DEVICE_UNBIND and DEVICE_UNKNOW show the dialog that closes the screen;
                        // any other code shows a short failure toast.
                        if(e== DEVICE_UNBIND||e== DEVICE_UNKNOW){
                            AlertDialogManager.getInstance().setDialogTip1(BoxSerialActivity.this, "提示", "设备未绑定", Boolean.valueOf(false), "确定", "", new AlertDialogManager.DialogClickCallback() {
                                @Override
                                public void OnClickPositiveButton(DialogInterface dialog, int which) {
                                    finish();
                                }

                                @Override
                                public void OnClickNegativeButton(DialogInterface dialog, int which) {

                                }
                            });
                        }else{
                            Toast.makeText(BoxSerialActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

                break;
        }

    }
}
