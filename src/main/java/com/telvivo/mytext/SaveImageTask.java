/*
 * Saves AppConfig.savedBitmap at double size as a JPEG under external storage on a background
 * thread while a progress dialog shows. doInBackground records the output path in savedPath, or
 * sets it to null on failure. onSaveFinished runs through onPostExecute on the UI thread and reads
 * that field to choose between a failure toast and opening the image. It also cancels the dialog
 * that onPreExecute created.
 */
package com.telvivo.mytext;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

import com.telvivo.creationlibrary.MediaScanNotifier;
import com.telvivo.sticker.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the result image as a JPEG in the background, shows progress meanwhile and opens the file
 * afterwards, or says that it could not be saved.
 */
class SaveImageTask extends AsyncTask<Void, Integer, Void> {
    final TextLibTestActivity activity;
    ProgressDialog progressDialog;
    String savedPath;

    SaveImageTask(TextLibTestActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        OutputStream fOut = null;

        // Render the result at twice its size.
        int origWidth = AppConfig.savedBitmap.getWidth();
        int origHeight = AppConfig.savedBitmap.getHeight();
        // A 500 by 400 source becomes a 1000 by 800 JPEG.
        Bitmap bitmap = activity.scaleBitmap(AppConfig.savedBitmap, origWidth * 2,
                origHeight * 2);

        String timestamp = String.valueOf(System.currentTimeMillis());

        String path = Environment.getExternalStorageDirectory()
                .toString();
        // The directory resource is concatenated directly between the storage root and the
        // millisecond timestamp, so it must carry its own path separators.
        savedPath = path
                + activity.getString(R.string.directory)
                + timestamp + ".jpg";

        File file = new File(savedPath);
        file.getParentFile().mkdirs();
        try {
            // If the directories could not be made, opening the stream throws and the save reports
            // failure through the null savedPath.
            fOut = new FileOutputStream(savedPath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
            fOut.flush();
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
            savedPath = null;
        } finally {
            try {
                if (fOut != null) fOut.close();
            } catch (IOException e) {
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        onSaveFinished(result);
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_DARK);
        progressDialog.setMessage("Saving image ...");
        progressDialog.show();
        super.onPreExecute();
    }

    protected void onSaveFinished(Void result) {
		super.onPostExecute(result);
        try {
            // Exceptions from cancelling the dialog are swallowed so the result is still reported.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        } catch (Exception e) {
        }
        if (savedPath == null) {
            Toast.makeText(activity, activity.getString(R.string.save_failed), Toast.LENGTH_LONG).show();
            return;
        }
        new MediaScanNotifier(activity, activity.getApplicationContext(),
                new File(savedPath), "0");

        activity.openLargeImage(savedPath);
	}
}
