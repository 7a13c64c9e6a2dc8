package com.seldara.android.internal;

/**
 * Sets the progress bar from the video's position and shows the seconds left, then runs again
 * after {@code delay} ms on the activity's handler, until the activity cancels its callbacks.
 */
final class ProgressUpdater implements Runnable {
    private final VideoPlayerActivity activity;
    private final int delay;

    ProgressUpdater(VideoPlayerActivity activity, int delay) {
        this.activity = activity;
        this.delay = delay;
    }

    @Override
    public void run() {
        int position = activity.videoView.getCurrentPosition();
        int remainingSeconds = Math.max(activity.videoView.getDuration() - position, 0) / 1000;
        activity.progressBar.setProgress(position);
        activity.durationText.setText(Integer.toString(remainingSeconds));
        activity.handler.postDelayed(this, delay);
    }
}
