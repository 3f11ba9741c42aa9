// Stand-in for the ad network's SDK, which can't run here: it shows no real ad. loadAd reports
// the ad as loaded on the main thread, whichever thread asks; show reports it displayed and seen;
// destroy drops the listener, so a load still pending reports nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;

    public InterstitialAd(final Context context, final String placementId) {
    }

    public void setAdListener(final InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        this.mainThread.post(() -> {
            if (this.listener != null) {
                this.listener.onAdLoaded(this);
            }
        });
    }

    public void show() {
        if (this.listener != null) {
            this.listener.onInterstitialDisplayed(this);
            this.listener.onLoggingImpression(this);
        }
    }

    public void destroy() {
        this.listener = null;
    }
}
