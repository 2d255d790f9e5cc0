/*
 * Drawer listener that moves the fragment's sliding view in step with the drawer. Each slide event
 * shifts the view left by the slide fraction times the fragment's slide distance. That distance is
 * measured first if it is not yet known, and the view position is kept in the fragment's
 * slideOffsetX.
 */
package com.telvivo.sticker;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

class DrawerSlideListener extends DrawerLayout.SimpleDrawerListener
    {
    final StickerFragment fragment;

    DrawerSlideListener(StickerFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onDrawerStateChanged(int newState)
    {
        // Whenever the drawer starts settling, it is opened from the left again.
        if (newState == DrawerLayout.STATE_SETTLING)
        {
            fragment.drawer.openDrawer(Gravity.LEFT);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onDrawerOpened(View drawerView)
    {
    }

    @SuppressLint("NewApi")
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset)
    {
        if (fragment.slideDistance <= 0)
        {
            fragment.measureSlideDistance();
        }
        // Example: with a slide distance of 300 px and an offset of 0.5, the view moves to x =
        // -150; fully open (1.0) puts it at -300.
        fragment.slideOffsetX = -slideOffset * fragment.slideDistance;
        // setX only exists from Honeycomb, so older devices skip the shift.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            fragment.slidingView.setX(fragment.slideOffsetX);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onDrawerClosed(View drawerView)
    {
        super.onDrawerClosed(drawerView);
    }
}
