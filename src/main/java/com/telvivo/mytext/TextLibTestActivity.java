/*
 * Main editing screen: a background picture in a scalable image view, with a tinted overlay and a
 * container of text views and stickers stacked above it. Toolbar clicks go through myClickHandler.
 * It either toggles the texture panel or the overlay colour panel, or starts other screens whose
 * results come back in onActivityResult by request code: 555 gallery, then 5 crop, 666 filter, 888
 * status. The picture is passed between screens through static AppConfig fields such as
 * backgroundBitmap and savedBitmap, not through intents. Text views and stickers are written out
 * in onSaveInstanceState and rebuilt in onCreate when the activity is recreated.
 */
package com.telvivo.mytext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;
import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.TextureSelectListener;
import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.TextureUtils;

import com.telvivo.common_library.ScalableImageView;
import com.telvivo.creationlibrary.LargeImageActivity;
import com.telvivo.linecolorpicker.ColorPalette;
import com.telvivo.linecolorpicker.LineColorPicker;
import com.telvivo.sticker.AppConfig;
import com.telvivo.sticker.StickerManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.myfilter.photo.effect.EffectsActivity;

import hindi.status.HindiStatus_Catagory;

import java.io.IOException;

@SuppressLint("NewApi")
public class TextLibTestActivity extends android.support.v4.app.FragmentActivity implements TextureSelectListener {
    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    /**
     * Static so it outlives this instance. It is set true when the text fragment opens after a
     * status was picked (request 888), and false for plain Add Text.
     */
    public static Boolean isStatusMode = false;
    ImageView colorOverlayView;
    /**
     * Colour painted into the overlay bitmap on each window focus change; it starts as black.
     */
    int overlayColor;
    ScalableImageView imageView;
    FrameLayout textViewContainer;
    private TextLibHelper textManager;
    private StickerManager stickerManager;
    private final String TAG = TextLibTestActivity.class.getSimpleName();
    private Context context = this;
    private android.support.v4.app.FragmentActivity activity = this;

    /**
     * The same container id is used for showing, reopening and restoring the text fragment.
     */
    private int fragmentContainerId = R.id.text_fragment_container;

    private HorizontalScrollView textureLayout;
    private RelativeLayout bgColorLayout;
    private SeekBar alphaSeekBar;
    /**
     * Kept from the last gallery pick.
     */
    private Uri selectedUri;

