/*
 * Uploads a file as a started Service. Each start command reads the source path, bucket and name
 * extras from the intent and passes them to Util.upIcon. The service stops itself when the upload
 * callback reports either success or error.
 */
package com.cq.yooyoodayztwo.mvp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bradalin.cloudservice.VoidCallback;
import com.bradalin.service.ACException;
import com.cq.yooyoodayztwo.mvp.utils.Util;

public class IconService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("上传头像","1");
        // A null intent skips the upload, which matters because the platform can restart a sticky
        // service with no intent.
        if (intent != null) {
            Log.e("上传头像","2");
            String fromFile = intent.getStringExtra("fromFile");
            String bucket = intent.getStringExtra("bucket");
            String name = intent.getStringExtra("name");
            Log.e("上传头像","3fromFile="+fromFile+":::bucket="+bucket+":::name="+name);

            Util.upIcon(bucket, name, fromFile, new VoidCallback() {
                @Override
                public void success() {
                    Log.e("上传头像","4");
                    // This ends the service once this upload finishes; the error branch does the
                    // same.
                    stopSelf();
                }

                @Override
                public void error(ACException e) {
                    Log.e("上传头像","5");
                    stopSelf();
                }
            });
        }
        // Returns the base Service result, so restart behaviour is the platform default.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
