/*
 * Queries Android connectivity services to tell whether the device is online and to read the
 * current WiFi network name. isNetworkOnline first requires an active connected network through
 * isNetworkConnected. It then confirms reachability by pinging a public host before Android M, or
 * from M on by checking the system's validated capability. getWIFISSID chooses the API that reads
 * the SSID according to the SDK version.
 */
package com.cq.yooyoodayztwo.mvp.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import java.io.IOException;

public class NetWorkUtil {
    //判断链接是否可用

    private static boolean isNetworkConnected(Context context) {
        //        ConnectivityManager可以用于监听网络状态的改变，也可以对网络连接进行操作
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, hence the null check
        // before isConnected.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * 检查当前网络是否可用
     */

    public static boolean isNetworkOnline(Context context) {
        if(!isNetworkConnected(context)){
            return false;
        }
        // Blocks the calling thread until the three pings finish. Exit code 0 counts as online; an
        // IOException or an interruption falls through to false.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
            Runtime runtime = Runtime.getRuntime();
            try {
                Process ipProcess = runtime.exec("ping -c 3 www.baidu.com");
                int exitValue = ipProcess.waitFor();
                Log.i("Avalible", "Process:" + exitValue);
                return (exitValue == 0);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return false;
        }
        // NET_CAPABILITY_VALIDATED is set by the system only after its own connectivity check on
        // the active network succeeds.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = connMgr.getActiveNetwork();
            NetworkCapabilities capabilities = connMgr.getNetworkCapabilities(network);
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        return false;
    }

    public static String getWIFISSID(Activity act_Context) {
        String ssid = "unknown id";

        // Up to O, and on P itself, the SSID is read from WifiManager, with surrounding quotes
        // stripped from KitKat on. O_MR1 reads the active network's extra info with quotes
        // removed. Later versions return getSSID unchanged, quotes included. The "unknown id"
        // default is returned only on O_MR1 when there is no connected network or no extra info.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {

            WifiManager mWifiManager = (WifiManager) act_Context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = mWifiManager.getConnectionInfo();

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                return info.getSSID();
            } else {
                return info.getSSID().replace("\"", "");
            }
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            ConnectivityManager connManager = (ConnectivityManager) act_Context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getExtraInfo() != null) {
                    return networkInfo.getExtraInfo().replace("\"", "");
                }
            }
        } else {
            WifiManager wifiManager = (WifiManager) act_Context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            wifiInfo.getSSID();
            return wifiInfo.getSSID();
        }
        return ssid;
    }

}
