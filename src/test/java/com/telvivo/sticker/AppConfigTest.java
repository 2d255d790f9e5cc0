/*
 * Tests two static helpers of AppConfig. isNetworkAvailable is checked against active-network
 * states set on Robolectric's shadow ConnectivityManager: connected, disconnected and none.
 * prepareBitmap is checked with a 4 by 2 bitmap for a copy at angle 0 and a turn at 90.
 */
package com.telvivo.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppConfigTest {

    @Test
    public void networkIsAvailableOnlyWhenConnected() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the CONNECTED state counts; a DISCONNECTED network and a null active network both
        // give false rather than an error.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(AppConfig.isNetworkAvailable(context));
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(AppConfig.isNetworkAvailable(context));
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(AppConfig.isNetworkAvailable(context));
    }

    @Test
    public void prepareBitmapCopiesAndTurns() {
        Bitmap captured = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        captured.setPixel(0, 0, Color.RED);

        // Both results are taken before the source is erased to blue, so red surviving in copy
        // proves it has its own pixels.
        Bitmap copy = AppConfig.prepareBitmap(captured, 0);
        // Turning 4 by 2 by 90 gives 2 by 4. Red moving from (0,0) to (1,0) fits a clockwise turn,
        // where (x, y) goes to (h - 1 - y, x) = (2 - 1 - 0, 0).
        Bitmap turned = AppConfig.prepareBitmap(captured, 90);
        captured.eraseColor(Color.BLUE);

        assertNotSame(captured, copy);
        assertEquals(4, copy.getWidth());
        assertEquals(Color.RED, copy.getPixel(0, 0));
        assertEquals(2, turned.getWidth());
        assertEquals(4, turned.getHeight());
        assertEquals(Color.RED, turned.getPixel(1, 0));
    }
}
