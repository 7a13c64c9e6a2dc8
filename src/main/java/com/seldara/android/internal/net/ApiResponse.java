/*
 * Holds the JSON envelope of a backend reply: a status string and the payload under data.
 */
package com.seldara.android.internal.net;

import com.squareup.moshi.Json;

public final class ApiResponse<T> {
    @Json(name = "status")
    public final String status = null;

    @Json(name = "data")
    public final T data = null;
}
