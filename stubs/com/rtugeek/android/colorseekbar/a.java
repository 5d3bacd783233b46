// Stand-in for ColorSeekBar's colour change listener under its short name.
package com.rtugeek.android.colorseekbar;

public interface a {
    // Called with the newly picked colour.
    void a(int color);
}
