// Stand-in for the ads SDK's AdListener under its short name.
package com.google.android.gms.ads;

public class a_2 extends AdListener {
}
