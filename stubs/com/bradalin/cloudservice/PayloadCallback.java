// Stand-in for the cloud SDK (com.bradalin), the maker's cloud: a call-back with a result.
package com.bradalin.cloudservice;

import com.bradalin.service.ACException;

public interface PayloadCallback<T> {
    void success(T result);

    void error(ACException e);
}
