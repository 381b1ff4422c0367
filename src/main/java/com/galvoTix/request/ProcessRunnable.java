/*
 * Lets AdRequestManager run a request off the calling thread: run calls request with the stored
 * context, channel check included.
 */
package com.galvoTix.request;

import com.galvoTix.model.BusinessDataContext;

class ProcessRunnable implements Runnable {
    final AdRequestManager manager;
    final BusinessDataContext context;

    ProcessRunnable(AdRequestManager adRequestManager, BusinessDataContext businessDataContext) {
        manager = adRequestManager;
        context = businessDataContext;
    }

    @Override
    public void run() {
        manager.request(context);
    }
}
