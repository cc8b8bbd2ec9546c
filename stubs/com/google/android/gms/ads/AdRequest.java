// Stand-in for Google Mobile Ads' AdRequest (an ad service, not served by any registry here):
// a request that carries nothing, since there is no ad network to send it to.
package com.google.android.gms.ads;

/**
 * The real AdRequest is built with AdRequest.Builder.
 */
public class AdRequest {
}
