/*
 * Shows a queued interstitial view inside a host activity and finishes the activity when the view
 * closes. onCreate shows the next AdView from InterstitialBusiness.viewQueue, and onClose finishes
 * the activity and then calls onClosed on the static listener, which onDestroy clears.
 */
package com.galvoTix.activity;

import android.app.Activity;
import android.os.Bundle;

import com.ads.core.InterstitialBusiness;
import com.galvoTix.util.ActionDispatcher;
import com.galvoTix.view.AdView;
import com.galvoTix.view.CloseListener;

/**
 * 插屏逻辑
 *
 */
public class CPActivityLogic implements CloseListener {

    private Activity mActivity;

    public static Object listener;

    public void onCreate(Bundle savedInstanceState, Activity context) {
        this.mActivity = context;
        // poll removes the view from the queue, so each queued view is shown at most once, and an
        // empty queue finishes the activity at once.
        AdView adView = InterstitialBusiness.viewQueue.poll();
        if (adView == null) {
            mActivity.finish();
            return;
        }
        adView.setCloseListener(this);
        mActivity.setContentView(adView);
    }


    public void onBackPressed() {
    }


    public void onDestroy() {
        listener = null;
    }

    @Override
    public void onClose() {
        mActivity.finish();
        if (listener != null) {
            // calls onClosed on the listener by name
            ActionDispatcher.wrap(listener).call("onClosed");
        }
    }
}
