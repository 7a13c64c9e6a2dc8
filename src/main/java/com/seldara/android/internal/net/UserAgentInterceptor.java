/*
 * OkHttp interceptor installed by AdClient that rewrites requests aimed at the SDK backend. It
 * adds the common query parameters and a User-Agent header taken from the WebView default or the
 * JVM http.agent property.
 */
package com.seldara.android.internal.net;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

import com.seldara.android.internal.ParamCache;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class UserAgentInterceptor implements Interceptor {
    final ParamCache<String, Context> userAgentCache;
    final AdClient client;

    UserAgentInterceptor(AdClient client) {
        this.client = client;
        this.userAgentCache = new ParamCache<>(UserAgentInterceptor::readUserAgent);
    }

    /**
     * From API 17 the WebView default agent is tried first. If that throws, or on older versions,
     * the http.agent system property is returned, which may be null.
     */
    private static String readUserAgent(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                return WebSettings.getDefaultUserAgent(context);
            } catch (Exception ignored) {
                // pass
            }
        }

        return System.getProperty("http.agent");
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        // A plain string prefix test, so absolute URLs outside baseUrl, such as tracking links,
        // pass through untouched; matching requests have any existing User-Agent header replaced.
        if (url.toString().startsWith(client.baseUrl)) {
            Request.Builder requestBuilder = request.newBuilder();
            HttpUrl.Builder urlBuilder = client.addCommonParams(url.newBuilder());
            requestBuilder.url(urlBuilder.build());
            requestBuilder.header("User-Agent", userAgentCache.get(client.appContext));

            request = requestBuilder.build();
        }
        return chain.proceed(request);
    }
}
