/*
 * Guides the user through putting a device onto a Wi‑Fi network. The SSID and password come from
 * two fields. AddbPresenter runs the discovery, and each round of devices it reports is merged
 * into a card pager, where a card's button binds that device. Wi‑Fi state reaches the fragment
 * through a broadcast receiver that fills in the SSID field, and presenter status codes arrive
 * through show and are handled on the handler. The receiver is registered when the handler gets
 * code 5, which lazyLoad and code 111 send once location permission is granted, and it is
 * unregistered in onDestroyView.
 */
package com.cq.yooyoodayztwo.mvp.activity.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.activity.ByteUtil;
import com.cq.yooyoodayztwo.mvp.activity.SoftHideKeyBoardUtil;
import com.cq.yooyoodayztwo.mvp.activity.TouchNetUtil;
import com.cq.yooyoodayztwo.mvp.adapters.CardPagerAdapter;
import com.cq.yooyoodayztwo.mvp.adapters.ShadowTransformer;
import com.cq.yooyoodayztwo.mvp.base.BaseFragment;
import com.cq.yooyoodayztwo.mvp.bean.YYCanBindDevice;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.cq.yooyoodayztwo.mvp.presenter.AddbPresenter;
import com.cq.yooyoodayztwo.mvp.utils.Util;
import com.cq.yooyoodayztwo.mvp.views.IAddBView;
import com.cq.yooyoodayztwo.mvp.widget.ClearEditText;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.Circle;

import java.util.ArrayList;
import java.util.List;

public class AddBFragment extends BaseFragment implements IAddBView {
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    @InjectView(R.id.rl)
    RelativeLayout rl;
    @InjectView(R.id.close)
    ImageView close;
    @InjectView(R.id.wifi_name)
    EditText wifiName;
    @InjectView(R.id.wifi_password)
    ClearEditText wifiPassword;
    @InjectView(R.id.connection)
    Button connection;
    @InjectView(R.id.tv_weizhi)
    TextView tv_weizhi;
    @InjectView(R.id.iv_tip)
    ImageView ivTip;
    @InjectView(R.id.wifi_name_tip)
    TextView wifiNameTip;
    @InjectView(R.id.spin_kit)
    SpinKitView spin_kit;
    @InjectView(R.id.spin_kit_1)
    TextView spin_kit_1;
    @InjectView(R.id.close_1)
    TextView close_1;

