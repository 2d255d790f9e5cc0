/*
 * Full-screen crop screen for an image file whose path arrives as the "uri" extra. The file is
 * decoded, fitted to the display by scaleToScreen, and shown in a free-ratio crop view. Flip and
 * done buttons get listeners that receive this activity, so they work on its crop view and bitmap.
 * The static scaledBitmap is how a result goes back: the launching activity reads it after this
 * screen returns RESULT_OK.
 */
package com.telvivo.mytext;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

import com.edmodo.cropper.CropImageView;

public class ImageCropActivity extends Activity {
    CropImageView cropImageView;
    Bitmap cropBitmap;
    private Button horizontalFlipButton;
    private Button verticalFlipButton;
    private Button doneButton;

    /**
     * Static so the caller can read it after this activity has finished; it is only taken when the
     * result is RESULT_OK.
     */
    static Bitmap scaledBitmap = null;

    /**
     * Fits the bitmap to the display and keeps its aspect ratio. Images larger than the screen
     * shrink, and smaller ones grow until they fill either the width or the height.
     */
    Bitmap scaleToScreen(Bitmap bitmap) {

        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // actual size of the screen
        float width = metrics.widthPixels;
        float height = metrics.heightPixels;


        float imageWidth = bitmap.getWidth();
        float imageHeight = bitmap.getHeight();
        float imageWtoH = imageWidth / imageHeight;
        float imageHtoW = imageHeight / imageWidth;
        // fit the image to the screen, keeping its aspect ratio
        if (imageWidth > width) {
            imageWidth = width;
            imageHeight = imageWidth * imageHtoW;
            // A very tall picture can still be taller than the screen once its width fits.
            if (imageHeight > height) {
                imageHeight = height;
                imageWidth = imageHeight * imageWtoH;
            }
        }
         else if (imageHeight > height) {
            imageHeight = height;
            imageWidth = imageHeight * imageWtoH;
         } else if (imageWtoH > 0.75) {
            imageWidth = width;
            imageHeight = imageWidth * imageHtoW;
        }
            else if(imageHtoW > 1.5) {
            imageHeight = height;
            imageWidth = imageHeight * imageWtoH;
        } else {
            imageWidth = width;
            imageHeight = imageWidth * imageHtoW;
        }


        // The sizes are cut to int, and filter=false scales without smoothing.
        bitmap = Bitmap.createScaledBitmap(bitmap, (int) imageWidth, (int) imageHeight, false);

        return bitmap;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop1);
        Intent intent = getIntent();
        // decodeFile returns null if the path can't be decoded; there is nothing to crop then.
        cropBitmap = BitmapFactory.decodeFile(intent.getStringExtra("uri"));
        if (cropBitmap == null) {
            finish();
            return;
        }
        cropBitmap = scaleToScreen(cropBitmap);
        cropImageView = (CropImageView) findViewById(R.id.cropimage);
        // The crop frame can take any shape, not a fixed aspect ratio.
        cropImageView.setFixedAspectRatio(false);
        cropImageView.setImageBitmap(cropBitmap);
        verticalFlipButton = (Button) findViewById(R.id.verticalflip);
        horizontalFlipButton = (Button) findViewById(R.id.horizontalflip);
        doneButton = (Button) findViewById(R.id.done);
        verticalFlipButton.setOnClickListener(new VerticalFlipListener(this));
        horizontalFlipButton.setOnClickListener(new HorizontalFlipListener(this));
        doneButton.setOnClickListener(new CropDoneListener(this));

    }

}
