package com.seldara.android.internal.offerwall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import androidx.annotation.AnyThread;
import androidx.annotation.ColorInt;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.seldara.android.SeldaRaError;
import com.seldara.android.OfferWallListener;
import com.seldara.android.internal.FileUtils;
import com.seldara.android.internal.Lifecycle;
import com.seldara.android.internal.Logger;
import com.seldara.android.internal.SdkConfig;
import com.seldara.android.internal.data.RedirectAction;
import com.seldara.android.internal.net.AdClient;
import com.seldara.android.internal.net.ConnectivityMonitor;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.ToJson;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import okio.ByteString;

import retrofit2.Call;

/**
 * Loads the offer wall URL and hosts its web view, forwarding state changes and rewards to the
 * registered listeners.
 */
public final class OfferWall implements Lifecycle.LifecycleListener, ConnectivityMonitor.ConnectivityListener {

    /**
     * Package-visible, unlike the other state codes; it is also the state refreshState falls back
     * to whenever connectivity is missing.
     */
    static final int STATE_FAILED = -2;

    private static final int STATE_PROGRESS = -1;

    private static final int STATE_INITIALIZED = 0;

    private static final int STATE_LOADING = 1;

    private static final int STATE_RETRIEVED = 2;

    private static final int STATE_READY = 3;

    private static final int STATE_SHOWING = 4;

    private static final int STATE_NAVIGATED = 5;

    private static final int STATE_CONNECTED = 6;


    private final String sessionId;

    private final Context context;

    private final AdClient apiClient;

    private final ConnectivityMonitor connectivity;

    private final OfferRepository repository;

    @ColorInt
    private int backgroundColor;

    /**
     * Copy-on-write lets the notify loops iterate while a listener adds or removes listeners from
     * inside its callback, without a ConcurrentModificationException.
     */
    private List<OfferWallListener> listeners = new CopyOnWriteArrayList<>();

    private Navigator navigator;

    /**
     * At most one openWall call is kept; it is cancelled before a replacement is queued and when
     * listeners move to another instance.
     */
    Call<Void> pendingCall;

    /**
     * Written only in updateState, which postState runs on the main thread, so a read right after
     * postState still returns the old value.
     */
    int state = STATE_INITIALIZED;

    /**
     * Set just before FAILED is posted, either from a page error or from lost connectivity.
     */
    private SeldaRaError error;

    /**
     * The URL of the offer wall.
     */
    private volatile String url;

    /**
     * The session id is made once per instance and shared by the repository and every wall URL
     * this instance builds.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public OfferWall(Context context, AdClient apiClient) {
        this.context = context.getApplicationContext();
        this.apiClient = apiClient;
        this.connectivity = ConnectivityMonitor.getInstance(context);
        sessionId = generateSessionId();
        repository = new OfferRepository(apiClient, sessionId, reward -> {
            // Notify any subscribers
            notifyReward(reward);
        });
    }

    /**
     * Static package-level bridges, so other classes in this package can reach the private
     * page-error and URL handlers.
     */
    static void reportPageError(OfferWall wall, String message) {
        wall.onPageError(message);
    }

    static boolean overrideUrlLoading(OfferWall wall, String url) {
        return wall.handleUrlLoading(url);
    }

    @Override
    public void onStop() {
        connectivity.removeListener(this);
    }

    public void setBackgroundColor(@ColorInt int color) {
        backgroundColor = color;
    }

    public void addListener(OfferWallListener listener) {
        listeners.add(listener);
    }

    /**
     * Fetches a fresh offer wall URL. Runs on the worker executor.
     */
    private void fetchUrl() {
        url = apiClient.buildWallUrl(sessionId);
    }

    /**
     * The identity check makes a second call for the same navigator a no-op, because the first
     * call cleared the field.
     */
    @MainThread
    void onNavigatorClosed(Navigator navigator) {
        if (this.navigator == navigator) {
            this.navigator = null;
            repository.onOfferWallClosed();
            notifyClosed();
            // Forcing replaces whatever state the wall was in with CONNECTED or FAILED.
            refreshState(true);
        }
    }

    public void setMuted(boolean mute) {
        repository.setMuted(mute);
    }

    /**
     * Attaches the navigator that hosts the offer wall and creates the web view for it.
     *
     * @return the OfferWall webview
     */
    @MainThread
    @NonNull
    WebView attachNavigator(Navigator navigator) {
        // Only the first attach notifies the repository and starts an openWall call; attaching
        // again while one is attached just swaps the navigator.
        if (this.navigator == null) {
            repository.onOfferWallOpened();
            if (pendingCall != null) {
                pendingCall.cancel();
                pendingCall = null;
            }
            pendingCall = apiClient.getApi().openWall();
            pendingCall.enqueue(new OfferRequestCallback(this));
        }
        this.navigator = navigator;
        // Each attach builds a new WebView loading the URL stored at that moment.
        return createWebView();
    }

