package com.seldara.android.internal.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.seldara.android.internal.ContextSingleton;

import java.util.ArrayList;
import java.util.List;

/**
 * A ConnectivityMonitor notifies its listeners of network connectivity changes.
 */
public final class ConnectivityMonitor {
    /**
     * One instance per process, built on the application context.
     */
    private static final ContextSingleton<ConnectivityMonitor, Context> instanceCache =
            new ContextSingleton<>(ConnectivityMonitor::new);

    private final List<ConnectivityListener> listeners = new ArrayList<>();
    private final ConnectivityReceiver receiver = new ConnectivityReceiver();
    private final Context appContext;
    private final ConnectivityManager connectivityManager;

    private ConnectivityMonitor(Context context) {
        appContext = context.getApplicationContext();
        connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Gets an instance of the ConnectivityMonitor.
     *
     * @param context the current context.
     * @return the current connectivity monitor.
     */
    public static ConnectivityMonitor getInstance(Context context) {
        return instanceCache.get(context);
    }

    /**
     * Adds a ConnectivityListener to be notified of connectivity changes.
     *
     * @param listener the listener to add.
     */
    public void addListener(ConnectivityListener listener) {
        // The receiver is registered only while at least one listener exists: it is added with the
        // first listener and removed with the last.
        if (listeners.isEmpty()) {
            appContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        // Duplicates are allowed. A listener added twice is notified twice per change and must be
        // removed twice.
        listeners.add(listener);
    }

    /**
     * @return whether the device is currently connected to the internet.
     */
    public boolean isConnected() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Removes a ConnectivityListener that was previously added with {@link #addListener(ConnectivityListener)}.
     */
    public void removeListener(ConnectivityListener listener) {
        // Removing an unknown listener changes nothing, so unregisterReceiver only runs after a
        // matching registration.
        if (listeners.remove(listener)) {
            if (listeners.isEmpty()) {
                appContext.unregisterReceiver(receiver);
            }
        }
    }

    private final class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The NetworkInfo in the broadcast can be stale, so the current state for that network
            // type is fetched again.
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (info != null) {
                info = connectivityManager.getNetworkInfo(info.getType());
            }

            boolean isConnected = info != null && info.isConnected();
            // The list is iterated directly, so listeners must not add or remove listeners from
            // inside these callbacks.
            for (ConnectivityListener listener : listeners) {
                if (isConnected) {
                    listener.onConnected();
                } else {
                    listener.onDisconnected();
                }
            }
        }
    }

    public interface ConnectivityListener {
        void onConnected();

        void onDisconnected();
    }
}
