// Stand-in for the cloud SDK (com.bradalin): progress of a file transfer, 0 to 100.
package com.bradalin.cloudservice;

public interface ProgressCallback {
    void progress(double progress);
}
