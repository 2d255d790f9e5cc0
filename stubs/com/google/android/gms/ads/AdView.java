/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only the members the
 * app calls. There is no ad network: every load reports a failure and nothing is shown. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sends nothing, unlike the SDK.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public void destroy() {
    }
}
