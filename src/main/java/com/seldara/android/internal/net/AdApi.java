package com.seldara.android.internal.net;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.x.p;
import retrofit2.x.s;
import retrofit2.x.t;

import com.seldara.android.internal.data.RedirectAction;
import com.seldara.android.internal.data.SessionData;
import com.seldara.android.internal.data.VideoAd;

/**
 * Created by AdClient.getApi. Calls under the base URL get the common query parameters and the
 * User-Agent added by UserAgentInterceptor.
 */
public interface AdApi {
    @retrofit2.x.d_2("session")
    Call<ApiResponse<SessionData>> getSession();

    @retrofit2.x.d_2("click")
    Call<Void> sendClick(@p("cid") long id);

    @retrofit2.x.d_2("statuscheck")
    Call<ApiResponse<Boolean>> checkStatus(@p("ids") String params);

    @retrofit2.x.d_2("cache")
    Call<ApiResponse<List<VideoAd>>> getCache(@p("standard") boolean standard, @p("rewarded") boolean rewarded);

    @retrofit2.x.d_2("wallopen")
    Call<Void> openWall();

    @retrofit2.x.d_2("videoplay")
    Call<Void> sendVideoPlay(@p("cid") long id);

    @retrofit2.x.d_2
    @s
    Call<ResponseBody> downloadFile(@t String path);

    @retrofit2.x.d_2("videocomplete")
    Call<Void> sendVideoComplete(@p("cid") long cid);

    @retrofit2.x.d_2("checkforoffercompletion")
    Call<ApiResponse<RedirectAction.RewardAction>> checkOfferCompletion(@p("salt") String salt);

    /**
     * trackUrl sends arbitrary URLs here. Only those starting with the base URL receive common
     * parameters and the User-Agent.
     */
    @retrofit2.x.d_2
    Call<ResponseBody> fetchRaw(@t String url);
}
