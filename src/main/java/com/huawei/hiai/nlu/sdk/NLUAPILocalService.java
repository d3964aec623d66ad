/*
 * Single shared client for a remote NLU service reached through Android service binding.
 * bindService with a context stores the context, listener and model flag, then binds by action and
 * package unless a service proxy already exists. mConnection stores the INLUService proxy when the
 * service connects. It may then run systemInit and report SUCCESS_CODE to the listener, and it
 * clears the proxy when the service disconnects. Each query method first calls the private
 * bindService, which returns null whenever no proxy is held. Otherwise the query forwards the text
 * and an optional callback wrapping the caller's listener, and returns the service's string result
 * directly. While disconnected, every query issues a fresh bind request.
 */
package com.huawei.hiai.nlu.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.huawei.hiai.nlu.model.ResponseResult;
import com.huawei.hiai.nlu.service.INLUCallback;
import com.huawei.hiai.nlu.service.INLUService;

/**
 * NLU APILocalService.
 */
public class NLUAPILocalService {
    private static final String TAG = NLUAPILocalService.class.getSimpleName();

    private static final int SUCCESS_CODE = 0;

    private static final int FAIL_CODE = -1;

    /**
     * Null means not connected. All query methods and mConnection read and write this one field.
     */
    private INLUService daService;

    /**
     * The only instance, created when the class loads, because the constructor is private.
     */
    private static NLUAPILocalService mAPIService = new NLUAPILocalService();

    private Context context = null;

    /**
     * Receives FAIL_CODE (-1) when a bind attempt fails or throws, and SUCCESS_CODE (0) on each
     * connection.
     */
    private OnResultListener<Integer> listener = null;

    private boolean isLoadModel = false;

    private NLUAPILocalService() {
    }

    public static final NLUAPILocalService getInstance() {
        return mAPIService;
    }

    private boolean isBind() {
        if (daService == null) {
            LogUtil.i(TAG, "NLPAPILocalService is not binded.");
            return false;
        } else {
            return true;
        }
    }

    /**
     * bindService
     *
     * @param context       context
     * @param listener      OnResultListener
     * @param isLoadedModel whether systemInit is called once the service is connected
     */
    public void bindService(Context context, OnResultListener<Integer> listener, boolean isLoadedModel) {
        // The listener and model flag are stored even when context is null. A null context then
        // triggers no bind and no callback, and any earlier context stays in place.
        this.isLoadModel = isLoadedModel;
        this.listener = listener;
        if (context != null) {
            this.context = context;
            bindService();
        }
    }

    private boolean bindService() {
        if (context == null) {
            LogUtil.e(TAG, "local service not init.");
            return false;
        }
        // A bind is requested only when no proxy is held. Repeat calls while connected just log
        // and report true.
        if (daService == null) {
            try {
                LogUtil.i(TAG, "start bind NLPAPILocalService.");
                Intent hiactionService = new Intent("com.huawei.hiai.nlu.service.INLUService");
                hiactionService.setPackage("com.huawei.hiai");
                boolean ret = context.bindService(hiactionService, mConnection, Context.BIND_AUTO_CREATE);
                // A false return from context.bindService means the service could not be bound,
                // which is reported as FAIL_CODE.
                if (!ret && listener != null) {
                    listener.onResult(FAIL_CODE);
                }
                LogUtil.i(TAG, "bind service ret : " + ret);
            } catch (Exception e) {
                LogUtil.e(TAG, "bindService err", e);
                if (listener != null) {
                    listener.onResult(FAIL_CODE);
                }
            }
        } else {
            LogUtil.i(TAG, "service is already binded.");
        }
        // onServiceConnected is delivered asynchronously, so a call that has just issued the bind
        // request usually still returns false. That makes the first query return null.
        return isBind();
    }

