package com.telvivo.mytext;

import android.os.Bundle;
import android.view.ViewGroup;

/**
 * Opens the editing fragment for an existing text view when it is tapped, prefilled with that
 * view's text data.
 */
class TextLibFragmentLauncher implements TextDataReceiver {

    final TextLibHelper owner;
    final android.support.v4.app.FragmentActivity activity;
	final int containerId;
	final ViewGroup container;

	TextLibFragmentLauncher(TextLibHelper owner, android.support.v4.app.FragmentActivity activity, int containerId,
			ViewGroup container) {
		super();
        this.owner = owner;
		this.activity = activity;
		this.containerId = containerId;
		this.container = container;
	}

	@Override
	public void onTextData(TextData initialTextData) {
        // When user taps on existing text view, create a new TextLibFragment and launch it.
        owner.textLibFragment = new TextLibFragment();
        // Put the text data from existing text view in the arguments of the launching fragment.
        Bundle extras = new Bundle();
        // The key must match what TextLibFragment reads from its arguments.
        extras.putSerializable("text_data", initialTextData);
        owner.textLibFragment.setArguments(extras);

        // Place this fragment within your parentBlockId.
        activity.getSupportFragmentManager().beginTransaction().replace(containerId,
                owner.textLibFragment, "myTextLibFragmentTag").commit();
        // Edited text data from the fragment is passed to the text updater.
        owner.textLibFragment.setTextDataUpdater(owner.getTextUpdater(activity, container, containerId));
	}
}
