package com.seldara.android.internal.data;

import com.squareup.moshi.Json;

/**
 * A video ad as the ad server's cache call lists it.
 */
public final class VideoAd {
    @Json(name = "title")
    public String title;

    @Json(name = "video_url")
    public String videoUrl;

    @Json(name = "expanded_video_url")
    public String expandedVideoUrl;

    @Json(name = "thirty_second_video_url")
    public String thirtySecondVideoUrl;

    /**
     * Seconds before the exit button shows; negative means never.
     */
    @Json(name = "exit_button_delay")
    public int exitButtonDelay;

    /**
     * Where the end card's download button leads.
     */
    @Json(name = "store_url")
    public String storeUrl;

    public boolean hasExpandedVideo() {
        return expandedVideoUrl != null && !expandedVideoUrl.isEmpty();
    }

    public boolean hasThirtySecondVideo() {
        return thirtySecondVideoUrl != null && !thirtySecondVideoUrl.isEmpty();
    }
}
