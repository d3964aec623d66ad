// Stand-in for the cloud SDK (com.bradalin.service): an error of the cloud or the SDK, with its code.
package com.bradalin.service;

public class ACException extends RuntimeException {
    public static final int NO_WIFI_CONNECTED = 1986;
    public static final int NO_LOGIN = 1992;
    public static final int TIMEOUT = 1993;
    public static final int INVALID_PARAMETERS = 3002;
    public static final int NO_PRIVILEGE = 3005;
    public static final int SERVICE_NOT_EXIST = 3009;
    public static final int METHOD_NOT_EXIST = 3010;
    public static final int ACCOUNT_NOT_EXIST = 3501;
    public static final int ACCOUNT_EXIST = 3502;
    public static final int PASSWORD_WRONG = 3504;
    public static final int VERIFY_CODE_WRONG = 3505;
    public static final int PHONE_INVALID = 3508;
    public static final int ACCOUNT_BOUND = 3510;
    public static final int DEVICE_NOT_EXIST = 3802;
    public static final int DEVICE_OFFLINE = 3807;
    public static final int DEVICE_BOUND = 3811;
    public static final int DEVICE_NOT_BOUND = 3812;
    public static final int SHARE_CODE_NOT_EXIST = 3815;
    public static final int NOT_OWNER = 3821;
    public static final int DEVICE_NOT_FOUND = 6007;
    public static final int ERROR_RESULT = 6012;

    private final int errorCode;

    public ACException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "ACException{errorCode=" + errorCode + ", message=" + getMessage() + "}";
    }
}
