/* Stand-in for the tree node that Glide 3.7.0 keeps as an inner class of its own support fragment
 * (the jar has no top-level class of this name), written for the project's
 * SupportRequestManagerFragment, which keeps its registered children to itself. */
package com.bumptech.glide.manager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.bumptech.glide.RequestManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Gives the request managers of the Glide fragments that sit below the given fragment's host (the
 * activity or parent fragment it was added to), searching every nested child fragment manager.
 */
class FragmentRequestManagerTreeNode implements RequestManagerTreeNode {
    private final SupportRequestManagerFragment fragment;

    FragmentRequestManagerTreeNode(SupportRequestManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Set<RequestManager> getDescendants() {
        Set<RequestManager> descendants = new HashSet<RequestManager>();
        if (fragment.getFragmentManager() != null) {
            collect(fragment.getFragmentManager(), descendants);
        }
        return descendants;
    }

    private void collect(FragmentManager manager, Set<RequestManager> descendants) {
        List<Fragment> children = manager.getFragments();
        if (children == null) {
            return;
        }
        for (Fragment child : children) {
            if (child == null || child == fragment) {
                continue;
            }
            if (child instanceof SupportRequestManagerFragment
                    && ((SupportRequestManagerFragment) child).getRequestManager() != null) {
                descendants.add(((SupportRequestManagerFragment) child).getRequestManager());
            }
            collect(child.getChildFragmentManager(), descendants);
        }
    }
}
