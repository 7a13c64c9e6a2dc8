/*
 * Listens for the answer to the report of the wall's opening. On success or failure, it clears the
 * wall's pendingCall only if that field still points to this call, and a failure is logged as
 * well.
 */
package com.seldara.android.internal.offerwall;

import com.seldara.android.internal.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Clears the wall's pending call once the report of its opening is answered or has failed.
 */
final class OfferRequestCallback implements Callback<Void> {
    private final OfferWall wall;

    OfferRequestCallback(OfferWall wall) {
        this.wall = wall;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        clearPendingCall(call);
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        clearPendingCall(call);
        Logger.error("Could not report the offer wall opening", t);
    }

    private void clearPendingCall(Call<Void> call) {
        // The identity check leaves alone a newer call that has replaced this one as pending.
        if (wall.pendingCall == call) {
            wall.pendingCall = null;
        }
    }
}
