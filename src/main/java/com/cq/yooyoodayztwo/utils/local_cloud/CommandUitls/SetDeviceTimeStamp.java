/*
 * Sets a device's clock over one of two paths chosen by setType before setPara. setPara stores the
 * gateway address, device id and callback, then either asks the cloud service to run setTime for
 * the device, or sends a five-byte packet to the gateway through LANSend. Each reply ends in
 * onSucceed(true) or onError.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACDeviceMsg;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.utils.Config;
import com.cq.yooyoodayztwo.utils.LANSend;

public class SetDeviceTimeStamp {

   /**
    * Read by setPara, which sends at once, so setType has to come first.
    */
   private int type;
   private byte timezone = 8;
   private long deviceId;
   private   String gateWayMacAddr;
    private CommandCallBack<Boolean> callBack;

    public SetDeviceTimeStamp setType(int type){
        this.type=type;
        return this;
    }
    /**
     * Keeps the arguments in fields because cloud() and local() take none. Config.isLAN selects
     * cloud(); any other type selects local().
     */
    public void setPara(@NonNull String gateWayMacAddr, @NonNull long deviceId, @NonNull CommandCallBack<Boolean> callBack){
        this.callBack=callBack;
        this.gateWayMacAddr=gateWayMacAddr;
        this.deviceId=deviceId;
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
       acMsg.setName("setDeviceTimeStamp");
       acMsg.put("deviceId", deviceId);
       acMsg.put("action", "setTime");
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                // Only a code field equal to the String "0" counts as success. Every other reply
                // and any transport error report 0.
                if ("0".equals(acMsg.get("code"))) {
                  callBack.onSucceed(true);

                } else {
                   callBack.onError(0);
                }
            }

            @Override
            public void error(ACException e) {
                callBack.onError(0);
            }
        });

     }





  private   void local(){
        // This is the Unix time in whole seconds. The packet carries it minus 28800, so 1000028800
        // is sent as 1000000000.
        long time=System.currentTimeMillis()/1000;
        byte[] input= getHostTiming(timezone,time-28800);
      LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, gateWayMacAddr,
              71, input, "", new PayloadCallback<ACDeviceMsg>() {
                  @Override
                  public void success(ACDeviceMsg acDeviceMsg) {
                      // Success needs reply code 72 and a first content byte of 0. Unlike cloud(),
                      // a transport error passes on its own error code.
                      if (72== acDeviceMsg.getCode()) {
                          byte[] content = acDeviceMsg.getContent();
                          if (content[0] == 0x00) {
                              callBack.onSucceed(true);
                          } else {
                            callBack.onError(0);
                          }
                      } else {
                          callBack.onError(0);
                      }
                  }

                  @Override
                  public void error(ACException e) {
                      callBack.onError(e.getErrorCode());
                  }
              });



    }




    /**
     * Puts the timezone byte first, then the low four bytes of para, high byte first. Timezone 8
     * with para 0x12345678 gives {8, 0x12, 0x34, 0x56, 0x78}.
     */
    public byte[]  getHostTiming(byte timezone,long para){
        byte[] bytes={timezone,longToByte2(para)[4],longToByte2(para)[5],longToByte2(para)[6],longToByte2(para)[7]};
        return bytes;
    }




    /**
     * Uses unsigned shifts to yield eight bytes, most significant first. 258 gives six zeros, then
     * 1, 2.
     */
    public  byte[] longToByte2(long num){
        byte[] b = new byte[8];
        for (int i = 0; i < 8; i++) {
            b[i] = (byte) (num >>> (56 - i * 8));
        }
        return b;
    }
}
