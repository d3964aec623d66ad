/*
 * Connects the add-device activity to ADDMainModel, with each outcome turned into a view show
 * code. bindShareCode first fetches the bound devices so it can reject a share code whose device
 * is already bound. It then binds with the part before '&'. judgeQrCodeType passes straight
 * through to the model.
 */
package com.cq.yooyoodayztwo.mvp.presenter;

import com.cq.yooyoodayztwo.mvp.activity.device.ADDMainActivity;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack4;
import com.cq.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.cq.yooyoodayztwo.mvp.model.ADDMainModel;
import com.cq.yooyoodayztwo.mvp.views.IADDMainView;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;

public class AddMainPresenter {
    private IADDMainView mADDMainView;
    private ADDMainModel mADDMainModel;
    private ADDMainActivity mAddMainActivity;

    /**
     * The same activity fills both the view field and the activity field, so ADDMainActivity has
     * to implement IADDMainView.
     */
    public AddMainPresenter(ADDMainActivity addMainActivity) {
        this.mADDMainView = addMainActivity;
        mAddMainActivity = addMainActivity;
        mADDMainModel = new ADDMainModel();
    }

    public void setDot(int position) {
        mADDMainView.setDot(position);
    }



    /**
     * On success the view shows 1, and an int failure is shown as its own code. A string failure
     * leaves the view unchanged.
     */
    private void bindForShareCode(String qrcodes) {

        mADDMainModel.bindForShareCode(qrcodes, new BaseCallBack() {


            @Override
            public void onSuccess() {
                mADDMainView.show(1);
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFailure(int coder) {
                mADDMainView.show(coder);
            }


        });
    }

    public void judgeQrCodeType(String qrcodes, BaseCallBack4 callBack4) {
        mADDMainModel.judgeQrCodeType(qrcodes, callBack4);
    }

    /**
     * Only the part before the first '&' is bound, and the part after it is compared with the
     * bound physical ids. Example: with bound device 'D1', 'K&D1' shows 2 and binds nothing, while
     * 'K&D2' or plain 'K' binds 'K'.
     */
    public void bindShareCode(String shareCode) {
        mADDMainModel.getBindedDevices(new LoginCallBack<List<BoxDevice>>() {
            @Override
            public void onSuccess(List<BoxDevice> o) {
                if (o.size() <= 0) {
                    bindForShareCode(shareCode.split("&")[0]);
                } else {
                    // Only a code that splits into exactly two parts is checked. split drops
                    // trailing empty parts, so 'K&' gives one part and binds 'K' directly.
                    if (shareCode.split("&").length == 2) {
                        for (int i = 0; i < o.size(); i++) {
                            if (o.get(i).getPhysicalDeviceId().equals(shareCode.split("&")[1])) {
                                mADDMainView.show(2);
                                return;
                            }
                        }
                        bindForShareCode(shareCode.split("&")[0]);

                    } else {
                        bindForShareCode(shareCode.split("&")[0]);
                    }

                }
            }

            // If the bound list can't be fetched, the duplicate check is skipped and the code is
            // still bound.
            @Override
            public void onFailure(String msg) {
                bindForShareCode(shareCode.split("&")[0]);
            }

            @Override
            public void onFailure(int coder) {
                bindForShareCode(shareCode.split("&")[0]);
            }
        });
    }
}