    /**
     * Order matters here: the presenter is stopped before ButterKnife.reset nulls the views. The
     * flag guards unregisterReceiver, which throws for a receiver that was never registered.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mAddbPresenter.stop();
        ButterKnife.reset(this);
        if (mReceiverRegistered) {
            getActivity().unregisterReceiver(mReceiver);
            mReceiverRegistered = false;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.addb_fragment;
    }

    @Override
    protected void initView() {
        SoftHideKeyBoardUtil.assistActivity(getActivity());
        backListener.back(1);
        ivTip.setVisibility(View.INVISIBLE);
        wifiNameTip.setVisibility(View.INVISIBLE);
        mAddbPresenter = new AddbPresenter(this);
        // The clear icon follows the input type: it is shown when the type is 144 and hidden
        // otherwise, the same pairing the toggle below keeps.
        if (wifiPassword.getInputType() != 144) {
            wifiPassword.setClearIcon(false);
        } else {
            wifiPassword.setClearIcon(true);
        }
        // Toggles between visible (144) and hidden (225) password input
        wifiPassword.setClearTextListener(new ClearEditText.ClickListener() {
            @Override
            public void Click() {
                if (wifiPassword.getInputType() != 144) {
                    wifiPassword.setInputType(144);
                    wifiPassword.setClearIcon(true);
                } else {
                    wifiPassword.setInputType(225);
                    wifiPassword.setClearIcon(false);
                }

                // Puts the cursor back at the end after setInputType. The trimmed length never
                // exceeds the raw length, so the index stays in range.
                wifiPassword.setSelection(wifiPassword.getText().toString().trim().length());
            }

            @Override
            public void afterClick() {

            }
        });
    }

    private CardPagerAdapter mCardPagerAdapter ;
    private ShadowTransformer mTransformer;
    /**
     * Runs on every valid connection click, so each scan starts with an empty adapter and a
     * transformer tied to it. initDevices relies on both being set before any devices arrive.
     */
    public void initViewPager() {
         mCardPagerAdapter= new CardPagerAdapter(new CardPagerAdapter.MyBack() {
            @Override
            public void callBack(YYCanBindDevice item, View view) {
                showProgressDialog("绑定");
                // The view passed in is the card itself, so the success and failure paths update
                // that card's own button.
                mAddbPresenter.bindDevice(item.getPhysicalDeviceId(), 0,new BaseCallBack() {
                    @Override
                    public void onSuccess() {
                        dissmissProgressDialog();
                        // Announces the bind through the broadcast, then locks this card's button
                        // so the same card cannot be bound again.
                        Intent intent = new Intent("com.icon_change");
                        intent.putExtra("com.icon_change_name_and_icon", 2);
                        getActivity().sendBroadcast(intent);
                        showToast("绑定成功");
                        Button button =(Button)view.findViewById(R.id.button);
                        button.setText("已被绑定");
                        button.setEnabled(false);
                    }

                    @Override
                    public void onFailure(int coder) {
                        dissmissProgressDialog();
                        showToast("绑定失败");
                        Button button =(Button)view.findViewById(R.id.button);
                        view.findViewById(R.id.mce);
                        button.setText("可以绑定");
                        button.setEnabled(true);
                        showToast(Util.getErrorMessage(coder));
                    }

                    @Override
                    public void onFailure(String t) {
                        dissmissProgressDialog();
                        showToast("绑定失败");
                    }
                });
            }
        });
        mTransformer = new ShadowTransformer(viewPager, mCardPagerAdapter);
        viewPager.setAdapter(mCardPagerAdapter);
        viewPager.setPageTransformer(false, mTransformer);
        // Keeps up to three pages on each side of the current one alive, so nearby cards keep
        // their button state while the user pages.
        viewPager.setOffscreenPageLimit(3);
    }



    @Override
    protected void initBaseData() {

    }

