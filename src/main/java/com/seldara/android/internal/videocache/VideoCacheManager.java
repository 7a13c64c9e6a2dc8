package com.seldara.android.internal.videocache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.webkit.URLUtil;

import androidx.annotation.WorkerThread;

import com.seldara.android.internal.FileUtils;
import com.seldara.android.internal.Logger;
import com.seldara.android.internal.data.CacheEntry;
import com.seldara.android.internal.data.VideoAd;
import com.seldara.android.internal.net.AdClient;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;

import retrofit2.Response;

/**
 * Public methods either download or reach getPreferences, which asserts a worker thread, so none
 * of them may run on the main thread.
 */
@WorkerThread
public final class VideoCacheManager {

    /**
     * How long a cached video counts as fresh.
     */
    private static final long expiryMillis = TimeUnit.MINUTES.toMillis(30);

    private final Context appContext;
    private final AdClient apiClient;
    private final String cacheName;
    private final String videoKey;
    private final String oldVideoKey;
    private final String timestampKey;

    private CacheEntry currentCache;

    /**
     * The entry cached before the current one; loaded lazily from the preferences.
     */
    private CacheEntry previousCache;

    /**
     * Every key comes from cacheName. For "ads" they are "ads_video", "ads_video_old" and
     * "ads_timestamp", all in a preferences file also named "ads".
     */
    public VideoCacheManager(Context context, AdClient apiClient, String cacheName) {
        this.appContext = context.getApplicationContext();
        this.apiClient = apiClient;
        this.cacheName = cacheName;
        this.videoKey = cacheName + "_video";
        this.oldVideoKey = cacheName + "_video_old";
        this.timestampKey = cacheName + "_timestamp";
    }

    /**
     * Encodes the url's SHA-256 digest as a base64 url-safe string, joined with the file name
     * guessed from the url.
     */
    private static String encodeFileName(String url) {
        String fileName = URLUtil.guessFileName(url, null, null);
        // The same url always gives the same name, which is what lets downloadToFile skip files
        // already on disk. The digest keeps the name short however long the url is. URL_SAFE
        // keeps '/' out of the name and NO_WRAP keeps it on one line.
        return Base64.encodeToString(ByteString.encodeUtf8(url).sha256().toByteArray(),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)
                + '_' + fileName;
    }

    /**
     * @return true if the file was downloaded (or already on disk), false if there was an error.
     */
    private boolean downloadToFile(String url, File file) {
        // An existing file counts as downloaded, and its content is not checked.
        if (!file.exists()) {
            Response<ResponseBody> response = null;
            try {
                // A thrown IOException leaves response null, so the call ends in the "Could not
                // fetch" branch.
                response = apiClient.getApi().downloadFile(url).execute();
            } catch (IOException ignored) {
            }
            if (response != null && response.isSuccessful()) {
                BufferedSource source = response.body().source();
                try {
                    FileUtils.writeToFile(source, file);
                } catch (IOException e) {
                    Logger.error("Could not cache videoAd", e);
                    return false;
                } finally {
                    // Runs on both the success path and the write-failure path.
                    FileUtils.closeQuietly(source);
                }
            } else {
                Logger.error("Could not fetch " + url);
                return false;
            }

        }
        return true;
    }

    private SharedPreferences getPreferences() {
        FileUtils.assertWorkerThread();
        return appContext.getSharedPreferences(cacheName, Context.MODE_PRIVATE);
    }

    /**
     * Caches a video, along with its thirty second and expanded counterparts, if available.
     * This method should be called in a background thread.
     *
     * @return the videoAd cache, otherwise null if any of the videos could not be cached.
     */
    public CacheEntry cacheVideo(VideoAd videoAd) {
        // download all items synchronously
        final boolean isCached;
        final CacheEntry newCache;
        String encoded = encodeFileName(videoAd.videoUrl);
        File videoAdFile = new File(FileUtils.getCacheDirectory(appContext, "video-cache"), encoded);
        // Downloads run in order: main, then expanded, then thirty-second. Each starts only if the
        // one before succeeded. Any failure returns null and leaves preferences and both entry
        // fields untouched.
        if (downloadToFile(videoAd.videoUrl, videoAdFile)) {
            File expanded;
            boolean expandedCached;
            if (videoAd.hasExpandedVideo()) {
                String expandedFileName = encodeFileName(videoAd.expandedVideoUrl);
                expanded = new File(FileUtils.getCacheDirectory(appContext, "video-cache"),
                        expandedFileName);
                expandedCached = downloadToFile(videoAd.expandedVideoUrl, expanded);
            } else {
                // With no optional video, an empty-path File goes into the entry and the step
                // counts as done.
                expanded = new File("");
                expandedCached = true;
            }
            if (expandedCached) {
                File thirtySec;
                boolean thirtySecCached;
                if (videoAd.hasThirtySecondVideo()) {
                    String thirtySecFileName = encodeFileName(videoAd.thirtySecondVideoUrl);
                    thirtySec = new File(FileUtils.getCacheDirectory(appContext, "video-cache"),
                            thirtySecFileName);
                    thirtySecCached = downloadToFile(videoAd.thirtySecondVideoUrl, thirtySec);
                } else {
                    thirtySec = new File("");
                    thirtySecCached = true;
                }
                if (thirtySecCached) {
                    isCached = true;
                    newCache = new CacheEntry(videoAd, videoAdFile, expanded, thirtySec);
                } else {
                    isCached = false;
                    newCache = null;
                }
            } else {
                isCached = false;
                newCache = null;
            }
        } else {
            isCached = false;
            newCache = null;
        }
        if (isCached && newCache != null) {
            // save cache to shared preferences if all complete
            SharedPreferences prefs = getPreferences();
            // At most two entries are kept: the new one under videoKey and the one it replaces
            // under oldVideoKey. The entry two generations back is dropped, and its files are
            // deleted unless the new entry shares them.
            newCache.save(prefs, videoKey);
            if (previousCache != null) {
                if (!previousCache.usesSameFiles(newCache)) {
                    // The new entry does not reuse the older files, so delete them
                    previousCache.deleteFiles();
                }
                getPreferences().edit().remove(oldVideoKey).apply();
            }
            // This must come after the deletion above. Assigning first would lose the reference to
            // the dropped entry and leave its files on disk.
            previousCache = currentCache;
            if (previousCache != null) {
                previousCache.save(getPreferences(), oldVideoKey);
            }
            currentCache = newCache;
            // Written last, so isCacheFresh only counts a run that got this far.
            prefs.edit().putLong(timestampKey, System.currentTimeMillis()).apply();
        }
        return newCache;
    }

    public boolean isCacheFresh() {
        SharedPreferences prefs = getPreferences();
        // A missing timestamp reads as 0, so a cache that was never written counts as stale.
        return prefs.getLong(timestampKey, 0) + expiryMillis > System.currentTimeMillis();
    }

    /**
     * Only fields that are still null get filled, so entries held in memory win over stored ones.
     * Loading previousCache too lets the next cacheVideo delete its files.
     */
    public CacheEntry loadCached() {
        if (currentCache == null) {
            currentCache = CacheEntry.load(getPreferences(), videoKey);
        }
        if (previousCache == null) {
            previousCache = CacheEntry.load(getPreferences(), oldVideoKey);
        }
        return currentCache;
    }
}
