package com.seldara.android.internal;

import android.app.Activity;

/**
 * The base of the SDK's own screens.
 */
public abstract class BaseActivity extends Activity {
}
