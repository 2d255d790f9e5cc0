/*
 * Decodes the image path passed in the intent at a sample size that suits the screen, shows it,
 * and hooks up the delete, share and wallpaper buttons, each given this activity. The static
 * helpers are the sample-size calculation used here and a lookup that turns a file into a
 * MediaStore content Uri.
 */
package com.telvivo.creationlibrary;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.ImageView;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows one saved image full-size, with delete, share and set-as-wallpaper.
 */
public class LargeImageActivity extends Activity {
    /**
     * Set from the intent in onCreate before any button listener is created.
     */
    public String imagePath;

    /**
     * The largest power of two that keeps both decoded sides at least the requested ones.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Doubles while one more halving still meets both requests; a 4000 by 4000 image requested
        // at 1000 by 1000 goes 1, 2, 4 and stops, since 4000 / 8 = 500 is too small.
        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= reqWidth
                && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * The file's MediaStore images Uri, looked up by its path and inserted when it isn't there.
     * From Android 10 the media store names the files it adds itself, so the picture is copied
     * into the entry it inserts.
     */
    public static Uri getImageContentUri(Context context, File imageFile) throws IOException {
        String filePath = imageFile.getAbsolutePath();
        // Matches the absolute path against the DATA column and reads back only the _ID column.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                new String[] {filePath}, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                // Column 0 is the _ID; appending it to the images collection Uri gives the item's
                // own Uri.
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getString(0));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        // Before Android 10, the new entry simply records the existing file's path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.DATA, filePath);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        InputStream input = new FileInputStream(imageFile);
        OutputStream output = context.getContentResolver().openOutputStream(uri);
        // Copies the file into the new entry in 8192-byte chunks; read returns -1 at the end,
        // which stops the loop.
        byte[] buffer = new byte[8192];
        int length;
        while ((length = input.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }
        output.close();
        input.close();
        return uri;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_large_image);
        imagePath = getIntent().getStringExtra("iimage");

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight, so the sample size can be chosen
        // before any pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inSampleSize = calculateInSampleSize(options, metrics.widthPixels, metrics.heightPixels);
        // Turned off again so that the next decode returns real pixels at the chosen sample size.
        options.inJustDecodeBounds = false;
        ((ImageView) findViewById(R.id.large_image)).setImageBitmap(BitmapFactory.decodeFile(imagePath, options));

        findViewById(R.id.btn_delete).setOnClickListener(new DeleteImageClickListener(this));
        findViewById(R.id.btn_share).setOnClickListener(new ShareImageClickListener(this));
        findViewById(R.id.btn_wallpaper).setOnClickListener(new SetWallpaperClickListener(this));
    }
}
