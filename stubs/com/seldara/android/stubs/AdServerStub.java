/*
 * Stand-in for the SeldaRa ad server. The ad server is an ad service and is not rebuilt here: this
 * plain replacement, on okhttp's MockWebServer at 127.0.0.1 and a port it picks, answers only the
 * paths that the SDK and the README's example call, building each answer from the request.
 */
package com.seldara.android.stubs;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import okio.Buffer;
import okio.ByteString;

public final class AdServerStub extends Dispatcher {
    /**
     * Coins granted by the wall's reward link and by its app-store offer once completed.
     */
    public static final int LINK_REWARD = 10;
    public static final int OFFER_REWARD = 100;

    private final MockWebServer server = new MockWebServer();
    private final Moshi moshi = new Moshi.Builder().build();
    /**
     * Offers completed through their tracking URL, by wall session (salt), until checked.
     */
    private final Map<String, Integer> completedOffers = new ConcurrentHashMap<>();
    private String base;

    /**
     * @return the base URL of the server.
     */
    public String start() throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        base = "http://127.0.0.1:" + server.getPort() + "/";
        return base;
    }

    public MockWebServer server() {
        return server;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        List<String> segments = url.pathSegments();
        switch (segments.get(0)) {
            case "cache":
                List<Object> ads = new ArrayList<>();
                if (Boolean.parseBoolean(url.queryParameter("standard"))) {
                    ads.add(videoAd(base, "standard", 5));
                }
                if (Boolean.parseBoolean(url.queryParameter("rewarded"))) {
                    ads.add(videoAd(base, "rewarded", -1));
                }
                return json(envelope(ads));
            case "videos":
                // Not a real video: the stand-in's bytes, named after the file asked for.
                return new MockResponse().setHeader("Content-Type", "video/mp4")
                        .setBody(new Buffer().writeUtf8("video " + segments.get(segments.size() - 1)));
            case "wallopen":
                return new MockResponse();
            case "wall":
                return new MockResponse().setHeader("Content-Type", "text/html")
                        .setBody(wallPage(url.queryParameter("salt")));
            case "track":
                String salt = url.queryParameter("salt");
                if (salt != null) {
                    completedOffers.merge(salt, Integer.parseInt(url.queryParameter("reward")), Integer::sum);
                }
                return new MockResponse();
            case "checkforoffercompletion":
                Integer amount = completedOffers.remove(String.valueOf(url.queryParameter("salt")));
                Map<String, Object> reward = null;
                if (amount != null) {
                    reward = new LinkedHashMap<>();
                    reward.put("action", "reward");
                    reward.put("amount", amount);
                }
                return json(envelope(reward));
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private static Map<String, Object> videoAd(String base, String name, int exitButtonDelay) {
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("title", "The " + name + " ad");
        ad.put("video_url", base + "videos/" + name + ".mp4");
        ad.put("expanded_video_url", base + "videos/" + name + "-expanded.mp4");
        ad.put("thirty_second_video_url", base + "videos/" + name + "-30s.mp4");
        ad.put("exit_button_delay", exitButtonDelay);
        ad.put("store_url", "market://details?id=com.example." + name);
        return ad;
    }

    private static Map<String, Object> envelope(Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("status", "ok");
        envelope.put("data", data);
        return envelope;
    }

    private MockResponse json(Object value) {
        return new MockResponse().setHeader("Content-Type", "application/json")
                .setBody(moshi.adapter(Object.class).serializeNulls().toJson(value));
    }

    /**
     * The wall: its links are seldara:// links that carry a base64 JSON action, and a close link.
     */
    private String wallPage(String salt) {
        Map<String, Object> browser = new LinkedHashMap<>();
        browser.put("action", "browser");
        browser.put("url", "https://example.com/offer?salt=" + salt);
        Map<String, Object> appStore = new LinkedHashMap<>();
        appStore.put("action", "appstore");
        appStore.put("store_url", "market://details?id=com.example.offer");
        appStore.put("tracking_url", base + "track?salt=" + salt + "&reward=" + OFFER_REWARD);
        Map<String, Object> reward = new LinkedHashMap<>();
        reward.put("action", "reward");
        reward.put("amount", LINK_REWARD);
        return "<html><body><h1>Offers</h1>"
                + "<a href=\"" + link(browser) + "\">Visit a sponsor</a>"
                + "<a href=\"" + link(appStore) + "\">Install a game</a>"
                + "<a href=\"" + link(reward) + "\">Daily bonus</a>"
                + "<a href=\"seldara://close\">Close</a></body></html>";
    }

    private String link(Map<String, Object> action) {
        return "seldara://" + ByteString.encodeUtf8(moshi.adapter(Object.class).toJson(action)).base64Url();
    }
}
