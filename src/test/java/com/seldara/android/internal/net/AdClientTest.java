/*
 * Robolectric tests that build an AdClient on a local AdServerStub and inspect the requests its
 * MockWebServer recorded. setUp starts the server first, because start() binds the port and
 * returns the base URL the client is built on. tearDown shuts the server down, so each test sees
 * only its own requests. Tests call the client's API synchronously with execute() and then check
 * the recorded query parameters and the User-Agent header.
 */
package com.seldara.android.internal.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.seldara.android.internal.data.VideoAd;
import com.seldara.android.stubs.AdServerStub;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdClientTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AdServerStub stub = new AdServerStub();
    private AdClient client;

    @Before
    public void setUp() throws Exception {
        client = new AdClient(context, stub.start());
    }

    @After
    public void tearDown() throws Exception {
        stub.stop();
    }

    /**
     * Waits at most five seconds and then fails with a message, rather than letting a missing
     * request surface later as a NullPointerException.
     */
    private HttpUrl takeUrl(MockWebServer server) throws InterruptedException {
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no request arrived", request);
        return request.getRequestUrl();
    }

    @Test
    public void requestUnderBaseUrlCarriesCommonParametersAndUserAgent() throws Exception {
        // With standard true and rewarded not true, the stub answers with only the standard ad,
        // whose exit_button_delay it sets to 5.
        List<VideoAd> ads = client.getApi().getCache(true, false).execute().body().data;

        assertEquals(1, ads.size());
        assertEquals(5, ads.get(0).exitButtonDelay);
        RecordedRequest request = stub.server().takeRequest();
        HttpUrl url = request.getRequestUrl();
        assertEquals("true", url.queryParameter("standard"));
        assertEquals("Android", url.queryParameter("platform"));
        assertEquals("1.6.0", url.queryParameter("sdkversion"));
        assertEquals(context.getPackageName(), url.queryParameter("pkd_id"));
        assertEquals("0", url.queryParameter("appid"));
        assertNotNull(url.queryParameter("seldara_uid"));
        assertNotNull(request.getHeader("User-Agent"));
        assertFalse(request.getHeader("User-Agent").startsWith("okhttp"));
    }

    @Test
    public void trackUrlOnFreshClientReachesOtherHostUnchanged() throws Exception {
        // A second server on its own port acts as a host outside the base URL. The test expects
        // that host to receive the URL exactly as given, with okhttp's default User-Agent.
        MockWebServer other = new MockWebServer();
        other.start();
        try {
            String tracking = other.url("/pixel?id=7").toString();
            client.trackUrl(tracking);

            RecordedRequest request = other.takeRequest(5, TimeUnit.SECONDS);
            assertEquals(tracking, request.getRequestUrl().toString());
            assertTrue(request.getHeader("User-Agent").startsWith("okhttp"));
        } finally {
            other.shutdown();
        }
    }

    @Test
    public void setExtraParamsMergesAndStoreExtraParamsReplaces() throws Exception {
        Map<String, String> first = new HashMap<>();
        first.put("a", "1");
        client.setExtraParams(first);
        client.setExtraParams(Collections.singletonMap("b", "2"));
        first.put("c", "3"); // the client keeps a copy
        client.getApi().openWall().execute();
        // Each takeUrl consumes one request, so the later call reads the second openWall request.
        HttpUrl merged = takeUrl(stub.server());
        assertEquals("1", merged.queryParameter("a"));
        assertEquals("2", merged.queryParameter("b"));
        assertNull(merged.queryParameter("c"));

        // setExtraParams added b to the earlier a, but storeExtraParams replaces the whole set, so
        // afterwards a is gone.
        client.storeExtraParams(Collections.singletonMap("d", "4"));
        client.getApi().openWall().execute();
        HttpUrl replaced = takeUrl(stub.server());
        assertNull(replaced.queryParameter("a"));
        assertEquals("4", replaced.queryParameter("d"));
    }

    @Test
    public void wallUrlHasSaltLocationAndCommonParameters() {
        // The URL is only built, not requested. For salt SALT123 it must begin with the base URL
        // followed by "wall?salt=SALT123&location=sdk&", with common parameters such as sdk_type
        // after that.
        HttpUrl url = HttpUrl.get(client.buildWallUrl("SALT123"));

        assertEquals(Collections.singletonList("wall"), url.pathSegments());
        assertTrue(url.toString().startsWith(client.baseUrl + "wall?salt=SALT123&location=sdk&"));
        assertEquals("Android", url.queryParameter("sdk_type"));
    }

    @Test
    public void sdkIdIsSharedAcrossManagersAndNoGaidWithoutPlayServices() throws Exception {
        // Two managers on one context must return the same ID, so the ID outlives a single
        // instance. With no Play services present, the client must send that ID as seldara_uid,
        // report tracking as false and add no gaid.
        String id = new AdvertisingIdManager(context).getAdvertisingId();
        assertEquals(id, new AdvertisingIdManager(context).getAdvertisingId());

        client.getApi().openWall().execute();
        HttpUrl url = takeUrl(stub.server());
        assertEquals(id, url.queryParameter("seldara_uid"));
        assertEquals("false", url.queryParameter("ad_tracking_enabled"));
        assertNull(url.queryParameter("gaid"));
    }
}
