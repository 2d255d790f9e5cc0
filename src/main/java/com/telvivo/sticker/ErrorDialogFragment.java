/*
 * Dialog fragment for error messages. newInstance stores a title resource id and message text in
 * the arguments bundle, and onCreateDialog reads them back to build an alert with a single OK
 * button. Keeping them in arguments rather than fields lets them be read again when the system
 * recreates the fragment.
 */
package com.telvivo.sticker;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

public class ErrorDialogFragment extends android.support.v4.app.DialogFragment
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
    public Dialog onCreateDialog(final Bundle savedInstanceState)
    {
        final int title = getArguments().getInt("title");
        String msg = getArguments().getString("msg");
        // A null message, as when newInstance was given null, falls back to the no-network string.
        if (msg == null)
        {
            msg = getString(R.string.pip_lib_no_network);
        }
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setMessage(msg).setTitle(title).setPositiveButton(android.R.string.ok, new ErrorDialogOkListener(this));
        return builder.create();
    }

    @Override
    public void show(android.support.v4.app.FragmentManager manager, String tag)
    {
        // Adding the fragment through its own transaction lets an IllegalStateException from the
        // commit be caught here.
        try
        {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        }
        catch (IllegalStateException e)
        {
            // the dialog is skipped when the fragment state can no longer change
        }
    }
}
