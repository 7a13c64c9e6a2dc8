package com.seldara.android.internal.offerwall;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands the wall page's load progress to the wall.
 */
final class OfferWallChromeClient extends WebChromeClient {
    private final OfferWall wall;

    OfferWallChromeClient(OfferWall wall) {
        this.wall = wall;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        wall.onLoadProgress(newProgress);
    }
}
