// Stand-in for the cloud SDK (com.bradalin.service): the third-party sign-ins the cloud accepts.
package com.bradalin.service;

public enum ACThirdPlatform {
    QQ, WEIXIN
}
