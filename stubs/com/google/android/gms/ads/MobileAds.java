/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only the members the
 * app calls. There is no ad network: every load reports a failure and nothing is shown. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
