/*
 * Robolectric tests of VideoCacheManager, which downloads an ad's three videos from AdServerStub's
 * videos path and recalls them through a fresh manager. setUp fetches both ads, and the stub lists
 * the standard ad before the rewarded one, so ads.get(0) and ads.get(1) are those two. Caching and
 * loading run through HostApp.onWorker. Every manager gets the same arguments, so a new one reads
 * what an earlier one saved.
 */
package com.seldara.android.internal.videocache;

import static com.seldara.android.HostApp.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.seldara.android.internal.data.CacheEntry;
import com.seldara.android.internal.data.VideoAd;
import com.seldara.android.internal.net.AdClient;
import com.seldara.android.stubs.AdServerStub;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoCacheManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AdServerStub stub = new AdServerStub();
    private AdClient client;
    private String base;
    private List<VideoAd> ads;

    @Before
    public void setUp() throws Exception {
        base = stub.start();
        client = new AdClient(context, base);
        ads = client.getApi().getCache(true, true).execute().body().data;
    }

    @After
    public void tearDown() throws Exception {
        stub.stop();
    }

    private VideoCacheManager newManager() {
        return new VideoCacheManager(context, client, "ads");
    }

    private CacheEntry cache(VideoCacheManager manager, VideoAd ad) throws Exception {
        return onWorker(() -> manager.cacheVideo(ad));
    }

    private static boolean allExist(CacheEntry entry) {
        return entry.videoFile.isFile() && entry.expandedVideoFile.isFile() && entry.thirtySecondVideoFile.isFile();
    }

    @Test
    public void cacheVideoStoresAllThreeFilesAndSurvivesNewManager() throws Exception {
        VideoAd ad = ads.get(0);
        ad.videoUrl += "?tracking=" + "x".repeat(250); // a url too long to be a file name itself
        CacheEntry entry = cache(newManager(), ad);

        assertTrue(allExist(entry));
        // The stub answers "video " plus the last path segment, and the long query is not part of
        // the path. So the expanded file must hold "video standard-expanded.mp4", however long the
        // URL.
        assertEquals("video standard-expanded.mp4", new String(Files.readAllBytes(entry.expandedVideoFile.toPath())));
        VideoCacheManager next = newManager();
        assertTrue(onWorker(next::isCacheFresh));
        CacheEntry loaded = onWorker(next::loadCached);
        assertEquals(entry.videoFile, loaded.videoFile);
        assertEquals(entry.thirtySecondVideoFile, loaded.thirtySecondVideoFile);
        assertEquals("The standard ad", loaded.ad.title);
        assertTrue(loaded.isPlayable());
    }

    @Test
    public void failedDownloadReturnsNullAndSavesNothing() throws Exception {
        VideoAd ad = ads.get(0);
        // The stub knows no path with this first segment, so it answers 404. That one failed
        // download makes cacheVideo return null, and a new manager then finds no fresh cache and
        // nothing to load.
        ad.thirtySecondVideoUrl = base + "missing.mp4";

        assertNull(cache(newManager(), ad));
        VideoCacheManager next = newManager();
        assertFalse(onWorker(next::isCacheFresh));
        assertNull(onWorker(next::loadCached));
    }

    @Test
    public void thirdEntryDeletesFirstEntryFilesUnlessShared() throws Exception {
        VideoCacheManager manager = newManager();
        CacheEntry standard = cache(manager, ads.get(0));
        CacheEntry rewarded = cache(manager, ads.get(1));
        // This entry uses the same URLs as the first, so evicting the first entry must keep the
        // files the newest entry still uses.
        cache(manager, ads.get(0));
        assertTrue("files the new entry shares are kept", allExist(standard));

        // A new manager learns the older entry from the preferences.
        VideoCacheManager next = newManager();
        onWorker(next::loadCached);
        VideoAd third = ads.get(1);
        third.videoUrl = base + "videos/third.mp4";
        // With a null URL the entry still gets a File rather than null, and the assertion below
        // compares against it.
        third.expandedVideoUrl = null;
        third.thirtySecondVideoUrl = null;
        CacheEntry thirdEntry = cache(next, third);

        assertEquals(new File(""), thirdEntry.expandedVideoFile);
        // Caching into the manager that learnt the older entries deletes the rewarded entry's
        // files but keeps the standard ones.
        assertFalse(rewarded.videoFile.exists());
        assertFalse(rewarded.thirtySecondVideoFile.exists());
        assertTrue(allExist(standard));
    }
}
