package com.seldara.android.internal.net;

/**
 * Envelope pairing a status string with each endpoint's typed data.
 */
public final class ApiResponse<T> {
    @d.g.a.g(name = "status")
    public final String status = null;

    @d.g.a.g(name = "data")
    public final T data = null;
}
