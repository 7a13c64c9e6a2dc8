/*
 * Robolectric tests that run an OfferWall against AdServerStub, from startup through its screen,
 * the links on its page and the rewards they lead to. setUp enables the wall through the host's
 * meta-data, starts the stub, and builds the wall on an AdClient at the stub's base URL. It also
 * attaches a listener that records each callback as a string in heard, so tests compare whole
 * sequences. A test calls start(), usually opens the screen, and then feeds links from the stub's
 * page to the screen's WebViewClient. Work posted to the main looper runs only when a test idles
 * it, and network results are awaited with bounded waits.
 */
package com.seldara.android.internal.offerwall;

import static com.seldara.android.HostApp.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.seldara.android.HostApp;
import com.seldara.android.OfferWallListener;
import com.seldara.android.internal.net.AdClient;
import com.seldara.android.stubs.AdServerStub;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OfferWallTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AdServerStub stub = new AdServerStub();
    private final List<String> heard = new ArrayList<>();
    private final OfferWallListener listener = new OfferWallListener() {
        @Override
        public void onOfferWallStateChanged(int state) {
            heard.add("state:" + state);
        }

        @Override
        public void onOfferWallClosed() {
            heard.add("closed");
        }

        @Override
        public void onOfferWallReward(int amount) {
            heard.add("reward:" + amount);
        }
    };
    private String base;
    private OfferWall wall;

    @Before
    public void setUp() throws Exception {
        HostApp.setMetaData("com.seldara.android.OFFER_WALL_ENABLED", true);
        base = stub.start();
        wall = new OfferWall(app, new AdClient(app, base));
        wall.addListener(listener);
    }

    @After
    public void tearDown() throws Exception {
        stub.stop();
    }

    /**
     * The empty onWorker call follows onStart, and once it returns the tests expect states 1 and
     * then 6 to have been reported.
     */
    private void start() throws Exception {
        wall.onStart();
        onWorker(() -> null);
    }

    /**
     * Opens the wall's screen as a host app does and returns its web view.
     */
    private WebView openScreen() {
        // start() records the screen's intent on the application. Building the activity from that
        // intent with setup() takes it through to resumed, and the WebView is then taken as the
        // first child of the content view.
        OfferWallActivity.start(app, wall);
        OfferWallActivity activity = Robolectric.buildActivity(OfferWallActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static OfferWallActivity screenOf(WebView webView) {
        return (OfferWallActivity) ((ViewGroup) webView.getParent()).getContext();
    }

    /**
     * The wall page's links, in order: browser, app store, reward, close.
     */
    private static List<String> links(WebView webView) throws Exception {
        // Robolectric's WebView records the URL without loading it, so the page is fetched again
        // with a plain client. The stub builds the page from the salt in that URL, so the links
        // are the same. This fetch adds a wall request to the server's queue.
        String page = new OkHttpClient().newCall(new Request.Builder()
                .url(shadowOf(webView).getLastLoadedUrl()).build()).execute().body().string();
        List<String> links = new ArrayList<>();
        Matcher matcher = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        while (matcher.find()) {
            links.add(matcher.group(1));
        }
        return links;
    }

    private static boolean follow(WebView webView, String link) {
        // Calls the installed WebViewClient as the WebView would on navigation, then idles the
        // main looper so anything the client posted runs. The return value says whether the client
        // took the URL.
        boolean handled = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link);
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    /**
     * Discards each request whose first path segment differs, such as wallopen or the page fetch,
     * so later calls see only what follows the match. Null means that a single five-second wait
     * got nothing.
     */
    private RecordedRequest takePath(String path) throws InterruptedException {
        RecordedRequest request;
        do {
            request = stub.server().takeRequest(5, TimeUnit.SECONDS);
        } while (request != null && !request.getRequestUrl().pathSegments().get(0).equals(path));
        return request;
    }

    /**
     * Runs up to 500 rounds of a 10 ms sleep and a looper idle, about five seconds in all, for
     * results that arrive later than one idle. The final assertion fails the test if the condition
     * never holds.
     */
    private static void awaitMain(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void startConnectsAndScreenReportsOpeningAndLoadsWallUrl() throws Exception {
        start();
        assertEquals(List.of("state:" + 1, "state:" + 6), heard);

        WebView webView = openScreen();
        assertTrue(takePath("wallopen") != null);
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith(base + "wall?salt="));
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("&location=sdk&"));
        awaitMain(() -> wall.pendingCall == null);
    }

    @Test
    public void disabledWallPostsProgress() throws Exception {
        HostApp.setMetaData("com.seldara.android.OFFER_WALL_ENABLED", false);
        start();
        assertEquals(List.of("state:" + 1, "state:" + -1), heard);
    }

    @Test
    public void lostConnectionFailsWithErrorAndReturnsToConnected() throws Exception {
        start();
        // Losing connectivity after start fails the wall with "No internet connectivity", and
        // regaining it returns the wall to state 6. After onStop a further loss leaves state 6, so
        // the stopped wall no longer follows connectivity.
        HostApp.broadcastConnectivity(false);
        assertEquals(OfferWall.STATE_FAILED, wall.getState());
        assertEquals("No internet connectivity", wall.getError().getMessage());

        HostApp.broadcastConnectivity(true);
        assertEquals(6, wall.getState());
        wall.onStop();
        HostApp.broadcastConnectivity(false);
        assertEquals(6, wall.getState());
    }

    @Test
    public void unreadableLinkIsIgnoredAndCloseLinkClosesScreenAndTellsListeners() throws Exception {
        start();
        WebView webView = openScreen();
        OfferWallActivity screen = screenOf(webView);

        // The client still claims a seldara link it cannot read, but otherwise ignores it: the
        // screen stays open.
        assertTrue(follow(webView, "seldara://not.base64"));
        assertFalse(screen.isFinishing());
        assertTrue(follow(webView, links(webView).get(3)));
        assertTrue(screen.isFinishing());
        assertTrue(heard.contains("closed"));
    }

    @Test
    public void rewardLinkReachesListenersAndMutedRewardsAreHeld() throws Exception {
        start();
        WebView webView = openScreen();
        String reward = links(webView).get(2);

        // While the wall is muted the reward is held, not dropped: unmuting delivers it once, so
        // heard then holds exactly one reward.
        follow(webView, reward);
        assertEquals("reward:" + AdServerStub.LINK_REWARD, heard.get(heard.size() - 1));
        heard.clear();
        wall.setMuted(true);
        follow(webView, reward);
        assertTrue(heard.isEmpty());
        wall.setMuted(false);
        assertEquals(List.of("reward:" + AdServerStub.LINK_REWARD), heard);
    }

    @Test
    public void browserAndAppStoreLinksOpenOutsideAndCompletedOfferIsRewardedOnReturn() throws Exception {
        start();
        WebView webView = openScreen();
        OfferWallActivity screen = screenOf(webView);
        List<String> links = links(webView);

        // The stub appends the salt to the browser link's URL, so only the start of the URL is
        // compared.
        follow(webView, links.get(0));
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().startsWith("https://example.com/offer"));
        follow(webView, links.get(1));
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.offer", store.getDataString());
        // Besides opening the store, the app-store link must request its tracking URL, which the
        // stub records as a completed offer for this salt.
        assertTrue(takePath("track") != null);
        assertTrue(follow(webView, "https://example.org/elsewhere"));
        assertEquals("https://example.org/elsewhere", shadowOf(screen).getNextStartedActivity().getDataString());

        follow(webView, "seldara://close");
        // OFFER_REWARD is given by the stub only in its checkforoffercompletion answer for a salt
        // it saw tracked, and the reward reaches the listener after the screen closes.
        awaitMain(() -> heard.contains("reward:" + AdServerStub.OFFER_REWARD));
    }

    @Test
    public void pageErrorAfterNavigationFails() throws Exception {
        start();
        WebView webView = openScreen();
        // Progress 40 marks the page as started, so a later error fails the wall and uses the
        // error's description as its message. Without any progress, as in
        // pageErrorBeforeNavigationOnlyCloses, the same error only finishes the screen.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_FAILED", base);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OfferWall.STATE_FAILED, wall.getState());
        assertEquals("net::ERR_FAILED", wall.getError().getMessage());
        assertTrue(screenOf(webView).isFinishing());
    }

    @Test
    public void pageErrorBeforeNavigationOnlyCloses() throws Exception {
        start();
        WebView webView = openScreen();
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_FAILED", base);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(6, wall.getState());
        assertNull(wall.getError());
        assertTrue(screenOf(webView).isFinishing());
    }

    @Test
    public void transferListenersToMovesListeners() throws Exception {
        OfferWall next = new OfferWall(app, new AdClient(app, base));
        // Listeners move before either wall starts. Starting the old wall then reaches nobody, and
        // starting the new one reports 1 and 6 to the moved listener.
        wall.transferListenersTo(next);
        start();
        assertTrue(heard.isEmpty());

        next.onStart();
        onWorker(() -> null);
        assertEquals(List.of("state:" + 1, "state:" + 6), heard);
    }
}
