// Stand-in for the ads SDK's AdRequest.Builder under its short name.
package com.google.android.gms.ads;

public class e {

    public e() {
    }

    // Builds the request.
    public AdRequest a() {
        return new AdRequest();
    }
}
