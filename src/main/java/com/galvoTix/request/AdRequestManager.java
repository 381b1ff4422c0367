/*
 * Runs ad requests through a chain of handlers. init builds the chain from six fixed handlers
 * plus, depending on mode, the listener or a DefaultAdRequest, so init must run before any
 * request, and in listener mode setListener must run before init. Each request dispatches
 * onRequest from the last handler to the first, then onRequestEnd from the first to the last.
 */
package com.galvoTix.request;

import com.galvoTix.config.EncryptedStrings;
import com.galvoTix.model.BusinessDataContext;
import com.galvoTix.model.bean.AdInfo;
import com.galvoTix.request.handler.AdRequest;
import com.galvoTix.request.handler.DefaultAdRequest;
import com.galvoTix.request.handler.FifthChainHandler;
import com.galvoTix.request.handler.FirstChainHandler;
import com.galvoTix.request.handler.FourthChainHandler;
import com.galvoTix.request.handler.SecondChainHandler;
import com.galvoTix.request.handler.SixthChainHandler;
import com.galvoTix.request.handler.ThirdChainHandler;
import com.galvoTix.request.thread.ThreadPool;
import com.galvoTix.util.ChannelUtil;

public class AdRequestManager<T extends AdInfo> {
    private AdRequest<T> listener;

    public void setListener(AdRequest<T> adRequest) {
        listener = adRequest;
    }

    private HandlerChain handlerChain;

    public void request(BusinessDataContext<T> businessData) {
        // request does nothing when ChannelUtil reports the context disabled, while
        // requestWithCallback does not make this check.
        if (!ChannelUtil.isDisabled(businessData.getContext())) {
            handlerChain.dispatchRequest(businessData);
            handlerChain.dispatchResponse(businessData);
        }
    }

    public void dispatchResponse(BusinessDataContext<T> businessData) {
        // Runs request on a pool thread through ProcessRunnable instead of on the caller's thread.
        ThreadPool.execute(new ProcessRunnable(this, businessData));
    }

    public void requestWithCallback(final BusinessDataContext<T> businessData, final AdCallback<T> adCallback) {
        handlerChain.dispatchRequest(businessData);
        handlerChain.dispatchResponse(businessData);
        // A handler that sets noNeedCallback suppresses this delivery, and PlaqueAdBusiness sets
        // it after posting its own result.
        if (!businessData.isNoNeedCallback()) {
            ThreadPool.post(new CallbackRunnable(this, adCallback, businessData));
        }
    }

    public void init(String mode) {
        handlerChain = new HandlerChain(this);
        handlerChain.add(new FirstChainHandler<T>());
        handlerChain.add(new SecondChainHandler<T>());
        handlerChain.add(new ThirdChainHandler<T>());
        handlerChain.add(new FourthChainHandler<T>());
        handlerChain.add(new FifthChainHandler<T>());
        handlerChain.add(new SixthChainHandler<T>());
        // An unrecognized mode adds neither handler. A null listener is added as a node but is
        // skipped by the instanceof checks during dispatch.
        if (EncryptedStrings.REQUEST_MODE_LISTENER.equals(mode)) {
            handlerChain.add(listener);
        } else if (EncryptedStrings.REQUEST_MODE_DEFAULT.equals(mode)) {
            handlerChain.add(new DefaultAdRequest<T>());
        }
    }
}
