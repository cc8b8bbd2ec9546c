// Stand-in for Google Mobile Ads' AdListener (an ad service, not served by any registry here):
// the events an ad reports; each does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * The real AdListener also has onAdOpened, onAdClicked and onAdImpression.
     */
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
