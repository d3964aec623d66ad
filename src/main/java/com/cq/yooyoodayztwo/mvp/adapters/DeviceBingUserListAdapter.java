package com.cq.yooyoodayztwo.mvp.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bradalin.service.ACDeviceUser;
import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.activity.device.BoxSerialActivity;
import com.cq.yooyoodayztwo.mvp.utils.UserUtils;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.List;

/**
 * 电箱的绑定用户列表。点自己：改名、分享、串号与上报周期、解除绑定；管理员点别的用户：移除该用户
 */
public class DeviceBingUserListAdapter extends RecyclerView.Adapter<DeviceBingUserListAdapter.UserHolder> {
    private static final String[] MY_ACTIONS = {"修改电箱名称", "分享电箱", "串号与上报周期", "解除绑定"};
    private Context context;
    private List<ACDeviceUser> users;
    private BoxDevice boxDevice;

    public DeviceBingUserListAdapter(Context context, List<ACDeviceUser> users, BoxDevice boxDevice) {
        this.context = context;
        this.users = users;
        this.boxDevice = boxDevice;
    }

    public void refresh(List<ACDeviceUser> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserHolder(LayoutInflater.from(context).inflate(R.layout.mvp_bind_user_item, parent, false));
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position) {
        final ACDeviceUser user = users.get(position);
        final long me = UserUtils.getUserCache(context).getUserId();
        holder.name.setText(user.getName() == null || user.getName().equals("") ? user.getPhone() : user.getName());
        holder.type.setText((user.getUserType() == 0 ? "管理员" : "普通用户") + (user.getUserId() == me ? "（我）" : ""));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user.getUserId() == me) {
                    new AlertDialog.Builder(context).setItems(MY_ACTIONS, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            myAction(which);
                        }
                    }).show();
                } else if (boxDevice.getOwner() == me) {
                    new AlertDialog.Builder(context).setMessage("移除该用户？").setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CommandSet.unbindBoxWithUser(user.getUserId(), boxDevice.getDeviceId(), new Done("已移除") {
                                        @Override
                                        public void onSucceed(Boolean result) {
                                            super.onSucceed(result);
                                            users.remove(user);
                                            notifyDataSetChanged();
                                        }
                                    });
                                }
                            }).show();
                }
            }
        });
    }

    private void myAction(int which) {
        switch (which) {
            case 0:
                final EditText name = new EditText(context);
                name.setText(boxDevice.getName());
                new AlertDialog.Builder(context).setTitle(MY_ACTIONS[0]).setView(name).setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final String text = name.getText().toString().trim();
                                CommandSet.changeBoxName(boxDevice.getDeviceId(), text, new Done("修改成功") {
                                    @Override
                                    public void onSucceed(Boolean result) {
                                        boxDevice.setName(text);
                                        super.onSucceed(result);
                                    }
                                });
                            }
                        }).show();
                break;
            case 1:
                CommandSet.getShareCode(boxDevice.getDeviceId(), new CommandCallBack<String>() {
                    @Override
                    public void onSucceed(String code) {
                        ImageView qr = new ImageView(context);
                        qr.setImageBitmap(qrCode("share=" + code + "&" + boxDevice.getPhysicalDeviceId()));
                        new AlertDialog.Builder(context).setTitle("分享码").setMessage(code).setView(qr).setPositiveButton("确定", null).show();
                    }

                    @Override
                    public void onError(int e) {
                        Toast.makeText(context, "获取分享码失败", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case 2:
                context.startActivity(new Intent(context, BoxSerialActivity.class).putExtra("parameter", boxDevice));
                break;
            case 3:
                CommandSet.unbindBox(boxDevice.getDeviceId(), new Done("已解除绑定") {
                    @Override
                    public void onSucceed(Boolean result) {
                        super.onSucceed(result);
                        ((android.app.Activity) context).finish();
                    }
                });
                break;
        }
    }

    /**
     * 分享二维码：添加页扫描后按 share=分享码&设备ID 绑定
     */
    private static Bitmap qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }

    /**
     * 提示结果，并让主页刷新电箱列表
     */
    private class Done implements CommandCallBack<Boolean> {
        private String success;

        Done(String success) {
            this.success = success;
        }

        @Override
        public void onSucceed(Boolean result) {
            Toast.makeText(context, success, Toast.LENGTH_SHORT).show();
            context.sendBroadcast(new Intent("com.icon_change").putExtra("com.icon_change_name_and_icon", 2));
        }

        @Override
        public void onError(int e) {
            Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    static class UserHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView type;

        UserHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.user_name);
            type = (TextView) itemView.findViewById(R.id.user_type);
        }
    }
}
