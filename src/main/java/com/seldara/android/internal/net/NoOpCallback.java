/*
 * Retrofit callback that ignores both the response and any failure, used by trackUrl; the stored
 * client is never read here.
 */
package com.seldara.android.internal.net;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NoOpCallback implements Callback<ResponseBody> {
    final AdClient client;

    NoOpCallback(AdClient client) {
        this.client = client;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

    }
}
