/*
 * Holds the signed-in user's cached profile and lets the user change the nickname, phone number or
 * password through one shared edit dialog. The constructor loads the profile from UserUtils, the
 * getters read that in-memory copy, and setYyUserInfo reloads it. The three setting methods all go
 * through showDialog1, which shows the dialog rows for the chosen title and, on save, calls the
 * cloud account manager. On a successful change the new value is written back into yyUserInfo and
 * saved to the cache at once, and for nickname and phone the caller's UserInfoCallBack is then
 * notified.
 */
package com.cq.yooyoodayztwo.mvp.model;

import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.VoidCallback;
import com.bradalin.service.ACException;
import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.cq.yooyoodayztwo.mvp.model.iml.IUserInfoModel;
import com.cq.yooyoodayztwo.mvp.utils.UserUtils;
import com.cq.yooyoodayztwo.utils.Config;
import com.cq.yooyoodayztwo.utils.widget.AlertDialogManager;
import com.cq.yooyoodayztwo.mvp.utils.TimeCountUtil;

public class UserInfoModel implements IUserInfoModel {
    /**
     * Context for inflating the dialog, showing toasts and reading or writing preferences and the
     * user cache.
     */
    private BaseActivity activity;
    /**
     * In-memory profile that every success callback edits and then saves through
     * UserUtils.saveUserCache; the getters dereference it without a null check.
     */
    private YYUserInfo yyUserInfo;

    @Override
    public void setYyUserInfo() {
        // Replaces the in-memory copy with whatever is cached now, so changes saved elsewhere
        // become visible here.
        this.yyUserInfo = UserUtils.getUserCache(activity);
    }


    public UserInfoModel(BaseActivity activity) {
        this.activity = activity;
        this.yyUserInfo = UserUtils.getUserCache(activity);

    }

    @Override
    public String getUserName() {
        return yyUserInfo.getUserName();
    }

    @Override
    public String getUserPhone() {
        return yyUserInfo.getUserPhone();
    }

    @Override
    public String getUserIcon() {
        // The uploaded avatar wins unless its path is the empty string; for example, avatar "" and
        // third path "x" gives "x". equals is called on the avatar path, so a null avatar path
        // throws here.
        return yyUserInfo.getAvatarPath().equals("") ? yyUserInfo.getThirdPath() : yyUserInfo.getAvatarPath();
    }

    @Override
    public void saveIcon(String imagePath) {
        // Only the avatar field changes, but the whole profile object is written back to the
        // cache.
        yyUserInfo.setAvatarPath(imagePath);
        UserUtils.saveUserCache(activity, yyUserInfo);

    }

    @Override
    public void settingName(UserInfoCallBack userInfoCallBack) {
        // Pre-fills the dialog with the current nickname; the phone and password dialogs pass ""
        // because showDialog1 only uses this value for the nickname title.
        showDialog1(activity, "修改昵称", yyUserInfo.getUserName(),userInfoCallBack);
    }

    @Override
    public void settingPhone(UserInfoCallBack userInfoCallBack) {
        showDialog1(activity, "修改手机号", "",userInfoCallBack);
    }

    @Override
    public void settingPsd(UserInfoCallBack userInfoCallBack) {
        showDialog1(activity, "修改密码", "",userInfoCallBack);
    }

