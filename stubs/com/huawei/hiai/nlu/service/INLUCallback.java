// Stand-in for the phone's HiAI language engine (com.huawei.hiai.nlu): the callback the engine's service answers on.
package com.huawei.hiai.nlu.service;

import android.os.Binder;
import android.os.IInterface;
import android.os.RemoteException;

public interface INLUCallback extends IInterface {
    void onNluResult(String resultJson) throws RemoteException;

    /**
     * Lacks AIDL's onTransact dispatch.
     */
    abstract class Stub extends Binder implements INLUCallback {
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}
