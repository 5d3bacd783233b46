package com.jalvomex.photomusic.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.g.a.d;
import com.bumptech.glide.g.b.g;

final class PreActImageTarget extends g {
    PreActImageTarget(PreAct before) {
        preAct = before;
    }

    public final void a(Object resource, d glideAnimation) {
        // Expects the load to produce a Bitmap; any other type throws ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        preAct.previewImage.setImageBitmap(bitmap);
    }

    final PreAct preAct;
}
