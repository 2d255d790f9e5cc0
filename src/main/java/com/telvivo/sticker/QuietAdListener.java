/*
 * Ad listener that ignores load failures; the error code is never used.
 */
package com.telvivo.sticker;

import com.google.android.gms.ads.AdListener;

class QuietAdListener extends AdListener
{
    @Override
    public void onAdFailedToLoad(final int errorCode)
    {
        // ignore
    }
}
