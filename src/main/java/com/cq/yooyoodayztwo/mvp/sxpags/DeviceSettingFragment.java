/*
 * Lets the user view and change a device's parameters. It reads the device from its arguments,
 * builds the row list through BeanUtile, shows the rows with DeviceSetParaAdapter and opens an
 * editor activity for the tapped row. Edited values come back in onActivityResult and are written
 * into the shared row list or into mDeviceParamInfo. BeanUtile then folds them back into a
 * DeviceParamInfo, which is passed to DevicesettingPresenter.settingPara. Results reach the screen
 * through show, refreshBean and refreshDate; pull-to-refresh asks the presenter for fresh rows
 * after a 2 second delay, and the recovery button sends a fixed set of defaults.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.mvp.Constants;
import com.cq.yooyoodayztwo.mvp.activity.device.PowerUpperLowerActivity;
import com.cq.yooyoodayztwo.mvp.base.BaseFragment;
import com.cq.yooyoodayztwo.mvp.bean.DeviceSetParaBean;
import com.cq.yooyoodayztwo.mvp.presenter.DevicesettingPresenter;
import com.cq.yooyoodayztwo.mvp.views.IDevicesettingView;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备控制-设备设置
 */
public class DeviceSettingFragment extends BaseFragment implements IDevicesettingView {
    @InjectView(R.id.device_para_set_list)
    RecyclerView mRecyclerView;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.ll_recovery)
    LinearLayout ll_recovery;
    /**
     * Holds the fragment arguments after lazyLoad; the row index and row bean are written into it
     * before each editor launch, and it is passed as the "para" extra.
     */
    private Bundle mBundle;
    /**
     * Shared with the adapter by reference, so edits made here in onActivityResult show up once
     * adapter.refresh is called.
     */
    private List<DeviceSetParaBean> mDeviceSetParaBeans =new ArrayList<>();
    private DeviceSetParaAdapter mDeviceSetParaAdapter;
    private BoxDevice mBoxDevice;
    private DeviceParamInfo mDeviceParamInfo;
    private DevicesettingPresenter mDevicesettingPresenter;
  /**
   * Limited-power bean kept outside the row list; it is built only for device types 0 and 1,
   * replaced by refreshBean and passed to ParameterSettings1Activity.
   */
  private DeviceSetParaBean gonglvParaBean;
    @Override
    protected int setLayoutId() {
        return R.layout.mvp_fragment_devicesetting_sx;
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initBaseData() {
        // lazyLoad must run first, because it fills mBundle and mDeviceParamInfo from the
        // arguments that everything below reads.
        lazyLoad();

        if(mDeviceParamInfo!=null) {
            // The recovery button container is shown only for device types 0 and 1.
            if(mDeviceParamInfo.getDeviceType()==0||mDeviceParamInfo.getDeviceType()==1){
                ll_recovery.setVisibility(View.VISIBLE);
            }else {
                ll_recovery.setVisibility(View.GONE);
            }
            mDeviceSetParaBeans = BeanUtile.getDevieSetParaBean(mDeviceParamInfo, getActivity());
            if(mDeviceParamInfo.getDeviceType()==1||mDeviceParamInfo.getDeviceType()==0)
          gonglvParaBean=new DeviceSetParaBean(getResources().getString(R.string.device_info_xiandinggonglv),mDeviceParamInfo.getLimitedPower(),getResources().getString(R.string.mydevice_info_wa));
        }
        mDevicesettingPresenter=new DevicesettingPresenter(this,mDeviceParamInfo);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The adapter takes the device type here, so mDeviceParamInfo must be non-null by this
        // point.
        mDeviceSetParaAdapter = new DeviceSetParaAdapter(this,mDeviceSetParaBeans,mDeviceParamInfo.getDeviceType());
        mDeviceSetParaAdapter.setClickListener(new DeviceSetParaAdapter.ClickListener() {
                @Override
                public void Click(int type,int position) {
                    // Type 0 comes from device types 0 and 1. The position is checked against the
                    // current list size before the row index and row bean are stored in mBundle as
                    // para_type and DeviceSetParaBean.
                    if (type==0) {
                        if (mDeviceSetParaBeans != null && mDeviceSetParaBeans.size() > position) {
                            mBundle.putInt("para_type", position);
                            mBundle.putSerializable("DeviceSetParaBean", (Serializable) mDeviceSetParaBeans.get(position));
                            char[] faults = mDeviceParamInfo.getFaultsAct().toCharArray();
                            Log.e("设置点击","position="+position);
                              // The editor is chosen by the index BeanUtile.getValueIn maps the
                              // row name to. Index 1 also passes gonglvParaBean to
                              // ParameterSettings1Activity, and 3, 8 and 12 open their own
                              // screens. Any other index, 0 included, opens
                              // ParameterSettingsActivity. Every launch uses request code 1000,
                              // which onActivityResult filters on.
                              switch (BeanUtile.getValueIn(getContext(),mDeviceSetParaBeans.get(position).getName())){
                                    case 0:
                                        startActivityForResult(new Intent(getContext(), ParameterSettingsActivity.class).putExtra("para", mBundle), 1000);
                                        break;
                                    case 1:
                                        mBundle.putSerializable("gonglvParaBean", (Serializable) gonglvParaBean);
                                        startActivityForResult(new Intent(getContext(), ParameterSettings1Activity.class).putExtra("para", mBundle), 1000);
                                        break;
                                    case 3:
                                        startActivityForResult(new Intent(getContext(), ParameterSettings2Activity.class).putExtra("para", mBundle), 1000);
                                        break;
                                    case 8:
                                        startActivityForResult(new Intent(getContext(), ParameterSettings3Activity.class).putExtra("para", mBundle), 1000);
                                        break;
                                    case 12:
                                        startActivityForResult(new Intent(getContext(), PowerUpperLowerActivity.class).putExtra("para", mBundle), 1000);
                                        break;
                                    default:
                                        startActivityForResult(new Intent(getContext(), ParameterSettingsActivity.class).putExtra("para", mBundle), 1000);
                                        break;

                                }
                        }
                    }else {
                        if (mDeviceSetParaBeans != null && mDeviceSetParaBeans.size() > position) {
                            mBundle.putInt("para_type", position);
                            mBundle.putSerializable("DeviceSetParaBean", (Serializable) mDeviceSetParaBeans.get(position));
                            char[] faults = mDeviceParamInfo.getFaultsAct().toCharArray();
                            Log.e("设置点击","position="+position);

                            // Types 5 and 6 use the getValueIn overload without a context and a
                            // different index set: 1 and 6 open their own editors, and all other
                            // indexes open the generic one.
                            switch (BeanUtile.getValueIn(mDeviceSetParaBeans.get(position).getName())){
                                case 0:
                                    startActivityForResult(new Intent(getContext(), ParameterSettingsActivity.class).putExtra("para", mBundle), 1000);
                                    break;
                                case 1:
                                    startActivityForResult(new Intent(getContext(), ParameterSettings2Activity.class).putExtra("para", mBundle), 1000);
                                    break;
                                case 6:
                                    startActivityForResult(new Intent(getContext(), ParameterSettings3Activity.class).putExtra("para", mBundle), 1000);
                                    break;
                                default:
                                    startActivityForResult(new Intent(getContext(), ParameterSettingsActivity.class).putExtra("para", mBundle), 1000);
                                    break;

                            }
                        }
                    }
                }
            });
        mRecyclerView.setAdapter(mDeviceSetParaAdapter);

        SmartRefreshLayout   mRefreshLayout= refreshLayout;
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The fetch is posted 2000 ms later on the layout's view; the refresh indicator
                // keeps running until refreshDate or show(4) ends it.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDevicesettingPresenter.getDeviceSetParaBeans();
                    }
                }, 2000);
            }
        });

        // Load-more is marked finished, so only pull-down refresh is offered.
        mRefreshLayout.setLoadmoreFinished(true);
    }




    @Override
    protected void lazyLoad() {
        // Reads BoxDevice and DeviceParamInfo from the arguments. Any exception is printed and
        // swallowed, including one from the log call when DeviceParamInfo is absent.
        mBundle = getArguments();
        if (mBundle != null) {
            try {
                mBoxDevice = (BoxDevice) mBundle.getSerializable("BoxDevice");
                mDeviceParamInfo = (DeviceParamInfo) mBundle.getSerializable("DeviceParamInfo");
                Log.e("设置参数", "设置参数-------------" + mDeviceParamInfo.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void unLazyLoad() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; show and refreshDate null-check refreshLayout, which is null
        // after this.
        ButterKnife.reset(this);
    }

    @Override
    public void show(int code) {
         // Every code first hides the dialog. Code 0 then starts a refresh, unless one is already
         // running, to reload the saved values. Code 4 ends a running refresh as failed, and codes
         // 1 and 3 only show a toast.
         dissmissProgressDialog();
        switch (code) {//0设置成功 1设置失败 3游客无权限 4刷新失败
            case 0:
                showToast("设置成功");
                if (refreshLayout != null && !refreshLayout.isRefreshing()) {
                    refreshLayout.autoRefresh();
                }
                break;
            case 1:
                showToast("设置失败");
                break;
            case 4:
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(false);
                }
                break;
            case 3:
                showToast("游客无设置权限");
                break;
        }
    }

    @Override
    public void refreshBean(DeviceSetParaBean mDeviceSetParaBean ) {
        // Replaces the limited-power bean used by the next ParameterSettings1Activity launch and
        // read back by result code 1002.
        this.gonglvParaBean= mDeviceSetParaBean;
    }

    @Override
    public void refreshDate(List<DeviceSetParaBean> mDeviceSetParaBeans) {
        // Adopts the presenter's list as the shared list, so later taps and results index into it.
        this.mDeviceSetParaBeans=mDeviceSetParaBeans;
        mDeviceSetParaAdapter.refresh(mDeviceSetParaBeans);
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 results are handled. In each handled case a last login type of 4
        // blocks the change with a toast. Otherwise a progress dialog opens, the change is
        // applied, the adapter is rebound and the merged DeviceParamInfo is passed to settingPara.
        if(requestCode == 1000){
            switch (resultCode){
                // Code 1001: the returned para_type selects the row that receives the returned
                // bean's value, so para_type 2 overwrites the value of the third row.
                case 1001:
                    Bundle bundle = data.getBundleExtra("second");
                    if (PreferencesUtils.getInt(getActivity(), Constants.LOGIN_TYPE_LAST, 0) == 4) {
                        showToast("游客模式无该权限");
                    } else {
                        showProgressDialog("设置中");
                        mDeviceSetParaBeans.get(bundle.getInt("para_type"))
                                .setValue(((DeviceSetParaBean) bundle.getSerializable("DeviceSetParaBean")).getValue());
                        Log.e("欠压阈值", "222==" + mDeviceSetParaBeans.get(bundle.getInt("para_type")).getValue());
                        mDeviceSetParaAdapter.refresh(mDeviceSetParaBeans);
                        mDevicesettingPresenter.settingPara(BeanUtile.getDeviceParamInfo(getContext(), mDeviceParamInfo, mDeviceSetParaBeans));
                    }
                    break;
                // Code 1002 does the same row update. For types 0 and 1, the returned
                // gonglvParaBean value also becomes mDeviceParamInfo's limited power, and that
                // value must be a Long.
                case 1002:
                    Bundle bundle1 = data.getBundleExtra("second");
                    if (PreferencesUtils.getInt(getActivity(), Constants.LOGIN_TYPE_LAST, 0) == 4) {
                        showToast("游客模式无该权限");
                    }else {
                        showProgressDialog("设置中");
                        mDeviceSetParaBeans.get(bundle1.getInt("para_type"))
                                .setValue(((DeviceSetParaBean) bundle1.getSerializable("DeviceSetParaBean")).getValue());
                        if(mDeviceParamInfo.getDeviceType()==0||mDeviceParamInfo.getDeviceType()==1){
                            gonglvParaBean
                                    .setValue(((DeviceSetParaBean) bundle1.getSerializable("gonglvParaBean")).getValue());
                            mDeviceParamInfo.setLimitedPower((Long) gonglvParaBean.getValue());
                        }
                         mDeviceSetParaAdapter.refresh(mDeviceSetParaBeans);
                        mDevicesettingPresenter.settingPara(BeanUtile.getDeviceParamInfo(getContext(),mDeviceParamInfo,mDeviceSetParaBeans));

                    }
                    break;
                // Code 1003: the returned object is a DeviceParamInfo. Types 0 and 1 copy its
                // faultsAct string and other types copy its functionStr into mDeviceParamInfo; the
                // row list is left unchanged.
                case 1003:
                    Bundle bundle2 = data.getBundleExtra("second");
                    if (PreferencesUtils.getInt(getActivity(), Constants.LOGIN_TYPE_LAST, 0) == 4) {
                        showToast("游客模式无该权限");
                    }else {
                        showProgressDialog("设置中");
                        if(mDeviceParamInfo.getDeviceType()==0||mDeviceParamInfo.getDeviceType()==1){
                            mDeviceParamInfo.setFaultsAct(((DeviceParamInfo) bundle2.getSerializable("DeviceSetParaBean")).getFaultsAct());
                        }else {
                            mDeviceParamInfo.setFunctionStr(((DeviceParamInfo) bundle2.getSerializable("DeviceSetParaBean")).getFunctionStr());
                        }
                        mDeviceSetParaAdapter.refresh(mDeviceSetParaBeans);
                        mDevicesettingPresenter.settingPara(BeanUtile.getDeviceParamInfo(getContext(),mDeviceParamInfo,mDeviceSetParaBeans));
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.bt_recovery)
    public void onViewClicked() {
        showProgressDialog("默认参数恢复");
        // Starts from the current values as merged by BeanUtile, overwrites the fields below with
        // fixed defaults and sends them in one settingPara call. The row list itself is not
        // changed, so the screen updates only when show(0) starts a refresh.
        DeviceParamInfo deviceParamInfo=BeanUtile.getDeviceParamInfo( getContext(),mDeviceParamInfo,mDeviceSetParaBeans);
        deviceParamInfo.setLimitedEleEnergy(0L);
        deviceParamInfo.setCurrentCapacity(80L);
        deviceParamInfo.setLimitedPower(12000L);
        deviceParamInfo.setOverTempProSetting(85L);
        deviceParamInfo.setUnderVoltageLowerLim(160L);
        deviceParamInfo.setOverVoltageUpperLim(275L);
        deviceParamInfo.setVoltageActTime(0L);
        deviceParamInfo.setVoltageRecTime(20L);
        deviceParamInfo.setFaultsAct("11111111");
        deviceParamInfo.setRatedLeakActCurrent(30L);
        deviceParamInfo.setLeakCurrentEarlyWarn(0L);
        deviceParamInfo.setOverTempEarlyWarn(80L);
        mDevicesettingPresenter.settingPara(deviceParamInfo);
    }
}
