/*
 * A retained-state fragment that holds an optional RequestManager and passes its own start, stop
 * and destroy callbacks to an ActivityFragmentLifecycle and its low-memory callback to the request
 * manager. When attached, it asks RequestManagerRetriever for the fragment belonging to the
 * activity's support fragment manager. If that fragment is a different one, this fragment
 * registers as its child, and it unregisters on detach. The child set is therefore filled only in
 * the activity-level fragment.
 */
package com.bumptech.glide.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.app.Fragment;

import com.bumptech.glide.RequestManager;

import java.util.HashSet;

public class SupportRequestManagerFragment extends Fragment {
    /**
     * Fragments added in their onAttach and removed in their onDetach; stays empty unless this is
     * the activity-level fragment.
     */
    private final HashSet childFragments;
    private final ActivityFragmentLifecycle lifecycle;
    private final RequestManagerTreeNode requestManagerTreeNode;
    private RequestManager requestManager;
    /**
     * Set in onAttach, possibly to this fragment itself; cleared in onDetach.
     */
    private SupportRequestManagerFragment parentFragment;

    public SupportRequestManagerFragment() {
        this(new ActivityFragmentLifecycle());
    }

    @SuppressLint({"ValidFragment"})
    public SupportRequestManagerFragment(ActivityFragmentLifecycle lifecycle) {
        // The tree node is given this fragment, so it can reach the child set and request manager
        // through it.
        this.requestManagerTreeNode = new FragmentRequestManagerTreeNode(this);
        this.childFragments = new HashSet();
        this.lifecycle = lifecycle;
    }

    private void addChildFragment(SupportRequestManagerFragment requestManagerFragment) {
        this.childFragments.add(requestManagerFragment);
    }

    private void removeChildFragment(SupportRequestManagerFragment requestManagerFragment) {
        this.childFragments.remove(requestManagerFragment);
    }

    ActivityFragmentLifecycle getLifecycle() {
        return this.lifecycle;
    }

    public void setRequestManager(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public RequestManager getRequestManager() {
        return this.requestManager;
    }

    public RequestManagerTreeNode getRequestManagerTreeNode() {
        return this.requestManagerTreeNode;
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Register with the fragment that holds the activity-level request manager
        this.parentFragment = RequestManagerRetriever.get()
                .getSupportRequestManagerFragment(this.getActivity().getSupportFragmentManager());
        // The activity-level fragment gets itself back from the lookup, so it must not register as
        // its own child.
        if (this.parentFragment != this) {
            this.parentFragment.addChildFragment(this);
        }
    }

    public void onDestroy() {
        super.onDestroy();
        this.lifecycle.onDestroy();
    }

    public void onDetach() {
        super.onDetach();
        if (this.parentFragment != null) {
            this.parentFragment.removeChildFragment(this);
            // Clearing the reference makes a repeated detach a no-op.
            this.parentFragment = null;
        }
    }

    public void onLowMemory() {
        super.onLowMemory();
        // A low-memory callback can arrive before any request manager has been set.
        if (this.requestManager != null) {
            this.requestManager.onLowMemory();
        }
    }

    public void onStart() {
        super.onStart();
        this.lifecycle.onStart();
    }

    public void onStop() {
        super.onStop();
        this.lifecycle.onStop();
    }
}
