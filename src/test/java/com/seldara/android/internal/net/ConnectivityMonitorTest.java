/*
 * Robolectric tests of the shared ConnectivityMonitor, driven by HostApp.broadcastConnectivity and
 * by a listener that appends each callback to heard in the order it arrives. They check that
 * getInstance hands out one instance and that isConnected follows the latest change. They also
 * check that the monitor holds a receiver on the application only while it has listeners, counting
 * receivers through Robolectric's shadow of the application.
 */
package com.seldara.android.internal.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;

import com.seldara.android.HostApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityMonitorTest {
    private final Application app = RuntimeEnvironment.getApplication();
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

    @Test
    public void listenersHearBroadcastsAndConnectionIsReported() {
        ConnectivityMonitor monitor = ConnectivityMonitor.getInstance(app);
        // A different Context object that wraps the same application still yields the same
        // monitor.
        assertSame(monitor, ConnectivityMonitor.getInstance(new ContextWrapper(app)));
        monitor.addListener(listener);

        HostApp.broadcastConnectivity(false);
        assertFalse(monitor.isConnected());
        HostApp.broadcastConnectivity(true);
        assertTrue(monitor.isConnected());

        assertEquals(List.of("disconnected", "connected"), heard);
    }

    @Test
    public void receiverIsRegisteredOnlyWhileListenersExist() {
        ConnectivityMonitor monitor = ConnectivityMonitor.getInstance(app);
        // The baseline is counted after getInstance, so the checks measure only what adding and
        // removing listeners changes.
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
        // Both listeners share one receiver.
        assertEquals(before + 1, registeredReceivers());
        monitor.removeListener(listener);
        assertEquals(before + 1, registeredReceivers());
        monitor.removeListener(other);
        assertEquals(before, registeredReceivers());
        // Removing a listener that is already gone must not unregister again or drop the count
        // below the baseline.
        monitor.removeListener(other);
        assertEquals(before, registeredReceivers());

        HostApp.broadcastConnectivity(false);
        // Every listener is now removed, so the change reaches nobody.
        assertTrue(heard.isEmpty());
    }
}
