package com.seldara.android.internal.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityMonitorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivityManager =
            (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    private final List<String> heard = new ArrayList<>();
    private final ConnectivityMonitor.ConnectivityListener listener = new ConnectivityMonitor.ConnectivityListener() {
        @Override
        public void onConnected() {
            heard.add("connected");
        }

        @Override
        public void onDisconnected() {
            heard.add("disconnected");
        }
    };

    private int registeredReceivers() {
        return shadowOf(app).getRegisteredReceivers().size();
    }

    private void broadcast(NetworkInfo.DetailedState state) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0,
                true, state == NetworkInfo.DetailedState.CONNECTED ? NetworkInfo.State.CONNECTED
                        : NetworkInfo.State.DISCONNECTED);
        shadowOf(connectivityManager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info);
        shadowOf(connectivityManager).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
        shadowOf(app.getMainLooper()).idle();
    }

    @Test
    public void listenersHearBroadcastsAndConnectionIsReported() {
        ConnectivityMonitor monitor = ConnectivityMonitor.getInstance(app);
        assertSame(monitor, ConnectivityMonitor.getInstance(new android.content.ContextWrapper(app)));
        monitor.addListener(listener);

        broadcast(NetworkInfo.DetailedState.DISCONNECTED);
        assertFalse(monitor.isConnected());
        broadcast(NetworkInfo.DetailedState.CONNECTED);
        assertTrue(monitor.isConnected());

        assertEquals(List.of("disconnected", "connected"), heard);
    }

    @Test
    public void receiverIsRegisteredOnlyWhileListenersExist() {
        ConnectivityMonitor monitor = ConnectivityMonitor.getInstance(app);
        int before = registeredReceivers();
        ConnectivityMonitor.ConnectivityListener other = new ConnectivityMonitor.ConnectivityListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected() {
            }
        };

        monitor.addListener(listener);
        monitor.addListener(other);
        assertEquals(before + 1, registeredReceivers());
        monitor.removeListener(listener);
        assertEquals(before + 1, registeredReceivers());
        monitor.removeListener(other);
        assertEquals(before, registeredReceivers());
        monitor.removeListener(other);
        assertEquals(before, registeredReceivers());

        broadcast(NetworkInfo.DetailedState.DISCONNECTED);
        assertTrue(heard.isEmpty());
    }
}
