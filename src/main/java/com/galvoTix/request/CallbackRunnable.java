/*
 * Holds an AdCallback and a BusinessDataContext so AdRequestManager can post the result through
 * ThreadPool. run calls onResult only when the callback is non-null.
 */
package com.galvoTix.request;

import com.galvoTix.model.BusinessDataContext;

class CallbackRunnable implements Runnable {
    final AdRequestManager manager;
    final AdCallback callback;
    final BusinessDataContext context;

    CallbackRunnable(AdRequestManager adRequestManager, AdCallback adCallback, BusinessDataContext businessDataContext) {
        manager = adRequestManager;
        callback = adCallback;
        context = businessDataContext;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onResult(context);
        }
    }
}
