// Stand-in for Glide's SimpleTarget: receives a loaded image.
package com.bumptech.glide.request.target;

import com.bumptech.glide.request.animation.GlideAnimation;

public abstract class SimpleTarget {

    public abstract void onResourceReady(Object resource, GlideAnimation animation);
}
