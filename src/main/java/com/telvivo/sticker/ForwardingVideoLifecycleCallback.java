package com.telvivo.sticker;

import com.google.android.gms.ads.VideoController;

/**
 * Only passes the end-of-video event up to the base class and adds no behaviour.
 */
class ForwardingVideoLifecycleCallback  extends VideoController.VideoLifecycleCallbacks {


    @Override
    public void onVideoEnd()
    {
        super.onVideoEnd();
    }
}
