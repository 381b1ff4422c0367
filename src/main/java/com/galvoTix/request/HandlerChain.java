/*
 * Keeps handlers in a doubly linked list in the order they were added, and calls only the nodes
 * whose value implements the interface for the current phase. With handlers A, B and C added in
 * that order, onRequest reaches C, B, A and onRequestEnd reaches A, B, C.
 */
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
        // A null context skips every onRequest, but dispatchResponse has no such check.
        if (businessData != null) {
            for (ChainNode chainNode = tail; chainNode != null; chainNode = chainNode.prev) {
                if (chainNode.value instanceof RequestHandler) {
                    ((RequestHandler) chainNode.value).onRequest(businessData);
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

    /**
     * Appends at the tail and returns this so calls can be chained. Duplicates and nulls are
     * accepted as nodes.
     */
    public HandlerChain add(Object obj) {
        ChainNode chainNode = new ChainNode(owner);
        chainNode.value = obj;
        chainNode.prev = tail;
        if (head == null) {
            head = chainNode;
        }
        if (tail != null) {
            tail.next = chainNode;
        }
        tail = chainNode;
        return this;
    }
}
