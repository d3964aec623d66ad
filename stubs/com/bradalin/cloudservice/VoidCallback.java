// Stand-in for the cloud SDK (com.bradalin): a call-back without a result.
package com.bradalin.cloudservice;

import com.bradalin.service.ACException;

public interface VoidCallback {
    void success();

    void error(ACException e);
}
