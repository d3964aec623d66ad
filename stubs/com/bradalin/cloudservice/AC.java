// Stand-in for the cloud SDK's facade (com.bradalin.cloudservice): its managers and the cloud service,
// all answered by the in-memory CloudServer, which AC.init starts for the app.
package com.bradalin.cloudservice;

import android.content.Context;

import com.bradalin.service.ACAccountMgr;
import com.bradalin.service.ACBindMgr;
import com.bradalin.service.ACClassDataMgr;
import com.bradalin.service.ACDeviceFind;
import com.bradalin.service.ACException;
import com.bradalin.service.ACFeedbackMgr;
import com.bradalin.service.ACFileMgr;
import com.bradalin.service.ACMsg;
import com.bradalin.service.CloudServer;
import com.bradalin.service.HandleService;
import com.bradalin.service.Managers;

import java.util.List;

public class AC {
    public static final int FIND_DEVICE_DEFAULT_TIMEOUT = 2000;
    public static final int DEVICE_ACTIVATOR_DEFAULT_TIMEOUT = 60000;
    public static final int TEST_MODE = 0;
    public static final int PRODUCTION_MODE = 1;

    private static Managers managers;

    public static void init(Context context, String majorDomain, long majorDomainId) {
        init(context, majorDomain, majorDomainId, PRODUCTION_MODE);
    }

    public static void init(Context context, String majorDomain, long majorDomainId, int mode) {
        managers = new Managers(CloudServer.start(context));
    }

    private static Managers managers() {
        if (managers == null) {
            throw new IllegalStateException("AC.init was not called");
        }
        return managers;
    }

    public static ACAccountMgr accountMgr() {
        return managers().accountMgr;
    }

    public static ACBindMgr bindMgr() {
        return managers().bindMgr;
    }

    public static ACFileMgr fileMgr() {
        return managers().fileMgr;
    }

    public static ACFeedbackMgr feedbackMgr() {
        return managers().feedbackMgr;
    }

    public static ACClassDataMgr classDataMgr() {
        return managers().classDataMgr;
    }

    public static ACDeviceActivator deviceActivator(int type) {
        return new ACDeviceActivator(managers().cloud);
    }

    /** The LAN search: no box answers on this network. */
    public static void findLocalDevice(int timeout, final PayloadCallback<List<ACDeviceFind>> callback) {
        managers().cloud.answer(callback, new CloudServer.Call<List<ACDeviceFind>>() {
            @Override
            public List<ACDeviceFind> run() {
                throw new ACException(ACException.TIMEOUT, "no device found on the LAN");
            }
        });
    }

    /** A message to a cloud service: HandleService answers it from the cloud's state. */
    public static void sendToService(String subDomain, final String serviceName, int serviceVersion, final ACMsg req,
                                     PayloadCallback<ACMsg> callback) {
        final CloudServer cloud = managers().cloud;
        cloud.answer(callback, new CloudServer.Call<ACMsg>() {
            @Override
            public ACMsg run() {
                if (!HandleService.NAME.equals(serviceName)) {
                    throw new ACException(ACException.SERVICE_NOT_EXIST, "no service " + serviceName);
                }
                return new HandleService(cloud).handle(req);
            }
        });
    }
}
