/*
 * Collects static helpers used by the screens. They format a double as a two-decimal string, turn
 * cloud binding error codes into Chinese messages, launch the picture selector for gallery or
 * camera with a square crop, move files through the cloud file manager, and request camera and
 * storage permission. The picture methods return nothing; the chosen image comes back to the
 * calling Activity's onActivityResult under PictureConfig.CHOOSE_REQUEST. The file helpers chain
 * from downIcon, which fetches a download URL, to downFile, while upIcon reports completion
 * straight to the caller's VoidCallback. The permission helper reports its outcome through
 * BaseCallBack as onSuccess or onFailure with a reason code.
 */
package com.cq.yooyoodayztwo.mvp.utils;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.cloudservice.ProgressCallback;
import com.bradalin.cloudservice.VoidCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACFileInfo;
import com.bradalin.service.ACFileMgr;
import com.bradalin.utils.ACUtils;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Util {
    /**
     * 四舍五入精确到小数点后两位
     */
    public static String keepTwo(double f) {
        String showStr;
        // new BigDecimal(double) keeps the exact binary value, so a half that a double cannot hold
        // exactly can round down: 2.675 is stored slightly below that value and becomes 2.67.
        BigDecimal price = new BigDecimal(f);
        double priceDou = price.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // Scales to whole hundredths so the decimals can be cut from a string; Math.round absorbs
        // the tiny error of priceDou * 100, so 3.14 gives 314 rather than 313.
        int priceInt = (int) Math.round(priceDou * 100);
        String priceStr = String.valueOf(priceInt);
        // With three or more digits the last two are the decimals and the integer part is priceDou
        // truncated: 9.999 rounds to 10.00, priceInt is 1000, and the result is "10" + "." + "00".
        if (priceInt >= 100) {
            showStr = (int) priceDou + "." + priceStr.substring(priceStr.length() - 2, priceStr.length());
        } else if (priceInt >= 10) {
            showStr = "0." + priceInt;
        } else {
            // One digit needs the extra zero: 0.07 gives priceInt 7 and "0.07", and 0 gives
            // "0.00".
            showStr = "0.0" + priceInt;
        }
        return showStr;
    }

    /**
     * @return String 错误信息
     * @方法说明:返回错误信息
     */

    public static String getErrorMessage(int code) {
        String massage = "";
        // Covers only binding and share-code errors; any other code falls to the default, which
        // appends the number so it still reaches the user. Some texts differ from
        // UtileEorr.GetErrorMsg for the same code, for example 1993 reads as a binding timeout
        // here.
        switch (code) {
            case 1993:
                massage = "绑定超时";
                break;
            case 3802:
                massage = "设备不存在";
                break;
            case 3807:
                massage = "设备不在线";
                break;
            case 3811:
                massage = "设备已被绑定，找管理员要分享码";
                break;
            case 3822:
                massage = "设备序号填写有误(或者是设备未激活)";
                break;
            case 3826:
                massage = "设备的子域不匹配";
                break;
            case 3815:
                massage = "分享码不存在";
                break;
            case 3816:
                massage = "分享码不合法";
                break;
            case 3817:
                massage = "分享码已过期";
                break;
            case 3818:
                massage = "绑定设备超时";
                break;
            default:
                massage = "未知错误:" + code;
                break;
        }
        return massage;
    }

    /**
     * 相册
     *
     * @param context
     * @param enableCrop 是否裁剪
     */
    public static void choosePicture(Activity context, boolean enableCrop) {
        // Opens the gallery for a single image with a camera button shown. The crop options fix a
        // square frame with a circular dimmed overlay, used when enableCrop is true. The result
        // arrives later in the Activity's onActivityResult with request code
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())//相册
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)//多选 or 单选
                .previewImage(true)// 是否可预览图片 true or false
                .compress(true)// 是否压缩 true or false
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(enableCrop)// 是否裁剪
                .compress(true)// 是否压缩 true or false
                .sizeMultiplier(0.5f)
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .cropCompressQuality(90)// 裁剪压缩质量 默认100
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 相册
     *
     * @param context
     * @param enableCrop      是否裁剪
     * @param outColorellPath 拍照保存的路径
     */
    public static void choosePicture(Activity context, boolean enableCrop, String outColorellPath) {
        // Same gallery setup as the two-argument overload, plus setOutputCameraPath so a photo
        // taken from the gallery's camera button is saved under outColorellPath.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())//相册
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)//多选 or 单选
                .previewImage(true)// 是否可预览图片 true or false
                .compress(true)// 是否压缩 true or false
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(enableCrop)// 是否裁剪
                .compress(true)// 是否压缩 true or false
                .sizeMultiplier(0.5f)
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .setOutputCameraPath(outColorellPath)// 自定义拍照保存路径
                .cropCompressQuality(90)// 裁剪压缩质量 默认100
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 拍照
     *
     * @param context
     * @param enableCrop 是否裁剪
     */
    public static void choosePicture1(Activity context, boolean enableCrop) {
        // Opens the camera directly instead of the gallery, keeping the same compression and
        // square crop options; the grid settings of the gallery variant are left out.
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofImage())
                .previewImage(true)// 是否可预览图片 true or false
                .enableCrop(enableCrop)// 是否裁剪
                .compress(true)// 是否压缩 true or false
                .sizeMultiplier(0.5f)
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .cropCompressQuality(90)// 裁剪压缩质量 默认100
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 拍照
     *
     * @param context
     * @param enableCrop 是否裁剪
     */
    public static void choosePicture1(Activity context, boolean enableCrop, String outColorellPath) {
        // Camera variant that also sets where the captured photo is written, matching the
        // three-argument choosePicture.
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofImage())
                .previewImage(true)// 是否可预览图片 true or false
                .enableCrop(enableCrop)// 是否裁剪
                .compress(true)// 是否压缩 true or false
                .sizeMultiplier(0.5f)
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .setOutputCameraPath(outColorellPath)// 自定义拍照保存路径
                .cropCompressQuality(90)// 裁剪压缩质量 默认100
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 获取文件下载地址后下载到本地
     */
    private void downIcon(String yourBucket, String srcName) {
        // Looks up the download URL of srcName in yourBucket. On success it hands the URL to
        // downFile together with srcName, so the local copy keeps the remote file name.
        ACFileMgr fileMgr = AC.fileMgr();
//拿到客户端的fileMgr
        ACFileInfo fileInfo = new ACFileInfo(yourBucket, srcName);
//指定下载文件的bucket和文件名
        fileInfo.isPublic();
        fileMgr.getDownloadUrl(
                fileInfo,
                0,
                new PayloadCallback<String>() {
                    @Override
                    public void success(String downloadUrl) {
//这里拿到文件的url后，使用者可以在这里使用该url去加载图片或文档
                        downFile(srcName, downloadUrl);
                    }

                    @Override
                    public void error(ACException e) {//这里对url拿取失败做处理
                    }
                });
    }

    /**
     * Uploads the local file at srcPath into yourBucket as destName; progress updates are ignored,
     * and the caller learns of success or failure only through voidCallback.
     */
    public static void upIcon(String yourBucket, String destName, final String srcPath, VoidCallback voidCallback) {
        ACFileMgr fileMgr = AC.fileMgr();
//获取客户端的fileMgr
        ACFileInfo fileInfo = new ACFileInfo(yourBucket, destName);
//这里传入要保存文件的bucket和文件名
        new File(srcPath);
//指定要上传的本地文件
        fileInfo.setFile(srcPath);
        fileMgr.uploadFile(fileInfo, new ProgressCallback() {
            @Override
            public void progress(double progress) {//progress是进度
            }
        }, voidCallback);
    }

    /**
     * 下载文件
     *
     * @param href 文件地址
     */
    public void downFile(String filename, String href) {
        // Saves the file at href to myDir/filename on external storage; the directory is created
        // first so that createSDFile has a parent folder to write into.
        ACFileMgr fileMgr = AC.fileMgr();
        //拿到客户端的fileMgr
        String sdPath;
        sdPath = "myDir";
        ACUtils.createSDDir(sdPath);
        File inputFile = null;
        try {
            inputFile = ACUtils.createSDFile(sdPath + "/" + filename);
        } catch (IOException e) {
        }
        //这里填写下载后文件要保存到的本地路径
        fileMgr.downloadFile(
                inputFile,
                href,
                0,
                new ProgressCallback() {
                    @Override
                    public void progress(double progress) {
                    }
                },
                new VoidCallback() {
                    @Override
                    public void success() {
                    }
                    @Override
                    public void error(ACException error) {
                    }
                });
    }

    /**
     * Asks for the camera and storage permission groups under request code 102 and reports through
     * baseCallBack. It sends onFailure(1) when a rationale would be shown, onSuccess when both
     * groups are held after the dialog, and onFailure(2) or onFailure(3) when they are not after
     * the grant or denial path.
     */
    public static void AndPermission(Activity context, BaseCallBack baseCallBack) {
        AndPermission.with(context).requestCode(102).permission(Permission.CAMERA, Permission.STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // rationale.resume() is not called, so the request stops here with reason
                        // 1.
                        baseCallBack.onFailure(1);
                    }
                }).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                // Answers only for request code 102, the code passed to requestCode above.
                if (requestCode == 102) {
                    // Rechecks both groups instead of trusting grantedPermissions, so success
                    // needs camera and storage together; a partial grant gives reason 2.
                    if (hasCameraAndStorage(context)) {
                        baseCallBack.onSuccess();
                    } else {
                        baseCallBack.onFailure(2);
                    }
                }
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                if (requestCode == 102) {
                    // A denial can still end in success if the recheck finds both groups held.
                    // Otherwise reason 3 is reported and the library's default settings dialog
                    // opens so the user can grant them by hand.
                    if (hasCameraAndStorage(context)) {
                        baseCallBack.onSuccess();
                    } else {
                        baseCallBack.onFailure(3);
                        AndPermission.defaultSettingDialog(context, requestCode).show();
                    }
                }
            }

        }).start();

    }

    private static boolean hasCameraAndStorage(Activity context) {
        List<String> permissions = new ArrayList<>();
        // Collections.addAll takes varargs, so the entries of each permission group go into one
        // list that hasPermission checks as a whole.
        Collections.addAll(permissions, Permission.CAMERA);
        Collections.addAll(permissions, Permission.STORAGE);
        return AndPermission.hasPermission(context, permissions);
    }
}
