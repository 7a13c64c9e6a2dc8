/*
 * Reads the publisher's settings from the manifest meta-data once per application and keeps them
 * in final fields.
 */
package com.seldara.android.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The publisher's settings, read once from the host app's manifest meta-data. Absent values are 0
 * and false.
 */
public final class SdkConfig {
    private static final ContextSingleton<SdkConfig, Context> instanceCache =
            new ContextSingleton<>(SdkConfig::new);

    public final int appId;
    public final boolean showSkipButton;
    public final boolean offerWallEnabled;

    private SdkConfig(Context context) {
        Bundle metaData = null;
        try {
            metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("Could not read the SDK settings", e);
        }
        if (metaData == null) {
            // With Bundle.EMPTY the getters below return their defaults, so a missing package or a
            // missing meta-data block both give 0 and false.
            metaData = Bundle.EMPTY;
        }
        // Keys and types must match what the host app puts in its manifest. A value stored under
        // another type reads as the default.
        appId = metaData.getInt("com.seldara.android.APP_ID", 0);
        showSkipButton = metaData.getBoolean("com.seldara.android.SHOW_SKIP_BUTTON", false);
        offerWallEnabled = metaData.getBoolean("com.seldara.android.OFFER_WALL_ENABLED", false);
    }

    public static SdkConfig get(Context context) {
        return instanceCache.get(context);
    }
}
