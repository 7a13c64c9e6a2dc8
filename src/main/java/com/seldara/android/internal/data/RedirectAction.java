/*
 * Link actions the offer wall receives as JSON. Moshi fills the final fields by reflection, so the
 * null initializers only remain when the JSON lacks the key.
 */
package com.seldara.android.internal.data;

import com.squareup.moshi.Json;

/**
 * An action that an offer wall link carries.
 */
public abstract class RedirectAction {
    public static final class BrowserAction extends RedirectAction {
        @Json(name = "url")
        public final String url = null;
    }

    public static final class AppStoreAction extends RedirectAction {
        @Json(name = "store_url")
        public final String storeUrl = null;

        @Json(name = "tracking_url")
        public final String trackingUrl = null;
    }

    public static final class RewardAction extends RedirectAction {
        @Json(name = "amount")
        public int amount;
    }
}
