// Stand-in for the phone's HiAI language engine (com.huawei.hiai.nlu): the engine's service interface.
// The engine is not on this machine: binding to it fails, so asInterface only hands back a local implementation.
package com.huawei.hiai.nlu.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface INLUService extends IInterface {
    int systemInit() throws RemoteException;

    String getWordSegment(String message, INLUCallback callback) throws RemoteException;

    String getWordPos(String message, INLUCallback callback) throws RemoteException;

    String getEntity(String message, INLUCallback callback) throws RemoteException;

    String getChatIntention(String message, INLUCallback callback) throws RemoteException;

    String getAssistantIntention(String message, INLUCallback callback) throws RemoteException;

    String getChatNlpResult(String message, INLUCallback callback) throws RemoteException;

    String getAppNlpResult(String message, INLUCallback callback) throws RemoteException;

    String getKeywords(String message, INLUCallback callback) throws RemoteException;

    String getCategory(String message, INLUCallback callback) throws RemoteException;

    abstract class Stub {
        public static INLUService asInterface(IBinder binder) {
            // A remote binder gives null here, not an AIDL proxy.
            return binder == null ? null : (INLUService) binder.queryLocalInterface(INLUService.class.getName());
        }
    }
}