    @Override
    @MainThread
    public void onStart() {
        // Only the first start fetches; later starts re-check connectivity without forcing, e.g.
        // FAILED turns CONNECTED once online.
        if (state == STATE_INITIALIZED) {
            postState(STATE_LOADING);
            Logger.executor.submit(this::fetchOffers);
        } else {
            refreshState(false);
        }
        connectivity.addListener(this);
    }

    /**
     * Afterwards this instance has no listeners, so its later state changes and rewards reach
     * nobody.
     */
    public void transferListenersTo(OfferWall newInstance) {
        for (OfferWallListener listener : listeners) {
            newInstance.addListener(listener);
        }
        listeners.clear();
        if (pendingCall != null) {
            pendingCall.cancel();
            pendingCall = null;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @MainThread
    private WebView createWebView() {
        WebView webView = new WebView(context);
        webView.setBackgroundColor(backgroundColor);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new OfferWallChromeClient(this));
        webView.setWebViewClient(new OfferWallWebClient(this));
        webView.loadUrl(url);
        return webView;
    }

    /**
     * Decodes the base64 JSON action carried in an seldara:// link and performs it.
     */
    @MainThread
    private void handleRedirect(String uri) {
        // The host arrives percent-encoded and must be decoded before it is read as base64.
        uri = Uri.decode(uri);
        RedirectAction redirectAction = null;
        try {
            // Text that is not base64 decodes to null, and the NullPointerException is caught below.
            String json = ByteString.decodeBase64(uri).utf8();
            // The adapter makes Moshi choose the RedirectAction subtype from the JSON "action"
            // field.
            Moshi moshi = new Moshi.Builder().add(new OfferWallJsonAdapter()).build();
            redirectAction = moshi.adapter(RedirectAction.class).fromJson(json);
        } catch (IOException ex) {
            Logger.error("Unable to parse " + uri, ex);
        } catch (RuntimeException e) {
            Logger.error("Unable to parse " + uri, e);
        }
        // Without a navigator every action, rewards included, is dropped.
        if (redirectAction != null && navigator != null) {
            if (redirectAction instanceof RedirectAction.BrowserAction) {
                RedirectAction.BrowserAction browserAction = (RedirectAction.BrowserAction) redirectAction;
                // Both leaving actions tell the repository before the navigator opens the link.
                repository.onLeaveOfferWall();
                navigator.openUri(Uri.parse(browserAction.url));
            } else if (redirectAction instanceof RedirectAction.AppStoreAction) {
                RedirectAction.AppStoreAction appStoreAction = (RedirectAction.AppStoreAction) redirectAction;
                repository.onLeaveOfferWall();
                navigator.openUrl(appStoreAction.storeUrl);
                apiClient.trackUrl(appStoreAction.trackingUrl);
            } else if (redirectAction instanceof RedirectAction.RewardAction) {
                RedirectAction.RewardAction rewardAction = (RedirectAction.RewardAction) redirectAction;
                repository.onReward(rewardAction);
            } else {
                Logger.error("Unknown Lumio redirect");
            }
        }
    }

    /**
     * Only a failure after navigation becomes FAILED with an error; the navigator is closed in
     * every state.
     */
    private void onPageError(String message) {
        if (state == STATE_NAVIGATED) {
            error = SeldaRaError.create(message);
            postState(STATE_FAILED);
        }
        Navigator navigator = this.navigator;
        if (navigator != null) {
            navigator.close();
        }
    }

    @MainThread
    private boolean handleUrlLoading(String url) {
        Uri uri = Uri.parse(url);
        Navigator navigator = this.navigator;
        boolean handled;
        if ("seldara".equals(uri.getScheme())) {
            handled = true;
            String uriHost = uri.getHost();
            // A seldara URL with no host is still reported as handled but does nothing.
            if (uriHost != null) {
                switch (uriHost) {
                    case "close":
                        if (navigator != null) {
                            navigator.close();
                            onNavigatorClosed(navigator);
                        }
                        break;
                    default:
                        handleRedirect(uriHost);
                }
            }
        } else if (navigator != null) {
            navigator.openUri(uri);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @WorkerThread
    private static String generateSessionId() {
        // Ten picks from a 36-character alphabet give 36^10, about 3.7 quadrillion, possible ids.
        char[] chars = "ABCDEF012GHIJKL345MNOPQR678STUVWXYZ9".toCharArray();
        StringBuilder sb = new StringBuilder();
        Random random = new SecureRandom();
        for (int i = 0; i < 10; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }
        return sb.toString();
    }

    private static SeldaRaError noInternetError() {
        return SeldaRaError.create("No internet connectivity");
    }

    /**
     * Moves to the connected or failed state according to the current connectivity. States other
     * than failed and connected are only replaced when {@code forcePost} is set.
     */
    @AnyThread
    private void refreshState(boolean forcePost) {
        // Connectivity is read once so each branch decides on the same value.
        boolean connected = connectivity.isConnected();
        // Defaults to FAILED so the forced branch and lost connectivity both fall through to it
        // when offline.
        int newState = STATE_FAILED;
        switch (state) {
            // FAILED never moves offline, whether forced or not.
            case STATE_FAILED:
                if (connected) {
                    postState(STATE_CONNECTED);
                }
                return;
            case STATE_PROGRESS:
            case STATE_INITIALIZED:
            case STATE_LOADING:
            case STATE_RETRIEVED:
            case STATE_READY:
            case STATE_SHOWING:
            case STATE_NAVIGATED:
                // Unforced calls leave every in-progress state alone, e.g. LOADING stays put on a
                // connectivity change.
                if (!forcePost) {
                    return;
                }
                if (connected) {
                    newState = STATE_CONNECTED;
                }
                // On this path error is not set, so getError keeps any earlier value.
                break;
            case STATE_CONNECTED:
                if (connected) {
                    return;
                }
                // Connectivity was lost, so report it as the error
                error = noInternetError();
                break;
            default:
                return;
        }
        postState(newState);
    }

    private void notifyReward(int reward) {
        for (OfferWallListener listener : listeners) {
            listener.onOfferWallReward(reward);
        }
    }

    private void updateState(int newState) {
        state = newState;
        notifyStateChanged(newState);
    }

    private void notifyStateChanged(int newState) {
        for (OfferWallListener listener : listeners) {
            listener.onOfferWallStateChanged(newState);
        }
    }

    /**
     * The progress value is ignored; each progress callback while a navigator is attached posts
     * NAVIGATED again.
     */
    final void onLoadProgress(int progress) {
        if (navigator != null) {
            postState(STATE_NAVIGATED);
        }
    }

    /**
     * Applies the new state on the main thread.
     */
    @AnyThread
    final void postState(int newState) {
        // Posting keeps state writes and listener callbacks on the main thread in the order
        // requested.
        FileUtils.runOnMainThread(() -> updateState(newState));
    }

    private void fetchOffers() {
        // When the wall is disabled it moves to PROGRESS, which unforced refreshState calls never
        // leave and refreshUrl skips.
        if (SdkConfig.get(context).offerWallEnabled) {
            url = apiClient.buildWallUrl(sessionId);
            refreshState(true);
        } else {
            postState(STATE_PROGRESS);
        }
    }

    private void notifyClosed() {
        for (OfferWallListener listener : listeners) {
            listener.onOfferWallClosed();
        }
    }

    public boolean removeListener(OfferWallListener listener) {
        return listeners.remove(listener);
    }

    @Override
    public void onConnected() {
        refreshState(false);
    }

    @Override
    public void onDisconnected() {
        refreshState(false);
    }

    public SeldaRaError getError() {
        return error;
    }

    public int getState() {
        return state;
    }

    @MainThread
    public void refreshUrl() {
        // Skipped while the first fetch is pending or the wall is disabled; a new URL only affects
        // web views created later.
        if (state != STATE_LOADING && state != STATE_PROGRESS) {
            Logger.executor.submit(this::fetchUrl);
        }
    }

    /**
     * Converts the flat string map of a redirect into the subtype named by its "action"; a missing
     * or unknown action yields null.
     */
    public static final class OfferWallJsonAdapter {

        @SuppressWarnings({"unused", "unchecked"})
        @FromJson
        RedirectAction fromJson(Map<String, String> map) throws IOException {
            // A plain Moshi without this adapter is used so parsing the subtype does not call back
            // into fromJson.
            Moshi moshi = new Moshi.Builder().build();
            String action = map.get("action");

            if (action == null) {
                return null;
            }

            Class<? extends RedirectAction> klass;
            switch (action) {
                case "appstore":
                    klass = RedirectAction.AppStoreAction.class;
                    break;
                case "reward":
                    klass = RedirectAction.RewardAction.class;
                    break;
                case "browser":
                    klass = RedirectAction.BrowserAction.class;
                    break;
                default:
                    return null;
            }

            // The map is turned back into JSON so the chosen subtype's generated adapter can read
            // its own fields.
            return moshi.adapter(klass).fromJson(moshi.adapter(Map.class).toJson(map));
        }

        @SuppressWarnings("unused")
        @ToJson
        String toJson(RedirectAction redirectAction) {
            // Redirect actions are only read, never written, so any attempt to serialize one
            // fails.
            throw new JsonDataException("Converting OfferWall to json is not supported");
        }
    }

    /**
     * Hosts the offer wall web view and opens the links it leaves through.
     */
    public interface Navigator {
        void openUri(Uri uri);

        /**
         * Used for app store links given as strings; openUri handles browser and other outgoing
         * links.
         */
        void openUrl(String url);

        void close();
    }
}
