/*
 * Declares the Retrofit endpoints of the ad backend. Relative paths resolve against the base URL
 * given to AdClient, JSON replies arrive wrapped in ApiResponse, and the two @Url methods take
 * whole URLs. Requests whose URL starts with that base also pass through UserAgentInterceptor,
 * which appends the shared query parameters.
 */
package com.seldara.android.internal.net;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import com.seldara.android.internal.data.RedirectAction;
import com.seldara.android.internal.data.SessionData;
import com.seldara.android.internal.data.VideoAd;

public interface AdApi {
    @GET("session")
    Call<ApiResponse<SessionData>> getSession();

    @GET("click")
    Call<Void> sendClick(@Query("cid") long id);

    @GET("statuscheck")
    Call<ApiResponse<Boolean>> checkStatus(@Query("ids") String params);

    @GET("cache")
    Call<ApiResponse<List<VideoAd>>> getCache(@Query("standard") boolean standard, @Query("rewarded") boolean rewarded);

    @GET("wallopen")
    Call<Void> openWall();

    @GET("videoplay")
    Call<Void> sendVideoPlay(@Query("cid") long id);

    /**
     * Streaming leaves the body unbuffered, so the caller can read large files incrementally.
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String path);

    @GET("videocomplete")
    Call<Void> sendVideoComplete(@Query("cid") long cid);

    @GET("checkforoffercompletion")
    Call<ApiResponse<RedirectAction.RewardAction>> checkOfferCompletion(@Query("salt") String salt);

    @GET
    Call<ResponseBody> fetchRaw(@Url String url);
}
