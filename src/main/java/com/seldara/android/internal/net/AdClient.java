/*
 * Sets up networking for the SDK. getApi lazily builds one Retrofit AdApi over an OkHttp client
 * whose UserAgentInterceptor calls addCommonParams for every request aimed at baseUrl.
 * addCommonParams attaches device, app, SDK and identifier parameters, plus any extra parameters
 * stored through setExtraParams or storeExtraParams. buildWallUrl reuses the same parameter set
 * for a URL that is not sent through the client, and trackUrl fires a request whose result is
 * discarded.
 */
package com.seldara.android.internal.net;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.seldara.android.internal.DeviceInfo;
import com.seldara.android.internal.SdkConfig;
import com.seldara.android.internal.data.Data;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class AdClient {
    private final AdvertisingIdManager advertisingIdManager;
    /**
     * Volatile so that the double-checked lazy initialisation in getApi publishes the built
     * instance to other threads.
     */
    @Nullable private volatile AdApi api;
    /**
     * Replaced as a whole rather than edited, so readers can iterate a snapshot without locking.
     */
    @Nullable private volatile Map<String, String> extraParams;
    final Context appContext;
    final String baseUrl;

    public AdClient(Context context, String baseUrl) {
        appContext = context.getApplicationContext();
        this.baseUrl = baseUrl;
        advertisingIdManager = new AdvertisingIdManager(context);
    }

    @WorkerThread
    HttpUrl.Builder addCommonParams(HttpUrl.Builder urlBuilder) {
        SdkConfig sdkConfig = SdkConfig.get(appContext);
        DeviceInfo info = DeviceInfo.get(appContext);
        // The advertising id is attached only when tracking is allowed.
        boolean adTrackingEnabled = advertisingIdManager.isAdTrackingEnabled();

        // When advertising info is unavailable, isAdTrackingEnabled reports false, so gaid is
        // omitted while ad_tracking_enabled=false and seldara_uid are still sent.
        if (adTrackingEnabled) {
            urlBuilder.addQueryParameter("gaid", advertisingIdManager.fetchGaid());
        }
        urlBuilder.addQueryParameter("ad_tracking_enabled", Boolean.toString(adTrackingEnabled));
        urlBuilder.addQueryParameter("seldara_uid", advertisingIdManager.getAdvertisingId());

        urlBuilder.addQueryParameter("appid", Integer.toString(sdkConfig.appId))
                .addQueryParameter("platform", "Android")
                .addQueryParameter("sdk_type", "Android")
                .addQueryParameter("osversion", Build.VERSION.RELEASE)
                .addQueryParameter("device", Build.MODEL)
                .addQueryParameter("devicename", info.getDeviceName())

                // SDK specific
                .addQueryParameter("sdkversion", "1.6.0")
                .addQueryParameter("pkd_id", info.packageName)
                .addQueryParameter("pkg_rev", info.packageRevision)

                // App specific
                .addQueryParameter("app_version", info.appVersion)

                // Display data
                .addQueryParameter("display_w", Integer.toString(info.displayWidth))
                .addQueryParameter("display_h", Integer.toString(info.displayHeight))
                .addQueryParameter("display_d", Float.toString(info.displayDensity))

                // User config data
                .addQueryParameter("language_code", Locale.getDefault().getISO3Language())
                .addQueryParameter("timezone", info.getTimezone())
                .addQueryParameter("carrier_name", info.getCarrierName());

        // Reads the volatile field once so a concurrent swap cannot change the map mid-loop. Extra
        // entries are appended after the fixed ones, so a key matching a built-in name adds a
        // second value rather than replacing it.
        Map<String, String> extraParams = this.extraParams;
        if (extraParams != null) {
            for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }

        return urlBuilder;
    }

    public AdApi getApi() {
        // The first check avoids locking once the API is built; the second, under the lock, keeps
        // two racing threads from each building a client.
        if (api == null) {
            synchronized (this) {
                if (api == null) {
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .addInterceptor(new UserAgentInterceptor(this));
                    Retrofit.Builder apiBuilder = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .addConverterFactory(MoshiConverterFactory.create(Data.serializer()))
                            .client(clientBuilder.build());
                    api = apiBuilder.build().create(AdApi.class);
                }
            }
        }
        return api;
    }

    public void trackUrl(String url) {
        // If url starts with baseUrl, the interceptor still adds the common parameters and the
        // User-Agent; otherwise the request goes out unchanged.
        getApi().fetchRaw(url).enqueue(new NoOpCallback(this));
    }

    /**
     * Merges into a copy of the current map if one exists; the first call stores a copy. The map
     * that addCommonParams may be iterating is never changed.
     */
    public synchronized void setExtraParams(Map<String, String> params) {
        // Example: an existing {a=1} merged with {a=2, b=3} becomes {a=2, b=3}, because later
        // values win.
        if (extraParams != null) {
            Map<String, String> merged = new HashMap<>(extraParams);
            merged.putAll(params);
            extraParams = merged;
        } else {
            storeExtraParams(params);
        }
    }

    /**
     * Create a Url for showing the offer wall.
     *
     * @return the offer wall url.
     */
    @WorkerThread
    public String buildWallUrl(String salt) {
        // HttpUrl.get throws IllegalArgumentException if baseUrl is not a valid http or https URL.
        HttpUrl.Builder base = HttpUrl.get(baseUrl).newBuilder();
        base.addPathSegment("wall");
        base.addQueryParameter("salt", salt);
        base.addQueryParameter("location", "sdk");

        // Parameters are added here directly, because this URL is returned as a string and never
        // passes through the interceptor.
        return addCommonParams(base).toString();
    }

    public synchronized void storeExtraParams(Map<String, String> params) {
        // Copies the caller's map and discards any earlier entries, unlike setExtraParams, which
        // merges.
        extraParams = new HashMap<>(params);
    }
}
