package com.seldara.android.internal;

/**
 * Lifecycle callbacks that the SDK's components receive from their host.
 */
public final class Lifecycle {
    private Lifecycle() {
    }

    public interface LifecycleListener {
        void onStart();

        void onStop();
    }
}