    /**
     * Connection to the NLU service.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtil.i(TAG, "onServiceConnected...");
            daService = INLUService.Stub.asInterface(service);
            if (mAPIService != null) {
                // systemInit runs before the listener hears of success. daService is already set
                // here, so its own bindService check passes at once.
                if (mAPIService.isLoadModel) {
                    systemInit();
                }
                if (mAPIService.listener != null) {
                    // The outer instance is the singleton, so listener and mAPIService.listener
                    // are the same field.
                    listener.onResult(SUCCESS_CODE);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            LogUtil.i(TAG, "onServiceDisconnected...");
            // After a disconnect, the next query or systemInit call issues a new bind request.
            daService = null;
        }
    };

    /**
     * unBindService.
     */
    public void unBindService() {
        if (context != null) {
            // context.unbindService throws IllegalArgumentException if mConnection is not
            // currently bound, so this should be called only once per successful bind.
            context.unbindService(mConnection);
        }
        daService = null;
    }

    /**
     * getWordSegment.
     *
     * @param message  analysis message
     * @param listener OnResultListener
     * @return analysis result
     */
    public String getWordSegment(String message, OnResultListener<ResponseResult> listener) {
        try {
            // Null is returned both when not connected and on a RemoteException, the same as a
            // null result from the service.
            if (!bindService()) {
                return null;
            }
            // With a null listener the callback is null and is passed to the service as is.
            INLUCallback ica = createINLUCallBack(listener);
            // The string is returned synchronously. The listener is called only if and when the
            // service invokes onNluResult.
            String result = daService.getWordSegment(message, ica);
            LogUtil.d(TAG, "getWordSegment :" + result);
            return result;
        } catch (RemoteException e) {
            LogUtil.e(TAG, "getWordSegment err:", e);
            return null;
        }
    }

    /**
     * getWordPos.
     *
     * @param message  analysis message
     * @param listener OnResultListener
     * @return analysis result
     */
    public String getWordPos(String message, OnResultListener<ResponseResult> listener) {
        try {
            if (!bindService()) {
                return null;
            }
            INLUCallback ica = createINLUCallBack(listener);
            String result = daService.getWordPos(message, ica);
            LogUtil.d(TAG, "getWordPos :" + result);
            return result;
        } catch (RemoteException e) {
            LogUtil.e(TAG, "getWordPos err:", e);
            return null;
        }
    }

    /**
     * getEntity.
     *
     * @param message  analysis message
     * @param listener OnResultListener
     * @return analysis result
     */
    public String getEntity(String message, OnResultListener<ResponseResult> listener) {
        // getInstance returns the same singleton as this, so the local variable behaves exactly
        // like using this instance's fields directly.
        NLUAPILocalService mAPIService = NLUAPILocalService.getInstance();
        try {
            if (!mAPIService.bindService()) {
                return null;
            }
            INLUCallback ica = createINLUCallBack(listener);
            String result = mAPIService.daService.getEntity(message, ica);
            LogUtil.d(TAG, "getEntity :" + result);
            return result;
        } catch (RemoteException e) {
            LogUtil.e(TAG, "getEntity err:", e);
            return null;
        }
    }

    /**
     * getChatIntention.
     *
     * @param message  analysis message
     * @param listener OnResultListener
     * @return analysis result
     */
    public String getChatIntention(String message, OnResultListener<ResponseResult> listener) {
        NLUAPILocalService mAPIService = NLUAPILocalService.getInstance();
        try {
            // Same bind check, callback and null-on-failure handling as getEntity; only the remote
            // method differs.
            if (!mAPIService.bindService()) {
                return null;
            }
            INLUCallback ica = createINLUCallBack(listener);
            String result = mAPIService.daService.getChatIntention(message, ica);
            LogUtil.d(TAG, "getChatIntention :" + result);
            return result;
        } catch (RemoteException e) {
            LogUtil.e(TAG, "getChatIntention err:", e);
            return null;
        }
    }

    /**
     * getAssistantIntention.
     *
     * @param message  analysis message
     * @param listener OnResultListener
     * @return analysis result
     */
    public String getAssistantIntention(String message, OnResultListener<ResponseResult> listener) {
        NLUAPILocalService mAPIService = NLUAPILocalService.getInstance();
        try {
            if (!mAPIService.bindService()) {
                return null;
            }
            INLUCallback ica = createINLUCallBack(listener);
            String result = mAPIService.daService.getAssistantIntention(message, ica);
            LogUtil.d(TAG, "getAssistantIntention :" + result);
            return result;
        } catch (RemoteException e) {
            LogUtil.e(TAG, "getAssistantIntention err:", e);
            return null;
        }
    }

