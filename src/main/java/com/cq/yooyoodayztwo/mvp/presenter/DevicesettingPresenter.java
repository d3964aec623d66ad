/*
 * Loads a device's parameters into a settings screen and sends edited parameters back, choosing
 * the path from the last login type stored in preferences. When that type is 4, reads come from
 * UtileTourists's built-in data and writes are refused with view code 3; otherwise both go through
 * DevicesettingModel with asynchronous callbacks. Results reach the screen only through
 * IDevicesettingView, as a parameter list plus a separate limited-power entry, or as a numeric
 * status code.
 */
package com.cq.yooyoodayztwo.mvp.presenter;

import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.mvp.Constants;
import com.cq.yooyoodayztwo.mvp.base.BaseFragment;
import com.cq.yooyoodayztwo.mvp.bean.DeviceSetParaBean;
import com.cq.yooyoodayztwo.mvp.callback.RunningCallBack;
import com.cq.yooyoodayztwo.mvp.model.DevicesettingModel;
import com.cq.yooyoodayztwo.mvp.sxpags.BeanUtile;
import com.cq.yooyoodayztwo.mvp.utils.UtileTourists;
import com.cq.yooyoodayztwo.mvp.views.IDevicesettingView;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;

public class DevicesettingPresenter {
    private BaseFragment mBaseFragment;
    private IDevicesettingView mIDevicesettingView;
    private DevicesettingModel mDevicesettingModel;
    /**
     * The device whose parameters getDeviceSetParaBeans reads; settingPara works on the bean
     * passed to it instead.
     */
    private DeviceParamInfo result;

    public DevicesettingPresenter(BaseFragment baseview, DeviceParamInfo BaseModelResult) {
        mBaseFragment = baseview;
        // The fragment must also implement IDevicesettingView, or this cast throws
        // ClassCastException at construction.
        mIDevicesettingView = (IDevicesettingView) baseview;
        mDevicesettingModel = new DevicesettingModel();
        result = BaseModelResult;
    }

    public void getDeviceSetParaBeans() {
        // The login type is read from preferences on every call rather than cached, so a change to
        // it takes effect on the next load.
        if (PreferencesUtils.getInt(mBaseFragment.getActivity(), Constants.LOGIN_TYPE_LAST, 0) != 4) {
            mDevicesettingModel.getParamInfo(result, new RunningCallBack<DeviceParamInfo>() {
                @Override
                public void onSuccess(DeviceParamInfo result, int coder) {
                    // Inside this callback, result is the fetched info and shadows the field. A
                    // code of -1 reports status 4 and leaves the list as it was; any other code is
                    // treated as success.
                    if (coder == -1) {
                        mIDevicesettingView.show(4);
                    } else {
                        mIDevicesettingView.refreshDate(BeanUtile.getDevieSetParaBean(result, mBaseFragment.getActivity()));
                        // Limited power is pushed after the list as its own Long-valued entry,
                        // labelled by two string resources.
                        mIDevicesettingView.refreshBean(new DeviceSetParaBean<Long>(mBaseFragment.getResources().getString(R.string.device_info_xiandinggonglv),
                                result.getLimitedPower(),
                                mBaseFragment.getResources().getString(R.string.mydevice_info_wa)));
                    }
                }
            });
        } else {
            // The built-in data is looked up by device type (narrowed to int) and line id: once
            // here for the list and again for the limited-power entry.
            mIDevicesettingView.refreshDate(BeanUtile.getDevieSetParaBean(UtileTourists.getDeviceParamInfo((int) result.getDeviceType(), result.getLineId()), mBaseFragment.getActivity()));
            mIDevicesettingView.refreshBean(new DeviceSetParaBean<Long>(mBaseFragment.getResources().getString(R.string.device_info_xiandinggonglv),
                    UtileTourists.getDeviceParamInfo((int) result.getDeviceType(), result.getLineId()).getLimitedPower(),
                    mBaseFragment.getResources().getString(R.string.mydevice_info_wa)));
        }
    }

    public void settingPara(DeviceParamInfo bean) {
        if (PreferencesUtils.getInt(mBaseFragment.getActivity(), Constants.LOGIN_TYPE_LAST, 0) != 4) {
            // A false result and an error both map to status 1, so the view gets the same code for
            // a rejected setting and a failed command; success is status 0.
            mDevicesettingModel.settingPara(bean, new CommandCallBack<Boolean>() {
                @Override
                public void onSucceed(Boolean result) {
                    if (result) {
                        mIDevicesettingView.show(0);
                    } else {
                        mIDevicesettingView.show(1);
                    }
                }

                @Override
                public void onError(int error) {
                    mIDevicesettingView.show(1);
                }
            });
        } else {
            mIDevicesettingView.show(3);
        }
    }
}
