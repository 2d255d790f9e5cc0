package com.telvivo.sticker;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

class DrawerSlideListener extends android.support.v4.widget.DrawerLayout.SimpleDrawerListener
    {
    final StickerFragment fragment;

    DrawerSlideListener(StickerFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onDrawerStateChanged(int newState)
    {
        // While the state value is 2, openDrawer(3) is called on the drawer every time.
        if (newState == 2)
        {
            fragment.drawer.openDrawer(3);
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
        // The distance is measured on first use, while it is still zero or less.
        if (fragment.slideDistance <= 0)
        {
            fragment.measureSlideDistance();
        }
        // Moves the sliding view the opposite way to the drawer; for example offset 0.5 with
        // distance 200 gives x = -100.
        fragment.slideOffsetX = -slideOffset * fragment.slideDistance;
        // setX only exists from API 11, so older devices skip the shift.
        if (Build.VERSION.SDK_INT >= 11)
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
