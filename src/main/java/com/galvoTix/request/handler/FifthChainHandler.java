/*
 * Declares no members, only a type parameter bounded by AdInfo.
 */
package com.galvoTix.request.handler;

import com.galvoTix.model.bean.AdInfo;

public class FifthChainHandler<T extends AdInfo> {
}
