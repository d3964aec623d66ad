/*
 * Queues voice recognition start and cancel requests onto a dedicated handler thread and relays
 * results back to a caller's VoiceListener. startDetect and canceDetect wrap their arguments in
 * messages passed to putMessage, and those requests are then handled on mHandler, which calls the
 * remote IAsrService. mListener is given an InternalHandle on the same looper, and InternalHandle
 * forwards messages with what 4 or 6 to the VoiceListener set by the latest start request.
 * Requests and result delivery are handled on that one thread, one at a time in queue order.
 * destroy quits that thread, cancels detection on mService and clears the listener.
 */
package com.huawei.hiai.asr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

/**
 * <p>This class provides access to voice recognition.</p>
 */
public class VoiceRecognizer extends Recognizer {
    private static final String TAG = "VoiceRecognizer";
    private static final int MSG_START = 1;
    private static final int MSG_CANCEL = 2;

    private InternalHandle mInternalHandle = null;

    /**
     * The handler thread and InternalHandle are set up before connectToService runs, so both exist
     * before any start or cancel request can be queued.
     */
    public VoiceRecognizer(Context context) {
        super(context);
        initHandler();
        connectToService();
    }

    private void initHandler() {
        // Start a new thread that will process voice callback
        mHandlerThread = new HandlerThread("VoiceRecognizer");
        mHandlerThread.start();
        mInternalHandle = new InternalHandle(mHandlerThread.getLooper());
        mListener.setListenerHandler(mInternalHandle);
        // This handler shares its looper with mInternalHandle, so start and cancel handling and
        // result delivery all run one at a time on this thread, in queue order.
        mHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                Log.d(TAG, "handleMessage: " + message.what);
                switch (message.what) {
                    case MSG_START:
                        handleStartDetect((InputArgs) message.obj);
                        break;
                    case MSG_CANCEL:
                        handleCancelDetect();
                        break;
                    default:
                        Log.d(TAG, "handleMessage default");
                        break;
                }
            }
        };
    }

    /**
     * Start voice recognition task.
     * User can call this method after successfully call voiceRecognizer.connectToService(),
     * otherwise no callbacks will be received.
     *
     * @param intent Recognition configs.
     * @param listener callback for recognition results and errors.
     */
    public void startDetect(Intent intent, VoiceListener listener) {
        // The intent and listener travel together in one InputArgs because a Message carries a
        // single obj. The work itself happens later in handleStartDetect.
        putMessage(Message.obtain(mHandler, MSG_START, new InputArgs(intent, listener)));
    }

    /**
     * Cancel voice recognition task.
     * User can call this method after successfully call voiceRecognizer.connectToService(),
     * otherwise no callbacks will be received.
     */
    public void canceDetect() {
        putMessage(Message.obtain(mHandler, MSG_CANCEL));
    }

    private void handleStartDetect(InputArgs startArgs) {
        // The listener is replaced before the connection check. Even when no service is available
        // it becomes the target for later results, and no callback reports the missing connection.
        mInternalHandle.setInternalListener(startArgs.voiceListener);
        IAsrService asrService = checkOpenConnection();
        if (asrService == null) {
            return;
        }
        try {
            asrService.startVoiceDetect(startArgs.intent, mListener);
            Log.d(TAG, "service start detect command succeeded");
        } catch (RemoteException e) {
            Log.e(TAG, "startDetect() failed", e);
            // A failed remote call is reported to mListener with code 5 instead of being thrown to
            // the caller.
            mListener.onError(5);
        }
    }

    private void handleCancelDetect() {
        IAsrService asrService = checkOpenConnection();
        if (asrService == null) {
            return;
        }
        try {
            // Cancel passes the same mListener given to startVoiceDetect and leaves the
            // VoiceListener set, so results already queued on InternalHandle are still delivered.
            asrService.cancelVoiceDetect(mListener);
            Log.d(TAG, "service start detect command succeeded");
        } catch (RemoteException e) {
            Log.e(TAG, "startDetect() failed", e);
        }
    }

    /**
     * Release all resources, this must be called when the object is no longer used.
     */
    @Override
    public void destroy() {
        Log.d(TAG, "destroy");
        if (mHandlerThread != null) {
            // Quitting the looper discards start and cancel messages still queued, so the cancel
            // below is made directly on the calling thread. Its RemoteException is ignored so that
            // cleanup continues.
            mHandlerThread.quit();
        }
        mHandler = null;
        if (mService != null) {
            try {
                mService.cancelVoiceDetect(mListener);
            } catch (RemoteException e) {
            }
        }
        // Once the listener is cleared, InternalHandle drops any result message that arrives
        // afterwards.
        mInternalHandle.voiceListener = null;
        super.destroy();
    }

    private static class InternalHandle extends Handler {
        private VoiceListener voiceListener;

        public InternalHandle(Looper looper) {
            super(looper);
        }

        public void setInternalListener(VoiceListener internalListener) {
            voiceListener = internalListener;
        }


        @Override
        public void handleMessage(Message message) {
            Log.d(TAG, "internal handleMessage");
            // The field is read once into a local. If destroy on another thread clears it between
            // the null check and the call, this still cannot cause a NullPointerException.
            VoiceListener tempListener = voiceListener;
            if (tempListener == null) {
                Log.d(TAG, "handleMessage listener is null!");
                return;
            }
            switch (message.what) {
                case 4: // 通知识别错误
                    // obj must be an Integer for what 4 and a Bundle for what 6, or the cast
                    // throws.
                    tempListener.onError((Integer) message.obj);
                    break;
                case 6:
                    tempListener.onResults((Bundle) message.obj);
                    break;
                default:
                    Log.d(TAG, "mInternalHandler handleMessage default");
                    break;
            }
        }
    }

    private static class InputArgs {
        final Intent intent;
        final VoiceListener voiceListener;

        InputArgs(Intent temp, VoiceListener tempListener) {
            intent = temp;
            voiceListener = tempListener;
        }
    }
}
