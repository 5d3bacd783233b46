/*
 * Receives a loaded image from Glide and shows it in PreAct.previewImage. The request must load a
 * Bitmap, because the resource is cast to one.
 */
package com.jalvomex.photomusic.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

final class PreActImageTarget extends SimpleTarget {
    PreActImageTarget(PreAct preAct) {
        this.preAct = preAct;
    }

    public final void onResourceReady(Object resource, GlideAnimation glideAnimation) {
        Bitmap bitmap = (Bitmap) resource;
        preAct.previewImage.setImageBitmap(bitmap);
    }

    final PreAct preAct;
}
