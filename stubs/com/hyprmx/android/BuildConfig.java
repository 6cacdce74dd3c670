// Stand-in for the ad network SDK's version.
package com.hyprmx.android;

public final class BuildConfig {
    public static final String VERSION_NAME = "5.0.0";
}
