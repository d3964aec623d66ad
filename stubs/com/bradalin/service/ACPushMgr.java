// Stand-in for the cloud SDK (com.bradalin.service): the data-push manager type the app keeps a field of.
package com.bradalin.service;

public class ACPushMgr {
}
