// Stand-in for the Tencent GDT ad SDK's interstitial, which no reachable registry serves; an ad
// service is not rebuilt here. It fetches nothing: it logs the request, always has an ad and hands
// the listener the callbacks that the real service would.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class UnifiedInterstitialAD {
    private final String appId;
    private final String posId;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Calls onADReceive before returning and never onNoAD; the GDT SDK answers after a network
     * load.
     */
    public void loadAD() {
        Log.i("UnifiedInterstitialAD", "loadAD appId=" + appId + " posId=" + posId);
        listener.onADReceive();
    }

    public void show() {
        listener.onADOpened();
        listener.onADExposure();
    }

    public Map<String, Object> getExt() {
        return null;
    }
}
