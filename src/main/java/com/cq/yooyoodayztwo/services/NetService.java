/*
 * Runs a background thread that, every two seconds while the service lives, checks whether the
 * device has an available active network and writes into the shared Constants.netWork flag.
 * onDestroy stops the loop by clearing isNet and interrupting the thread, after leaving the
 * foreground state and sending a broadcast with action com.cq.sevice.protect.
 */
package com.cq.yooyoodayztwo.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.util.Log;

import com.cq.yooyoodayztwo.mvp.Constants;

/**
 * 网络后台服务
 */
public class NetService extends Service {
    private static final int DAEMON_SERVICE_ID = -0x1401;
    private static final int WAKE_REQUEST_CODE = 0x1401;
    private static final int ALARM_INTERVAL = 60000;
    /**
     * Volatile because onDestroy writes it on the main thread while NetThread reads it in its loop
     * condition.
     */
    private volatile boolean isNet = true;
    private NetThread netThread;

    @Override
    public void onCreate() {
        super.onCreate();
        netThread = new NetThread();
        netThread.start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it has killed it.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        Intent intent = new Intent("com.cq.sevice.protect");
        sendBroadcast(intent);
        Log.e("服务保护", "NetService************onDestroy");
        super.onDestroy();
        // Cleared before the interrupt, so when the interrupted sleep returns the next while test
        // already sees false and the thread ends.
        isNet = false;
        if (netThread != null) {
            // Ends the polling loop and wakes the thread from its sleep.
            netThread.interrupt();
            netThread = null;
        }
    }
    //判断手机是否有网络连接
    private boolean isOpenNetwork() {
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context
                .CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which is reported as
        // no connection.
        if (connManager.getActiveNetworkInfo() != null) {
            return connManager.getActiveNetworkInfo().isAvailable();
        }
        return false;
    }

    class NetThread extends Thread {

        @Override
        public void run() {
            while(isNet) {
                boolean flg = isOpenNetwork();
                // With no network the flag is false only during the following sleep of about 2000
                // ms; it is set back to true after the sleep on every pass, whatever the check
                // found.
                if(flg == false){
                    Constants.netWork = false;
                }
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Constants.netWork = true;
            }
        }
    }
}
