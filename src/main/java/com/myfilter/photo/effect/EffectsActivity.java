/*
 * Shows the current background and wires three colour-matrix filter buttons and a Done button.
 * Each filter button renders a filtered copy into the shared filteredBitmap field, which the Done
 * listener then makes the new background.
 */
package com.myfilter.photo.effect;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

import com.telvivo.sticker.AppConfig;

/**
 * Colour filters for the editor's background (AppConfig.backgroundBitmap); Done hands the filtered
 * picture back, Back leaves the background as it was.
 */
public class EffectsActivity extends Activity {
    ImageView imageView;
    Bitmap filteredBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, since window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effects);
        imageView = (ImageView) findViewById(R.id.effect_image);
        imageView.setImageBitmap(AppConfig.backgroundBitmap);

        ColorMatrix grayscale = new ColorMatrix();
        grayscale.setSaturation(0);
        ColorMatrix sepia = new ColorMatrix();
        sepia.setSaturation(0);
        ColorMatrix tint = new ColorMatrix();
        tint.setScale(1.0f, 0.95f, 0.82f, 1.0f);
        // postConcat applies the tint after desaturating, so a grey of 200 becomes red 200, green
        // 190 and blue 164.
        sepia.postConcat(tint);
        // Inverts each colour channel and keeps alpha: a channel value of 30 becomes 255 - 30 =
        // 225.
        ColorMatrix negative = new ColorMatrix(new float[] {
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0});
        findViewById(R.id.effect_grayscale).setOnClickListener(new FilterClickListener(this, grayscale));
        findViewById(R.id.effect_sepia).setOnClickListener(new FilterClickListener(this, sepia));
        findViewById(R.id.effect_negative).setOnClickListener(new FilterClickListener(this, negative));
        findViewById(R.id.effect_done).setOnClickListener(new EffectsDoneListener(this));
    }
}
