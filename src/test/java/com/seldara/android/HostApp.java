package com.seldara.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;

import com.seldara.android.internal.Logger;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

/**
 * Does the host app's part in tests: its manifest settings, and work off the main thread.
 */
public final class HostApp {
    private HostApp() {
    }

    /**
     * Puts a boolean into the host app's manifest meta-data, before the SDK first reads it.
     */
    public static void setMetaData(String key, boolean value) {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        info.metaData.putBoolean(key, value);
    }

    /**
     * Runs the task on the SDK's worker, after what is queued there, then runs what it posted
     * to the main thread.
     */
    public static <T> T onWorker(Callable<T> task) throws Exception {
        T result = Logger.executor.submit(task).get();
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }
}
