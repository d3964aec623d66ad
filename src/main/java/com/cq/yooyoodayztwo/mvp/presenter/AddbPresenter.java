/*
 * Runs device discovery for the add fragment. connection passes the view's name and password, with
 * the current ACDeviceActivator, to AddbModel. Each outcome is posted to mHandler, so the fragment
 * is updated on the thread that built the presenter. After every discovery result, and after a
 * successful stop, the activator is replaced with a new AC.deviceActivator(1), and the view's name
 * field is set to that activator's SSID.
 */
package com.cq.yooyoodayztwo.mvp.presenter;

import android.os.Handler;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.ACDeviceActivator;
import com.cq.yooyoodayztwo.mvp.activity.fragment.AddBFragment;
import com.cq.yooyoodayztwo.mvp.base.BaseFragment;
import com.cq.yooyoodayztwo.mvp.bean.YYCanBindDevice;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.cq.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.cq.yooyoodayztwo.mvp.model.AddbModel;
import com.cq.yooyoodayztwo.mvp.model.iml.IAddbModel;
import com.cq.yooyoodayztwo.mvp.views.IAddBView;

import java.util.ArrayList;
import java.util.List;

public class AddbPresenter {
    private BaseFragment mBaseFragment;
    private IAddBView mAddBView;
    private IAddbModel mAddbModel;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, and building the
     * presenter on a thread without a Looper throws.
     */
    Handler mHandler = new Handler();
    /**
     * Replaced after each discovery result and after a successful stop. stop does nothing while it
     * is null.
     */
    private ACDeviceActivator mACDeviceActivator;

    public AddbPresenter(AddBFragment mBaseFragment) {
        this.mBaseFragment = mBaseFragment;
        mAddBView = mBaseFragment;
        mAddbModel = new AddbModel();
        initSSID();
    }

    /**
     * Creates the activator only. Unlike the reset after a result, this leaves the view's name
     * field untouched.
     */
    public void initSSID() {
        mACDeviceActivator = AC.deviceActivator(1);
    }

    public void connection() {
        // The view's name is what goes to the model as the SSID.
        mAddbModel.getCanBindDevices(mACDeviceActivator, mAddBView.getName(), mAddBView.getPassword(), new LoginCallBack<List<YYCanBindDevice>>() {
            @Override
            public void onSuccess(final List<YYCanBindDevice> o) {
                // Posting runs the view update on mHandler's thread, whatever thread invokes the
                // callback.
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mAddBView.initDevices(o);
                        mACDeviceActivator = null;
                        mACDeviceActivator = AC.deviceActivator(1);
                        mAddBView.setName(mACDeviceActivator.getSSID());
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        // Both failure callbacks hand the view an empty list, then reset the
                        // activator and name exactly as success does.
                        mAddBView.initDevices(new ArrayList<YYCanBindDevice>());
                        mACDeviceActivator = null;
                        mACDeviceActivator = AC.deviceActivator(1);
                        mAddBView.setName(mACDeviceActivator.getSSID());
                    }
                });
            }

            @Override
            public void onFailure(int coder) {
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mAddBView.initDevices(new ArrayList<YYCanBindDevice>());
                        mACDeviceActivator = null;
                        mACDeviceActivator = AC.deviceActivator(1);
                        mAddBView.setName(mACDeviceActivator.getSSID());
                    }
                });
            }

        });
    }

    public void stop() {
        if (mACDeviceActivator != null) {
            // These callbacks are not posted to mHandler, so they run on whatever thread the model
            // calls them from. Failures leave the activator and the view unchanged.
            mAddbModel.stop(mACDeviceActivator, new BaseCallBack() {

                @Override
                public void onSuccess() {
                    mAddBView.show(1);
                    mACDeviceActivator = null;
                    mACDeviceActivator = AC.deviceActivator(1);
                    mAddBView.setName(mACDeviceActivator.getSSID());
                }

                @Override
                public void onFailure(String msg) {

                }

                @Override
                public void onFailure(int coder) {

                }
            });
        }

    }

    /**
     * Passes straight through, with no change to the activator or the view.
     */
    public void bindDevice(String physicalDeviceId, int delayReconnect, BaseCallBack callBack) {
        mAddbModel.bindDevice(physicalDeviceId, delayReconnect, callBack);
    }
}
