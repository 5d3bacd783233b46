// Stand-in for Glide's animation passed along with a loaded resource, under its short name.
package com.bumptech.glide.g.a;

public interface d {
}
