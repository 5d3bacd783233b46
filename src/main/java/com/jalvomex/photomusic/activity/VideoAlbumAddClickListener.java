/*
 * Starts a new project from the album screen. It turns edit mode off and clears the stored music
 * track before opening image selection, so no music from an earlier project is carried into the
 * new one.
 */
package com.jalvomex.photomusic.activity;

import android.content.Intent;
import android.view.View;

import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.model.MusicTrack;
import com.jalvomex.photomusic.util.ActivityTransition;

final class VideoAlbumAddClickListener implements View.OnClickListener {
    final VideoActAlbum videoAlbum;

    VideoAlbumAddClickListener(VideoActAlbum album) {
        videoAlbum = album;
    }

    @Override
    public final void onClick(View view) {
        MyApplication.isEditMode = false;
        MyApplication.getInstance().setMusicTrack((MusicTrack) null);
        ActivityTransition.startWithTransition(view, new Intent(videoAlbum, ImaActSelection.class));
    }
}
