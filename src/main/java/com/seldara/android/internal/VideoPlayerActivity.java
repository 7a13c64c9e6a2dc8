/*
 * Plays a cached video ad full screen, then either hands off to the end card or closes. onCreate
 * wires the layout and VideoView listeners from the CacheEntry passed by start. onResume seeks to
 * savedPosition, schedules the exit button and starts playback and progress updates, while onPause
 * records the position and cancels pending handler work. Completion and the optional skip button
 * both log a completed view and open EndCardActivity, while the exit button logs a close instead.
 * Back presses are ignored, so those three paths are the only ways out.
 */
package com.seldara.android.internal;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.LayoutDirection;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.seldara.android.R;
import com.seldara.android.internal.data.CacheEntry;

public final class VideoPlayerActivity extends BaseActivity {
    private CacheEntry video;
    private View exitButton;

    ProgressBar progressBar;
    TextView durationText;
    VideoView videoView;
    final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Playback position in milliseconds, written in onPause and onRestoreInstanceState and read by
     * onResume and onSaveInstanceState; onResume treats zero as a fresh start.
     */
    private int savedPosition;

    public static void start(Context context, CacheEntry video) {
        startScreen(context, new Intent(context, VideoPlayerActivity.class).putExtra("video", video));
    }

    private void onPrepared(MediaPlayer mp) {
        // The bar's maximum is the duration in milliseconds, so progress values are playback
        // positions in milliseconds.
        progressBar.setMax(mp.getDuration());
    }

    private void onSkipClicked(View view) {
        showEndCard();
    }

    private void onCompletion(MediaPlayer mp) {
        showEndCard();
    }

    private void onExitClicked(View v) {
        closeVideo();
    }

    private void addSkipButton() {
        ViewGroup parent = findViewById(R.id.content);
        View button = getLayoutInflater().inflate(R.layout.com_seldara_skip_button, parent, false);
        button.setOnClickListener(this::onSkipClicked);
        parent.addView(button);
    }

    /**
     * Submitted to Logger.executor from onCreate, so the view insertion has to be posted back to
     * the UI thread.
     */
    private void maybeShowSkipButton() {
        SdkConfig config = SdkConfig.get(this);
        if (config.showSkipButton) {
            runOnUiThread(this::addSkipButton);
        }
    }

    private void showExitButton() {
        // On API 17 and later with a right-to-left layout the button slides in from the left;
        // otherwise, including older devices, it slides in from the right.
        int edge = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && getResources().getConfiguration().getLayoutDirection() == LayoutDirection.RTL ?
                Gravity.START : Gravity.END;
        Animation exitAnimation = AnimationUtils.makeInAnimation(this, edge == Gravity.START);
        exitButton.startAnimation(exitAnimation);
        exitButton.setVisibility(View.VISIBLE);
    }

    private void closeVideo() {
        videoView.stopPlayback();
        finish();
        // Logs a close rather than a completion, unlike showEndCard.
        reportVideoClosed();
    }

    private void reportVideoClosed() {
        Logger.get().videoClosed(video.ad);
    }

    private void showEndCard() {
        // Skipping also counts as a completion, because onSkipClicked routes through this method.
        Logger.get().videoCompleted(video.ad);
        EndCardActivity.start(this, video);
        finish();
    }

    final void startProgressUpdates() {
        // We use the width and height of progressBar to estimate how many times we should update
        // for an approximately smooth update.
        //
        // If the progress bar has not been laid out yet its size is zero, so wait for layout
        // before computing the update interval.
        if (progressBar.getWidth() == 0 || progressBar.getHeight() == 0) {
            progressBar.getViewTreeObserver().addOnGlobalLayoutListener(new ProgressLayoutListener(this));
            return;
        }

        // Example: a 300x4 px bar gives a hypot of about 300 and a perimeter of 942. A 30000 ms
        // video then updates every 31 ms, while a 10000 ms one yields 10 and is raised to the 16
        // ms floor.
        int perimeter = (int) (Math.PI * Math.hypot(progressBar.getWidth(), progressBar.getHeight()));
        int delay = Math.max(videoView.getDuration() / perimeter, 16);
        new ProgressUpdater(this, delay).run();
    }

    private void cancelCallbacks() {
        // The null token removes every pending callback on this handler, including a scheduled
        // showExitButton, so nothing fires while paused; onResume reschedules from the saved
        // position.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    @SuppressWarnings("ConstantConditions")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status and navigation bars; from KitKat, sticky immersive mode hides them
        // again after a swipe reveals them briefly.
        getWindow().getDecorView().setSystemUiVisibility(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                        View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY :
                        View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        setContentView(R.layout.com_seldara_activity_video_player);
        exitButton = findViewById(R.id.exit_button);
        // INVISIBLE keeps the button's layout space while it waits out the delay scheduled in
        // onResume.
        exitButton.setVisibility(View.INVISIBLE);
        exitButton.setOnClickListener(this::onExitClicked);

        video = getIntent().getParcelableExtra("video");
        // An unplayable entry finishes before the video views are looked up or a URI is set.
        if (!video.isPlayable()) {
            finish();
            return;
        }
        durationText = findViewById(R.id.duration_text);
        progressBar = findViewById(R.id.progress);
        videoView = findViewById(R.id.video);
        videoView.setVideoURI(Uri.fromFile(video.videoFile));
        videoView.setOnPreparedListener(this::onPrepared);
        videoView.setOnCompletionListener(this::onCompletion);

        Logger.executor.submit(this::maybeShowSkipButton);
    }

    @Override
    protected void onPause() {
        // Captured before super.onPause and pause, so the value matches where playback stopped and
        // onSaveInstanceState can store it.
        savedPosition = videoView.getCurrentPosition();

        super.onPause();
        videoView.pause();
        cancelCallbacks();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs before onResume, so a recreated activity resumes from the stored position rather
        // than from zero.
        savedPosition = savedInstanceState.getInt("position", 0);
    }

    @Override
    protected void onResume() {
        int position = savedPosition;
        // A zero position counts as a fresh start, and a start is logged on every such resume.
        if (position == 0) {
            Logger.get().videoStarted(video.ad);
        }
        videoView.seekTo(position);
        super.onResume();

        // exitButtonDelay is in seconds and is converted to milliseconds; a negative delay skips
        // this block, and the button is not shown on this resume. Example: a delay of 5 resumed at
        // 3200 ms posts the animation after 1800 ms, while a resume at 6000 ms shows the button at
        // once without animation.
        int remainingTime = video.ad.exitButtonDelay * 1000;
        if (remainingTime >= 0) {
            remainingTime -= position;
            if (remainingTime <= 0) {
                exitButton.setVisibility(View.VISIBLE);
            } else {
                handler.postDelayed(this::showExitButton, remainingTime);
            }
        }

        videoView.start();
        startProgressUpdates();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", savedPosition);
    }
}
