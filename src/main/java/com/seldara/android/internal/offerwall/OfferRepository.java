/*
 * Turns reward actions into calls on RewardListener. While muted, it queues the amounts and
 * delivers them in order on unmute. After the user leaves the wall, the next open or close of the
 * wall asks the ad server, once per leaving, whether the offer was completed. The reward from that
 * answer also goes through onReward, so muting applies to it too.
 */
package com.seldara.android.internal.offerwall;

import com.seldara.android.internal.Logger;
import com.seldara.android.internal.data.RedirectAction;
import com.seldara.android.internal.net.AdClient;
import com.seldara.android.internal.net.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the wall's rewards on: those its links grant, and those the ad server reports for offers
 * completed outside the wall. While muted, rewards are held until it is unmuted.
 */
final class OfferRepository {
    private final AdClient client;
    private final String sessionId;
    private final RewardListener rewardListener;
    private final List<Integer> heldRewards = new ArrayList<>();
    /**
     * While true, rewards are only queued in heldRewards.
     */
    private boolean muted;
    /**
     * Set when the user leaves the wall for an offer, and cleared as soon as one completion check
     * is sent.
     */
    private boolean leftWall;

    OfferRepository(AdClient client, String sessionId, RewardListener rewardListener) {
        this.client = client;
        this.sessionId = sessionId;
        this.rewardListener = rewardListener;
    }

    void onReward(RedirectAction.RewardAction action) {
        if (muted) {
            heldRewards.add(action.amount);
        } else {
            rewardListener.onReward(action.amount);
        }
    }

    void onLeaveOfferWall() {
        leftWall = true;
    }

    void onOfferWallOpened() {
        checkCompletionAfterLeaving();
    }

    void onOfferWallClosed() {
        checkCompletionAfterLeaving();
    }

    void setMuted(boolean mute) {
        muted = mute;
        // Unmuting delivers the held amounts in the order they came. For example, rewards of 5 and
        // then 10 held while muted reach the listener as 5, then 10.
        if (!mute) {
            for (int amount : heldRewards) {
                rewardListener.onReward(amount);
            }
            // Clearing after delivery keeps a later unmute from paying the same rewards again.
            heldRewards.clear();
        }
    }

    /**
     * After the user left the wall for an offer, asks the ad server whether it was completed.
     */
    private void checkCompletionAfterLeaving() {
        if (!leftWall) {
            return;
        }
        // Cleared before the request is sent, so a second open or close without leaving again
        // sends no second check.
        leftWall = false;
        client.getApi().checkOfferCompletion(sessionId).enqueue(new Callback<ApiResponse<RedirectAction.RewardAction>>() {
            @Override
            public void onResponse(Call<ApiResponse<RedirectAction.RewardAction>> call,
                                   Response<ApiResponse<RedirectAction.RewardAction>> response) {
                ApiResponse<RedirectAction.RewardAction> body = response.body();
                // An answer with no body or no data grants nothing; only a present RewardAction is
                // passed on.
                if (body != null && body.data != null) {
                    onReward(body.data);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<RedirectAction.RewardAction>> call, Throwable t) {
                Logger.error("Could not check offer completion", t);
            }
        });
    }

    interface RewardListener {
        void onReward(int amount);
    }
}
