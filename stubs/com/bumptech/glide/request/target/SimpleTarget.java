// Stand-in for Glide's bitmap target under its short name: receives a loaded image.
package com.bumptech.glide.g.b;

import com.bumptech.glide.g.a.d;

public abstract class g {

    // Called with the loaded resource.
    public abstract void a(Object resource, d animation);
}
