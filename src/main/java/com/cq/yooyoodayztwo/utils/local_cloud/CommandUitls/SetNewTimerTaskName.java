/*
 * Renames a timer task through the cloud service. setPara stores the gateway address, row id, new
 * name and callback, then sends at once on the path chosen by setType. cloud() posts a
 * setNewTimerTaskName message. A reply whose code equals the String "0" gives onSucceed(true). Any
 * other reply, and any transport error, gives onError(0).
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.utils.Config;

public class SetNewTimerTaskName {
    private int type;
    private String timerTaskName;
    private CommandCallBack<Boolean> callBack;
    private long rowId;
    private String gateWayMacAddr;

    public SetNewTimerTaskName setType(int type){
        this.type=type;
        return this;
    }
    /**
     * Config.isLAN leads to cloud(); any other type leads to local(). setType has to be called
     * before this.
     */
    public void setPara(String gateWayMacAddr, long rowId,String timerTaskName, @NonNull CommandCallBack<Boolean> callBack){
        this.callBack=callBack;
        this.gateWayMacAddr=gateWayMacAddr;
        this.rowId=rowId;
        this.timerTaskName=timerTaskName;
        if(type==Config.isLAN) {
           Log.d("网络模式","*****联云模式*******是的******");
         cloud();
        }else {
            Log.d("网络模式","*****局域网模式*******是的******");
            local();
        }

    }

   private   void cloud(){
              ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
                 acMsg.setName("setNewTimerTaskName");
                 // The row is addressed by gateway address and rowId together, next to the new
                 // name.
                 acMsg.put("gateWayMacAddr",gateWayMacAddr);
                 acMsg.put("rowId",rowId);
                 acMsg.put("timerTaskName",timerTaskName);

        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                Log.e("SetNewTimerTaskName", "cloud" + acMsg.toString());
                if ("0".equals(acMsg.get("code"))) {
                    callBack.onSucceed(true);

                } else {
                    callBack.onError(0);
                }
            }

            @Override
            public void error(ACException e) {
                // The transport error is only logged. The callback always gets 0, not the
                // exception's code.
                Log.e("SetNewTimerTask", "cloud" + e.toString());
                callBack.onError(0);
            }
        });


    }

  private   void local(){

    }



}
