/*
 * Screen for binding a device by its physical ID and an optional name. The fields are injected
 * from the layout. The submit button checks the network, shows a progress dialog and asks
 * AddcPresenter to bind. The presenter reports back through show(code), which dismisses the dialog
 * and either broadcasts an icon update and closes the activity, or shows a message for the result
 * code. Typing an ID fills the name field's hint from the ID.
 */
package com.cq.yooyoodayztwo.mvp.activity.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.base.BaseFragment;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack4;
import com.cq.yooyoodayztwo.mvp.presenter.AddcPresenter;
import com.cq.yooyoodayztwo.mvp.utils.NetWorkUtil;
import com.cq.yooyoodayztwo.mvp.utils.Util;
import com.cq.yooyoodayztwo.mvp.views.IAddCView;

/**
 * 绑定界面
 */
public class AddCFragment extends BaseFragment implements IAddCView,BaseCallBack4 {
    @InjectView(R.id.device_id)
    EditText        deviceId;//物理id
    @InjectView(R.id.device_name)
    EditText        deviceName;//名字
    @InjectView(R.id.subit)
    Button          subit;//绑定
    private AddcPresenter mAddcPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.addc_fragment;
    }

    @Override
    protected void initView() {
        // The presenter is built with this fragment as its view, so initView must run before any
        // submit click reaches mAddcPresenter.
        mAddcPresenter = new AddcPresenter(this);
    }

    @Override
    protected void initBaseData() {
        deviceId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                charSequence = s.toString().trim();
            //名字提示取设备ID的后4位
            if (deviceName != null){
                // Hint rule on the trimmed ID: an empty ID gives "device", one to four characters
                // are used as-is, and longer IDs keep their last four. For example, "ABC123456"
                // gives "3456".
                deviceName.setHint(charSequence.length()<=4&&charSequence.length()>0?charSequence:charSequence.length()==0?"device":charSequence.toString().substring(charSequence.length()-4,charSequence.length()));
                deviceName.setHintTextColor(Color.GRAY);
            }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void lazyLoad() {

    }
    @Override
    public void onStop() {
        super.onStop();
        // Hides the soft keyboard when the screen stops being visible.
        closeKeyboard();
    }
    @Override
    protected void unLazyLoad() {

    }

    @Override
    public void show(int coder) {
        // This dismisses the dialog opened in onViewClicked on every result code, success or
        // failure.
        dissmissProgressDialog();
        switch (coder) {
            case 1: //绑定成功
                showToast("绑定成功");
                //通知图标数据更新
                Intent intent=new Intent("com.icon_change");
                intent.putExtra("com.icon_change_name_and_icon", 2);
                getActivity().sendBroadcast(intent);
                getActivity().finish();
                break;
            case 6007://未找到设备
                showToast("设备ID不存在");
                break;
        case 2://绑定过
            showToast("已绑定过");
            break;
            case 3:
                showToast("设备ID为空");
                break;
            default:
                // Codes without a case here get their text from Util.getErrorMessage.
                showToast(Util.getErrorMessage(coder));
                break;
        }
    }

    @Override
    public String getPhysicalDeviceId() {
        // Returns the trimmed ID, so a field with only whitespace reads as empty.
        return deviceId.getText().toString().trim();
    }

    @Override
    public void setPhysicalDeviceId(String id) {
        deviceId.setText(id);
    }


    @Override
    public String getName() {
        return deviceName.getText().toString().trim();
    }

    @Override
    public void setName(String name) {
        deviceName.setText(name);
        if (name!=null){
            deviceName.setText(name);
            // Applies the same last-four-characters hint rule as the ID watcher, but a null name
            // leaves the hint unchanged.
            deviceName.setHint(name.toString().trim().length()<=4?name.toString().trim():name.toString().trim().substring(name.toString().trim().length()-4,name.toString().trim().length()));
            deviceName.setHintTextColor(Color.GRAY);

        }


    }

    /**
     * Without a network, no dialog is shown and the presenter is not called; only the toast
     * appears.
     */
    @OnClick(R.id.subit)
    public void onViewClicked(View view) {
        //判断网络是否可用
        if (NetWorkUtil.isNetworkOnline(getActivity())) {
            switch (view.getId()) {
                case R.id.subit:
                    showProgressDialog("绑定中");
                    mAddcPresenter.bindDevice();
                    break;
            }

        } else {
            showToast("请确认当前网络是否可用");
        }

    }
private CharSequence charSequence;
    @Override
    public void back(int code,String msg) {
        // The code argument is ignored, and msg replaces the ID field's text.
        deviceId.setText(msg);
    }

}
