// Stand-in for the cloud SDK (com.bradalin.service): a receiver of local messages.
package com.bradalin.service;

public interface Receiver<T> {
    void onReceive(T t);
}
