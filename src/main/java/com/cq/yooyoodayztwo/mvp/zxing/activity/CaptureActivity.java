package com.cq.yooyoodayztwo.mvp.zxing.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.cq.yooyoodayztwo.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 扫描二维码：取得相机权限后读取预览画面，识别出二维码后把文字返回给调用者
 */
public class CaptureActivity extends Activity implements Camera.PreviewCallback {
    public static final String RESULT = "result";

    private Camera camera;
    private boolean hasSurface;
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mvp_activity_capture);
        ((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                hasSurface = true;
                if (PermissionUtils.hasSelfPermissions(CaptureActivity.this, android.Manifest.permission.CAMERA)) {
                    onNeedsMethod();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                hasSurface = false;
            }
        });
        CaptureActivityPermissionsDispatcher.onNeedsMethodWithCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CaptureActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 已有相机权限：打开相机开始预览
     */
    void onNeedsMethod() {
        if (camera != null || !hasSurface) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        SurfaceHolder holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    /**
     * 说明为什么需要相机权限
     */
    void onShowMethod(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("扫描二维码需要使用相机")
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .show();
    }

    /**
     * 拒绝了相机权限
     */
    void onPermissionMethod() {
        Toast.makeText(this, "没有相机权限，无法扫描", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * 拒绝且不再询问
     */
    void onNeverMethod() {
        Toast.makeText(this, "请在设置中打开相机权限", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        Camera.Size size = cam.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            setResult(RESULT_OK, new Intent().putExtra(RESULT, result.getText()));
            finish();
        } catch (ReaderException e) {
            // 这一帧里没有可识别的二维码，继续等下一帧
        } finally {
            reader.reset();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (camera == null && PermissionUtils.hasSelfPermissions(this, android.Manifest.permission.CAMERA)) {
            onNeedsMethod();
        }
    }
}
