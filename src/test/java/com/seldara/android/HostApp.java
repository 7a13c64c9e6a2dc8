package com.seldara.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;

import com.seldara.android.internal.Logger;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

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
     * Makes Wi-Fi the only network, in the given state, and broadcasts the change.
     */
    public static void broadcastConnectivity(boolean connected) {
        Application app = RuntimeEnvironment.getApplication();
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info);
        shadowOf(manager).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
        shadowOf(Looper.getMainLooper()).idle();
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
