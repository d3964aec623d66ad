/*
 * Declares a private Tencent client and a LogInListener field, and has no methods.
 */
package com.cq.yooyoodayztwo.mvp.utils;

import com.cq.yooyoodayztwo.mvp.utils.impl.LogInListener;
import com.tencent.tauth.Tencent;

public class LoginUtil {
    private Tencent mTencent;

    private LogInListener mListener;


}
