package com.jalvomex.photomusic.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.g.a.d;
import com.bumptech.glide.g.b.g;

final class EditorImageTarget extends g {
    final ImaActEditor owner;

    EditorImageTarget(ImaActEditor editor) {
        this.owner = editor;
    }

    @Override
    public final void a(Object resource, d glideAnimation) {
        owner.showPhoto((Bitmap) resource);
    }
}
