// Stand-in for the phone's HiAI speech engine (com.huawei.hiai.asr): its service interface.
package com.huawei.hiai.asr;

import android.content.Intent;
import android.os.RemoteException;

public interface IAsrService {
    void startVoiceDetect(Intent intent, Recognizer.ServiceListener listener) throws RemoteException;

    void cancelVoiceDetect(Recognizer.ServiceListener listener) throws RemoteException;
}
