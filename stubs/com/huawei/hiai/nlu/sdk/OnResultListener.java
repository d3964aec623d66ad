// Stand-in for the phone's HiAI language engine (com.huawei.hiai.nlu): the result callback of its calls.
package com.huawei.hiai.nlu.sdk;

public interface OnResultListener<T> {
    void onResult(T result);
}