    /**
     * Runs when the fragment becomes visible. With an SSID already filled in, it focuses the
     * password. Otherwise it routes a permission check through the handler: code 4 shows the
     * location tip, and code 5 starts Wi‑Fi monitoring.
     */
    @Override
    protected void lazyLoad() {
        if (wifiPassword != null && wifiName != null && !wifiName.getText().toString().trim().equals("")) {
            wifiPassword.setSelection(wifiPassword.getText().toString().trim().length());
            wifiPassword.requestFocus();
        }else{
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                handler.sendEmptyMessage(4);
            }else{
                handler.sendEmptyMessage(5);
            }
        }
    }

    @Override
    protected void unLazyLoad() {

    }

    @Override
    public void onStop() {
        super.onStop();
        closeKeyboard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because onDestroy can run before initView has created the presenter. Clearing
        // isPW stops the discovery loop.
        if (mAddbPresenter != null) {
            mAddbPresenter.stop();
            isFirstPW = false;
            isPW = false;
        }
    }
    private void hideSoftKeyBoard(IBinder token) {
        // A null token means the field is not attached to a window, so there is no keyboard to
        // hide.
        if (null != token) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);

        }

    }


    @OnClick({R.id.close, R.id.connection ,R.id.tv_weizhi,R.id.close_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancels discovery and hides the whole result panel, spinner included.
            case R.id.close:
                mAddbPresenter.stop();
                isFirstPW = false;
                isPW = false;
                close_1.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);
                spin_kit.setVisibility(View.GONE);
                spin_kit_1.setVisibility(View.GONE);
                break;
            case R.id.close_1:
                // Stops the scan but keeps the panel when devices were found, swapping close_1 for
                // close so the cards stay browsable. With no devices found, the panel is hidden.
                mAddbPresenter.stop();
                isFirstPW = false;
                isPW = false;
                if(mCanBindDevice!=null&&mCanBindDevice.size()>0) {
                    close_1.setVisibility(View.GONE);
                    close.setVisibility(View.VISIBLE);
                }else{
                    rl.setVisibility(View.GONE);
                }
                spin_kit.setVisibility(View.GONE);
                spin_kit_1.setVisibility(View.GONE);
                break;
            case R.id.connection:
                // Both fields must be non-blank after trimming. initViewPager runs before the list
                // is cleared, so the new adapter and the list start empty together. isPW then
                // makes each result round request the next one.
                if (wifiName != null && !wifiName.getText().toString().trim().equals("")) {
                    if (wifiPassword != null && !wifiPassword.getText().toString().trim().equals("")) {
                      initViewPager();
                        rl.setVisibility(View.VISIBLE);
                        isFirstPW = true;
                        isPW = true;
                        Circle chasingDots = new Circle();
                        spin_kit.setIndeterminateDrawable(chasingDots);
                        spin_kit.setVisibility(View.VISIBLE);
                        spin_kit_1.setVisibility(View.VISIBLE);
                        close.setVisibility(View.GONE);
                        close_1.setVisibility(View.VISIBLE);
                        mCanBindDevice.clear();
                        hideSoftKeyBoard(wifiPassword.getWindowToken());
                        // Starts the first round; later rounds are started from initDevices for as
                        // long as isPW stays true.
                        mAddbPresenter.connection();
                    } else {
                        showToast("密码为空");
                    }
                } else {
                    showToast("wifi名称未填");
                }
                break;
            case R.id.tv_weizhi:
                backListener.back(1);
                break;
        }
    }

    /**
     * Built without a Looper, so it posts to the looper of the thread that constructs the
     * fragment. show only enqueues codes, and every view change happens in handleMessage on that
     * thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 1 only dismisses the progress dialog. It has no case in the switch below, so it
            // falls through to default.
            if (msg.what == 1) {
                dissmissProgressDialog();
            }
            switch (msg.what) {
                case 0:
                case 1993:
                case 1960:
                    showToast("请查看电箱是否处于配网状态");
                    break;
                case 5:
                    // NETWORK_STATE_CHANGED_ACTION is a sticky broadcast, so registering delivers
                    // the current Wi‑Fi state at once, and that delivery fills in the SSID field.
                    registerBroadcastReceiver();
                    tv_weizhi.setVisibility(View.INVISIBLE);
                    ivTip.setVisibility(View.INVISIBLE);
                    wifiNameTip.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    tv_weizhi.setVisibility(View.INVISIBLE);
                    ivTip.setVisibility(View.VISIBLE);
                    wifiNameTip.setVisibility(View.VISIBLE);
                    return;
                // Repeats the permission check so the sender need not know the result, then
                // re-posts 4 or 5 to this same handler.
                case 111:
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        handler.sendEmptyMessage(4);
                    }else{
                        handler.sendEmptyMessage(5);
                    }
                    return;
                default:
                    break;
            }
        }
    };

    @Override
    public void show(int coder) {
        // Both messages join the same queue, so the dialog is dismissed before the code itself is
        // handled. For example, show(1993) first dismisses the dialog, then shows the pairing
        // prompt.
        handler.sendEmptyMessage(1);
        handler.sendEmptyMessage(coder);
    }

    private boolean isFirstPW = true;
    /**
     * While true, every initDevices call asks the presenter for another round. It is set by a
     * connection click and cleared by close, close_1 and onDestroy.
     */
    private boolean isPW = true;
    /**
     * Holds every device reported since the last connection click, unique by physicalDeviceId. The
     * adapter is fed the same items in list order.
     */
    List<YYCanBindDevice> mCanBindDevice = new ArrayList<>();

    @Override
    public void initDevices(List<YYCanBindDevice> CanBindDevice) {
        // known marks where this round's additions begin. Example: with A and B stored and B, C
        // reported, known is 2, only C is appended, and the loop below hands index 2, which is C,
        // to the adapter. Duplicates inside one report are dropped too, since each is checked
        // against the growing list.
        int known = mCanBindDevice.size();
        for (YYCanBindDevice serveiid : CanBindDevice
                ) {
            boolean is = true;
            for (int i = 0; i < mCanBindDevice.size(); i++) {
                if (serveiid.physicalDeviceId.equals(mCanBindDevice.get(i).physicalDeviceId)) {
                    is = false;
                    break;
                }
            }
            if (is) {
                mCanBindDevice.add(serveiid);
            }
        }
        if (isPW) {
            mAddbPresenter.connection();
        }
        if(mCanBindDevice!=null&&mCanBindDevice.size()>0) {
            // Only the devices new in this round are added to the adapter.
            for (int i = known; i < mCanBindDevice.size(); i++){
                mCardPagerAdapter.addCardItem(mCanBindDevice.get(i));
            }
            // Scaling is switched on once at least one card exists.
            mTransformer.enableScaling(true);
        }
    }

    @Override
    public String getName() {
        // wifiName is null after ButterKnife.reset, so the blank fallback covers calls that arrive
        // after the view is gone.
        if (wifiName != null) {
            return wifiName.getText().toString().trim();
        } else {
            return "";
        }
    }

    @Override
    public void setName(String name) {
        if (wifiName != null) {
            try {
                wifiName.setText(name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A non-empty name moves focus to the password, with the cursor at the end. A blank name
        // leaves focus on the SSID field so the user can type one.
        if (wifiPassword != null && wifiName != null && !name.equals("")) {
            wifiPassword.setSelection(wifiPassword.getText().toString().trim().length());
            wifiPassword.requestFocus();
        } else {
            // The try also absorbs the failure when wifiName has already been reset to null.
            try {
                wifiName.setSelection(wifiName.getText().toString().trim().length());
                wifiName.requestFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getPassword() {
        return wifiPassword.getText().toString().trim();
    }

    private AddbPresenter mAddbPresenter;

    /**
     * Implemented by the host activity. onAttach casts the context to it, so a host that lacks it
     * fails there with a ClassCastException.
     */
    public interface BackListener {
        void back(int value);
    }

    public BackListener backListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            backListener = (BackListener) context;
        }

    }
    /**
     * Treats the network as absent when there is no info, the network id is -1, or the SSID reads
     * as <unknown ssid>, the placeholder Android returns when it will not reveal the name.
     */
    private void onWifiChanged(WifiInfo info) {
        boolean disconnected;
        if (info != null && info.getNetworkId() != -1 && !"<unknown ssid>".equals(info.getSSID())) {
            disconnected = false;
        } else {
            disconnected = true;
        }

        if (disconnected) {
            setName("");
            wifiName.setText("");
            wifiName.setTag(null);

            // The name field stays empty and shows this text as a hint.
            wifiName.setHint("未连接 WIFI");

            if (isSDKAtLeastP()) {
                checkLocation();
            }
            return;
        }

        String ssid = info.getSSID();
        // Android reports a readable SSID wrapped in double quotes, so "Home" becomes Home; an
        // unquoted value is kept as it is.
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        setName(ssid);
        wifiName.setText(ssid);

        // The tag ends up holding the bytes from TouchNetUtil.getOriginalSsidBytes, which replace
        // the ByteUtil value set on this line.
        wifiName.setTag(ByteUtil.getBytesByString(ssid));

        byte[] ssidOriginalData = TouchNetUtil.getOriginalSsidBytes(info);
        wifiName.setTag(ssidOriginalData);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (info.getFrequency() > 4900) {

            }
        }
    }
    private void checkLocation() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

    }
    private boolean isSDKAtLeastP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null action is ignored. Both handled actions re-read the current connection info,
            // so either event refreshes the SSID field.
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            switch (action) {
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                case LocationManager.PROVIDERS_CHANGED_ACTION:
                    onWifiChanged(wifiManager.getConnectionInfo());
                    break;
            }
        }
    };
    private boolean mReceiverRegistered = false;
    private void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // From Android P on, the SSID is readable only with location services on, so location
        // provider changes also trigger a refresh.
        if (isSDKAtLeastP()) {
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        }
        getActivity().registerReceiver(mReceiver, filter);
        // Set so that onDestroyView unregisters the receiver only when this call has run.
        mReceiverRegistered = true;
    }
}
