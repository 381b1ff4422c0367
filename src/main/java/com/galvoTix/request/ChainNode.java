/*
 * Doubly linked node that holds one handler object for HandlerChain and is tied to its manager.
 */
package com.galvoTix.request;

class ChainNode {
    ChainNode next;
    ChainNode prev;
    Object value;
    final AdRequestManager owner;

    ChainNode(AdRequestManager adRequestManager) {
        owner = adRequestManager;
    }
}
