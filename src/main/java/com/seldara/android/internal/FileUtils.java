package com.seldara.android.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public final class FileUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FileUtils() {
    }

    /**
     * Always posts, even from the main thread, so the runnable never runs inside the caller.
     */
    public static void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Writes the source to a temporary file first, so the file only appears once it is complete.
     */
    public static void writeToFile(BufferedSource source, File file) throws IOException {
        File partial = new File(file.getPath() + ".part");
        try (BufferedSink sink = Okio.buffer(Okio.sink(partial))) {
            sink.writeAll(source);
        }
        if (!partial.renameTo(file)) {
            partial.delete();
            throw new IOException("Could not write " + file);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // pass
            }
        }
    }

    public static File getCacheDirectory(Context context, String name) {
        File directory = new File(context.getCacheDir(), name);
        directory.mkdirs();
        return directory;
    }

    public static void assertWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main thread");
        }
    }
}