    /**
     * getChatNlpResult.
     *
     * @param message  analysis message
     * @param listener OnResultListener
     * @return analysis result
     */
    public String getChatNlpResult(String message, OnResultListener<ResponseResult> listener) {
        NLUAPILocalService mAPIService = NLUAPILocalService.getInstance();
        try {
            // Same handling as the other query methods, with getChatNlpResult as the remote call.
            if (!mAPIService.bindService()) {
                return null;
            }
            INLUCallback ica = createINLUCallBack(listener);
            String result = mAPIService.daService.getChatNlpResult(message, ica);
            LogUtil.d(TAG, "getChatNlpResult :" + result);
            return result;
        } catch (RemoteException e) {
            LogUtil.e(TAG, "getChatNlpResult err:", e);
            return null;
        }
    }

    /**
     * getAppNlpResult.
     *
     * @param message  analysis message
     * @param listener OnResultListener
     * @return analysis result
     */
    public String getAppNlpResult(String message, OnResultListener<ResponseResult> listener) {
        NLUAPILocalService mAPIService = NLUAPILocalService.getInstance();
        try {
            if (!mAPIService.bindService()) {
                return null;
            }
            INLUCallback ica = createINLUCallBack(listener);
            String result = mAPIService.daService.getAppNlpResult(message, ica);
            LogUtil.d(TAG, "getAppNlpResult :" + result);
            return result;
        } catch (RemoteException e) {
            LogUtil.e(TAG, "getAppNlpResult err:", e);
            return null;
        }
    }

    /**
     * getKeywords.
     *
     * @param message  analysis message
     * @param listener OnResultListener
     * @return analysis result
     */
    public String getKeywords(String message, OnResultListener<ResponseResult> listener) {
        NLUAPILocalService mAPIService = NLUAPILocalService.getInstance();
        try {
            // Same handling as the other query methods, with getKeywords as the remote call.
            if (!mAPIService.bindService()) {
                return null;
            }
            INLUCallback ica = createINLUCallBack(listener);
            String result = mAPIService.daService.getKeywords(message, ica);
            LogUtil.d(TAG, "getKeywords :" + result);
            return result;
        } catch (RemoteException e) {
            LogUtil.e(TAG, "getKeywords err:", e);
            return null;
        }
    }

    /**
     * getCategory.
     *
     * @param message  analysis message
     * @param listener OnResultListener
     * @return analysis result
     */
    public String getCategory(String message, OnResultListener<ResponseResult> listener) {
        NLUAPILocalService mAPIService = NLUAPILocalService.getInstance();
        try {
            if (!mAPIService.bindService()) {
                return null;
            }
            INLUCallback ica = createINLUCallBack(listener);
            String result = mAPIService.daService.getCategory(message, ica);
            LogUtil.d(TAG, "getCategory :" + result);
            return result;
        } catch (RemoteException e) {
            LogUtil.e(TAG, "getCategory err:", e);
            return null;
        }
    }

    /**
     * systemInit.
     */
    public int systemInit() {
        NLUAPILocalService mAPIService = NLUAPILocalService.getInstance();
        try {
            // Returns -1 when no proxy is held or the remote call throws; otherwise it returns the
            // service's own code.
            if (!mAPIService.bindService()) {
                LogUtil.e(TAG, "systemInit bindService err:");
                return -1;
            }
            int result = mAPIService.daService.systemInit();
            LogUtil.d(TAG, "systemInit :" + result);
            return result;
        } catch (RemoteException e) {
            LogUtil.e(TAG, "systemInit err:", e);
            return -1;
        }
    }

    private INLUCallback createINLUCallBack(OnResultListener<ResponseResult> listener) {
        INLUCallback ica = null;
        if (listener != null) {
            // A binder stub, so onNluResult runs on a binder thread rather than the main thread,
            // and the listener must handle that.
            ica = new INLUCallback.Stub() {
                @Override
                public void onNluResult(String resultJson) throws RemoteException {
                    // parserResult gives code 4 for a null or unparseable response. In the
                    // unparseable case the raw text is still kept in jsonRes.
                    ResponseResult result = ResponseResult.parserResult(resultJson);
                    listener.onResult(result);
                }
            };
        }
        return ica;
    }
}
