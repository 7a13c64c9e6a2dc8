package com.seldara.android.internal.offerwall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.seldara.android.internal.BaseActivity;

/**
 * Hosts an offer wall's web view as its Navigator and opens the links that leave the wall.
 */
public final class OfferWallActivity extends BaseActivity implements OfferWall.Navigator {
    /**
     * The wall to show; an OfferWall cannot travel in an Intent.
     */
    private static OfferWall shownWall;

    private OfferWall wall;

    public static void start(Context context, OfferWall wall) {
        shownWall = wall;
        startScreen(context, new Intent(context, OfferWallActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wall = shownWall;
        if (wall == null) {
            finish();
            return;
        }
        setContentView(wall.attachNavigator(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wall != null) {
            wall.onNavigatorClosed(this);
        }
    }

    @Override
    public void openUri(Uri uri) {
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void openUrl(String url) {
        openUri(Uri.parse(url));
    }

    @Override
    public void close() {
        finish();
    }
}
