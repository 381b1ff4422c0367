package com.galvoTix.request;

import com.galvoTix.model.BusinessDataContext;
import com.galvoTix.request.handler.RequestEndHandler;
import com.galvoTix.request.handler.RequestHandler;

public class HandlerChain {
    private ChainNode head;
    private ChainNode tail;
    final AdRequestManager owner;

    public HandlerChain(AdRequestManager adRequestManager) {
        owner = adRequestManager;
    }

    // walks the chain from the last handler back to the first
    void dispatchRequest(BusinessDataContext businessData) {
        if (businessData != null) {
            for (ChainNode chainnode = tail; chainnode != null; chainnode = chainnode.prev) {
                if (chainnode.value instanceof RequestHandler) {
                    ((RequestHandler) chainnode.value).onRequest(businessData);
                }
            }
        }
    }

    // walks the chain from the first handler to the last
    final void dispatchResponse(BusinessDataContext businessData) {
        for (ChainNode chainNode = head; chainNode != null; chainNode = chainNode.next) {
            if (chainNode.value instanceof RequestEndHandler) {
                ((RequestEndHandler) chainNode.value).onRequestEnd(businessData);
            }
        }
    }

    public HandlerChain add(Object obj) {
        ChainNode chainnode = new ChainNode(owner);
        chainnode.value = obj;
        chainnode.prev = tail;
        if (head == null) {
            head = chainnode;
        }
        if (tail != null) {
            tail.next = chainnode;
        }
        tail = chainnode;
        return this;
    }
}
