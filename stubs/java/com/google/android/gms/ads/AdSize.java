// Stand-in for Google Mobile Ads (play-services-ads), an ad SDK that is not rebuilt here: only the
// members the app calls. Loads succeed with a plain placeholder that shows the word "Ad"; a
// full-screen ad reports shown, then dismissed.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