    // Shows the edit dialog matching the title and applies the change when saved.
    private void showDialog1(final BaseActivity activity, final String title, String oldNickName, final UserInfoCallBack callBack) {

        Log.d("修改昵称", "oldNickName====" + oldNickName);
        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.customdialog_1, null);
        // These rows are stored in fields, so each dialog that opens overwrites the references
        // from the previous one.
        getmessage_0 = (LinearLayout) dialogView.findViewById(R.id.getmessage_0);
        getmessage_1 = (LinearLayout) dialogView.findViewById(R.id.getmessage_1);
        getmessage_2 = (LinearLayout) dialogView.findViewById(R.id.getmessage_2);
        getmessage_3 = (LinearLayout) dialogView.findViewById(R.id.getmessage_3);
        getmessage_4 = (LinearLayout) dialogView.findViewById(R.id.getmessage_4);
        getmessage_code = (LinearLayout) dialogView.findViewById(R.id.getmessage_code);
        final EditText message_0 = (EditText) dialogView.findViewById(R.id.message_0);
        final EditText message_1 = (EditText) dialogView.findViewById(R.id.message_1);
        final EditText message_2 = (EditText) dialogView.findViewById(R.id.message_2);
        final EditText message_3 = (EditText) dialogView.findViewById(R.id.message_3);
        final EditText message_4 = (EditText) dialogView.findViewById(R.id.message_4);
        TextView message_titl_0 = (TextView) dialogView.findViewById(R.id.message_titl_0);
        TextView message_titl_1 = (TextView) dialogView.findViewById(R.id.message_titl_1);
        TextView message_titl_2 = (TextView) dialogView.findViewById(R.id.message_titl_2);
        TextView message_titl_3 = (TextView) dialogView.findViewById(R.id.message_titl_3);
        TextView message_titl_4 = (TextView) dialogView.findViewById(R.id.message_titl_4);
        TextView message_titl_code = (TextView) dialogView.findViewById(R.id.message_titl_code);
        // Picks the visible rows by exact title text; the same strings must match the case labels
        // in OnClickPositiveButton. An unknown title shows no extra rows and saving it does
        // nothing. Rows not listed keep the layout's own visibility.
        switch (title) {
            case "修改昵称":
                message_1.setText(oldNickName);
                getmessage_1.setVisibility(View.VISIBLE);
                message_titl_1.setText("昵称");
                message_1.setHint(oldNickName);
                break;
            case "修改密码":
                getmessage_2.setVisibility(View.VISIBLE);
                getmessage_3.setVisibility(View.VISIBLE);
                getmessage_4.setVisibility(View.VISIBLE);
                message_titl_2.setText("旧密码");
                message_titl_3.setText("新密码");
                message_titl_4.setText("确认密码");
                break;
            case "修改手机号":
                getmessage_0.setVisibility(View.VISIBLE);
                getmessage_code.setVisibility(View.VISIBLE);
                getmessage_2.setVisibility(View.VISIBLE);
                message_titl_0.setText("新手机号");
                message_titl_code.setText("验证码");
                message_titl_2.setText("密码");
                break;
        }
        // Only the phone dialog gets a working "get code" button.
        if ("修改手机号".equals(title)) {
            final TextView tv_code = (TextView) dialogView.findViewById(R.id.getcode);
            tv_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("as", "点击了 举手");
                    EditText phone_str = (EditText) dialogView.findViewById(R.id.message_0);
                    Log.e("as","phone_str" + phone_str.getText().toString().trim());
                    // Rejects numbers shorter than 11 characters before any request is sent.
                    if("".equals(phone_str) || phone_str.length() < 11){
                        Toast.makeText(activity, "请填写正确的手机号码", Toast.LENGTH_LONG).show();
                    }else {
                        // 60000 ms total with a 1000 ms tick, which is 60 ticks. A new timer is
                        // built on each accepted click, and it starts before the send request
                        // returns.
                        timec = new TimeCountUtil(tv_code,60000,1000);
                        timec.start();
                        AC.accountMgr().sendVerifyCode(phone_str.getText().toString().trim(), Config.SMSTemplate,
                                new VoidCallback() {
                                    @Override
                                    public void success() {
                                        Toast.makeText(activity, "验证码获取成功", Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void error(ACException e) {
                                        Toast.makeText(activity, "验证码获取失败", Toast.LENGTH_LONG).show();
                                    }
                                });
                    }
                }
            });

        }
        AlertDialogManager.getInstance().setLayoutDialogTip1(activity, dialogView, title, false, "保存", "关闭", new AlertDialogManager.DialogClickCallback() {
            @Override
            public void OnClickPositiveButton(DialogInterface dialog, int which) {
                // Dispatches on the same title strings used to set up the rows above.
                switch (title) {
                    case "修改昵称":
                        final String nickName = message_1.getText().toString().trim();
                        // An empty nickname is rejected locally. If the server call fails, the
                        // error callback does nothing, so the cache stays unchanged and no message
                        // is shown.
                        if (!"".equals(nickName)) {
                            AC.accountMgr().changeNickName(nickName, new VoidCallback() {
                                @Override
                                public void success() {
                                    yyUserInfo.setUserName(nickName);
                                    UserUtils.saveUserCache(activity, yyUserInfo);
                                    // One specific nickname also sets the "kqt_test" boolean
                                    // preference.
                                    if(nickName.equals("kqttest")){
                                        PreferencesUtils.putBoolean(activity, "kqt_test", true);
                                    }
                                    callBack.back();
                                    Toast.makeText(activity, "昵称修改成功", Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void error(ACException arg0) {
                                }
                            });
                        } else {
                            Toast.makeText(activity, "请输入正确的用户名", Toast.LENGTH_LONG).show();
                        }

                        break;
                    case "修改密码":
                        final String opwssd = message_2.getText().toString().trim();
                        final String npwssd = message_3.getText().toString().trim();
                        final String npwssd_1 = message_4.getText().toString().trim();

                        // Checks run in this order: confirmation mismatch, then length, then
                        // emptiness. For example, old "", new "abc12345" and confirm "abc12345"
                        // pass the first two checks and reach the final else. Because the new
                        // password already has at least 8 characters by then, the emptiness test
                        // can only fail on the old password.
                        if (!npwssd.equals(npwssd_1)) {
                            Toast.makeText(activity, "确认密码和新密码不同", Toast.LENGTH_LONG).show();
                        }else if(npwssd.length() < 8){
                            Toast.makeText(activity, "请输入八位数字有效密码", Toast.LENGTH_LONG).show();
                        }else if (!"".equals(opwssd) && !"".equals(npwssd)){
                            AC.accountMgr().changePassword(opwssd, npwssd, new VoidCallback() {

                                @Override
                                public void success() {
                                    // The plain new password goes into the cached profile. A
                                    // digest of account plus password goes into "userpsw", which
                                    // the phone branch checks, so both must be updated here or the
                                    // next phone change would reject the new password.
                                    yyUserInfo.setUserPsd(npwssd);
                                    UserUtils.saveUserCache(activity, yyUserInfo);
                                    PreferencesUtils.putString(activity, "userpsw", UserUtils.passwordDigest(yyUserInfo.getUserAccount(), npwssd));
                                    Toast.makeText(activity, "密码修改成功", Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void error(ACException arg0) {
                                    Toast.makeText(activity, "密码修改失败:" + arg0.getMessage() + ":" + arg0.getErrorCode(), Toast.LENGTH_LONG).show();
                                }
                            });
                        }else {
                            Toast.makeText(activity, "填写有误", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case "修改手机号":
                        // The code field is looked up from the view here; it is not one of the
                        // message_ locals.
                        final String code_str = ((EditText) dialogView.findViewById(R.id.message_code)).getText().toString().trim();
                        final String phone_str = message_0.getText().toString().trim();
                        String opsw = message_2.getText().toString().trim();
                        String psw = PreferencesUtils.getString(activity, "userpsw", "");
                        Log.e("as", "修改手机号");
                        // The entered password is checked locally against the stored digest first.
                        // A mismatch shows the wrong-password toast and never calls changePhone.
                        if(psw.equals(UserUtils.passwordDigest(yyUserInfo.getUserAccount(), opsw))){
                            AC.accountMgr().changePhone(phone_str, opsw, code_str, new VoidCallback() {
                                @Override
                                public void success() {
                                    // The cache is updated only after the server accepts the code
                                    // and password, and then the caller is told to refresh.
                                    yyUserInfo.setUserPhone(phone_str);
                                    UserUtils.saveUserCache(activity, yyUserInfo);
                                    callBack.back();
                                    Toast.makeText(activity, "手机号更换成功", Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void error(ACException arg0) {
                                    String str = "手机号更换失败:未知错误";
                                    Log.e("as", arg0.getErrorCode() + arg0.getMessage());
                                    // Two error codes get their own message, the verification-code
                                    // error and the already-registered number; any other code
                                    // keeps the unknown-error default.
                                    switch (arg0.getErrorCode()) {
                                        case 3505:
                                            str = "验证码错误";
                                            break;
                                        case 3502:
                                            str = "该手机号已注册,换手机号重试";
                                            break;
                                    }
                                    Toast.makeText(activity, str, Toast.LENGTH_LONG).show();
                                    Log.d("手机号更换", "手机号更换失败:" + arg0.getMessage() + ":ErrorCode=" + arg0.getErrorCode());
                                }
                            });
                        }else {
                            Toast.makeText(activity, "密码错误", Toast.LENGTH_LONG).show();
                        }
                        break;
                }
            }

            @Override
            public void OnClickNegativeButton(DialogInterface dialog, int which) {

            }
        });


    }

    /**
     * Filled on every showDialog1 call and read only inside it; they are fields so the anonymous
     * listeners share one dialog's rows.
     */
    private LinearLayout getmessage_0;
    private LinearLayout getmessage_1;
    private LinearLayout getmessage_2;
    private LinearLayout getmessage_3;
    private LinearLayout getmessage_4;
    private LinearLayout getmessage_code;
    /**
     * Latest countdown for the code button. A later click replaces this reference, and nothing in
     * this class stops the earlier timer.
     */
    private TimeCountUtil timec;

    /**
     * Called after a successful nickname or phone change so the caller can re-read the getters. It
     * is not called after a password change.
     */
    public interface UserInfoCallBack {
        void back();
    }
}
