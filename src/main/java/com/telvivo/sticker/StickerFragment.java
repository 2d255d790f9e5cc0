/*
 * Builds the picker's groups: one group of drawables for each row of LOCAL_STICKERS, plus a final
 * group of remote stickers from remote_sticker_urls, each mapped to a file name under the app's
 * files folder in /stickers/. The drawer lists one nav item per group; choosing one calls
 * showGroup, and the gallery adapter reads currentGroup to know what to show. The selection
 * listener keeps selectedStickers and checks it, together with stickerCount (0 until
 * setStickerCount is called), against MAX_STICKERS. The header and the OK button share one click
 * listener, and close asks the callback to remove the fragment.
 */
package com.telvivo.sticker;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import arabic.text.on.photo.poetry.editor.arabic.poems.typing.shayari.status.best.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker picker: the groups in a drawer, the current group's stickers in a gallery, OK to
 * place the selection on the picture.
 */
public class StickerFragment extends Fragment {
    /** A picture holds at most this many stickers. */
    static final int MAX_STICKERS = 20;
    /**
     * Each row is one group, and its first drawable becomes that group's drawer icon, so every row
     * needs at least one entry.
     */
    static final int[][] LOCAL_STICKERS = {
            {R.drawable.sticker_red_circle, R.drawable.sticker_blue_square, R.drawable.sticker_green_triangle},
            {R.drawable.sticker_yellow_diamond, R.drawable.sticker_purple_circle, R.drawable.sticker_orange_square}};

    Context context;
    DrawerLayout drawer;
    View drawerView;
    View slidingView;
    /**
     * Filled in by measureSlideDistance from the drawer's width.
     */
    float slideDistance;
    float slideOffsetX;
    View progressView;
    int pendingDownloads;
    StickerItem[][] stickerGroups;
    List<StickerItem> selectedStickers = new ArrayList<StickerItem>();
    Fragment galleryFragment = this;
    StickerCallback onStickersSelectedListener;
    int stickerCount;
    int currentGroup;
    StickerNavItem[] navItems;
    TextView header;
    StickerGalleryAdapter galleryAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.sticker_fragment, container, false);
        drawer = (DrawerLayout) view.findViewById(R.id.sticker_drawer);
        drawerView = view.findViewById(R.id.sticker_nav_list);
        slidingView = view.findViewById(R.id.sticker_content);
        progressView = view.findViewById(R.id.sticker_progress);
        header = (TextView) view.findViewById(R.id.textView_header);

        // titles needs at least LOCAL_STICKERS.length + 1 entries, one for each local group and
        // then the remote group's title, or the lookups below throw.
        String[] titles = getResources().getStringArray(R.array.sticker_group_titles);
        String[] urls = getResources().getStringArray(R.array.remote_sticker_urls);
        // One slot beyond the local groups, for the remote group, which is always last.
        stickerGroups = new StickerItem[LOCAL_STICKERS.length + 1][];
        navItems = new StickerNavItem[stickerGroups.length];
        for (int group = 0; group < LOCAL_STICKERS.length; group++) {
            stickerGroups[group] = new StickerItem[LOCAL_STICKERS[group].length];
            for (int i = 0; i < LOCAL_STICKERS[group].length; i++) {
                stickerGroups[group][i] = new StickerItem(LOCAL_STICKERS[group][i]);
            }
            navItems[group] = new StickerNavItem(titles[group], LOCAL_STICKERS[group][0], false);
        }
        StickerItem[] remote = new StickerItem[urls.length];
        for (int i = 0; i < urls.length; i++) {
            // Only the local path is worked out here; the file exists only after a download. A URL
            // ending in /star.png maps to stickers/star.png, so two URLs with the same last
            // segment share one file.
            remote[i] = new StickerItem(urls[i], StickerFileDownloader.getLocalFile(
                    StickerFileDownloader.fileNameFromUrl(urls[i]), context, "", "/stickers/").getAbsolutePath());
        }
        stickerGroups[LOCAL_STICKERS.length] = remote;
        // The remote group uses a fixed icon and is the only group flagged true.
        navItems[LOCAL_STICKERS.length] = new StickerNavItem(titles[LOCAL_STICKERS.length], R.drawable.ic_sticker_group_online, true);

        ListView groupList = (ListView) drawerView;
        groupList.setAdapter(new StickerNavAdapter(context, navItems));
        groupList.setOnItemClickListener(new StickerGroupClickListener(this));
        galleryAdapter = new StickerGalleryAdapter(this);
        GridView gallery = (GridView) view.findViewById(R.id.sticker_gallery);
        gallery.setAdapter(galleryAdapter);
        gallery.setOnItemClickListener(new StickerSelectionListener(this));
        StickerGalleryOkClickListener okListener = new StickerGalleryOkClickListener(this);
        header.setOnClickListener(okListener);
        view.findViewById(R.id.sticker_gallery_ok).setOnClickListener(okListener);
        drawer.addDrawerListener(new DrawerSlideListener(this));
        // currentGroup is 0 at first, so the first local group shows. This must come after the
        // header and galleryAdapter are set, because showGroup uses both.
        showGroup(currentGroup);
        return view;
    }

    /** Shows that group's stickers in the gallery and its title in the header. */
    void showGroup(int group) {
        currentGroup = group;
        // group must be a valid index into navItems; the adapter picks up the new currentGroup on
        // the refresh below.
        header.setText(navItems[group].title);
        galleryAdapter.notifyDataSetChanged();
    }

    void measureSlideDistance() {
        // A view's width is 0 before layout, so this gives a real distance only once the drawer
        // has been measured.
        slideDistance = drawerView.getWidth();
    }

    void onHeaderClicked() {
        drawer.openDrawer(drawerView);
    }

    void setStickerCallback(StickerCallback callback) {
        onStickersSelectedListener = callback;
    }

    /** How many stickers the picture already has. */
    void setStickerCount(int count) {
        // This count plus the selected stickers is what the selection listener checks against
        // MAX_STICKERS.
        stickerCount = count;
    }

    void close() {
        // Without a callback, close does nothing.
        if (onStickersSelectedListener != null) {
            onStickersSelectedListener.removeFragment();
        }
    }
}
