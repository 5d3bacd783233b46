// Stand-in for Glide's animation passed along with a loaded resource.
package com.bumptech.glide.request.animation;

public interface GlideAnimation {
}
