package com.seldara.android;

/**
 * Receives the offer wall's state changes, closings and rewards on the main thread.
 */
public interface OfferWallListener {
    void onOfferWallStateChanged(int state);

    void onOfferWallClosed();

    void onOfferWallReward(int amount);
}
