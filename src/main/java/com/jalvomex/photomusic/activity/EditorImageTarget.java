package com.jalvomex.photomusic.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

final class EditorImageTarget extends SimpleTarget {
    final ImaActEditor owner;

    EditorImageTarget(ImaActEditor editor) {
        this.owner = editor;
    }

    @Override
    public final void onResourceReady(Object resource, GlideAnimation glideAnimation) {
        owner.showPhoto((Bitmap) resource);
    }
}
