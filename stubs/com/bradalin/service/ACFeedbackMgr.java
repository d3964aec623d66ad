// Stand-in for the cloud SDK's feedback manager (com.bradalin.service): the cloud keeps each feedback.
package com.bradalin.service;

import com.bradalin.cloudservice.VoidCallback;

public class ACFeedbackMgr {
    private final CloudServer cloud;

    ACFeedbackMgr(CloudServer cloud) {
        this.cloud = cloud;
    }

    public void submitFeedback(final ACFeedback feedback, VoidCallback callback) {
        cloud.answer(callback, new Runnable() {
            @Override
            public void run() {
                ACObject kept = new ACObject();
                kept.put("userId", cloud.me().userId);
                kept.getObjects().putAll(feedback.getObjects());
                cloud.feedbacks.add(kept);
            }
        });
    }
}
