/*
 * Sends the web view's link loads and page errors to OfferWall's static handlers for this wall, so
 * the wall decides how each link is handled.
 */
package com.seldara.android.internal.offerwall;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hands the wall's link loading and page errors to the wall.
 */
final class OfferWallWebClient extends WebViewClient {
    private final OfferWall wall;

    OfferWallWebClient(OfferWall wall) {
        this.wall = wall;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the URL itself; false lets it load.
        return OfferWall.overrideUrlLoading(wall, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        OfferWall.reportPageError(wall, description);
    }
}
