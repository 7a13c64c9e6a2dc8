/*
 * Supplies two device identifiers: a random UUID kept in private SharedPreferences and reused
 * across launches, and the Google Play services advertising id with its limit-ad-tracking flag.
 * The Play services client is reached only by reflection. When the class or its methods are
 * missing, lookups fall back to a null id and report tracking as limited. Advertising info is
 * obtained through infoCache, whose factory is AdvertisingInfoLoader; fetchGaid and
 * isAdTrackingEnabled each query it.
 */
package com.seldara.android.internal.net;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.seldara.android.internal.Logger;
import com.seldara.android.internal.ParamCache;

import java.lang.reflect.Method;
import java.util.UUID;

public final class AdvertisingIdManager {
    final Context appContext;

    private final ParamCache<GmsReflection.AdvertisingIdInfo, Context> infoCache =
            new ParamCache<>(new AdvertisingInfoLoader(this));

    /**
     * Guarded by the synchronized getAdvertisingId and null until its first call.
     */
    private String cachedId;

    public AdvertisingIdManager(Context appContext) {
        this.appContext = appContext.getApplicationContext();
    }

    @WorkerThread
    synchronized String getAdvertisingId() {
        // The first call reads the stored id. If none exists, a new UUID is generated and saved
        // with apply, which writes asynchronously, and every later call returns the in-memory
        // copy.
        if (cachedId == null) {
            SharedPreferences preferences = appContext.getSharedPreferences("com.seldara.android.preferences", Context.MODE_PRIVATE);
            String id = preferences.getString("advertising_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                preferences.edit().putString("advertising_id", id).apply();
            }
            cachedId = id;
        }

        return cachedId;
    }

    @WorkerThread
    String fetchGaid() {
        // May be null when Play services or the id is unavailable; addCommonParams sends it only
        // when tracking is enabled.
        GmsReflection.AdvertisingIdInfo info = infoCache.get(appContext);
        return info.getId();
    }

    @WorkerThread
    boolean isAdTrackingEnabled() {
        GmsReflection.AdvertisingIdInfo info = infoCache.get(appContext);
        // Inverts the limit flag, so its fallback of true makes tracking count as disabled.
        return !info.isLimitAdTrackingEnabled();
    }

    static final class GmsReflection {
        @Nullable
        private static final Class gmsClient;

        static {
            Class clazz = null;
            try {
                clazz = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            } catch (ClassNotFoundException e) {
                // pass
            }
            gmsClient = clazz;
        }

        static final class AdvertisingIdInfo {
            @Nullable
            private final Object info;
            @Nullable
            private final Method limitAdTrackingMethod;
            @Nullable
            private final Method idMethod;

            @SuppressWarnings("ConstantConditions")
            private AdvertisingIdInfo(@Nullable Object info) {
                this.info = info;

                Method limitAdTrackingMethod = null;
                Method idMethod = null;
                if (info != null) {
                    Class clazz = info.getClass();
                    try {
                        limitAdTrackingMethod = clazz.getMethod("isLimitAdTrackingEnabled");
                        idMethod = clazz.getMethod("getId");
                    } catch (NoSuchMethodException e) {
                        // pass
                    }
                }
                this.limitAdTrackingMethod = limitAdTrackingMethod;
                this.idMethod = idMethod;
            }

            public String getId() {
                if (info != null && idMethod != null) {
                    try {
                        // Any reflective failure, including an exception thrown by the call
                        // itself, falls through to null.
                        return (String) idMethod.invoke(info);
                    } catch (Exception e) {
                        // pass
                    }
                }
                return null;
            }

            @SuppressWarnings({"SameReturnValue", "BooleanMethodIsAlwaysInverted"})
            boolean isLimitAdTrackingEnabled() {
                if (info != null && limitAdTrackingMethod != null) {
                    try {
                        return (Boolean) limitAdTrackingMethod.invoke(info);
                    } catch (Exception e) {
                        // pass
                    }
                }
                // Reached when info or the method is missing or the call fails, so tracking is
                // treated as limited by default.
                return true;
            }
        }

        @NonNull
        static AdvertisingIdInfo getAdvertisingInfo(Context context) {
            Object info = null;
            if (gmsClient != null) {
                try {
                    Method method = gmsClient.getMethod("getAdvertisingIdInfo", Context.class);
                    // The method is static, so the receiver passed to invoke is null.
                    info = method.invoke(null, context);
                } catch (Exception e) {
                    Logger.error("Could not getAdvertisingIdInfo", e);
                }
            }

            return new AdvertisingIdInfo(info);
        }

        static void setSkipGmsVersionCheck(boolean value) {
            if (gmsClient != null) {
                try {
                    // Static setter invoked by reflection; failures are logged and otherwise
                    // ignored.
                    Method method = gmsClient.getMethod("setShouldSkipGmsCoreVersionCheck", boolean.class);
                    method.invoke(null, value);
                } catch (Exception e) {
                    Logger.error("Could not setShouldSkipGmsCoreVersionCheck", e);
                }
            }
        }
    }
}
