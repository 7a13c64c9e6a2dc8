/*
 * Lets an SDK screen be launched from any kind of context through startScreen.
 */
package com.seldara.android.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The base of the SDK's own screens.
 */
public abstract class BaseActivity extends Activity {
    protected static void startScreen(Context context, Intent intent) {
        // A context that is not an Activity, such as the application, needs FLAG_ACTIVITY_NEW_TASK
        // to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
