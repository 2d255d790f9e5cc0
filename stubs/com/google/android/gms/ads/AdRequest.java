/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only the members the
 * app calls. There is no ad network: every load reports a failure and nothing is shown. */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    final boolean childDirected;

    AdRequest(boolean childDirected) {
        this.childDirected = childDirected;
    }

    public static class Builder {
        private boolean childDirected;

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            this.childDirected = childDirected;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(childDirected);
        }
    }
}
