/*
 * Walks a host app through the SDK under Robolectric, printing what each step yields. It writes
 * the manifest settings, then lists ads from the AdServerStub through AdClient. It caches the
 * first ad on the SDK's worker thread, opens the video player from that cache entry, then starts
 * an offer wall and opens its screen. Work the SDK queues on Logger.executor or posts to the main
 * thread is only done after the test waits on the worker and idles the main looper. So each such
 * wait has to come before the step that reads the result.
 */
package com.seldara.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.VideoView;

import com.seldara.android.OfferWallListener;
import com.seldara.android.R;
import com.seldara.android.internal.Logger;
import com.seldara.android.internal.VideoPlayerActivity;
import com.seldara.android.internal.data.CacheEntry;
import com.seldara.android.internal.data.VideoAd;
import com.seldara.android.internal.net.AdClient;
import com.seldara.android.internal.offerwall.OfferWall;
import com.seldara.android.internal.offerwall.OfferWallActivity;
import com.seldara.android.internal.videocache.VideoCacheManager;
import com.seldara.android.stubs.AdServerStub;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host app's part, run under Robolectric against the ad-server stand-in:
 * mvn -B test -Dtest=HostAppExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class HostAppExample {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdServerStub server = new AdServerStub();
        // start() hands back the base URL that AdClient sends its requests to.
        String baseUrl = server.start();
        System.out.println("ad server stand-in: " + baseUrl);

        // The settings a host app gives in its manifest's <meta-data>.
        ApplicationInfo info = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        // A fresh Bundle replaces any meta-data already there. SdkConfig keeps the first values it
        // reads per app, so these must be set before any SDK code reads its settings.
        info.metaData = new Bundle();
        info.metaData.putInt("com.seldara.android.APP_ID", 1234);
        info.metaData.putBoolean("com.seldara.android.SHOW_SKIP_BUTTON", true);
        info.metaData.putBoolean("com.seldara.android.OFFER_WALL_ENABLED", true);

        AdClient client = new AdClient(app, baseUrl);
        // execute() runs the call synchronously on the test thread, so the ad list is ready on the
        // next line.
        List<VideoAd> ads = client.getApi().getCache(true, true).execute().body().data;
        for (VideoAd ad : ads) {
            System.out.println("ad: " + ad.title + " at " + ad.videoUrl);
        }

        VideoCacheManager cache = new VideoCacheManager(app, client, "ads");
        // Runs the caching on the SDK's single worker thread. get() blocks until the entry is
        // ready and rethrows any failure wrapped in an ExecutionException.
        CacheEntry entry = Logger.executor.submit(() -> cache.cacheVideo(ads.get(0))).get();
        System.out.println("cached: " + entry.videoFile + ", " + entry.expandedVideoFile + ", "
                + entry.thirtySecondVideoFile + " (playable: " + entry.isPlayable() + ")");

        // The application is not an Activity, so startScreen adds FLAG_ACTIVITY_NEW_TASK.
        // Robolectric only records the Intent, and the next line builds the player from it.
        VideoPlayerActivity.start(app, entry);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The worker is single-threaded, so this no-op finishes only after every task queued
        // before it. The idle then runs what those tasks posted to the main looper.
        Logger.executor.submit(() -> null).get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = player.findViewById(R.id.content);
        VideoView video = player.findViewById(R.id.video);
        // The player's content holds four children, or five when the skip button is added, so a
        // count of 5 means the skip button is shown.
        System.out.println("player up: playing " + shadowOf(video).getVideoURIString()
                + ", skip button shown: " + (content.getChildCount() == 5));

        OfferWall wall = new OfferWall(app, client);
        wall.addListener(new OfferWallListener() {
            @Override
            public void onOfferWallStateChanged(int state) {
                System.out.println("offer wall state: " + state);
            }

            @Override
            public void onOfferWallClosed() {
                System.out.println("offer wall closed");
            }

            @Override
            public void onOfferWallReward(int amount) {
                System.out.println("offer wall reward: " + amount);
            }
        });
        wall.onStart();
        Logger.executor.submit(() -> null).get();
        shadowOf(Looper.getMainLooper()).idle();

        // The wall is handed over through a static field, since it cannot travel in the Intent.
        OfferWallActivity.start(app, wall);
        OfferWallActivity screen = Robolectric.buildActivity(OfferWallActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The content view's first child is the view that attachNavigator returned, which is cast
        // to a WebView here.
        WebView webView = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("offer wall screen up: " + shadowOf(webView).getLastLoadedUrl());
        System.out.println("ad server saw: " + server.server().getRequestCount() + " requests");
        server.stop();
    }
}
