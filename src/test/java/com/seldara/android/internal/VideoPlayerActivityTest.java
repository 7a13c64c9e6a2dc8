/*
 * Tests the video player and end card screens against the AdServerStub. Each test caches the
 * stub's standard ad on the SDK worker, starts the screen as a host app would, then drives it
 * through the Robolectric main looper and the recorded Intents.
 */
package com.seldara.android.internal;

import static com.seldara.android.HostApp.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldara.android.HostApp;
import com.seldara.android.R;
import com.seldara.android.internal.data.CacheEntry;
import com.seldara.android.internal.net.AdClient;
import com.seldara.android.internal.videocache.VideoCacheManager;
import com.seldara.android.stubs.AdServerStub;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AdServerStub stub = new AdServerStub();
    /**
     * Cached on first use within a test. JUnit creates a new instance for each test, so each test
     * caches its own entry.
     */
    private CacheEntry entry;

    /**
     * Caches the stand-in's standard ad; the host's settings must be given before this.
     */
    private CacheEntry cached() throws Exception {
        if (entry == null) {
            AdClient client = new AdClient(app, stub.start());
            // Caching runs on the SDK worker, and onWorker also idles the main looper afterwards.
            entry = onWorker(() -> new VideoCacheManager(app, client, "ads")
                    .cacheVideo(client.getApi().getCache(true, false).execute().body().data.get(0)));
        }
        return entry;
    }

    @After
    public void tearDown() throws Exception {
        stub.stop();
    }

    /**
     * Starts the player as a host app does and brings it up from the Intent it sent.
     */
    private ActivityController<VideoPlayerActivity> play(Bundle savedState) throws Exception {
        VideoPlayerActivity.start(app, cached());
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<VideoPlayerActivity> controller =
                Robolectric.buildActivity(VideoPlayerActivity.class, intent);
        // Mirrors Android's order: a saved state is restored after onStart and before
        // onPostCreate, so the player sees it before it resumes.
        controller.create(savedState).start();
        if (savedState != null) {
            controller.restoreInstanceState(savedState);
        }
        controller.postCreate(savedState).resume().visible();
        // Drains the worker and then the main looper, so any work the player queued while starting
        // has finished.
        onWorker(() -> null);
        return controller;
    }

    private static void assertEndCardOpened(Activity player) {
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(EndCardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(player.isFinishing());
    }

    @Test
    public void playsCachedFileAndShowsExitButtonAfterDelay() throws Exception {
        VideoPlayerActivity player = play(null).get();
        View exit = player.findViewById(R.id.exit_button);

        assertEquals(Uri.fromFile(entry.videoFile).toString(), shadowOf(player.videoView).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(player.videoView).getCurrentVideoState());
        // Without the skip setting, the content holds four children.
        assertEquals("no skip button by default", 4, ((ViewGroup) player.findViewById(R.id.content)).getChildCount());
        assertEquals(View.INVISIBLE, exit.getVisibility());
        // The standard ad's exit delay falls between these two checks. The button is still hidden
        // at 4.9 s and shown by 5.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(View.INVISIBLE, exit.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, exit.getVisibility());

        // While the player is showing, the back button does not finish it; only the exit button
        // does.
        player.onBackPressed();
        assertFalse(player.isFinishing());
        exit.performClick();
        assertTrue(player.isFinishing());
        // Exiting finishes the player without opening the end card.
        assertNull(shadowOf(player).getNextStartedActivity());
    }

    @Test
    public void skipButtonWhenConfigAllowsOpensEndCard() throws Exception {
        // Set before cached() runs, so the setting is in place when the SDK first reads its
        // settings.
        HostApp.setMetaData("com.seldara.android.SHOW_SKIP_BUTTON", true);
        VideoPlayerActivity player = play(null).get();
        ViewGroup content = player.findViewById(R.id.content);

        assertEquals(5, content.getChildCount());
        // The skip button is the fifth child, at index 4.
        TextView skip = (TextView) content.getChildAt(4);
        assertEquals("Skip", skip.getText().toString());
        skip.performClick();
        assertEndCardOpened(player);
    }

    @Test
    public void completionOpensEndCard() throws Exception {
        VideoPlayerActivity player = play(null).get();
        // Calls the completion listener directly, as the video reaching its end would.
        shadowOf(player.videoView).getOnCompletionListener().onCompletion(null);
        assertEndCardOpened(player);
    }

    @Test
    public void positionSurvivesSavedStateAndCountsTowardExitDelay() throws Exception {
        ActivityController<VideoPlayerActivity> first = play(null);
        // The position is saved at 3200 ms.
        first.get().videoView.seekTo(3200);
        Bundle state = new Bundle();
        first.pause().saveInstanceState(state).stop().destroy();

        VideoPlayerActivity player = play(state).get();
        assertEquals(3200, player.videoView.getCurrentPosition());
        // 3200 ms saved plus 1900 ms more is 5100 ms, past the delay, so the exit button shows
        // early only if the restored position counts toward it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(View.VISIBLE, player.findViewById(R.id.exit_button).getVisibility());
    }

    @Test
    public void unplayableEntryFinishesAtOnce() throws Exception {
        // With the main file gone, isPlayable() is false.
        assertTrue(cached().videoFile.delete());
        VideoPlayerActivity.start(app, entry);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Only create() runs, because an unplayable entry finishes during onCreate.
        assertTrue(Robolectric.buildActivity(VideoPlayerActivity.class, intent).create().get().isFinishing());
    }

    @Test
    public void endCardShowsTitleAndDownloadOpensStoreLink() throws Exception {
        EndCardActivity.start(app, cached());
        EndCardActivity card = Robolectric.buildActivity(EndCardActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        // The title and the store link below are the values the stub serves for its standard ad.
        assertEquals("The standard ad", ((TextView) card.findViewById(R.id.title)).getText().toString());
        card.findViewById(R.id.download_button).performClick();
        Intent store = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.standard", store.getDataString());
        assertTrue(card.isFinishing());
    }
}
