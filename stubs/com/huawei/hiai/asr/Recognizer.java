// Stand-in for the phone's HiAI speech engine (com.huawei.hiai.asr), absent here: the base recogniser.
// No engine is installed, so the connection stays closed and the listener is told so.
package com.huawei.hiai.asr;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public class Recognizer {
    /** The engine reports errors and results to this listener, which forwards them to its handler. */
    public static class ServiceListener {
        private Handler handler;

        public void setListenerHandler(Handler handler) {
            this.handler = handler;
        }

        public void onError(int error) {
            if (handler != null) {
                handler.obtainMessage(4, error).sendToTarget();
            }
        }
    }

    /** The engine's error code: no speech engine on this phone. */
    public static final int ERROR_NO_ENGINE = 9;

    protected final Context mContext;
    protected HandlerThread mHandlerThread;
    protected Handler mHandler;
    protected IAsrService mService;
    protected ServiceListener mListener = new ServiceListener();

    public Recognizer(Context context) {
        mContext = context;
    }

    public void connectToService() {
        mService = null;
    }

    protected IAsrService checkOpenConnection() {
        if (mService == null) {
            mListener.onError(ERROR_NO_ENGINE);
        }
        return mService;
    }

    protected void putMessage(Message message) {
        if (mHandler != null) {
            mHandler.sendMessage(message);
        }
    }

    public void destroy() {
        mService = null;
    }
}
