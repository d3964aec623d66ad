/*
 * Shows a device's settable parameters as a list and sends edited values to the device through
 * DevicesettingPresenter. lazyLoad reads the device info from the fragment arguments. initBaseData
 * builds the list rows and a separate limited-power row from it, and makes each row click open one
 * of several editor activities, chosen by the parameter's type number, all under request code
 * 1000. onActivityResult folds the edited value back in and, unless the last login type is 4,
 * sends a full rebuilt DeviceParamInfo. The presenter answers through show, refreshBean and
 * refreshDate, and a successful set starts a pull refresh that fetches the rows again.
 */
package com.cq.yooyoodayztwo.mvp.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.mvp.Constants;
import com.cq.yooyoodayztwo.mvp.activity.device.ParameterSettings1Activity;
import com.cq.yooyoodayztwo.mvp.activity.device.ParameterSettings2Activity;
import com.cq.yooyoodayztwo.mvp.activity.device.ParameterSettings3Activity;
import com.cq.yooyoodayztwo.mvp.activity.device.ParameterSettingsActivity;
import com.cq.yooyoodayztwo.mvp.activity.device.PowerUpperLowerActivity;
import com.cq.yooyoodayztwo.mvp.adapters.DeviceSetParaAdapter;
import com.cq.yooyoodayztwo.mvp.base.BaseFragment;
import com.cq.yooyoodayztwo.mvp.bean.DeviceSetParaBean;
import com.cq.yooyoodayztwo.mvp.presenter.DevicesettingPresenter;
import com.cq.yooyoodayztwo.mvp.utils.BeanUtile;
import com.cq.yooyoodayztwo.mvp.utils.NetWorkUtil;
import com.cq.yooyoodayztwo.mvp.views.IDevicesettingView;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeviceSettingFragment extends BaseFragment implements IDevicesettingView {

    @InjectView(R.id.device_para_set_list)
    RecyclerView mRecyclerView;
    private DeviceParamInfo mDeviceParamInfo;
    /**
     * Starts empty so the adapter always gets a list, even when no device info was passed;
     * refreshDate replaces this reference later.
     */
    private List<DeviceSetParaBean> mDeviceSetParaBeans = new ArrayList<>();
    private DeviceSetParaAdapter mDeviceSetParaAdapter;
    /**
     * The arguments bundle itself; each row click writes para_type, the row bean and sometimes
     * gonglvParaBean into it, and those keys stay for later launches.
     */
    private Bundle mBundle;
    private DevicesettingPresenter mDevicesettingPresenter;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Limited-power row kept outside the list; only the type-1 editor receives it, and result 1002
     * or refreshBean updates it.
     */
    private DeviceSetParaBean gonglvParaBean;

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_fragment_devicesetting;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initBaseData() {
        // Runs first so mBundle and mDeviceParamInfo are read before use; with no device info the
        // rows stay empty and gonglvParaBean stays null.
        lazyLoad();
        if (mDeviceParamInfo != null){
            mDeviceSetParaBeans = BeanUtile.getDevieSetParaBean(mDeviceParamInfo,getActivity());
            gonglvParaBean = new DeviceSetParaBean<>(getResources().getString(R.string.device_info_xiandinggonglv),mDeviceParamInfo.getLimitedPower(),
                    getResources().getString(R.string.mydevice_info_wa));
        }
        mDevicesettingPresenter = new DevicesettingPresenter(this,mDeviceParamInfo);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mDeviceSetParaAdapter = new DeviceSetParaAdapter(this,mDeviceSetParaBeans);
        mDeviceSetParaAdapter.setClickListener(new DeviceSetParaAdapter.ClickListener() {
            @Override
            public void Click(int clickType, int position) {
                // A position beyond the current list, which refreshDate may have swapped, is
                // ignored.
                if (mDeviceSetParaBeans == null || mDeviceSetParaBeans.size()<=position) {
                    return;
                }
                // The editor sends para_type back, and onActivityResult uses it to pick the row to
                // update.
                mBundle.putInt("para_type",position);
                mBundle.putSerializable("DeviceSetParaBean", (Serializable) mDeviceSetParaBeans.get(position));
                Log.e("设置点击","position="+position);
                // Maps the row's display name to a type number; 0 and any unlisted number both
                // open ParameterSettingsActivity, and 11, for example, opens
                // PowerUpperLowerActivity.
                switch (BeanUtile.getValueIn(getContext(),mDeviceSetParaBeans.get(position).getName())){//根据参数名获取类型编号
                    case 0:
                        startActivityForResult(new Intent(getContext(),ParameterSettingsActivity.class).putExtra("para",mBundle),1000);
                        break;
                    case 1:
                        // Because mBundle is reused, this key stays in it for every later launch
                        // as well.
                        mBundle.putSerializable("gonglvParaBean", gonglvParaBean);
                        startActivityForResult(new Intent(getContext(),ParameterSettings1Activity.class).putExtra("para",mBundle),1000);
                        break;
                    case 3:
                        startActivityForResult(new Intent(getContext(),ParameterSettings2Activity.class).putExtra("para",mBundle),1000);
                        break;
                    case 8:
                        startActivityForResult(new Intent(getContext(),ParameterSettings3Activity.class).putExtra("para",mBundle),1000);
                        break;
                    case 11:
                        startActivityForResult(new Intent(getContext(),PowerUpperLowerActivity.class).putExtra("para",mBundle),1000);
                        break;
                    default:
                        startActivityForResult(new Intent(getContext(),ParameterSettingsActivity.class).putExtra("para",mBundle),1000);
                }

            }
        });
        mRecyclerView.setAdapter(mDeviceSetParaAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Waits 2000 ms before asking the presenter for the rows; refreshDate or show(4)
                // then ends the refresh.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDevicesettingPresenter.getDeviceSetParaBeans();
                    }
                }, 2000);
            }
        });
        // Load-more is marked finished, so the list updates only through pull-down refresh.
        refreshLayout.setLoadmoreFinished(true);
    }

    private BoxDevice mBoxDevice;

    @Override
    protected void lazyLoad() {
        // A failed cast is caught and printed, which leaves the fields as they were (null on first
        // call).
        mBundle = getArguments();
        if (mBundle != null) {
            try {
                mBoxDevice = (BoxDevice) mBundle.getSerializable("BoxDevice");
                mDeviceParamInfo = (DeviceParamInfo) mBundle.getSerializable("DeviceParamInfo");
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
        // Nulls the injected view fields, which is why show and refreshDate check refreshLayout
        // for null.
        ButterKnife.reset(this);
    }

    @Override
    public void show(int code) {
        dissmissProgressDialog();
        switch (code){
            case 0:
                showToast("设置成功");
                if (refreshLayout != null){
                    if (!refreshLayout.isRefreshing()) {
                        refreshLayout.autoRefresh();
                    }
                }
                break;
            case 1:
                showToast("设置失败");
                break;
            case 3:
                showToast("游客无设置权限");
                break;
            case 4:
                if (refreshLayout != null){
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh(false);
                    }
                }
        }
    }

    @Override
    public void refreshBean(DeviceSetParaBean mDeviceSetParaBean) {
        // Replaces the limited-power row that the next type-1 editor launch receives.
        gonglvParaBean=mDeviceSetParaBean;
    }

    @Override
    public void refreshDate(List<DeviceSetParaBean> mDeviceSetParaBeans) {
        // Later clicks and results index into this new list.
        this.mDeviceSetParaBeans = mDeviceSetParaBeans;
        mDeviceSetParaAdapter.refresh(mDeviceSetParaBeans);
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the editor launches in this fragment use code 1000.
        if (requestCode != 1000){
            return;
        }
        switch (resultCode){
            case 1001:
                // The editor returns its bundle under "second"; only the edited value is copied
                // into the row at para_type, e.g. para_type 2 updates row 2.
                Bundle bundle = data.getBundleExtra("second");//接收到返回bubdle
                int type = bundle.getInt("para_type");
                DeviceSetParaBean mDeviceSetParaBeandataSetting = (DeviceSetParaBean) bundle.getSerializable("DeviceSetParaBean");
                mDeviceSetParaBeans.get(type).setValue(mDeviceSetParaBeandataSetting.getValue());

                // The list is refreshed before the login check, so a visitor still sees the edited
                // value locally even though nothing is sent.
                mDeviceSetParaAdapter.refresh(mDeviceSetParaBeans);
                if (PreferencesUtils.getInt(getActivity(),Constants.LOGIN_TYPE_LAST,0)==4) {
                    showToast("游客模式无该权限");
                    return;
                }
                showProgressDialog("设置中");
                // Rebuilds the whole parameter set from the current rows on top of
                // mDeviceParamInfo, so every parameter is sent, not only the edited one.
                mDevicesettingPresenter.settingPara(BeanUtile.getDeviceParamInfo(getContext(),mDeviceParamInfo,mDeviceSetParaBeans));
                break;
            case 1002:
                Bundle bundle1 = data.getBundleExtra("second");//接收到返回bubdle
                int type1 = bundle1.getInt("para_type");
                DeviceSetParaBean mDeviceSetParaBeandataSetting1 = (DeviceSetParaBean) bundle1.getSerializable("DeviceSetParaBean");
                mDeviceSetParaBeans.get(type1).setValue(mDeviceSetParaBeandataSetting1.getValue());
                // This result also carries an edited limited-power bean; its value is copied into
                // the held row and, cast to Long, into mDeviceParamInfo.
                gonglvParaBean.setValue(((DeviceSetParaBean)bundle1.getSerializable("gonglvParaBean")).getValue());

                mDeviceParamInfo.setLimitedPower((Long) gonglvParaBean.getValue());
                mDeviceSetParaAdapter.refresh(mDeviceSetParaBeans);
                if (PreferencesUtils.getInt(getActivity(),Constants.LOGIN_TYPE_LAST,0)==4) {
                    showToast("游客模式无该权限");
                    return;
                }
                showProgressDialog("设置中");
                mDevicesettingPresenter.settingPara(BeanUtile.getDeviceParamInfo(getContext(),mDeviceParamInfo,mDeviceSetParaBeans));
                break;
            case 1003:
                Bundle bundle2 = data.getBundleExtra("second");//接收到返回bubdle
                // For this result the "DeviceSetParaBean" key holds a DeviceParamInfo; only its
                // faultsAct is copied, and the rows themselves are unchanged.
                DeviceParamInfo mDeviceSetParaBeandataSetting2 = (DeviceParamInfo) bundle2.getSerializable("DeviceSetParaBean");
                mDeviceParamInfo.setFaultsAct(mDeviceSetParaBeandataSetting2.getFaultsAct());

                mDeviceSetParaAdapter.refresh(mDeviceSetParaBeans);
                if (PreferencesUtils.getInt(getActivity(),Constants.LOGIN_TYPE_LAST,0)==4) {
                    showToast("游客模式无该权限");
                    return;
                }
                showProgressDialog("设置中");
                mDevicesettingPresenter.settingPara(BeanUtile.getDeviceParamInfo(getContext(),mDeviceParamInfo,mDeviceSetParaBeans));
                break;
        }

    }

    @OnClick(R.id.bt_recovery)
    public void onViewClicked() {
        // Stops before any dialog or send if the network check fails.
        if (!NetWorkUtil.isNetworkOnline(getContext())){
            showToast("请确认当前网络是否可用");
            return;
        }
        showProgressDialog("默认参数恢复");
        // Starts from the full current parameter set and overwrites the listed fields with fixed
        // values, e.g. limited power 12000 and current capacity 80. The rows change only when a
        // success reply starts a refresh.
        DeviceParamInfo deviceParamInfo = BeanUtile.getDeviceParamInfo(getContext(), mDeviceParamInfo, mDeviceSetParaBeans);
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
