// Stand-in for Google Mobile Ads' LoadAdError (an ad service, not served by any registry here):
// what an ad's listener is given when it could not load.
package com.google.android.gms.ads;

/**
 * The real error carries a code, message and domain.
 */
public class LoadAdError {
}
