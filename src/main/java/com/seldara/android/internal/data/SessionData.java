package com.seldara.android.internal.data;

/**
 * The data of the ad server's session call. The SDK reads none of its fields yet.
 */
public final class SessionData {
}
