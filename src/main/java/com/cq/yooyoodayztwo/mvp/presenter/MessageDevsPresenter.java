/*
 * Loads the device list for the message screen through the same MainModel used by the main screen.
 * A successful load switches the view to page 1 and hands a non-empty list to its adapter. Either
 * kind of failure switches the view to page 2.
 */
package com.cq.yooyoodayztwo.mvp.presenter;

import android.content.Intent;

import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.cq.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.cq.yooyoodayztwo.mvp.model.MainModel;
import com.cq.yooyoodayztwo.mvp.model.iml.IMainModel;
import com.cq.yooyoodayztwo.mvp.views.IMessageDevsView;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;

public class MessageDevsPresenter {
    private IMessageDevsView iMainView;
    private IMainModel mainModel;
    private BaseActivity mainActivity;
    private YYUserInfo yyUserInfo;
    private List<BoxDevice> boxDevices;


    /**
     * The activity must implement IMessageDevsView, or the cast throws ClassCastException.
     */
    public MessageDevsPresenter(BaseActivity mainView) {
        mainActivity = mainView;
        iMainView = (IMessageDevsView) mainView;
        mainModel = new MainModel(mainView);
    }

    public void toActivity(Class<? extends BaseActivity> mainActivityClass) {
        Intent intent = new Intent(mainActivity, mainActivityClass);
        mainActivity.startActivity(intent);
    }


    /**
     * An empty list still shows page 1, but the adapter is not set up and boxDevices keeps its
     * previous value.
     */
    public void loadData() {
        mainModel.initData(new LoginCallBack<List<BoxDevice>>() {
            @Override
            public void onSuccess(List<BoxDevice> o) {
                iMainView.show(1);
                if (o.size() != 0) {
                    boxDevices = o;
                    iMainView.initAdapter(boxDevices);
                }
            }

            @Override
            public void onFailure(int coder) {
                iMainView.show(2);
            }

            @Override
            public void onFailure(String msg) {
                iMainView.show(2);
            }
        });


    }


}