    /**
     * Resolves a content Uri to a file path through its DATA column; falls back to the Uri's own
     * path when the query returns no cursor, and gives null when the cursor has no row or no such
     * column.
     */
    private String getPathFromUri(Uri uri) {
        String path;
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            path = uri.getPath();
        } else {
            try {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                // moveToFirst is checked first, so an empty result gives null without reading a
                // row. An idx of -1 means the provider has no DATA column.
                path = cursor.moveToFirst() && idx != -1 ? cursor.getString(idx) : null;
            } finally {
                // Closed in finally so the cursor is released even if reading throws.
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Resizes the picked image to the screen width into a fixed temp file, then hands that path to
     * the crop screen (request 5); when resizing fails no crop screen opens. resultCode is not used.
     */
    private void handleGalleryResult(int resultCode, Intent data) throws IOException {
        selectedUri = data.getData();
        String selectedImagePath = getPathFromUri(selectedUri);
        // The file name is fixed, so each pick overwrites the previous temp image.
        String croppedImagePath = Environment.getExternalStorageDirectory() + "/" + AppConfig.tempImageFileName;
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            // The target is the screen width in pixels, for example 1080.
            ImageUtils.resizeImageFile(selectedImagePath, croppedImagePath, width);
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        Intent cropIntent = new Intent(this, ImageCropActivity.class);

        cropIntent.putExtra("uri", croppedImagePath);
        startActivityForResult(cropIntent, 5);
    }

    /**
     * Shows the interstitial if one has finished loading. Otherwise nothing is shown, and a load
     * starts so that a later call can show an ad.
     */
    private void showInterstitialOrFallback() {
        if (interstitialAd != null && interstitialAd.isLoaded()) interstitialAd.show();
        else loadInterstitialAd();
    }

    /**
     * Requests a new ad only when none is loaded, so a loaded ad is never replaced. interstitialAd
     * must already have been created in onCreate.
     */
    final void loadInterstitialAd() {
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Stretches to exactly newWidth x newHeight and does not keep the aspect ratio. For example,
     * 1000x500 to 500x500 scales x by 0.5 and y by 1.0. The source bitmap is recycled, so callers
     * must not use it afterwards.
     */
    public Bitmap scaleBitmap(Bitmap bitmapToScale, int newWidth, int newHeight) {
        int width = bitmapToScale.getWidth();
        int height = bitmapToScale.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        Bitmap tempbitmap = Bitmap.createBitmap(bitmapToScale, 0, 0, width, height, matrix, false);
        bitmapToScale.recycle();
        return tempbitmap;
    }

    @Override
    public void setTextureResource(int resourceId) {
        // The picked texture replaces the shared background bitmap. The layout sync is queued with
        // post, so it runs on the UI thread after the current work, once the new bitmap has been
        // applied.
        AppConfig.backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        imageView.setImageBitmap(AppConfig.backgroundBitmap);
        imageView.post(new LayoutSyncRunnable(this));
    }

    void openLargeImage(String uri) {
        Intent intent = new Intent(TextLibTestActivity.this, LargeImageActivity.class);
        // A null uri opens nothing and shows no ad. Otherwise the viewer opens with its own ads
        // turned off, and this activity tries an interstitial right after.
        if (uri != null) {
            intent.putExtra("iimage", uri);
            intent.putExtra("folder", getString(R.string.directory));
            intent.putExtra("should_show_ads", false);
            intent.putExtra("show_inter_ad", false);
            startActivity(intent);
            showInterstitialOrFallback();
        }
    }

    /**
     * Dispatches toolbar clicks by view id. Every case except the two panel toggles hides both
     * panels first, and each toggle hides the other panel when it opens its own. As a result, at
     * most one of the texture and overlay colour panels is visible at a time.
     */
    public void myClickHandler(View v) {
        switch (v.getId()) {
            case R.id.text_lib_test_add_text:
                isStatusMode = false;
                bgColorLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                textManager.showTextLibFragment(activity, textViewContainer, fragmentContainerId);
                break;
            case R.id.text_Status:
                bgColorLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                Intent intent = new Intent(TextLibTestActivity.this, HindiStatus_Catagory.class);
                // The picked status comes back through AppConfig.selectedStatus, and the text
                // fragment opens in status mode when the result arrives.
                startActivityForResult(intent, 888);
                break;
            case R.id.text_lib_add_sticker:
                bgColorLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                stickerManager.showStickerFragment(activity, textViewContainer, R.id.sticker_fragment_container);
                break;
            case R.id.btnfilter:
                bgColorLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                Intent filterIntent = new Intent(TextLibTestActivity.this, EffectsActivity.class);
                // The result handler for 666 only redisplays whatever AppConfig.backgroundBitmap
                // holds when this screen comes back.
                startActivityForResult(filterIntent, 666);
                break;

            case R.id.btngallery:
                bgColorLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                // The picker opens only while external storage is mounted, because the picked
                // image is resized into a file there. Otherwise the click does nothing.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    Intent openGalleryIntent = new Intent();
                    openGalleryIntent.setType("image/*");
                    openGalleryIntent.setAction(Intent.ACTION_PICK);

                    startActivityForResult(Intent.createChooser(openGalleryIntent,
                            "Select Image From"), 555);
                }
                break;
            case R.id.btnbackground:
                if (textureLayout.getVisibility() == View.VISIBLE) {
                    textureLayout.setVisibility(View.GONE);
                } else {
                    textureLayout.setVisibility(View.VISIBLE);
                    bgColorLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btncoloroverlays:
                // The overlay becomes visible on first use, and no case here hides it again.
                colorOverlayView.setVisibility(View.VISIBLE);
                if (bgColorLayout.getVisibility() == View.VISIBLE) {
                    bgColorLayout.setVisibility(View.GONE);
                } else {
                    bgColorLayout.setVisibility(View.VISIBLE);
                    textureLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btnSave:
                bgColorLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                // Selections are cleared before the frame is captured, so the saved image shows
                // the views unselected.
                TextLibHelper.deselectAllViews(textViewContainer);
                FrameLayout mainFrame = (FrameLayout) findViewById(R.id.FrameLayoutmain);
                // Disabling the drawing cache destroys the cached bitmap, so prepareBitmap must
                // take what it needs before the cache is turned off again.
                mainFrame.setDrawingCacheEnabled(true);
                AppConfig.savedBitmap = AppConfig.prepareBitmap(mainFrame.getDrawingCache(), 0);
                mainFrame.setDrawingCacheEnabled(false);
                // The capture is written by SaveImageTask, which reads it from
                // AppConfig.savedBitmap.
                new SaveImageTask(this).execute();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (666 == requestCode) {
            imageView.setImageBitmap(AppConfig.backgroundBitmap);
        } else if (555 == requestCode && data != null) {
            try {
                handleGalleryResult(resultCode, data);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (5 == requestCode) {
            // The crop screen's result comes through a static field, not the Intent; a crop left
            // without Done keeps the picture.
            if (resultCode == RESULT_OK && ImageCropActivity.scaledBitmap != null) AppConfig.backgroundBitmap = ImageCropActivity.scaledBitmap;
            // The image view is updated only when there is a bitmap, so a null shared bitmap never
            // blanks the view.
            if (AppConfig.backgroundBitmap != null)
                imageView.setImageBitmap(AppConfig.backgroundBitmap);
        } else if (888 == requestCode) {
            Log.d("Texts", "" + AppConfig.selectedStatus);
            isStatusMode = true;
            textManager.showTextLibFragment(activity, textViewContainer, fragmentContainerId);
        }
    }

    @Override
    public void onBackPressed() {
        if (bgColorLayout.getVisibility() == View.VISIBLE) {
            bgColorLayout.setVisibility(View.GONE);
        } else if (textureLayout.getVisibility() == View.VISIBLE)
            textureLayout.setVisibility(View.GONE);
        else {
            if (!textManager.hideTextLibFragment(activity)) {
                if (!stickerManager.dismissStickerFragment()) {
                    finish();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and flags are set before setContentView, which requestWindowFeature
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_lib_test);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstital_ad_id));
        interstitialAd.setAdListener(new TextLibAdListener(this));
        // The first interstitial load starts at once, so an ad may be ready when openLargeImage
        // asks for one.
        loadInterstitialAd();

        overlayColor = Color.BLACK;

        imageView = (ScalableImageView) findViewById(R.id.gallviewas);
        colorOverlayView = (ImageView) findViewById(R.id.imgcolor);

        // Every creation, including a recreation, resets the shared background to the default
        // drawable.
        AppConfig.backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.image27);
        imageView.setImageBitmap(AppConfig.backgroundBitmap);


        textViewContainer = (FrameLayout) findViewById(R.id.text_view_container);
        // Each bringToFront lifts that view above its siblings. The text fragment container and
        // the sticker container are raised after the text views, so they end up above them.
        textViewContainer.bringToFront();

        View textFragmentContainer = findViewById(fragmentContainerId);
        textFragmentContainer.bringToFront();

        textManager = new TextLibHelper();

        View stickerContainer = findViewById(R.id.sticker_fragment_container);
        stickerContainer.bringToFront();
        stickerManager = new StickerManager();
        // Admob
        if (AppConfig.isNetworkAvailable(TextLibTestActivity.this)) {
            bannerAd = ((AdView) findViewById(R.id.bannerid));
            bannerAd.bringToFront();
            AdRequest adRequest = new AdRequest.Builder()
                    .tagForChildDirectedTreatment(true)
                    .build();
            bannerAd.loadAd(adRequest);
        } else {
            bannerAd = ((AdView) findViewById(R.id.bannerid));
            bannerAd.getLayoutParams().height = 0;
        }

        /* Restore text views and stickers after recreation. */
        if (savedInstanceState != null) {
            // The fragments are reattached before their views are rebuilt from the bundle written
            // in onSaveInstanceState.
            textManager.reopenTextLibFragment(this, textViewContainer, fragmentContainerId);
            textManager.restoreTextViews(this, savedInstanceState, textViewContainer, fragmentContainerId);
            stickerManager.reattachStickerFragment(this, textViewContainer);
            stickerManager.restoreStickers(this, savedInstanceState, textViewContainer);
        }

        LineColorPicker lineColorPicker = (LineColorPicker) findViewById(R.id.line_color_picker);
        lineColorPicker.setColors(ColorPalette.colors);
        lineColorPicker.setSelectedColor(Color.WHITE);
        lineColorPicker.setOnColorChangedListener(new TextColorListener(this));

        alphaSeekBar = (SeekBar) findViewById(R.id.seekcoloralpha);
        // Alpha runs from 0 to 255 and starts at 100, the same alpha given to the overlay below
        // (100/255, about 39%), so the slider matches the overlay at launch.
        alphaSeekBar.setMax(255);
        alphaSeekBar.setProgress(100);
        alphaSeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));

        TextureUtils.loadTextures(this, (LinearLayout) findViewById(R.id.linear_texure), this, 55);
        textureLayout = (HorizontalScrollView) findViewById(R.id.hsc_texurelayout);
        bgColorLayout = (RelativeLayout) findViewById(R.id.Relbgcolor);

        if (colorOverlayView != null) {
            // Both calls set the image alpha on the 0 to 255 scale. The int setAlpha is used up to
            // Jelly Bean, and setImageAlpha after that.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                colorOverlayView.setAlpha(100);
            } else {
                colorOverlayView.setImageAlpha(100);
            }
        }
        imageView.setOnImageViewSizeChanged(new ImageSizeChangeListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerAd != null) {
            bannerAd.removeAllViews();
            bannerAd.destroy();
        }
    }


    @Override
    public void onRestoreInstanceState(Bundle inState) {
        super.onRestoreInstanceState(inState);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both managers write into outState before super, so everything is in the same bundle that
        // onCreate restores from.
        textManager.saveTextData(outState, textViewContainer);
        stickerManager.saveStickers(outState, textViewContainer);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (textViewContainer != null && colorOverlayView != null) {
            textViewContainer.getLayoutParams().height = imageView
                    .getHeight();
            textViewContainer.getLayoutParams().width = imageView
                    .getWidth();
            colorOverlayView.getLayoutParams().height = imageView
                    .getHeight();
            colorOverlayView.getLayoutParams().width = imageView
                    .getWidth();
            Bitmap bitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(overlayColor);
            colorOverlayView.setImageBitmap(bitmap);
        }
    }
}
