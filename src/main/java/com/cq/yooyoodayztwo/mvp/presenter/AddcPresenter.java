/*
 * Binds the device whose physical id the fragment holds. bindDevice first fetches the bound
 * devices and stops with show(2) if that id is already among them. Otherwise bindDevices checks
 * the id, fills in a default name and calls AddbModel.bindDevice. The view gets show codes: 1 on
 * success, 2 for already bound, 3 for a missing id, or the model's int failure code.
 */
package com.cq.yooyoodayztwo.mvp.presenter;

import com.cq.yooyoodayztwo.mvp.activity.fragment.AddCFragment;
import com.cq.yooyoodayztwo.mvp.base.BaseFragment;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.cq.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.cq.yooyoodayztwo.mvp.model.AddbModel;
import com.cq.yooyoodayztwo.mvp.model.iml.IAddbModel;
import com.cq.yooyoodayztwo.mvp.views.IAddCView;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;

public class AddcPresenter {
    private BaseFragment mBaseFragment;
    private IAddCView mAddBView;
    private IAddbModel mAddbModel;

    public AddcPresenter(AddCFragment mBaseFragment) {
        this.mBaseFragment = mBaseFragment;
        mAddBView = mBaseFragment;
        mAddbModel = new AddbModel();
    }

    public void bindDevice() {
        mAddbModel.getBindedDevices(new LoginCallBack<List<BoxDevice>>() {
            @Override
            public void onSuccess(List<BoxDevice> o) {
                // An empty list leaves nothing to compare against, so the device is bound
                // directly.
                if (o.size() == 0) {
                    bindDevices();
                } else {
                    for (int i = 0; i < o.size(); i++) {
                        if (mAddBView.getPhysicalDeviceId().equals(o.get(i).getPhysicalDeviceId())) {
                            mAddBView.show(2);
                            return;
                        }
                    }
                    bindDevices();

                }
            }

            // A string failure from the lookup ends the flow with no bind and no view update,
            // while an int failure below still binds.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFailure(int coder) {
                bindDevices();
            }

        });
    }

    private void bindDevices() {
        // A null or empty id shows 3 and stops before the model is called.
        if (mAddBView.getPhysicalDeviceId() == null || mAddBView.getPhysicalDeviceId().equals("")) {
            mAddBView.show(3);
            return;
        } else {
            String name = mAddBView.getName();
            if (name == null || name.equals("")) {
                // A default name takes the last four characters of the trimmed id. For example, id
                // ' AB12345 ' with an empty name trims to length 7, and substring(3) gives '2345'.
                // An id shorter than four characters makes substring throw, which is caught here
                // and leaves the name unchanged.
                try {
                    name += mAddBView.getPhysicalDeviceId().toString().trim().substring(mAddBView.getPhysicalDeviceId().toString().toString().trim().length() - 4);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // The model gets the untrimmed id; only the name suffix uses the trimmed form.
            mAddbModel.bindDevice(mAddBView.getPhysicalDeviceId(), name, new BaseCallBack() {
                @Override
                public void onSuccess() {
                    mAddBView.show(1);
                }

                @Override
                public void onFailure(String msg) {

                }

                @Override
                public void onFailure(int coder) {
                    mAddBView.show(coder);
                }
            });
        }

    }
}
