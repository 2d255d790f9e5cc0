package com.telvivo.mytext;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.Robolectric;

/**
 * A FragmentActivity holding a container for texts and stickers and a fragment container, as the
 * editor screen holds them.
 */
public class FragmentHost {
    /**
     * Every host builds its own activity, so no test sees views or fragments left by another.
     */
    public final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    public final FrameLayout container = new FrameLayout(activity);
    public final int fragmentId = View.generateViewId();

    public FragmentHost() {
        FrameLayout root = new FrameLayout(activity);
        FrameLayout fragments = new FrameLayout(activity);
        fragments.setId(fragmentId);
        // FrameLayout draws later children on top, so the fragment container lies over the texts
        // and stickers.
        root.addView(container);
        root.addView(fragments);
        activity.setContentView(root);
    }
}
