package com.seldara.android.internal;

import android.view.ViewTreeObserver;

/**
 * Waits for the progress bar's first layout, then starts the progress updates.
 */
final class ProgressLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final VideoPlayerActivity activity;

    ProgressLayoutListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.progressBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.startProgressUpdates();
    }
}
