/*
 * Gathers the app's package and display details once per application, and reads the device name,
 * time zone and carrier afresh on each call. The fixed values are final fields set in the
 * constructor. Every caller shares one instance through a ContextSingleton keyed by the
 * application context.
 */
package com.seldara.android.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.TimeZone;

/**
 * The app's and the device's details sent with every ad request. The fixed ones are read once per
 * app; the device name, time zone and carrier are read on each call, since they can change.
 */
public final class DeviceInfo {
    private static final ContextSingleton<DeviceInfo, Context> instanceCache =
            new ContextSingleton<>(DeviceInfo::new);

    private final Context appContext;
    public final String packageName;
    public final String packageRevision;
    public final String appVersion;
    public final int displayWidth;
    public final int displayHeight;
    public final float displayDensity;

    private DeviceInfo(Context context) {
        appContext = context;
        packageName = context.getPackageName();
        // These locals stay null when the package lookup fails, so the final fields are still
        // assigned exactly once.
        String revision = null;
        String version = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // The integer versionCode is sent as text; for example, 42 becomes "42".
            revision = Integer.toString(info.versionCode);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("Could not read the package info", e);
        }
        packageRevision = revision;
        appVersion = version;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        displayWidth = metrics.widthPixels;
        displayHeight = metrics.heightPixels;
        displayDensity = metrics.density;
    }

    public static DeviceInfo get(Context context) {
        return instanceCache.get(context);
    }

    public String getDeviceName() {
        // Settings.Global.getString returns null when the setting is absent.
        return Settings.Global.getString(appContext.getContentResolver(), Settings.Global.DEVICE_NAME);
    }

    public String getTimezone() {
        return TimeZone.getDefault().getID();
    }

    public String getCarrierName() {
        TelephonyManager telephony = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        // Null when there is no telephony service, such as on a device without one.
        return telephony == null ? null : telephony.getNetworkOperatorName();
    }
}
