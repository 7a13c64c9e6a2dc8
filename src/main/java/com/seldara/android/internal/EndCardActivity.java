/*
 * Shows the end card for the CacheEntry that start() puts in its Intent. The download button opens
 * the ad's storeUrl in a view Intent and finishes the card, and the close button only finishes it.
 */
package com.seldara.android.internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.seldara.android.R;
import com.seldara.android.internal.data.CacheEntry;

/**
 * Shown after a video ad: the ad's title, a download button that opens its store link, and a
 * close button.
 */
public final class EndCardActivity extends BaseActivity {
    public static void start(Context context, CacheEntry video) {
        startScreen(context, new Intent(context, EndCardActivity.class).putExtra("video", video));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_seldara_activity_end_card);
        // The entry comes back through CacheEntry's CREATOR, which rebuilds it from the JSON
        // written into the parcel.
        CacheEntry video = getIntent().getParcelableExtra("video");
        ((TextView) findViewById(R.id.title)).setText(video.ad.title);
        findViewById(R.id.download_button).setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video.ad.storeUrl)));
            finish();
        });
        findViewById(R.id.close_button).setOnClickListener(v -> finish());
    }
}
