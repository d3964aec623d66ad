// Stand-in for the cloud SDK (com.bradalin.common): its settings.
package com.bradalin.common;

public class ACConfiguration {
    public static int READ_TIMEOUT = 30;
}
