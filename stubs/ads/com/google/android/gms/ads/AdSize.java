// Stand-in for Google Mobile Ads' AdSize: the one size AndroidLauncher asks for.
package com.google.android.gms.ads;

public class AdSize {
    static final int BANNER_HEIGHT_DP = 50;

    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {}
}
