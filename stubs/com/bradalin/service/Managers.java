// Part of the cloud SDK stand-in: the managers of one CloudServer.
package com.bradalin.service;

public final class Managers {
    public final CloudServer cloud;
    public final ACAccountMgr accountMgr;
    public final ACBindMgr bindMgr;
    public final ACFileMgr fileMgr;
    public final ACFeedbackMgr feedbackMgr;
    public final ACClassDataMgr classDataMgr;

    public Managers(CloudServer cloud) {
        this.cloud = cloud;
        accountMgr = new ACAccountMgr(cloud);
        bindMgr = new ACBindMgr(cloud);
        fileMgr = new ACFileMgr(cloud);
        feedbackMgr = new ACFeedbackMgr(cloud);
        classDataMgr = new ACClassDataMgr(cloud);
    }
}
