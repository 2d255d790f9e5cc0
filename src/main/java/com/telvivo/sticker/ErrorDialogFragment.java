package com.telvivo.sticker;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.at;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

/**
 * Dialog fragment whose title resource id and message travel in its argument bundle, so both
 * survive being recreated.
 */
public class ErrorDialogFragment extends android.support.v4.app.w
{
    public static ErrorDialogFragment newInstance(final int title, final String msg)
    {
        final ErrorDialogFragment frag = new ErrorDialogFragment();
        final Bundle args = new Bundle();
        args.putInt("title", title);
        args.putString("msg", msg);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog a(final Bundle savedInstanceState)
    {
        final int title = getArguments().getInt("title");
        String msg = getArguments().getString("msg");
        // With no message given, the no-network text is shown instead.
        if (msg == null)
        {
            msg = getString(R.string.pip_lib_no_network);
        }
        final android.support.v7.a.t builder = new android.support.v7.a.t(getActivity());
        builder.b(msg).a(title).a(android.R.string.ok, new ErrorDialogOkListener(this));
        return builder.b();
    }

    @Override
    public void a(android.support.v4.app.ah manager, String tag)
    {
        // Committing after the state is saved throws IllegalStateException, which is caught so the
        // call never crashes.
        try
        {
            at ft = manager.a();
            ft.a(this, tag);
            ft.b();
        }
        catch (IllegalStateException e)
        {
            // the dialog is skipped when the fragment state can no longer change
        }
    }
}
