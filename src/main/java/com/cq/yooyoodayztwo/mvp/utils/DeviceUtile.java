/*
 * Chooses a drawable resource id for a connection indicator from a type code i and a strength
 * percentage j, and logs both values on every call.
 */
package com.cq.yooyoodayztwo.mvp.utils;

import android.util.Log;

import com.cq.yooyoodayztwo.R;

public class DeviceUtile {
    /**
     * An i of 0 picks the network icon set, 1 picks the WiFi set, and any other value returns the
     * broken-network icon. j is bucketed in 25-point steps: below 25 (including zero or negative)
     * gives level 1, 25–49 level 2, 50–74 level 3, and 75 and above level 4. For example, i=1 and
     * j=60 return ic_wifi_3.
     */
    public static int judgeResources(int i,int j){
        Log.e("总电量和网络信号","i="+i+"::::j=="+j);
        int resources=0;
        if(i==0){
           if(j<25){//1%-25%  1格
               resources=R.drawable.ic_network_1;
           }else if(j<50&&j>=25){
               resources=R.drawable.ic_network_2;
           }else if(j<75&&j>=50){
               resources=R.drawable.ic_network_3;
           }else if(j>=75){
               resources=R.drawable.ic_network_4;
           }
        }else if(i==1){//WiFi
            if(j<25){//1%-25%  1格
                resources=R.drawable.ic_wifi_1;
            }else if(j<50&&j>=25){
                resources=R.drawable.ic_wifi_2;
            }else if(j<75&&j>=50){
                resources=R.drawable.ic_wifi_3;
            }else if(j>=75){
                resources=R.drawable.ic_wifi_4;
            }
        }else if(i==-1){
            resources=R.drawable.ic_network_broken;
        }else{
            resources=R.drawable.ic_network_broken;
        }
        return resources;
    }
}
