/*
 * Writes the SDK's log lines under one tag. It also owns the one worker thread that all of the
 * SDK's background tasks share.
 */
package com.seldara.android.internal;

import android.util.Log;

import com.seldara.android.internal.data.VideoAd;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's log, and the single worker thread that runs its background tasks in order.
 */
public final class Logger {
    private static final String TAG = "SeldaRa";

    private static final Logger instance = new Logger();

    /**
     * One thread runs the tasks in the order they were submitted. So waiting on a later task also
     * waits for all earlier ones. As a daemon thread, it does not keep the process alive.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "seldara-worker");
        thread.setDaemon(true);
        return thread;
    });

    private Logger() {
    }

    public static Logger get() {
        return instance;
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public void videoStarted(VideoAd ad) {
        Log.i(TAG, "Video started: " + ad.title);
    }

    public void videoCompleted(VideoAd ad) {
        Log.i(TAG, "Video completed: " + ad.title);
    }

    public void videoClosed(VideoAd ad) {
        Log.i(TAG, "Video closed: " + ad.title);
    }
}
