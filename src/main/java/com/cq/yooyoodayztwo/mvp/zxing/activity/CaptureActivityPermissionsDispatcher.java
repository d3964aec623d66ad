/*
 * Gates CaptureActivity's camera work behind the CAMERA runtime permission. onNeedsMethodWithCheck
 * runs onNeedsMethod at once when the permission is held; otherwise it either hands the activity
 * an OnNeedsMethodPermissionRequest so it can explain first, or asks the system directly. The
 * activity must forward its permission results to onRequestPermissionsResult, which maps the
 * outcome to onNeedsMethod, onNeverMethod or onPermissionMethod using request code 1.
 */
package com.cq.yooyoodayztwo.mvp.zxing.activity;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 说明:专门处理CaptureActivity权限的一个辅助类
 */
final class CaptureActivityPermissionsDispatcher {
    /**
     * Must match between requestPermissions and the result callback; results arriving with any
     * other code fall through the switch and are ignored.
     */
    private static final int REQUEST_ONNEEDSMETHOD = 1;
    private static final String[] PERMISSION_ONNEEDSMETHOD = { "android.permission.CAMERA"};
    private CaptureActivityPermissionsDispatcher(){}
    static void onNeedsMethodWithCheck(@NonNull CaptureActivity target){
        if(PermissionUtils.hasSelfPermissions(target,PERMISSION_ONNEEDSMETHOD)){
            target.onNeedsMethod();
        }else{
            if(PermissionUtils.shouldShowRequestPermissionRationale(target,PERMISSION_ONNEEDSMETHOD)){
                target.onShowMethod(new OnNeedsMethodPermissionRequest(target));
            }else {
                ActivityCompat.requestPermissions(target,PERMISSION_ONNEEDSMETHOD,REQUEST_ONNEEDSMETHOD);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull CaptureActivity target, int requestCode, @NonNull int[] grantResults){
        switch (requestCode){
            case REQUEST_ONNEEDSMETHOD:
                // For apps targeting below API 23 the outcome is read from the permission actually
                // held rather than from grantResults, and lacking it is handled as a plain denial.
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M &&
                        !PermissionUtils.hasSelfPermissions(target, PERMISSION_ONNEEDSMETHOD)) {
                    target.onPermissionMethod();
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onNeedsMethod();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target,
                        PERMISSION_ONNEEDSMETHOD)) {
                    // Show when permission denied with never ask again.
                    target.onNeverMethod();
                } else {
                    target.onPermissionMethod();
                }
        }
    }

    private static final class OnNeedsMethodPermissionRequest implements PermissionRequest{
        /**
         * Held weakly so a pending request does not keep a finished activity alive; proceed and
         * cancel do nothing once the activity has been collected.
         */
        private final WeakReference<CaptureActivity> weakTarget;
        private OnNeedsMethodPermissionRequest(CaptureActivity target){
            this.weakTarget = new WeakReference<>(target);
        }
        @Override
        public void proceed() {
            CaptureActivity target = weakTarget.get();
            if(target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_ONNEEDSMETHOD, REQUEST_ONNEEDSMETHOD);
        }

        @Override
        public void cancel() {
            CaptureActivity target = weakTarget.get();
            if (target == null) return;
            target.onPermissionMethod();
        }
    }
}
